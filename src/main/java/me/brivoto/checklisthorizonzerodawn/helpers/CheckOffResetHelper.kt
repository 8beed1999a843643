package me.brivoto.checklisthorizonzerodawn.helpers

/**
 * Reset list item data model.
 */
data class CheckOffResetHelper(val name: String, var isChecked: Boolean = false, val hasSubList: Boolean)
