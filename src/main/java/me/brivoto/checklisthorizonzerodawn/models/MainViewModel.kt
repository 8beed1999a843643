/*
 * Holds the checklist's filter, sort and selection state and passes each data request on to
 * RoomRepo away from the main thread. Several flags are read from the default SharedPreferences
 * once, when the model is built. Callers set selectedListType, selectedItemId and
 * selectedItemTitle before asking for lists, title totals or JSON detail, because those methods
 * read the fields at call time. getFilteredList returns a LiveData built from a DAO flow. The
 * suspend methods switch to IO or Default and return the repository's result, while the two update
 * methods launch in viewModelScope and return at once.
 */
package me.brivoto.checklisthorizonzerodawn.models

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import me.brivoto.checklisthorizonzerodawn.R
import me.brivoto.checklisthorizonzerodawn.db.RoomRepo
import me.brivoto.checklisthorizonzerodawn.helpers.CheckOffResetHelper
import me.brivoto.checklisthorizonzerodawn.helpers.DashboardHelper
import me.brivoto.checklisthorizonzerodawn.helpers.ListItemPercentHelper
import me.brivoto.checklisthorizonzerodawn.helpers.MutablePair
import me.brivoto.checklisthorizonzerodawn.helpers.PercentHelper
import me.brivoto.checklisthorizonzerodawn.helpers.BackupHelper

class MainViewModel(app: Application) : AndroidViewModel(app) {

    // Repository
    val repository: RoomRepo = RoomRepo(app)

    // Shared preferences
    val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(app.applicationContext)

    // Filters
    var frozenWildsFilter = prefs.getBoolean("frozen_wilds_enabled", true).let { if (it) 1 else 0 }
    /**
     * Enabled New Game Plus becomes 2, otherwise 0, so each filter holds a distinct code inside
     * the int arrays passed to the DAO.
     */
    var newGamePlusFilter = prefs.getBoolean("new_game_plus", true).let { if (it) 2 else 0 }
    /**
     * This is worked out once, at construction, and becomes 3 only when both filters above are on.
     * With Frozen Wilds on and New Game Plus off, the values are 1 and 0, so this is 0. Later
     * changes to the two fields do not recompute it.
     */
    var dlcFilter = if (frozenWildsFilter == 1 && newGamePlusFilter == 2) 3 else 0
    var secretAchieveShown = prefs.getBoolean("secret_achieve_shown", false)

    // Sorts
    var sortListEnabled = prefs.getBoolean("sort_list_enabled", false)
    var sortLevel = prefs.getBoolean("sort_level", false)

    var allDatapoints = prefs.getBoolean("all_datapoints", true)

    /**
     * This picks the branch in getFilteredList, getListTitleNumber and getListFragmentList, and it
     * is passed on to the repository by the update and JSON calls.
     */
    var selectedListType = 0
    var selectedItemId = 0
    var selectedListTitle = ""

    var selectedItemTitle = ""

    /**
     * Starts at 0 and can be observed. This class itself never changes it.
     */
    val interactionCount = MutableLiveData(0)

    var showAds = true

    /**
     * The backup runs on the IO dispatcher, and the repository builds and returns its
     * BackupHelper.
     */
    suspend fun backupData(crashlytics: FirebaseCrashlytics): BackupHelper =
        withContext(Dispatchers.IO) {
            repository.backupData(crashlytics)
        }

    /**
     * selectedItemTitle and selectedListType are read at call time, so set them first.
     */
    suspend fun getAllInfoFromJSON(itemId: Int, crashlytics: FirebaseCrashlytics): String =
        withContext(Dispatchers.Default) {
            repository.getAllInfoFromJson(
                itemId, selectedListType, selectedItemTitle, crashlytics
            )
        }

    /**
     * The flow is chosen when this is called, so changing selectedListType or a filter later only
     * takes effect on the next call. Any type not listed falls back to the main-quest flow.
     * distinctUntilChanged stops observers from getting repeated equal results. For type 4 with
     * every filter on, the DAO gets [0, 1, 2, 3] and [secretAchieveShown, false].
     */
    fun getFilteredList() =
        when (selectedListType) {
            0 -> repository.dao.observeMainQuestPercent()
            1 -> repository.dao.observeSideQuestPercent()
            2 -> repository.dao.observeErrandPercent()
            3 -> repository.dao.observeLocationActivityTypePercent(selectedItemId)
            4 -> repository.dao.observeAchievementTypePercent(selectedItemId, intArrayOf(0, frozenWildsFilter, newGamePlusFilter, dlcFilter), booleanArrayOf(secretAchieveShown, false))
            5 -> repository.dao.observeWeaponPercent(intArrayOf(0, newGamePlusFilter))
            6 -> repository.dao.observeOutfitPercent(intArrayOf(0, newGamePlusFilter))
            7 -> repository.dao.observeCollectibleTypePercent(selectedItemId)
            8 -> repository.dao.observeDatapointTypePercent(selectedItemId)
            9 -> repository.dao.observeMachinePercent()
            10 -> repository.dao.observeFrozenWildsQuestTypePercent(selectedItemId)
            11 -> repository.dao.observeFrozenWildsLocationActivityPercent()
            12 -> repository.dao.observeFrozenWildsCollectibleTypePercent(selectedItemId)
            13 -> repository.dao.observeFrozenWildsOutfitWeaponTypePercent(intArrayOf(frozenWildsFilter, dlcFilter), selectedItemId)
            14 -> repository.dao.observeFrozenWildsDatapointTypePercent(selectedItemId)
            15 -> repository.dao.observeFrozenWildsMachinePercent()
            else -> repository.dao.observeMainQuestPercent()
        }.distinctUntilChanged().asLiveData()

