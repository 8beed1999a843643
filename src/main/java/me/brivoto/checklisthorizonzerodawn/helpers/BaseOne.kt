package me.brivoto.checklisthorizonzerodawn.helpers

/**
 * Basic database entry.
 */
data class BaseOne(
    /**
     * Row id of the item.
     */
    val rowid: Int,

    /**
     * Level of the item.
     */
    val level: Int,

    /**
     * Name of the item.
     */
    val name: String?,

    /**
     * Whether or not the item is checked by the user.
     */
    val isChecked: Boolean
)
