/*
 * Parses backup JSON with Gson and replays it. All sixteen lists are first checked for nulls, and
 * then the repository clears every list. After that, each row id is marked checked in the category
 * given by the position of its list.
 */
package me.brivoto.checklisthorizonzerodawn.db

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonParseException
import me.brivoto.checklisthorizonzerodawn.helpers.BackupRestoreUpdateHelper
import me.brivoto.checklisthorizonzerodawn.helpers.JsonHelper

/**
 * Restores a backup that backupData wrote: every list is reset, then each row it names is checked.
 * Returns false when the reset fails; text that is not such JSON throws JsonParseException.
 */
suspend fun restoreDataBlock(data: String, repo: RoomRepo, crashlytics: FirebaseCrashlytics): Boolean {
    // A null result from fromJson is turned into a JsonParseException, so callers handle a single
    // exception type.
    val json: JsonHelper = Gson().fromJson(data, JsonHelper::class.java) ?: throw JsonParseException("no backup")
    // The keys follow the category order, so the position is the category of updateItem.
    val lists: List<List<BackupRestoreUpdateHelper?>?> = listOf(json.mq, json.sq, json.er, json.la, json.ach, json.we, json.ou, json.co, json.dp, json.ma, json.fwq, json.fwla, json.fwc, json.fwow, json.fwd, json.fwm)
    // Gson fills a null key or row with null: such a file is not a backup, and nothing is reset.
    if (lists.any { it == null || it.contains(null) }) throw JsonParseException("null list or row")
    // If the reset fails, no row is checked and the caller gets false.
    if (!repo.resetAll(crashlytics)) return false
    // These !! cannot throw, because null lists and rows were rejected above. For example, a row
    // with rowId 5 in sq, which is at position 1, calls updateItem(5, true, 1).
    lists.forEachIndexed { category, rows -> rows!!.forEach { repo.updateItem(it!!.rowId, true, category) } }
    return true
}
