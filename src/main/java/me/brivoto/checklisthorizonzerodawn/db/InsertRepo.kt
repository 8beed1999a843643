/*
 * Seeds the Room database from a bundled raw resource. NativeHelper turns the resource into text
 * that is parsed as one JSON object, whose named sections each map to one entity type. Flat
 * sections are JSON arrays of records. Grouped sections are JSON objects whose keys come from an
 * ArraysHelper code array, and a group's position in that array becomes the row's type. Each
 * record is copied field by field into one reused entity instance and passed to the matching
 * ZeroDawnDao insert. Sections run in a fixed order inside one try block, so the first failure
 * ends seeding and the result is false.
 */
package me.brivoto.checklisthorizonzerodawn.db

import android.content.res.Resources
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.brivoto.checklisthorizonzerodawn.R
import me.brivoto.checklisthorizonzerodawn.helpers.ArraysHelper
import me.brivoto.checklisthorizonzerodawn.helpers.NativeHelper
import org.json.JSONException
import org.json.JSONObject

/**
 * Apart from the DAO and one NativeHelper, the repo holds no state, so any instance can run
 * populateDb.
 */
class InsertRepo(zeroDawnDao: ZeroDawnDao) {

    /**
     * Every insert in populateDb goes through this DAO.
     */
    private val dao = zeroDawnDao
    private val nativeHelper = NativeHelper()

