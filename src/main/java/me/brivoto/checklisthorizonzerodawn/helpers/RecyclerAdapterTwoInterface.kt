/*
 * Two-row counterpart: callbacks reporting a row id's checked state or click.
 */
package me.brivoto.checklisthorizonzerodawn.helpers

interface RecyclerAdapterTwoInterface {

    fun setTwoRowItemChecked(rowId: Int, checked: Boolean)
    fun onTwoRowItemClicked(rowId: Int)

}
