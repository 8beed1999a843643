package me.brivoto.checklisthorizonzerodawn.db

import android.app.Application
import android.content.res.Resources
import java.io.Serializable
import me.brivoto.checklisthorizonzerodawn.R
import me.brivoto.checklisthorizonzerodawn.helpers.ListItemPercentHelper
import me.brivoto.checklisthorizonzerodawn.helpers.PercentHelper
import kotlin.text.Regex

class RoomRepo(application : Application){
    private val dao : ZeroDawnDao = ZeroDawnDatabase.getInstance(application).ZeroDawnDao()
    private val resources : Resources = application.resources
    private val nameRegex: Regex = "^[a-zA-Z0-9_ '\\(\\)]{0,50}\$".toRegex()
    private val pattern: Regex = "^[a-zA-Z0-9_ '\\(\\)]{0,50}\$".toRegex()

    //creates ArrayList of list items with their percentages from the string array of the given fragment
    suspend fun getListFragmentArrayList (fragId: Int, locId: Int, lid: Int, mid: Int, isAppendix: Boolean): Serializable {
        val arr = ArrayList<ListItemPercentHelper>()

        when (fragId) {
            3 -> {
                //Arena
                val stringArray = resources.getStringArray(R.array.arena_weapon_names)
                // The array position doubles as the item index passed to the DAO, so reordering a
                // string array pairs names with the wrong percentages.
                for ((index, name: String) in stringArray.withIndex()) {
                    val item: PercentHelper = dao.getArenaPercent(index)
                    arr.add(ListItemPercentHelper(name, item))
                }
            }
            //Archive Vaults
            4 -> {
                val stringArray = resources.getStringArray(R.array.archive_vaults_names)
                for ((index, name: String) in stringArray.withIndex()) {
                    // Argument order matters here: 0 comes first, then locId, lid, mid, and
                    // isAppendix comes before false.
                    val item: PercentHelper = dao.getArchiveVaultsPercent(index, intArrayOf(0, locId, lid, mid), booleanArrayOf(isAppendix, false))
                    arr.add(ListItemPercentHelper(name, item))
                }
            }
            //Combat
            13 -> {
                val stringArray = resources.getStringArray(R.array.combat_outfit_names)
                for ((index, name: String) in stringArray.withIndex()) {
                    val item: PercentHelper = dao.getCombatOutfitPercent(index, intArrayOf(locId, mid))
                    arr.add(ListItemPercentHelper(name, item))
                }
            }
            //My Lists Lists Main
            7 -> {
                val stringArray = resources.getStringArray(R.array.my_lists_lists)
                for ((index, name: String) in stringArray.withIndex()) {
                    val item: PercentHelper = dao.getMyListsPercent(index)
                    arr.add(ListItemPercentHelper(name, item))
                }
            }
            //Frozen Wilds
            12 -> {
                val stringArray = resources.getStringArray(R.array.frozen_wilds_names)
                for ((index, name: String) in stringArray.withIndex()) {
                    val item: PercentHelper = dao.getFrozenWildsPercent(index)
                    arr.add(ListItemPercentHelper(name, item))
                }
            }
            //Main Story Campaign Outfits
            8 -> {
                val stringArray = resources.getStringArray(R.array.main_story_campaign_outfits_names)
                for ((index, name: String) in stringArray.withIndex()) {
                    val item: PercentHelper = dao.getMainStoryOutfitPercent(index)
                    arr.add(ListItemPercentHelper(name, item))
                }
            }
            //Point Slope
            10 -> {
                val stringArray = resources.getStringArray(R.array.point_slope_names)
                for ((index, name: String) in stringArray.withIndex()) {
                    val item: PercentHelper = dao.getPointSlopePercent(index)
                    arr.add(ListItemPercentHelper(name, item))
                }
            }
            //Runner
            14 -> {
                val stringArray = resources.getStringArray(R.array.runner_weapon_names)
                for ((index, name: String) in stringArray.withIndex()) {
                    val item: PercentHelper = dao.getRunnerPercent(index)
                    arr.add(ListItemPercentHelper(name, item))
                }
            }
            //Unknown Fragment Id
            else -> {
                arr.add(ListItemPercentHelper(
                    resources.getString(R.string.error),
                    PercentHelper()))
            }
        }
        // The caller gets the ArrayList typed only as Serializable and must cast it back to read
        // the items.
        return arr
    }
    //returns true if the text is empty, blank or does not match the name regex
    fun emptyBlankCheck(text: String): Boolean {
        // The regex also accepts an empty string and an all-space string, since {0,50} allows zero
        // characters and the class includes space. So the isEmpty and isBlank checks are still
        // needed. Text over 50 characters, or with characters outside the class, fails the match
        // and returns true.
        return text.isEmpty() || text.isBlank() || !text.matches(nameRegex)
    }
}
