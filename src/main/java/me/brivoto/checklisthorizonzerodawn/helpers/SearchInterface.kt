package me.brivoto.checklisthorizonzerodawn.helpers

interface SearchInterface {

    fun onSearchStarted(search: BaseSearch?)
    fun onSearchFinished(search: BaseSearch)

}
