/*
 * RoomRepo wraps the Room DAO by delegation and adds the operations the screens need on top of it.
 * It builds a JSON backup of the checked rowids, and it builds item detail text by merging a DAO
 * row with an entry from a decrypted raw resource. It also computes percentage rows for the
 * dashboard and list screens, searches all sixteen categories, and bulk or single check-state
 * updates. A category is an integer from 0 to 15, and the same number selects the branch in
 * getAllInfoFromJson, the block in getSearchResults, the case in updateItem and the position in
 * the dashboard and category string arrays. backupData, restoreData and updateSearchItem switch to
 * Dispatchers.IO themselves, sanitizeString switches to Dispatchers.Default, and the other suspend
 * methods run in the caller's coroutine context.
 */
package me.brivoto.checklisthorizonzerodawn.db

import android.app.Application
import android.content.res.Resources
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.brivoto.checklisthorizonzerodawn.R
import me.brivoto.checklisthorizonzerodawn.helpers.BackupHelper
import me.brivoto.checklisthorizonzerodawn.helpers.BaseSearch
import me.brivoto.checklisthorizonzerodawn.helpers.CheckOffResetHelper
import me.brivoto.checklisthorizonzerodawn.helpers.DashboardHelper
import me.brivoto.checklisthorizonzerodawn.helpers.JsonHelper
import me.brivoto.checklisthorizonzerodawn.helpers.ListItemPercentHelper
import me.brivoto.checklisthorizonzerodawn.helpers.MutablePair
import me.brivoto.checklisthorizonzerodawn.helpers.NativeHelper
import me.brivoto.checklisthorizonzerodawn.helpers.PercentHelper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The repository of the screens. It is also the DAO: every ZeroDawnDao member can be called on it.
 */
