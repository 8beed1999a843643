/*
 * Ties a display name to the PercentHelper counts for one item.
 */
package me.brivoto.checklisthorizonzerodawn.helpers

data class ListItemPercentHelper(
    val itemName : String,
    val percent : PercentHelper
)
