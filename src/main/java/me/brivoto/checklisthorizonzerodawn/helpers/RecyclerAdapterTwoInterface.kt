package me.brivoto.checklisthorizonzerodawn.helpers

interface RecyclerAdapterTwoInterface {

    fun setItemExpanded(position: Int, expanded: Boolean)
    fun onItemSelected(position: Int)

}
