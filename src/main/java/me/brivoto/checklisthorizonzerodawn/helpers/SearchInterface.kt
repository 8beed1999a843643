/*
 * Callbacks for a search result: a details request, possibly null, and a checked-state change.
 */
package me.brivoto.checklisthorizonzerodawn.helpers

interface SearchInterface {

    fun onDetailsClicked(search: BaseSearch?)
    fun onItemCheckedChanged(search: BaseSearch)

}
