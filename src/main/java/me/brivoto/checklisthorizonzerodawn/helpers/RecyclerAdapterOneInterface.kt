package me.brivoto.checklisthorizonzerodawn.helpers

interface RecyclerAdapterOneInterface {

    fun onItemRemoved(position: Int)
    fun setItemChecked(position: Int, checked: Boolean)

}
