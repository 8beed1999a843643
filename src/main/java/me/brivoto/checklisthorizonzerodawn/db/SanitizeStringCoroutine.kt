/*
 * Cleans user text by removing every repo.nonLetterRegex match and trimming, then returns the text
 * paired with a success flag.
 */
package me.brivoto.checklisthorizonzerodawn.db

import me.brivoto.checklisthorizonzerodawn.R
import me.brivoto.checklisthorizonzerodawn.helpers.MutablePair

fun sanitizeStringCoroutine(repo: RoomRepo, string: String) = with(string) {
    var didFailSanitizing = false
    var sanitizedString = repo.nonLetterRegex
        .replace(this, "")
        .trim()

    // Too short input is replaced by an error message
    if (sanitizedString.length < 3) {
        didFailSanitizing = true
        sanitizedString = repo.resources.getString(R.string.too_short_max_line_length)
    }
    // The second value is true only when at least three characters remain. For example, a
    // two-character result returns the error string with false.
    MutablePair(sanitizedString, !didFailSanitizing)
}
