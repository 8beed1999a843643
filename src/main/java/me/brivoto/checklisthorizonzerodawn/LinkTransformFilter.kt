/*
 * Returns the URL Linkify attaches to a matched phrase, ignoring the matched text. Modes 0 and 2
 * give R.string.pp_url, and mode 1 or any other value gives R.string.tos_url, matching the modes
 * SplashScreenActivity passes for each phrase.
 */
package me.brivoto.checklisthorizonzerodawn

import android.text.util.Linkify
import java.util.regex.Matcher

class LinkTransformFilter(private val activity: SplashScreenActivity, private val mode: Int) : Linkify.TransformFilter {
    override fun transformUrl(match: Matcher, url: String): String =
        when(mode) {
            0 -> {
                activity.resources.getString(R.string.pp_url)
            }
            1 -> {
                activity.resources.getString(R.string.tos_url)
            }
            2 -> {
                activity.resources.getString(R.string.pp_url)
            }
            else -> {
                activity.resources.getString(R.string.tos_url)
            }
        }
}
