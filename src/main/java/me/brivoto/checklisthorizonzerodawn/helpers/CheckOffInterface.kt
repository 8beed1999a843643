package me.brivoto.checklisthorizonzerodawn.helpers

/**
 * Interface to check an item.
 */
interface CheckOffInterface {

    /**
     * On an item's checkbox changed.
     */
    fun onCheckOffChanged(position: Int, title: String)

}
