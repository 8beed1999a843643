/*
 * String and boolean pair whose fields stay reassignable; the string defaults empty.
 */
package me.brivoto.checklisthorizonzerodawn.helpers

data class MutablePair(
    var first: String = "",
    var second: Boolean
)