class RoomRepo(
    app: Application,
    val dao: ZeroDawnDao = RoomDbZeroDawn.getDatabase(app.applicationContext).getZeroDawnDao()
) : ZeroDawnDao by dao {

    /**
     * Every getAllInfoFromJson branch uses it to turn a raw description resource into text, which
     * is then parsed as a JSONArray.
     */
    val nativeHelper: NativeHelper = NativeHelper()
    /**
     * Taken from the Application, so every string, string array and raw resource lookup in this
     * class resolves against the application context.
     */
    val resources: Resources = app.resources
    /**
     * Matches one character at a time that is not an ASCII letter or a space; in "Nora-2" the
     * matches are "-" and "2".
     */
    val nonLetterRegex: Regex = Regex("[^A-Za-z ]")
    /**
     * Accepts a whole string made of four-character groups from the standard Base64 alphabet,
     * optionally ending in a group padded with "=" or "=="; "abcd" and "ab==" match, while "abc"
     * and "a===" do not.
     */
    val base64Regex: Regex = Regex("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)?$")

    /**
     * Builds a backup of the stored progress on the IO dispatcher
     * @return BackupHelper holding the backup text and whether it succeeded
     */
    suspend fun backupData(crashlytics: FirebaseCrashlytics): BackupHelper {
        // Declared nullable outside withContext so the block can assign it; it stays null until
        // the JSONObject parse succeeds.
        var backup: JSONObject? = null
        // Failure defaults are set before any work, so an exception inside the block still returns
        // backupText "" with isSuccessful false.
        val backupHelper = BackupHelper("", false)
        // The sixteen DAO queries and the serialization run on Dispatchers.IO, and withContext
        // suspends until the block is done, so backupHelper is fully set before the return below.
        withContext(Dispatchers.IO) {
            // Only JSONException is caught here; an exception of any other type from the DAO calls
            // or from Gson leaves withContext and reaches the caller.
            try {
                // The rowids of the checked rows of each category, under the keys of JsonHelper.
                backup = JSONObject(Gson().toJson(JsonHelper(
                    dao.getCheckedMainQuests(), dao.getCheckedSideQuests(), dao.getCheckedErrands(), dao.getCheckedLocationActivities(),
                    dao.getCheckedAchievements(), dao.getCheckedWeapons(), dao.getCheckedOutfits(), dao.getCheckedCollectibles(),
                    dao.getCheckedDatapoints(), dao.getCheckedMachines(), dao.getCheckedFrozenWildsQuests(), dao.getCheckedFrozenWildsLocationActivities(),
                    dao.getCheckedFrozenWildsCollectibles(), dao.getCheckedFrozenWildsOutfitWeapons(), dao.getCheckedFrozenWildsDatapoints(), dao.getCheckedFrozenWildsMachines()
                )))
                // The data makes a round trip: Gson writes JsonHelper as text, JSONObject parses
                // that text, and toString writes it again, so backupText is the JSONObject's own
                // serialization. The JSONObject constructor is the step that can throw
                // JSONException.
                backupHelper.backupText = backup.toString()
                // isSuccessful becomes true only after backupText has been assigned. A true flag therefore
                // always comes with the serialized text.
                backupHelper.isSuccessful = true
            } catch (e: JSONException) {
                // The exception is recorded and not rethrown, so the caller sees only isSuccessful
                // false and an empty backupText.
                crashlytics.recordException(e)
            }
        }
        // This is the same object the block changed in place, not a copy.
        return backupHelper
    }

    /**
     * This method returns all data about a row from the Room backend, completed with its description from the bundled JSON resource
     * @param id: Int index of the row in the Room backend and in the JSON resource
     * @param categoryType: Int the category of item from which we want the details
     * @return String detailed information about an item
     */
    suspend fun getAllInfoFromJson(id: Int, categoryType: Int, parentName: String, crash: FirebaseCrashlytics): String {
        // Each branch takes the same steps: open the category's raw description resource, decrypt
        // the whole stream with nativeHelper and parse it as a JSONArray, then take element id -
        // 1, because ids start at 1 while array positions start at 0 (id 1 reads element 0). The
        // DAO row with the same id supplies name plus level or secondString, and the JSON element
        // supplies "i" and, in some categories, "sp".
        try {
            // categoryType uses the same numbering as updateItem and getSearchResults; any value
            // outside 0..15 gives "" without touching resources or the DAO.
            return when (categoryType) {
                0 -> {
                    val stream = resources.openRawResource(R.raw.main_quest_desc)
                    // With an id of 0, or an id past the array's length, getJSONObject throws
                    // JSONException, which the catch below turns into "".
                    val json = JSONArray(nativeHelper.decryptStream(stream)).getJSONObject(id - 1)
                    val item = dao.getMainQuest(id)
                    // The arguments must follow the placeholder order of each format resource; for
                    // main quests that order is name, level, then the "i" text.
                    resources.getString(R.string.item_mainquest_level, item.name, item.level, json.getString("i"))
                }
                1 -> {
                    val stream = resources.openRawResource(R.raw.side_quest_desc)
                    val json = JSONArray(nativeHelper.decryptStream(stream)).getJSONObject(id - 1)
                    val item = dao.getSideQuest(id)
                    // Side quests and errands also pass "sp", placed between the level and the "i"
                    // text.
                    resources.getString(R.string.item_sidequest_part_level, item.name, item.level, json.getString("sp"), json.getString("i"))
                }
                2 -> {
                    val stream = resources.openRawResource(R.raw.errand_desc)
                    val json = JSONArray(nativeHelper.decryptStream(stream)).getJSONObject(id - 1)
                    val item = dao.getErrand(id)
                    resources.getString(R.string.item_errand_part_level, item.name, item.level, json.getString("sp"), json.getString("i"))
                }
                3 -> {
                    val stream = resources.openRawResource(R.raw.act_desc)
                    val json = JSONArray(nativeHelper.decryptStream(stream)).getJSONObject(id - 1)
                    val item = dao.getLocationActivity(id)
                    // parentName comes from the caller and is used only by the branches that pass
                    // it; here it sits between name and level, while in other branches it follows
                    // the name with no level.
                    resources.getString(R.string.item_activity_part_level, item.name, parentName, item.level, json.getString("sp"), json.getString("i"))
                }
                4 -> {
                    val stream = resources.openRawResource(R.raw.achievement_desc)
                    val json = JSONArray(nativeHelper.decryptStream(stream)).getJSONObject(id - 1)
                    val item = dao.getAchievement(id)
                    // Achievements pass the row's secondString in place of a level, after
                    // parentName.
                    resources.getString(R.string.item_achievement_complete, item.name, parentName, item.secondString, json.getString("i"))
                }
                5 -> {
                    val stream = resources.openRawResource(R.raw.weapon_desc)
                    val json = JSONArray(nativeHelper.decryptStream(stream)).getJSONObject(id - 1)
                    val item = dao.getWeapon(id)
                    // Weapons, outfits and Frozen Wilds machines use only the name and the "i"
                    // text.
                    resources.getString(R.string.item_weapon_complete, item.name, json.getString("i"))
                }
                6 -> {
                    val stream = resources.openRawResource(R.raw.outfit_desc)
                    val json = JSONArray(nativeHelper.decryptStream(stream)).getJSONObject(id - 1)
                    val item = dao.getOutfit(id)
                    resources.getString(R.string.item_outfit_complete, item.name, json.getString("i"))
                }
                7 -> {
                    val stream = resources.openRawResource(R.raw.collectible_desc)
                    val json = JSONArray(nativeHelper.decryptStream(stream)).getJSONObject(id - 1)
                    val item = dao.getCollectible(id)
                    resources.getString(R.string.item_collectible_part_complete, item.name, parentName, json.getString("i"))
                }
                8 -> {
                    val stream = resources.openRawResource(R.raw.data_desc)
                    val json = JSONArray(nativeHelper.decryptStream(stream)).getJSONObject(id - 1)
                    val item = dao.getDatapoint(id)
                    resources.getString(R.string.item_datapoint_part_complete, item.name, parentName, item.secondString, json.getString("i"))
                }
                9 -> {
                    val stream = resources.openRawResource(R.raw.machine_desc)
                    val json = JSONArray(nativeHelper.decryptStream(stream)).getJSONObject(id - 1)
                    val item = dao.getMachine(id)
                    resources.getString(R.string.item_machine_complete, item.name, item.secondString, json.getString("i"))
                }
                10 -> {
                    val stream = resources.openRawResource(R.raw.nq_quest_desc)
                    val json = JSONArray(nativeHelper.decryptStream(stream)).getJSONObject(id - 1)
                    val item = dao.getFrozenWildsQuest(id)
                    // Frozen Wilds quests pass name, parentName, level, "sp" and "i", the same
                    // order as location activities.
                    resources.getString(R.string.item_newquest_part_level, item.name, parentName, item.level, json.getString("sp"), json.getString("i"))
                }
                11 -> {
                    val stream = resources.openRawResource(R.raw.nq_act_desc)
                    val json = JSONArray(nativeHelper.decryptStream(stream)).getJSONObject(id - 1)
                    val item = dao.getFrozenWildsLocationActivity(id)
                    resources.getString(R.string.item_newactivity_part_level, item.name, item.level, json.getString("i"))
                }
                12 -> {
                    val stream = resources.openRawResource(R.raw.nq_collec_desc)
                    val json = JSONArray(nativeHelper.decryptStream(stream)).getJSONObject(id - 1)
                    val item = dao.getFrozenWildsCollectible(id)
                    resources.getString(R.string.item_newcollec_part_complete, item.name, parentName, json.getString("i"))
                }
                13 -> {
                    val stream = resources.openRawResource(R.raw.nq_outfit_desc)
                    val json = JSONArray(nativeHelper.decryptStream(stream)).getJSONObject(id - 1)
                    val item = dao.getFrozenWildsOutfitWeapon(id)
                    resources.getString(R.string.item_newoutfit_part_complete, item.name, parentName, json.getString("i"))
                }
                14 -> {
                    val stream = resources.openRawResource(R.raw.nq_data_desc)
                    val json = JSONArray(nativeHelper.decryptStream(stream)).getJSONObject(id - 1)
                    val item = dao.getFrozenWildsDatapoint(id)
                    // Frozen Wilds datapoints, like datapoints, pass secondString after
                    // parentName.
                    resources.getString(R.string.item_newdata_part_complete, item.name, parentName, item.secondString, json.getString("i"))
                }
                15 -> {
                    val stream = resources.openRawResource(R.raw.nq_machine_desc)
                    val json = JSONArray(nativeHelper.decryptStream(stream)).getJSONObject(id - 1)
                    val item = dao.getFrozenWildsMachine(id)
                    resources.getString(R.string.item_newmachine_complete, item.name, json.getString("i"))
                }
                else -> ""
            }
        } catch (e: IndexOutOfBoundsException) {
            // Both index and JSON failures are recorded and turned into an empty string; an
            // exception of any other type, such as one from a DAO lookup of a missing row, reaches
            // the caller.
            crash.recordException(e)
            return ""
        } catch (e: JSONException) {
            crash.recordException(e)
            return ""
        }
    }

    /**
     * Runs each DAO query in turn, in list order. Returns every entry plus a total built from the
     * per-entry done and total counts.
     */
    // Builds the dashboard percent list from the string array,
    // querying the DAO for each entry and totalling the results.
    suspend fun getDashboardPercentHelperList(
        chosenGame: Int,
        dlc1: Int,
        dlc2: Int,
        isToggledMasterIsland: Boolean,
        isToggledAlignedArtifacts: Boolean
    ): DashboardHelper {
        // Filled in category order, so position i in topicList is category i.
        val topicList = ArrayList<ListItemPercentHelper>()
        // The array needs at least sixteen names; names[i] labels the entry for category i.
        val names = resources.getStringArray(R.array.dashboard_category_names)
        // The reference is never replaced; only its done and total fields are set at the end.
        var all = PercentHelper()

        topicList += ListItemPercentHelper(names[0], dao.getMainQuestPercent())
        topicList += ListItemPercentHelper(names[1], dao.getSideQuestPercent())
        topicList += ListItemPercentHelper(names[2], dao.getErrandPercent())
        topicList += ListItemPercentHelper(names[3], dao.getLocationActivityPercent())
        // The DAO gets 0, chosenGame, dlc1 and dlc2 as its int filter, plus isToggledMasterIsland
        // and a fixed false as its boolean flags.
        topicList += ListItemPercentHelper(names[4], dao.getAchievementPercent(intArrayOf(0, chosenGame, dlc1, dlc2), booleanArrayOf(isToggledMasterIsland, false)))
        // Weapons and outfits are filtered by 0 and dlc1 only.
        topicList += ListItemPercentHelper(names[5], dao.getWeaponPercent(intArrayOf(0, dlc1)))
        topicList += ListItemPercentHelper(names[6], dao.getOutfitPercent(intArrayOf(0, dlc1)))
        topicList += ListItemPercentHelper(names[7], dao.getCollectiblePercent())
        topicList += ListItemPercentHelper(names[8], dao.getDatapointPercent())
        topicList += ListItemPercentHelper(names[9], dao.getMachinePercent())
        // When chosenGame is not 1, the six Frozen Wilds entries are still added, each with a new
        // PercentHelper() and no DAO query, so topicList holds sixteen entries in both branches
        // and the indexes checked in the loop below stay valid.
        if (chosenGame != 1) {
            topicList += ListItemPercentHelper(names[10], PercentHelper())
            topicList += ListItemPercentHelper(names[11], PercentHelper())
            topicList += ListItemPercentHelper(names[12], PercentHelper())
            topicList += ListItemPercentHelper(names[13], PercentHelper())
            topicList += ListItemPercentHelper(names[14], PercentHelper())
            topicList += ListItemPercentHelper(names[15], PercentHelper())
        } else {
            topicList += ListItemPercentHelper(names[10], dao.getFrozenWildsQuestPercent())
            topicList += ListItemPercentHelper(names[11], dao.getFrozenWildsLocationActivityPercent())
            topicList += ListItemPercentHelper(names[12], dao.getFrozenWildsCollectiblePercent())
            // Only this Frozen Wilds query takes a filter: chosenGame and dlc2, with no leading 0.
            topicList += ListItemPercentHelper(names[13], dao.getFrozenWildsOutfitWeaponPercent(intArrayOf(chosenGame, dlc2)))
            topicList += ListItemPercentHelper(names[14], dao.getFrozenWildsDatapointPercent())
            topicList += ListItemPercentHelper(names[15], dao.getFrozenWildsMachinePercent())
        }
        // Running sums for the overall entry; both are plain Ints.
        var done = 0
        var to = 0

        for (i in topicList.indices) {
            val helper = topicList[i]
            // Entries 8 and 14 only count toward the totals when the toggle is on
            if (!isToggledAlignedArtifacts) {
                // Index 8 is the datapoint entry and index 14 the Frozen Wilds datapoint entry.
                // They stay in topicList and are still shown; they are only left out of the
                // totals.
                if (i == 8 || i == 14) {
                    continue
                }
            }
            done += helper.percent.done
            // A total at or below zero adds nothing, while done is always added as it is; totals
            // of 10, -1 and 5 sum to 15.
            to += if (helper.percent.total > 0) helper.percent.total else 0
        }
        // The overall entry is done over to. For example, with the toggle off, done values 3 and 4
        // and totals 10 and 5 from two counted entries give all.done 7 and all.total 15.
        all.done = done
        all.total = to

        return DashboardHelper(topicList, all)
    }

    /**
     * Matches a whole string of at most 50 characters drawn from letters, digits, underscore,
     * space, apostrophe and parentheses; "Nora's list (2)" matches, while a string containing "-"
     * or 51 characters does not.
     */
    private val nameRegex: Regex = "^[a-zA-Z0-9_ '\\(\\)]{0,50}\$".toRegex()

    //creates ArrayList of list items with their percentages from the string array of the given fragment
    suspend fun getListFragmentArrayList (fragId: Int, locId: Int, lid: Int, mid: Int, isAppendix: Boolean): ArrayList<ListItemPercentHelper> {
        // In every handled branch, each element's position in the string array becomes the type
        // index passed to the DAO, so the array order must match the stored type values, and the
        // result has one row per array element.
        val arr = ArrayList<ListItemPercentHelper>()

        // The handled fragIds are the same eight values that resetOrCheckOffIndividualLists
        // accepts as selected. Both use list position as the type index, so a row here and a
        // helper at the same position refer to the same type.
        when (fragId) {
            3 -> {
                //Arena
                val stringArray = resources.getStringArray(R.array.arena_weapon_names)
                for ((index, name: String) in stringArray.withIndex()) {
                    val item: PercentHelper = dao.getLocationActivityTypePercent(index)
                    arr.add(ListItemPercentHelper(name, item))
                }
            }
            //Archive Vaults
            4 -> {
                val stringArray = resources.getStringArray(R.array.archive_vaults_names)
                for ((index, name: String) in stringArray.withIndex()) {
                    // locId, lid and mid follow a leading 0 in the int filter, and isAppendix is
                    // the first boolean flag, the same layout getDashboardPercentHelperList uses
                    // for achievements.
                    val item: PercentHelper = dao.getAchievementTypePercent(index, intArrayOf(0, locId, lid, mid), booleanArrayOf(isAppendix, false))
                    arr.add(ListItemPercentHelper(name, item))
                }
            }
            //Combat
            13 -> {
                val stringArray = resources.getStringArray(R.array.combat_outfit_names)
                for ((index, name: String) in stringArray.withIndex()) {
                    // This query takes locId and mid only, with no leading 0.
                    val item: PercentHelper = dao.getFrozenWildsOutfitWeaponTypePercent(index, intArrayOf(locId, mid))
                    arr.add(ListItemPercentHelper(name, item))
                }
            }
            //My Lists Lists Main
            7 -> {
                val stringArray = resources.getStringArray(R.array.my_lists_lists)
                for ((index, name: String) in stringArray.withIndex()) {
                    val item: PercentHelper = dao.getCollectibleTypePercent(index)
                    arr.add(ListItemPercentHelper(name, item))
                }
            }
            //Frozen Wilds
            12 -> {
                val stringArray = resources.getStringArray(R.array.frozen_wilds_names)
                for ((index, name: String) in stringArray.withIndex()) {
                    val item: PercentHelper = dao.getFrozenWildsCollectibleTypePercent(index)
                    arr.add(ListItemPercentHelper(name, item))
                }
            }
            //Main Story Campaign Outfits
            8 -> {
                val stringArray = resources.getStringArray(R.array.main_story_campaign_outfits_names)
                for ((index, name: String) in stringArray.withIndex()) {
                    val item: PercentHelper = dao.getDatapointTypePercent(index)
                    arr.add(ListItemPercentHelper(name, item))
                }
            }
            //Point Slope
            10 -> {
                val stringArray = resources.getStringArray(R.array.point_slope_names)
                for ((index, name: String) in stringArray.withIndex()) {
                    val item: PercentHelper = dao.getFrozenWildsQuestTypePercent(index)
                    arr.add(ListItemPercentHelper(name, item))
                }
            }
            //Runner
            14 -> {
                val stringArray = resources.getStringArray(R.array.runner_weapon_names)
                for ((index, name: String) in stringArray.withIndex()) {
                    val item: PercentHelper = dao.getFrozenWildsDatapointTypePercent(index)
                    arr.add(ListItemPercentHelper(name, item))
                }
            }
            //Unknown Fragment Id
            else -> {
                // An unhandled fragId gives a single row labelled with the error string, with a
                // new PercentHelper() and no DAO query.
                arr.add(ListItemPercentHelper(
                    resources.getString(R.string.error),
                    PercentHelper()))
            }
        }
        return arr
    }
    //returns true if the text is empty, blank or does not match the name regex
    fun emptyBlankCheck(text: String): Boolean {
        // Examples: "   " is blank, so the result is true; "Aloy" matches nameRegex, so the result
        // is false; "Aloy!" fails the regex because of "!", so the result is true.
        return text.isEmpty() || text.isBlank() || !text.matches(nameRegex)
    }

    // The string arrays are read from resources on every call, so the names follow the configuration
    // current at that time.
    // Collects the entries matching the search term from every category into one list of BaseSearch items.
    suspend fun getSearchResults(
        searchTerm: String,
        mode1: Int,
        mode2: Int,
        mode3: Int,
        checked: Boolean
    ): MutableList<BaseSearch> {
        // Each BaseSearch carries rowid, name, checked state, category number, category label,
        // type and type label. Categories without subtypes get type 0 and "". Results are appended
        // category by category, so the list is grouped by category in order 0 to 15, and within a
        // category it keeps the DAO's order.
        val result = mutableListOf<BaseSearch>()
        // categoryNames[i] labels category i, so the array needs sixteen entries.
        val categoryNames = resources.getStringArray(R.array.categories)

        for (entity in dao.getMainQuests(searchTerm)) {
            result.add(BaseSearch(entity.rowid, entity.name, entity.isChecked, 0, categoryNames[0], 0, ""))
        }
        for (entity in dao.getSideQuests(searchTerm)) {
            result.add(BaseSearch(entity.rowid, entity.name, entity.isChecked, 1, categoryNames[1], 0, ""))
        }
        for (entity in dao.getErrands(searchTerm)) {
            result.add(BaseSearch(entity.rowid, entity.name, entity.isChecked, 2, categoryNames[2], 0, ""))
        }
        run {
            // entity.type indexes the array directly; a stored type at or past the array's length
            // throws ArrayIndexOutOfBoundsException, which is not caught here. The same holds for
            // every typed category below.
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
            // The checked parameter is used only here, as the first of the two boolean flags of
            // the achievement query.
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
        // Weapons, outfits and Frozen Wilds outfit weapons all receive the same filter: 0 followed
        // by mode1, mode2 and mode3.
        for (entity in dao.getWeapons(
            searchTerm,
            intArrayOf(0, mode1, mode2, mode3)
        )) {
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
        // Frozen Wilds quests are typed, so they carry a label from their own type array.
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
        // This reads a separate type array from the one used for category 7, although the local
        // name is the same.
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
        // The list is new on each call and is mutable, so the caller may change it.
        return result
    }

    // Runs every reset call on the DAO in turn; any failure is recorded to Crashlytics and reported as false.
    suspend fun resetAll(crashlytics: FirebaseCrashlytics): Boolean {
        // The sixteen calls run one after another with no transaction here, so if one throws, the
        // earlier categories are already unchecked and the method still returns false.
        try {
            dao.setAllMainQuestsChecked(false)
            dao.setAllSideQuestsChecked(false)
            dao.setErrandsAllChecked(false)
            dao.setAllLocationsChecked(false)
            dao.setAllAchievementsChecked(false)
            dao.setAllWeaponsChecked(false)
            dao.setAllOutfitsChecked(false)
            dao.setCollectiblesAllChecked(false)
            dao.setDatapointsAllChecked(false)
            dao.setAllMachinesChecked(false)
            dao.setAllFrozenWildsQuestsChecked(false)
            dao.setFrozenWildsLocationsAll(false)
            dao.setAllFrozenWildsCollectiblesChecked(false)
            dao.setFrozenWildsWeaponsAll(false)
            dao.setAllFrozenWildsDatapointsChecked(false)
            dao.setAllFrozenWildsMachinesChecked(false)
            // Reached only if every call returned without throwing.
            return true
        }
        catch (e: Exception) {
            crashlytics.recordException(e)
            return false
        }
    }

    /**
     * Matches "${", then any run of characters other than parentheses, then "}"; in "${name}"
     * group 1 is "name", while "${f(x)}" does not match.
     */
    private val pattern = "\\$\\{([^()]*)}".toRegex()


    //single checks
    suspend fun resetOrCheckOffIndividualLists(
        listCheckOffResetHelpers: List<CheckOffResetHelper>,
        selected: Int,
        boolean: Boolean,
        crashlytics: FirebaseCrashlytics
    ): Boolean {
        // boolean is the value written: false resets and true checks off. For -1, the helpers must
        // cover all sixteen categories; a shorter list throws IndexOutOfBoundsException, which the
        // catch turns into false. For the type selections, a helper's position is the type index
        // sent to the DAO. A selected value with no case does nothing and returns true.
        return try {
            // -1 covers every checked list; the other selections only touch the checked entries of one list
            when (selected) {
                -1 -> {
                    // For example, with only helper 2 checked and boolean true,
                    // setErrandsAllChecked(true) is the only call that runs.
                    if (listCheckOffResetHelpers[0].isChecked) dao.setAllMainQuestsChecked(boolean)
                    if (listCheckOffResetHelpers[1].isChecked) dao.setAllSideQuestsChecked(boolean)
                    if (listCheckOffResetHelpers[2].isChecked) dao.setErrandsAllChecked(boolean)
                    if (listCheckOffResetHelpers[3].isChecked) dao.setAllLocationsChecked(boolean)
                    if (listCheckOffResetHelpers[4].isChecked) dao.setAllAchievementsChecked(boolean)
                    if (listCheckOffResetHelpers[5].isChecked) dao.setAllWeaponsChecked(boolean)
                    if (listCheckOffResetHelpers[6].isChecked) dao.setAllOutfitsChecked(boolean)
                    if (listCheckOffResetHelpers[7].isChecked) dao.setCollectiblesAllChecked(boolean)
                    if (listCheckOffResetHelpers[8].isChecked) dao.setDatapointsAllChecked(boolean)
                    if (listCheckOffResetHelpers[9].isChecked) dao.setAllMachinesChecked(boolean)
                    if (listCheckOffResetHelpers[10].isChecked) dao.setAllFrozenWildsQuestsChecked(boolean)
                    if (listCheckOffResetHelpers[11].isChecked) dao.setFrozenWildsLocationsAll(boolean)
                    if (listCheckOffResetHelpers[12].isChecked) dao.setAllFrozenWildsCollectiblesChecked(boolean)
                    if (listCheckOffResetHelpers[13].isChecked) dao.setFrozenWildsWeaponsAll(boolean)
                    if (listCheckOffResetHelpers[14].isChecked) dao.setAllFrozenWildsDatapointsChecked(boolean)
                    if (listCheckOffResetHelpers[15].isChecked) dao.setAllFrozenWildsMachinesChecked(boolean)
                }
                // For example, selected 10 with helpers [checked, unchecked, checked] calls
                // setFrozenWildsQuestsCheckedByType with index 0 and then index 2.
                10 -> listCheckOffResetHelpers.forEachIndexed { index, helper -> if (helper.isChecked) dao.setFrozenWildsQuestsCheckedByType(index, boolean) }
                12 -> listCheckOffResetHelpers.forEachIndexed { index, helper -> if (helper.isChecked) dao.setFrozenWildsCollectiblesCheckedByType(index, boolean) }
                13 -> listCheckOffResetHelpers.forEachIndexed { index, helper -> if (helper.isChecked) dao.setFrozenWildsWeaponsCheckedByType(index, boolean) }
                14 -> listCheckOffResetHelpers.forEachIndexed { index, helper -> if (helper.isChecked) dao.setFrozenWildsDatapointsCheckedByType(index, boolean) }
                3 -> listCheckOffResetHelpers.forEachIndexed { index, helper -> if (helper.isChecked) dao.setLocationActivitiesCheckedByType(index, boolean) }
                4 -> listCheckOffResetHelpers.forEachIndexed { index, helper -> if (helper.isChecked) dao.setAchievementsCheckedByType(index, boolean) }
                7 -> listCheckOffResetHelpers.forEachIndexed { index, helper -> if (helper.isChecked) dao.setCollectiblesCheckedByType(index, boolean) }
                8 -> listCheckOffResetHelpers.forEachIndexed { index, helper -> if (helper.isChecked) dao.setDatapointsCheckedByType(index, boolean) }
            }
            // As with resetAll, an exception partway through leaves the earlier updates already
            // written while the method returns false.
            true
        } catch (e: Exception) {
            crashlytics.recordException(e)
            false
        }
    }

	/**
	 * Runs restoreDataBlock on Dispatchers.IO and passes this repository to it, so the restore
	 * reaches the DAO through RoomRepo; the Boolean returned is whatever restoreDataBlock returns.
	 */
	suspend fun restoreData(data: String, crashlytics: FirebaseCrashlytics): Boolean {
		return withContext(Dispatchers.IO) {
			restoreDataBlock(data, this@RoomRepo, crashlytics)
		}
	}

	/**
	 * Runs sanitizeStringCoroutine on Dispatchers.Default with this repository and the text, and
	 * returns its MutablePair unchanged.
	 */
	suspend fun sanitizeString(text: String): MutablePair {
		return withContext(Dispatchers.Default) {
			sanitizeStringCoroutine(this@RoomRepo, text)
		}
	}

	// Sets the state of an item in the category chosen by operation; unknown operations do nothing.
	suspend fun updateItem(id: Int, state: Boolean, operation: Int) {
		// operation uses the same category numbers as getAllInfoFromJson and BaseSearch, and id is
		// the row's rowid, the value BaseSearch carries. Any operation outside 0..15 changes
		// nothing.
		when (operation) {
			0 -> dao.setMainQuestChecked(id, state)
			1 -> dao.setSideQuestChecked(id, state)
			2 -> dao.setErrandChecked(id, state)
			3 -> dao.setLocationActivityChecked(id, state)
			4 -> dao.setAchievementChecked(id, state)
			5 -> dao.setWeaponChecked(id, state)
			6 -> dao.setOutfitChecked(id, state)
			7 -> dao.setCollectibleChecked(id, state)
			8 -> dao.setDatapointChecked(id, state)
			9 -> dao.setMachineChecked(id, state)
			10 -> dao.setFrozenWildsQuestChecked(id, state)
			11 -> dao.setFrozenWildsLocationActivityChecked(id, state)
			12 -> dao.setFrozenWildsCollectibleChecked(id, state)
			13 -> dao.setFrozenWildsWeaponChecked(id, state)
			14 -> dao.setFrozenWildsDatapointChecked(id, state)
			15 -> dao.setFrozenWildsMachineChecked(id, state)
			else -> Unit
		}
	}

	/**
	 * The same update as updateItem, but moved onto Dispatchers.IO; updateItem on its own runs in
	 * the caller's context.
	 */
	suspend fun updateSearchItem(id: Int, state: Boolean, operation: Int) {
		withContext(Dispatchers.IO) {
			updateItem(id, state, operation)
		}
	}
}