    /**
     * The block runs on the IO dispatcher, off the main thread, and the caller suspends until it
     * has finished.
     * Loads the bundled encrypted seed data and inserts every section through the DAO. Returns
     * true only when every section was parsed and inserted. A JSON, resource or index failure is
     * logged and returns false. Rows inserted before that failure are not removed. Other
     * exceptions propagate to the caller.
     */
    @Throws(Resources.NotFoundException::class, JSONException::class)
    suspend fun populateDb(crashlytics: FirebaseCrashlytics, resources: Resources) : Boolean = withContext(Dispatchers.IO) {
        // Because one try covers every section, the order of the sections below decides which
        // tables are already filled when a failure stops the run.
        try {
            // openRawResource throws Resources.NotFoundException when R.raw.db is absent, and the
            // catch below turns that into false.
            val inputStream: InputStream = resources.openRawResource(R.raw.db)
            // Text that is not a valid JSON object throws JSONException here, before anything is
            // inserted.
            val jsonObjectBase = JSONObject(nativeHelper.decryptStream(inputStream))

            // Keys "r", "n" and "l" map to rowid, name and level. Rowids come from the seed rather
            // than being generated, because Room generates a key only when rowid is 0.
            val jListMQ = jsonObjectBase.getJSONArray("main_quest")
            // This one instance is overwritten and inserted on each pass. Any field added later
            // must also be set inside the loop, or it keeps the previous record's value.
            val mq = MainQuest()
            for (a in 0 until jListMQ.length()) {
                val jObj = jListMQ.getJSONObject(a)
                mq.rowid = jObj.getInt("r")
                mq.name = jObj.getString("n")
                mq.level = jObj.getInt("l")
                dao.insertMainQuest(mq)
            }
            // Side quests use the same r/n/l layout as main quests.
            val jListSQ = jsonObjectBase.getJSONArray("side_quest")
            val sq = SideQuest()
            for (b in 0 until jListSQ.length()) {
                val jObj = jListSQ.getJSONObject(b)
                sq.rowid = jObj.getInt("r")
                sq.name = jObj.getString("n")
                sq.level = jObj.getInt("l")
                dao.insertSideQuest(sq)
            }
            // Errands use the same r/n/l layout.
            val jListE = jsonObjectBase.getJSONArray("errand")
            val e = Errand()
            for (c in 0 until jListE.length()) {
                val jObjE = jListE.getJSONObject(c)
                e.rowid = jObjE.getInt("r")
                e.name = jObjE.getString("n")
                e.level = jObjE.getInt("l")
                dao.insertErrand(e)
            }
            // "activity" is an object of arrays keyed by the location activity codes, not a single
            // array.
            val jList = jsonObjectBase.getJSONObject("activity")
            val locActivity = LocationActivity()
            val locCodes = ArraysHelper.getLocationActivityCodes()
            // The range 0..4 reads exactly five codes. A shorter code array throws an index
            // exception that is caught below, a longer one leaves later codes unread, and a code
            // absent from the JSON throws JSONException.
            for (i in 0..4) {
                val jArray = jList.getJSONArray(locCodes[i])
                for (a in 0 until jArray.length()) {
                    val jObja = jArray.getJSONObject(a)
                    locActivity.rowid = jObja.getInt("r")
                    locActivity.name = jObja.getString("n")
                    locActivity.level = jObja.getInt("l")
                    // The stored type is the position of the key in ArraysHelper.getLocationActivityCodes().
                    // Reordering that array changes the meaning of rows already stored. For
                    // example, rows under locCodes[2] get type 2.
                    locActivity.type = i
                    dao.insertLocationActivity(locActivity)
                }
            }
            // Achievements are grouped by the achievement codes. "t" fills secondString, "d" fills
            // dlc and "s" fills isSecret.
            val jList2 = jsonObjectBase.getJSONObject("achieve")
            val achieve = Achievement()
            val pcCodes = ArraysHelper.getAchievementCodes()
            // There are seven groups, so a record under pcCodes[6] is stored with type 6.
            for (i in 0..6) {
                val jArray2 = jList2.getJSONArray(pcCodes[i])
                for (a in 0 until jArray2.length()) {
                    val jObja2 = jArray2.getJSONObject(a)
                    achieve.rowid = jObja2.getInt("r")
                    achieve.name = jObja2.getString("n")
                    achieve.secondString = jObja2.getString("t")
                    achieve.type = i
                    achieve.dlc = jObja2.getInt("d")
                    // The org.json getBoolean call accepts a JSON boolean or the strings "true"
                    // and "false", and throws JSONException for anything else.
                    achieve.isSecret = jObja2.getBoolean("s")
                    dao.insertAchievement(achieve)
                }
            }
            // Weapons form a flat array with keys r, n and d, so no type is set.
            val jListW = jsonObjectBase.getJSONArray("weapon")
            val w = Weapon()
            for (c in 0 until jListW.length()) {
                val jObjW = jListW.getJSONObject(c)
                w.rowid = jObjW.getInt("r")
                w.name = jObjW.getString("n")
                w.dlc = jObjW.getInt("d")
                dao.insertWeapon(w)
            }
            // Outfits share the weapon layout: r, n and d.
            val jListO = jsonObjectBase.getJSONArray("outfit")
            val o = Outfit()
            for (c in 0 until jListO.length()) {
                val jObjO = jListO.getJSONObject(c)
                o.rowid = jObjO.getInt("r")
                o.name = jObjO.getString("n")
                o.dlc = jObjO.getInt("d")
                dao.insertOutfit(o)
            }
            // Collectibles fall into five groups keyed by the collectible codes, and each row's
            // type is its group index.
            val jListC = jsonObjectBase.getJSONObject("collectible")
            val c = Collectible()
            val basicCodes = ArraysHelper.getCollectibleCodes()
            for (i in 0..4) {
                val jArrayC = jListC.getJSONArray(basicCodes[i])
                for (a in 0 until jArrayC.length()) {
                    val jObjC = jArrayC.getJSONObject(a)
                    c.rowid = jObjC.getInt("r")
                    c.name = jObjC.getString("n")
                    c.type = i
                    dao.insertCollectible(c)
                }
            }
            // Datapoints fall into six groups. Their "a" value goes into secondString.
            val jListT = jsonObjectBase.getJSONObject("datapoint")
            val t = Datapoint()
            val datapointCodes = ArraysHelper.getDatapointCodes()
            for (i in 0..5) {
                val jArrayT = jListT.getJSONArray(datapointCodes[i])
                for (a in 0 until jArrayT.length()) {
                    val jObjT = jArrayT.getJSONObject(a)
                    t.rowid = jObjT.getInt("r")
                    t.name = jObjT.getString("n")
                    t.secondString = jObjT.getString("a")
                    t.type = i
                    dao.insertDatapoint(t)
                }
            }
            // Machines form a flat array, and their "t" value goes into secondString.
            val jListM = jsonObjectBase.getJSONArray("machine")
            val m = Machine()
            // The loop variable c shadows the Collectible c declared above, so inside this loop c
            // is only the index.
            for (c in 0 until jListM.length()) {
                val jObjM = jListM.getJSONObject(c)
                m.rowid = jObjM.getInt("r")
                m.name = jObjM.getString("n")
                m.secondString = jObjM.getString("t")
                dao.insertMachine(m)

            }
            // Frozen Wilds quests fall into three groups. Each row gets its group index as type
            // and its level from "l".
            val jListTfwQ = jsonObjectBase.getJSONObject("tfw_quest")
            val qTwo = FrozenWildsQuest()
            val tfwQuestCodes = ArraysHelper.getFrozenWildsQuestCodes()
            for (i in 0..2) {
                val jArrayQ = jListTfwQ.getJSONArray(tfwQuestCodes[i])
                for (a in 0 until jArrayQ.length()) {
                    val jObjQ = jArrayQ.getJSONObject(a)
                    qTwo.rowid = jObjQ.getInt("r")
                    qTwo.name = jObjQ.getString("n")
                    qTwo.type = i
                    qTwo.level = jObjQ.getInt("l")
                    dao.insertFrozenWildsQuest(qTwo)
                }
            }
            // "tfw_activity" is a flat array, so these rows get rowid, name and level and no type.
            val jListTfwA = jsonObjectBase.getJSONArray("tfw_activity")
            val aTwo = FrozenWildsLocationActivity()
            for (a in 0 until jListTfwA.length()) {
                val jObjA = jListTfwA.getJSONObject(a)
                aTwo.rowid = jObjA.getInt("r")
                aTwo.name = jObjA.getString("n")
                aTwo.level = jObjA.getInt("l")
                dao.insertFrozenWildsLocationActivity(aTwo)
            }
            // There are two Frozen Wilds collectible groups, so type is 0 or 1.
            val jListTfwC = jsonObjectBase.getJSONObject("tfw_collectible")
            val cTwo = FrozenWildsCollectible()
            val tfwCollectibleCodes = ArraysHelper.getFrozenWildsCollectibleCodes()
            for (i in 0..1) {
                val jArrayC2 = jListTfwC.getJSONArray(tfwCollectibleCodes[i])
                for (a in 0 until jArrayC2.length()) {
                    val jObjC = jArrayC2.getJSONObject(a)
                    cTwo.rowid = jObjC.getInt("r")
                    cTwo.name = jObjC.getString("n")
                    cTwo.type = i
                    dao.insertFrozenWildsCollectible(cTwo)
                }
            }
            // "tfw_gear" holds two groups. Type is the group index and dlc is read from "d".
            val jListTfwGearOutfit = jsonObjectBase.getJSONObject("tfw_gear")
            val oTwo = FrozenWildsOutfitWeapon()
            val tfwGearCodes = ArraysHelper.getFrozenWildsOutfitWeaponCodes()
            for (i in 0..1) {
                val jArrayG = jListTfwGearOutfit.getJSONArray(tfwGearCodes[i])
                for (a in 0 until jArrayG.length()) {
                    val jObjG = jArrayG.getJSONObject(a)
                    oTwo.rowid = jObjG.getInt("r")
                    oTwo.name = jObjG.getString("n")
                    oTwo.type = i
                    oTwo.dlc = jObjG.getInt("d")
                    dao.insertFrozenWildsOutfitWeapon(oTwo)
                }
            }
            // There are four Frozen Wilds datapoint groups, and "a" fills secondString as it does
            // for base datapoints.
            val jListTfwDatapoint = jsonObjectBase.getJSONObject("tfw_datapoint")
            val dTwo = FrozenWildsDatapoint()
            val tfwDatapointCodes = ArraysHelper.getFrozenWildsDatapointCodes()
            for (i in 0..3) {
                val jArrayDp = jListTfwDatapoint.getJSONArray(tfwDatapointCodes[i])
                for (a in 0 until jArrayDp.length()) {
                    val jObjDp = jArrayDp.getJSONObject(a)
                    dTwo.rowid = jObjDp.getInt("r")
                    dTwo.name = jObjDp.getString("n")
                    dTwo.secondString = jObjDp.getString("a")
                    dTwo.type = i
                    dao.insertFrozenWildsDatapoint(dTwo)
                }
            }
            // The last section is a flat array that supplies only rowid and name.
            val jListTfwM = jsonObjectBase.getJSONArray("tfw_machine")
            val mTwo = FrozenWildsMachine()
            for (a in 0 until jListTfwM.length()) {
                val jObjM = jListTfwM.getJSONObject(a)
                mTwo.rowid = jObjM.getInt("r")
                mTwo.name = jObjM.getString("n")
                dao.insertFrozenWildsMachine(mTwo)
            }
            // This line is reached only after every section has been inserted. The labeled return
            // leaves the lambda with true and skips the trailing false.
            return@withContext true
        } catch (e: JSONException) {
            // JSONException covers a missing key, a value of the wrong type and unparsable text.
            // Only a fixed message is logged, not the exception itself.
            crashlytics.log("Populate db jsonException")
        } catch (e: Resources.NotFoundException) {
            crashlytics.log("Populate db ResourceException")
        } catch (e: ArrayIndexOutOfBoundsException) {
            // ArrayIndexOutOfBoundsException is a subclass of IndexOutOfBoundsException, so it
            // must come first. If the order were swapped, the broader clause would catch both and
            // this message would never be logged.
            crashlytics.log("Populate db ArrayOutOfBounds java")
        } catch (e: IndexOutOfBoundsException) {
            crashlytics.log("Populate db ArrayOutOfBounds kotlin")
        }
        // Every caught failure falls through to this false, which the withContext block returns.
        false
    }
}