    /**
     * All the current filter values go with the list type, so the repository can leave out DLC,
     * New Game Plus or secret entries.
     */
    suspend fun getListFragmentList(): List<ListItemPercentHelper> =
        withContext(Dispatchers.Default) {
            repository.getListFragmentArrayList(
                selectedListType,
                frozenWildsFilter,
                newGamePlusFilter,
                dlcFilter,
                secretAchieveShown
            )
        }

    /**
     * Only list types 3, 4, 7, 8, 10, 12, 13 and 14 have an overall total. Every other type
     * returns an empty PercentHelper().
     */
    suspend fun getListTitleNumber(): PercentHelper =
        withContext(Dispatchers.Default) {
            when (selectedListType) {
                3 -> repository.dao.getLocationActivityPercent()
                4 -> repository.dao.getAchievementPercent(
                    intArrayOf(0, frozenWildsFilter, newGamePlusFilter, dlcFilter),
                    booleanArrayOf(secretAchieveShown, false)
                )
                7 -> repository.dao.getCollectiblePercent()
                8 -> repository.dao.getDatapointPercent()
                10 -> repository.dao.getFrozenWildsQuestPercent()
                12 -> repository.dao.getFrozenWildsCollectiblePercent()
                13 -> repository.dao.getFrozenWildsOutfitWeaponPercent(intArrayOf(frozenWildsFilter, dlcFilter))
                14 -> repository.dao.getFrozenWildsDatapointPercent()
                else -> PercentHelper()
            }
        }

    /**
     * This is fire-and-forget. It returns before the write finishes, and selectedListType is read
     * inside the coroutine, not at the moment of the call.
     */
    fun updateDetailFragmentItems(id: Int, checkedValue: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            repository.updateItem(id, checkedValue, selectedListType)
        }
    }

    /**
     * The work runs on IO, and the repository's MutablePair is returned unchanged.
     */
    suspend fun sanitizeString(string: String): MutablePair =
        withContext(Dispatchers.IO) {
            repository.sanitizeString(string)
        }

    /**
     * The repository takes newValue before listType, so the argument order differs from this
     * method's.
     */
    fun updateSearchItem(itemId: Int, listType: Int, newValue: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            repository.updateSearchItem(itemId, newValue, listType)
        }
    }

    /**
     * The result is whatever the repository reports after restoring from the given string.
     */
    suspend fun restoreData(restoreStr: String, crashlytics: FirebaseCrashlytics): Boolean =
        withContext(Dispatchers.IO) {
            repository.restoreData(restoreStr, crashlytics)
        }

    suspend fun getDashboardPercentHelperList(): DashboardHelper =
        withContext(Dispatchers.Default) {
            repository.getDashboardPercentHelperList(frozenWildsFilter, newGamePlusFilter, dlcFilter, secretAchieveShown, allDatapoints)
        }

    /**
     * In check-off mode this lists the entries of one sub-list, none flagged. Otherwise it lists
     * the top-level reset entries and flags those that have a sub-list.
     */
    suspend fun getCheckOffResetList(listId: Int, isCheckOff: Boolean): List<CheckOffResetHelper> =
        withContext(Dispatchers.Default) {
            val arrayList = ArrayList<CheckOffResetHelper>()
            val resource = repository.resources
            if (isCheckOff) {
                // Each listId maps to its own string array resource. An id not listed falls back
                // to R.array.trials.
                val items = resource.getStringArray(when (listId) {
                    3 -> R.array.trials
                    4 -> R.array.bdfc_base
                    7 -> R.array.bdfc_bosses
                    8 -> R.array.bdfc_companions
                    10 -> R.array.carjack_bosses
                    12 -> R.array.mainquests
                    13 -> R.array.stampede_modules
                    14 -> R.array.who
                    else -> R.array.trials
                })
                items.forEach { arrayList.add(CheckOffResetHelper(it, hasSubList = false)) }
            } else {
                val items = resource.getStringArray(R.array.check_off_reset_list)
                // These are the same listIds handled by the check-off branch. An index in
                // check_off_reset_list that appears here is marked as having a sub-list, so index
                // 4 is flagged and index 5 is not.
                val subListTypes = intArrayOf(3, 4, 7, 8, 10, 12, 13, 14)
                // An entry is flagged when its index is one of the list types above
                items.forEachIndexed { i, it -> arrayList.add(CheckOffResetHelper(it, hasSubList = subListTypes.contains(i))) }
            }
            // The ArrayList is returned as a read-only List.
            return@withContext arrayList
        }

    suspend fun resetOrCheckOffIndividualLists(
        listToReset: List<CheckOffResetHelper>, listToCheckOff: Int,
        isCheckOff: Boolean, crashlytics: FirebaseCrashlytics
    ): Boolean = withContext(Dispatchers.Default) {
        // The chosen entries, the list id and the mode all go to the repository, and its Boolean
        // is passed back to the caller.
        return@withContext repository.resetOrCheckOffIndividualLists(listToReset, listToCheckOff, isCheckOff, crashlytics)
    }

    suspend fun resetAll(crashlytics: FirebaseCrashlytics): Boolean =
        withContext(Dispatchers.Default) {
            repository.resetAll(crashlytics)
        }

    /**
     * The name is the fixed prefix followed by today's date. The month is a short name in the
     * device's default locale, and no file extension is added here.
     */
    suspend fun getBackupFileName(): String =
        withContext(Dispatchers.IO) {
            "hzd_checklist_backup_${
                SimpleDateFormat(
                    "yyyy_MMM_dd",
                    Locale.getDefault()
                ).format(Date())
            }"
        }

}
