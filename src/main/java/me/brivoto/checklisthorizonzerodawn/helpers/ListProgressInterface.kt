package me.brivoto.checklisthorizonzerodawn.helpers

interface ListProgressInterface {

    fun onProgress(progress: Int, label: String)

}
