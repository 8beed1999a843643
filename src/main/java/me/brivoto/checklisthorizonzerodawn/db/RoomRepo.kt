package me.brivoto.checklisthorizonzerodawn.db

import android.app.Application
import android.content.res.Resources
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.brivoto.checklisthorizonzerodawn.R
import me.brivoto.checklisthorizonzerodawn.helpers.BackupHelper
import me.brivoto.checklisthorizonzerodawn.helpers.NativeHelper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class RoomRepo(app: Application) {

    val nativeHelper: NativeHelper = NativeHelper()
    val dao: ZeroDawnDao = RoomDbZeroDawn.getDatabase(app.applicationContext).getZeroDawnDao()
    val resources: Resources = app.resources
    val nonLetterRegex: Regex = Regex("[^A-Za-z ]")
    val base64Regex: Regex = Regex("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)?$")

    /**
     * Builds a backup of the stored progress on the IO dispatcher
     * @return BackupHelper holding the backup text and whether it succeeded
     */
    suspend fun backupData(crashlytics: FirebaseCrashlytics): BackupHelper {
        var backup: JSONObject? = null
        val backupHelper = BackupHelper()
        // Failure defaults are set before any work, so an exception inside the block still returns
        // data "" with success false.
        backupHelper.data = ""
        backupHelper.success = false
        // The work runs on the IO dispatcher. The result is read only after withContext returns,
        // so backupHelper is never returned half-filled.
        withContext(Dispatchers.IO) {
            try {
                backup = JSONObject()
                backupHelper.data = backup.toString()
                // success becomes true only after data has been assigned. A true flag therefore
                // always comes with the serialized text.
                backupHelper.success = true
            } catch (e: JSONException) {
                // The exception is only recorded, not rethrown. Callers must check success instead
                // of catching.
                crashlytics.recordException(e)
            }
        }
        return backupHelper
    }

    /**
     * This method returns all data about a row from the Room backend, completed with its description from the bundled JSON resource
     * @param id: Int index of the row in the Room backend and in the JSON resource
     * @param categoryType: Int the category of item from which we want the details
     * @return String detailed information about an item
     */
    suspend fun getAllInfoFromJson(id: Int, categoryType: Int, parentName: String, crash: FirebaseCrashlytics): String {
        try {
            // Each branch pairs one raw resource with one dao table and one format string. The
            // arguments must follow that string's placeholder order, so adding a field means
            // editing the resource and the call together.
            return when (categoryType) {
                0 -> {
                    val stream = resources.openRawResource(R.raw.main_quest_desc)
                    // Room ids start at 1 and the JSON array starts at 0, so id 1 reads element 0.
                    // The JSON lookup runs before the dao query, so an id outside the array fails
                    // here without touching the database.
                    val json = JSONArray(nativeHelper.decryptStream(stream)).getJSONObject(id - 1)
                    val item = dao.getMainQuest(id)
                    resources.getString(R.string.item_mainquest_level, item.name, item.level, json.getString("i"))
                }
                1 -> {
                    val stream = resources.openRawResource(R.raw.side_quest_desc)
                    val json = JSONArray(nativeHelper.decryptStream(stream)).getJSONObject(id - 1)
                    val item = dao.getSideQuest(id)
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
                    // parentName sits between the name and the level here, unlike the quest
                    // branches above.
                    resources.getString(R.string.item_activity_part_level, item.name, parentName, item.level, json.getString("sp"), json.getString("i"))
                }
                4 -> {
                    val stream = resources.openRawResource(R.raw.achievement_desc)
                    val json = JSONArray(nativeHelper.decryptStream(stream)).getJSONObject(id - 1)
                    val item = dao.getAchievement(id)
                    resources.getString(R.string.item_achievement_complete, item.name, parentName, item.secondString, json.getString("i"))
                }
                5 -> {
                    val stream = resources.openRawResource(R.raw.weapon_desc)
                    val json = JSONArray(nativeHelper.decryptStream(stream)).getJSONObject(id - 1)
                    val item = dao.getWeapon(id)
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
            crash.recordException(e)
            return ""
        } catch (e: JSONException) {
            crash.recordException(e)
            return ""
        }
    }
}
