package me.brivoto.checklisthorizonzerodawn.db

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import me.brivoto.checklisthorizonzerodawn.helpers.JsonHelper

/**
 * Restores a backup that backupData wrote: every list is reset, then each row it names is checked.
 * Returns false when the reset fails; text that is not such JSON throws JsonParseException.
 */
suspend fun restoreDataBlock(data: String, repo: RoomRepo, crashlytics: FirebaseCrashlytics): Boolean {
    val json = Gson().fromJson(data, JsonHelper::class.java)
    if (!repo.resetAll(crashlytics)) return false
    // The keys follow the category order, so the position is the category of updateItem.
    listOf(json.mq, json.sq, json.er, json.la, json.ach, json.we, json.ou, json.co, json.dp, json.ma, json.fwq, json.fwla, json.fwc, json.fwow, json.fwd, json.fwm)
        .forEachIndexed { category, rows -> rows.forEach { repo.updateItem(it.r, true, category) } }
    return true
}
