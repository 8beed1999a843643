/*
 * Callbacks reporting a row id's click or its new checked state.
 */
package me.brivoto.checklisthorizonzerodawn.helpers

interface RecyclerAdapterOneInterface {

    fun onItemClicked(rowId: Int)
    fun setItemChecked(rowId: Int, checked: Boolean)

}
