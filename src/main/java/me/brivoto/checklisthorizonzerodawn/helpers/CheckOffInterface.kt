package me.brivoto.checklisthorizonzerodawn.helpers

/**
 * Interface to check an item.
 */
interface CheckOffInterface {

    /**
     * On an item's sub-list button clicked.
     */
    fun onSubListClicked(position: Int, title: String)

}
