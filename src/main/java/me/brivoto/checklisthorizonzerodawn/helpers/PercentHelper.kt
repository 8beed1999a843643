/*
 * Derives an integer completion percentage from done and total counts: total 8 and done 3 give 300
 * / 8 = 37, truncated; a total of zero or below reports 100.
 */
package me.brivoto.checklisthorizonzerodawn.helpers

import kotlin.math.max

class PercentHelper {

    var total = 0
    var done = 0

    val percent: Int
        get() {

        return if (max(total, 0) != 0) {
            100 * clampedDone / max(total, 0)
        } else {
            100
        }

    }

    val clampedDone: Int
        get() = max(done, 0)

    // The detail list reads the checked and total rows of a list as (checked, total).
    operator fun component1() = done

    operator fun component2() = total

}
