/*
 * Callback contract receiving a clicked list's position and its label.
 */
package me.brivoto.checklisthorizonzerodawn.helpers

interface ListProgressInterface {

    fun onListClicked(position: Int, label: String)

}
