package me.brivoto.checklisthorizonzerodawn.db

import android.content.res.Resources
import me.brivoto.checklisthorizonzerodawn.R
import me.brivoto.checklisthorizonzerodawn.helpers.BaseSearch
import me.brivoto.checklisthorizonzerodawn.helpers.NativeHelper

/**
 * The string arrays are read from resources on every call, so the names follow the configuration
 * current at that time.
 */
class RoomRepo(val dao: ZeroDawnDao, val resources: Resources) {

    val nativeHelper = NativeHelper()

    // Collects the entries matching the search term from every category into one list of BaseSearch items.
    suspend fun getSearchResults(
        searchTerm: String,
        mode1: Int,
        mode2: Int,
        mode3: Int,
        checked: Boolean
    ): MutableList<BaseSearch> {
        // Results are grouped by category in the fixed order below, keeping whatever order each
        // DAO query returns. An empty match gives an empty list, never null.
        val result = mutableListOf<BaseSearch>()
        // Category indices 0 to 15 below are positions in this array, so it must hold at least 16
        // entries in this order. A shorter array throws ArrayIndexOutOfBoundsException once that
        // category is reached.
        val categoryNames = resources.getStringArray(R.array.categories)

        for (entity in dao.getMainQuests(searchTerm)) {
            // The fourth argument is the category index. It must match the categoryNames position
            // used beside it.
            result.add(BaseSearch(entity.rowid, entity.name, entity.isChecked, 0, categoryNames[0], 0, ""))
        }
        for (entity in dao.getSideQuests(searchTerm)) {
            result.add(BaseSearch(entity.rowid, entity.name, entity.isChecked, 1, categoryNames[1], 0, ""))
        }
        for (entity in dao.getErrands(searchTerm)) {
            result.add(BaseSearch(entity.rowid, entity.name, entity.isChecked, 2, categoryNames[2], 0, ""))
        }
        // Each run block scopes its type-name array, so collectibleTypeNames and
        // datapointTypeNames can be reused for the Frozen Wilds categories without clashing.
        run {
            val locationTypeNames = resources.getStringArray(R.array.location_types)
            for (entity in dao.getLocationActivities(searchTerm)) {
                result.add(
                    BaseSearch(
                        entity.rowid,
                        entity.name,
                        entity.isChecked,
                        3,
                        categoryNames[3],
                        entity.type,
                        locationTypeNames[entity.type]
                    )
                )
            }
        }
        run {
            val achievementTypeNames = resources.getStringArray(R.array.achievement_types)
            // Only achievements receive the checked flag. The second element is always false.
            for (entity in dao.getAchievements(
                searchTerm,
                booleanArrayOf(checked, false)
            )) {
                result.add(
                    BaseSearch(
                        entity.rowid,
                        entity.name,
                        entity.isChecked,
                        4,
                        categoryNames[4],
                        entity.type,
                        achievementTypeNames[entity.type]
                    )
                )
            }
        }
        // Weapons, outfits and Frozen Wilds outfit weapons all get the same array: 0 first, then
        // mode1, mode2 and mode3 in that order.
        for (entity in dao.getWeapons(
            searchTerm,
            intArrayOf(0, mode1, mode2, mode3)
        )) {
            // Categories without a type array use type 0 and an empty type name.
            result.add(BaseSearch(entity.rowid, entity.name, entity.isChecked, 5, categoryNames[5], 0, ""))
        }
        for (entity in dao.getOutfits(
            searchTerm,
            intArrayOf(0, mode1, mode2, mode3)
        )) {
            result.add(
                BaseSearch(
                    entity.rowid,
                    entity.name,
                    entity.isChecked,
                    6,
                    categoryNames[6],
                    0,
                    ""
                )
            )
        }
        run {
            val collectibleTypeNames = resources.getStringArray(R.array.collectible_types)
            for (entity in dao.getCollectibles(searchTerm)) {
                result.add(
                    BaseSearch(
                        entity.rowid,
                        entity.name,
                        entity.isChecked,
                        7,
                        categoryNames[7],
                        entity.type,
                        collectibleTypeNames[entity.type]
                    )
                )
            }
        }
        run {
            val datapointTypeNames = resources.getStringArray(R.array.datapoint_types)
            for (entity in dao.getDatapoints(searchTerm)) {
                result.add(
                    BaseSearch(
                        entity.rowid,
                        entity.name,
                        entity.isChecked,
                        8,
                        categoryNames[8],
                        entity.type,
                        datapointTypeNames[entity.type]
                    )
                )
            }
        }
        for (entity in dao.getMachines(searchTerm)) {
            result.add(BaseSearch(entity.rowid, entity.name, entity.isChecked, 9, categoryNames[9], 0, ""))
        }
        run {
            val questTypeNames = resources.getStringArray(R.array.frozen_wilds_quest_types)
            for (entity in dao.getFrozenWildsQuests(searchTerm)) {
                result.add(
                    BaseSearch(
                        entity.rowid,
                        entity.name,
                        entity.isChecked,
                        10,
                        categoryNames[10],
                        entity.type,
                        questTypeNames[entity.type]
                    )
                )
            }
        }
        for (entity in dao.getFrozenWildsLocationActivities(searchTerm)) {
            result.add(
                BaseSearch(
                    entity.rowid,
                    entity.name,
                    entity.isChecked,
                    11,
                    categoryNames[11],
                    0,
                    ""
                )
            )
        }
        run {
            val collectibleTypeNames = resources.getStringArray(R.array.frozen_wilds_collectible_types)
            for (entity in dao.getFrozenWildsCollectibles(searchTerm)) {
                result.add(
                    BaseSearch(
                        entity.rowid,
                        entity.name,
                        entity.isChecked,
                        12,
                        categoryNames[12],
                        entity.type,
                        collectibleTypeNames[entity.type]
                    )
                )
            }
        }
        run {
            val outfitTypeNames = resources.getStringArray(R.array.frozen_wilds_outfit_types)
            for (entity in dao.getFrozenWildsOutfitWeapons(
                searchTerm,
                intArrayOf(0, mode1, mode2, mode3)
            )) {
                result.add(
                    BaseSearch(
                        entity.rowid,
                        entity.name,
                        entity.isChecked,
                        13,
                        categoryNames[13],
                        entity.type,
                        outfitTypeNames[entity.type]
                    )
                )
            }
        }
        run {
            val datapointTypeNames = resources.getStringArray(R.array.frozen_wilds_datapoint_types)
            for (entity in dao.getFrozenWildsDatapoints(searchTerm)) {
                result.add(
                    BaseSearch(
                        entity.rowid,
                        entity.name,
                        entity.isChecked,
                        14,
                        categoryNames[14],
                        entity.type,
                        datapointTypeNames[entity.type]
                    )
                )
            }
        }
        for (entity in dao.getFrozenWildsMachines(searchTerm)) {
            result.add(
                BaseSearch(
                    entity.rowid,
                    entity.name,
                    entity.isChecked,
                    15,
                    categoryNames[15],
                    0,
                    ""
                )
            )
        }
        return result
    }

}
