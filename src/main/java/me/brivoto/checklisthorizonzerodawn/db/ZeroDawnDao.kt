/*
 * Room data-access layer for a checklist database with one table per kind of item, every row
 * holding a rowid, a name and an isChecked flag plus columns such as type, level, dlc or isSecret.
 * For each table the same building blocks recur: count Flows, an upsert built from an
 * insert-or-ignore and an update by rowid, setters for one row, one type or all rows, deletes, and
 * nullable lookups by rowid. The screens region then serves the UI with checked and total
 * aggregates read into PercentHelper, substring search, single-row reads, checked rowids for the
 * backup, and ordered list projections into BaseOne or BaseTwo. Methods returning Flow keep
 * re-emitting as their tables change, while suspend methods read or write once per call.
 */
package me.brivoto.checklisthorizonzerodawn.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import me.brivoto.checklisthorizonzerodawn.helpers.BackupRestoreUpdateHelper
import me.brivoto.checklisthorizonzerodawn.helpers.BaseOne
import me.brivoto.checklisthorizonzerodawn.helpers.BaseTwo
import me.brivoto.checklisthorizonzerodawn.helpers.PercentHelper

/**
 * Room generates the implementation of this interface. A Flow method runs its query when collected
 * and again after every write to a table it reads. The upsert methods are default methods whose
 * bodies call the generated insert and update methods. Many statements for the locationactivities,
 * achievements, machines, outfits, weapons and collectibles tables add a dlc 0 or 1 filter. Rows
 * with any other dlc value are then outside the reach of those calls.
 */
@Dao
interface ZeroDawnDao {
    // region locationactivities

    @Query("SELECT COUNT(*) FROM locationactivities WHERE type = :type AND level <= 6")
    fun observeLocationActivity(type: Int): Flow<Int>

    /**
     * Counts every row whose dlc is 0 or 1 and ignores type and level. The setters and deletes of
     * this region use the same dlc filter, so this count covers exactly the rows they can change.
     */
    @Query("SELECT COUNT(*) FROM locationactivities WHERE (dlc = 0 OR dlc = 1)")
    fun observeLocationActivities(): Flow<Int>

    // Inserts the row and falls back to an update when it already exists
    @Transaction
    suspend fun upsertLocationActivity(activity: LocationActivity) {
        // An insert with the IGNORE strategy returns the new rowid. When the row collides with an
        // existing key, nothing is written and the result is -1. Example: an activity whose rowid
        // 12 is already stored returns -1 here and falls through to the update on the next line.
        val id = insertLocationActivity(activity)
        // The update rewrites name, level and type only, so an existing row keeps its isChecked
        // value through a re-seed. It also requires dlc 0 or 1, so a colliding row stored with
        // another dlc keeps its old values. With @Transaction, the insert and the update commit
        // together or not at all.
        if (id == -1L) updateLocationActivity(activity.rowid, activity.name, activity.level, activity.type)
    }

    /**
     * Returns -1 on a key collision instead of throwing. upsertLocationActivity relies on that
     * value to switch to its update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertLocationActivity(activity: LocationActivity): Long

    /**
     * Matches the row by rowid alone, whatever its dlc or type. An unknown rowid changes nothing.
     */
    @Query("UPDATE locationactivities SET isChecked = :isChecked WHERE rowid = :id")
    suspend fun setLocationActivityChecked(id: Int, isChecked: Boolean)

    /**
     * Works like setLocationActivityChecked but adds the dlc filter. For a rowid whose dlc is
     * neither 0 nor 1, the call leaves isChecked as it was.
     */
    @Query("UPDATE locationactivities SET isChecked = (:isChecked) WHERE rowid = :id AND (dlc = 0 OR dlc = 1)")
    suspend fun setLocationChecked(id: Int, isChecked: Boolean)

    /**
     * Called only as the fallback of upsertLocationActivity in this interface. isChecked is not in
     * the SET list, so a user's progress survives a change of name, level or type.
     */
    @Query("UPDATE locationactivities SET name = :name, level = :level, type = :type WHERE rowid = :rowid AND (dlc = 0 OR dlc = 1)")
    suspend fun updateLocationActivity(rowid: Int, name: String, level: Int, type: Int)

    /**
     * The id parameter is compared with the type column, not with rowid. A row becomes checked
     * only if it has that type, its rowid is in ids and its current isChecked is in checks.
     * Example: type 2, ids [4, 9] and checks [false] check rows 4 and 9 only if both are type 2
     * and still unchecked. An empty ids array matches no row.
     */
    @Query("UPDATE locationactivities SET isChecked = 1 WHERE type = :id AND rowid IN (:ids) AND isChecked IN (:checks)")
    suspend fun setChecked(id: Int, ids: IntArray, checks: BooleanArray)

    /**
     * Writes one value to every dlc 0 or 1 row of any type. Rows with other dlc values keep their
     * state.
     */
    @Query("UPDATE locationactivities SET isChecked = (:isChecked) WHERE (dlc = 0 OR dlc = 1)")
    suspend fun setAllLocationsChecked(isChecked: Boolean)

    /**
     * Emits the subset of ids that exist with this type and a dlc of 0 or 1; rowids absent from
     * the table are dropped. ORDER BY type sorts on a value that is equal for every returned row,
     * so the order among them is left to SQLite.
     */
    @Query("SELECT rowid FROM locationactivities WHERE type = :type AND rowid IN (:ids) AND (dlc = 0 OR dlc = 1) ORDER BY type")
    fun observeLocationActivitiesByIds(ids: IntArray, type: Int): Flow<List<Int>>

    /**
     * Removes nothing when the rowid belongs to a row whose dlc is outside 0 and 1.
     */
    @Query("DELETE FROM locationactivities WHERE rowid = :id AND (dlc = 0 OR dlc = 1)")
    suspend fun deleteLocationActivity(id: Int)

    /**
     * Removes all rows of one type within dlc 0 or 1. Rows of that type with another dlc remain.
     */
    @Query("DELETE FROM locationactivities WHERE type = :type AND (dlc = 0 OR dlc = 1)")
    suspend fun deleteLocationActivitiesByType(type: Int)

    /**
     * Matches the exact name and ignores dlc and type, so every row with that name is removed,
     * however many there are.
     */
    @Query("DELETE FROM locationactivities WHERE name = :name")
    suspend fun deleteLocationActivityByName(name: String)

    /**
     * Clears the dlc 0 and 1 rows only. Rows with any other dlc value stay in the table.
     */
    @Query("DELETE FROM locationactivities WHERE (dlc = 0 OR dlc = 1)")
    suspend fun deleteLocationActivities()

    /**
     * Unlike observeLocationActivitiesByIds, this has no dlc filter and filters on the current
     * isChecked instead. Example: checks [true] emits the checked rowids among ids, and checks
     * [true, false] emits every matching rowid of the type.
     */
    @Query("SELECT rowid FROM locationactivities WHERE type = :type AND rowid IN (:ids) AND isChecked IN (:checks)")
    fun observeLocationActivityStates(type: Int, ids: IntArray, checks: BooleanArray): Flow<List<Int>>

    /**
     * Neither suspend nor Flow, so the query blocks the calling thread until it finishes. The type
     * argument is returned as id. Example: type 3 with 10 rows, 4 of them checked, gives id 3,
     * checked 4, size 10. With no row of type 3, COUNT(*) is 0 and SUM(isChecked) is NULL.
     */
    @Query("SELECT :type AS id, SUM(isChecked) AS checked, COUNT(*) AS size FROM locationactivities WHERE type = :type")
    fun getPercent(type: Int): PercentHelper
    // endregion

    // region frozenwildsmachines

    @Query("SELECT COUNT(*) FROM frozenwildsmachines")
    fun observeFrozenWildsMachines(): Flow<Int>

    /**
     * Emits the whole table with no ORDER BY clause, again after each write to
     * frozenwildsmachines.
     */
    @Query("SELECT * FROM frozenwildsmachines")
    fun observeAllFrozenWildsMachines(): Flow<List<FrozenWildsMachine>>

    /**
     * Same insert-then-update pattern as upsertLocationActivity. Here the fallback rewrites only
     * the name and has no dlc guard, so any colliding rowid is updated and keeps its isChecked.
     */
    @Transaction
    suspend fun upsertFrozenWildsMachine(machine: FrozenWildsMachine) {
        val id = insertFrozenWildsMachine(machine)
        if (id == -1L) updateFrozenWildsMachine(machine.rowid, machine.name)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertFrozenWildsMachine(machine: FrozenWildsMachine): Long

    @Query("UPDATE frozenwildsmachines SET isChecked = :isChecked WHERE rowid = :id")
    suspend fun setFrozenWildsMachineChecked(id: Int, isChecked: Boolean)

    /**
     * Same effect as setAllFrozenWildsMachinesChecked(true): every row becomes checked, with no
     * filter.
     */
    @Query("UPDATE frozenwildsmachines SET isChecked = 1")
    suspend fun setFrozenWildsMachinesAll()

    @Query("UPDATE frozenwildsmachines SET isChecked = :isChecked")
    suspend fun setAllFrozenWildsMachinesChecked(isChecked: Boolean)

    @Query("UPDATE frozenwildsmachines SET name = :name WHERE rowid = :rowid")
    suspend fun updateFrozenWildsMachine(rowid: Int, name: String)

    /**
     * Overload of the count query of the same name. It takes ids and emits those present in the
     * table, ordered by the id column rather than by rowid.
     */
    @Query("SELECT rowid FROM frozenwildsmachines WHERE rowid IN (:ids) ORDER BY id")
    fun observeFrozenWildsMachines(ids: IntArray): Flow<List<Int>>

    @Query("DELETE FROM frozenwildsmachines")
    suspend fun deleteFrozenWildsMachines()

    @Query("DELETE FROM frozenwildsmachines WHERE rowid = :id")
    suspend fun deleteFrozenWildsMachine(id: Int)
    // endregion

    // region frozenwildsdatapoints
    @Query("SELECT COUNT(*) FROM frozenwildsdatapoints")
    fun observeFrozenWildsDatapoints(): Flow<Int>

    /**
     * Insert-or-ignore, then the fallback update rewrites name, secondString and type. isChecked
     * is kept, and both steps share one transaction.
     */
    @Transaction
    suspend fun upsertFrozenWildsDatapoint(datapoint: FrozenWildsDatapoint) {
        val id = insertFrozenWildsDatapoint(datapoint)
        if (id == -1L) updateFrozenWildsDatapoint(datapoint.rowid, datapoint.name, datapoint.secondString, datapoint.type)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertFrozenWildsDatapoint(datapoint: FrozenWildsDatapoint): Long

    @Query("UPDATE frozenwildsdatapoints SET isChecked = :isChecked WHERE rowid = :id")
    suspend fun setFrozenWildsDatapointChecked(id: Int, isChecked: Boolean)

    /**
     * Sets one value on every datapoint of the given type. A type with no rows changes nothing.
     */
    @Query("UPDATE frozenwildsdatapoints SET isChecked = :isChecked WHERE type = :type")
    suspend fun setFrozenWildsDatapointsCheckedByType(type: Int, isChecked: Boolean)

    /**
     * Equivalent to setAllFrozenWildsDatapointsChecked(true).
     */
    @Query("UPDATE frozenwildsdatapoints SET isChecked = 1")
    suspend fun setFrozenWildsDatapointsAll()

    @Query("UPDATE frozenwildsdatapoints SET isChecked = :isChecked")
    suspend fun setAllFrozenWildsDatapointsChecked(isChecked: Boolean)

    @Query("UPDATE frozenwildsdatapoints SET name = :name, secondString = :secondString, type = :type WHERE rowid = :rowid")
    suspend fun updateFrozenWildsDatapoint(rowid: Int, name: String, secondString: String, type: Int)

    /**
     * Emits the ids that exist in the table, in id order. Unknown ids are dropped and an empty
     * array yields an empty list.
     */
    @Query("SELECT rowid FROM frozenwildsdatapoints WHERE rowid IN (:ids) ORDER BY id")
    fun observeFrozenWildsDatapointIds(ids: IntArray): Flow<List<Int>>

    @Query("DELETE FROM frozenwildsdatapoints")
    suspend fun deleteFrozenWildsDatapoints()

    @Query("DELETE FROM frozenwildsdatapoints WHERE rowid = :id")
    suspend fun deleteFrozenWildsDatapoint(id: Int)
    // endregion

    // region frozenwildscollectibles
    @Query("SELECT COUNT(*) FROM frozenwildscollectibles")
    fun observeFrozenWildsCollectibles(): Flow<Int>

    /**
     * Insert-or-ignore, with a fallback that rewrites name and type by rowid and leaves isChecked
     * untouched.
     */
    @Transaction
    suspend fun upsertFrozenWildsCollectible(collectible: FrozenWildsCollectible) {
        val id = insertFrozenWildsCollectible(collectible)
        if (id == -1L) updateFrozenWildsCollectible(collectible.rowid, collectible.name, collectible.type)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertFrozenWildsCollectible(collectible: FrozenWildsCollectible): Long

    @Query("UPDATE frozenwildscollectibles SET isChecked = :isChecked WHERE rowid = :id")
    suspend fun setFrozenWildsCollectibleChecked(id: Int, isChecked: Boolean)

    @Query("UPDATE frozenwildscollectibles SET isChecked = :isChecked WHERE type = :type")
    suspend fun setFrozenWildsCollectiblesCheckedByType(type: Int, isChecked: Boolean)

    /**
     * Equivalent to setAllFrozenWildsCollectiblesChecked(true). Neither form filters by type.
     */
    @Query("UPDATE frozenwildscollectibles SET isChecked = 1")
    suspend fun setFrozenWildsCollectiblesAll()

    @Query("UPDATE frozenwildscollectibles SET isChecked = :isChecked")
    suspend fun setAllFrozenWildsCollectiblesChecked(isChecked: Boolean)

    @Query("UPDATE frozenwildscollectibles SET name = :name, type = :type WHERE rowid = :rowid")
    suspend fun updateFrozenWildsCollectible(rowid: Int, name: String, type: Int)

    /**
     * Overload of the collectible count. It emits the given ids that exist in the table, ordered
     * by id.
     */
    @Query("SELECT rowid FROM frozenwildscollectibles WHERE rowid IN (:ids) ORDER BY id")
    fun observeFrozenWildsCollectibles(ids: IntArray): Flow<List<Int>>

    @Query("DELETE FROM frozenwildscollectibles")
    suspend fun deleteFrozenWildsCollectibles()

    @Query("DELETE FROM frozenwildscollectibles WHERE rowid = :id")
    suspend fun deleteFrozenWildsCollectible(id: Int)
    // endregion

    // region frozenwildslocationactivities

    @Query("SELECT COUNT(*) FROM frozenwildslocationactivities WHERE level <= 6")
    fun observeFrozenWildsLocations(): Flow<Int>

    /**
     * Emits every row without an ordering clause, including rows above the level 6 cut-off of the
     * count above.
     */
    @Query("SELECT * FROM frozenwildslocationactivities")
    fun observeAllFrozenWildsLocations(): Flow<List<FrozenWildsLocationActivity>>

    /**
     * Insert-or-ignore, then a fallback that rewrites name and level only, keeping the stored
     * isChecked.
     */
    @Transaction
    suspend fun upsertFrozenWildsLocationActivity(activity: FrozenWildsLocationActivity) {
        val id = insertFrozenWildsLocationActivity(activity)
        if (id == -1L) updateFrozenWildsLocationActivity(activity.rowid, activity.name, activity.level)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertFrozenWildsLocationActivity(activity: FrozenWildsLocationActivity): Long

    @Query("UPDATE frozenwildslocationactivities SET isChecked = :isChecked WHERE rowid = :id")
    suspend fun setFrozenWildsLocationActivityChecked(id: Int, isChecked: Boolean)

    /**
     * Writes the given value to every row with no filter. Passing false unchecks the whole table.
     */
    @Query("UPDATE frozenwildslocationactivities SET isChecked = :isChecked")
    suspend fun setFrozenWildsLocationsAll(isChecked: Boolean)

    @Query("UPDATE frozenwildslocationactivities SET name = :name, level = :level WHERE rowid = :rowid")
    suspend fun updateFrozenWildsLocationActivity(rowid: Int, name: String, level: Int)

    /**
     * Same idea as setChecked in the locationactivities region but without a type filter. Rows in
     * ids whose current isChecked is in checks become checked. Example: checks [false] turns only
     * the unchecked ones among ids to checked.
     */
    @Query("UPDATE frozenwildslocationactivities SET isChecked = 1 WHERE rowid IN (:ids) AND isChecked IN (:checks)")
    suspend fun setFrozenWildsLocationsChecked(ids: IntArray, checks: BooleanArray)

    /**
     * Overload of the level count. It takes ids and emits the rowids of them that exist, ordered
     * by the id column.
     */
    @Query("SELECT rowid FROM frozenwildslocationactivities WHERE rowid IN (:ids) ORDER BY id")
    fun observeFrozenWildsLocations(ids: IntArray): Flow<List<Int>>

    @Query("DELETE FROM frozenwildslocationactivities")
    suspend fun deleteFrozenWildsLocations()

    /**
     * The parameter is written first in the comparison. It matches the same single row as rowid =
     * :rowid.
     */
    @Query("DELETE FROM frozenwildslocationactivities WHERE (:rowid) = rowid")
    suspend fun deleteFrozenWildsLocationActivity(rowid: Int)
    // endregion

    // region frozenwildsquests

    @Query("SELECT COUNT(*) FROM frozenwildsquests WHERE type = :type AND level <= 4")
    fun observeFrozenWildsQuests(type: Int): Flow<Int>

    /**
     * Counts quests at level 4 or below across all types. The overload above adds a type filter to
     * the same level limit.
     */
    @Query("SELECT COUNT(*) FROM frozenwildsquests WHERE level <= 4")
    fun observeFrozenWildsQuests(): Flow<Int>

    /**
     * Insert-or-ignore, then the fallback update sets name, type and level. The stored isChecked
     * stays as it was.
     */
    @Transaction
    suspend fun upsertFrozenWildsQuest(quest: FrozenWildsQuest) {
        val id = insertFrozenWildsQuest(quest)
        if (id == -1L) updateFrozenWildsQuest(quest.rowid, quest.name, quest.type, quest.level)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertFrozenWildsQuest(quest: FrozenWildsQuest): Long

    @Query("UPDATE frozenwildsquests SET name = :name, type = :type, level = :level WHERE rowid = :rowid")
    suspend fun updateFrozenWildsQuest(rowid: Int, name: String, type: Int, level: Int)

    @Query("UPDATE frozenwildsquests SET isChecked = :isChecked WHERE rowid = :id")
    suspend fun setFrozenWildsQuestChecked(id: Int, isChecked: Boolean)

    /**
     * The id parameter is matched against the type column. There is no isChecked filter, so rows
     * already checked are simply written as checked again. An empty ids array changes nothing.
     */
    @Query("UPDATE frozenwildsquests SET isChecked = 1 WHERE type = :id AND rowid IN (:ids)")
    suspend fun setFrozenWildsQuestsChecked(id: Int, ids: IntArray)

    @Query("UPDATE frozenwildsquests SET isChecked = (:isChecked) WHERE type = :type")
    suspend fun setFrozenWildsQuestsCheckedByType(type: Int, isChecked: Boolean)

    @Query("UPDATE frozenwildsquests SET isChecked = (:isChecked)")
    suspend fun setAllFrozenWildsQuestsChecked(isChecked: Boolean)

    /**
     * Emits the ids that exist with this type, ordered by the id column. An id of another type is
     * left out even if the row exists.
     */
    @Query("SELECT rowid FROM frozenwildsquests WHERE rowid IN (:ids) AND type = :type ORDER BY id")
    fun observeFrozenWildsQuests(ids: IntArray, type: Int): Flow<List<Int>>

    @Query("DELETE FROM frozenwildsquests WHERE type = :type")
    suspend fun deleteFrozenWildsQuests(type: Int)

    @Query("DELETE FROM frozenwildsquests")
    suspend fun deleteAllFrozenWildsQuests()

    /**
     * Deletes by the id column, while the other single-row deletes of this interface match rowid.
     */
    @Query("DELETE FROM frozenwildsquests WHERE id = :id")
    suspend fun deleteFrozenWildsQuest(id: Int)

    @Query("DELETE FROM frozenwildsquests WHERE name = :name")
    suspend fun deleteFrozenWildsQuestByName(name: String)

    /**
     * Same shape as observeLocationActivityStates: for one type, emits the rowids from ids whose
     * isChecked value is in checks.
     */
    @Query("SELECT rowid FROM frozenwildsquests WHERE type = :type AND rowid IN (:ids) AND isChecked IN (:checks)")
    fun observeFrozenWildsQuestStates(type: Int, ids: IntArray, checks: BooleanArray): Flow<List<Int>>
    // endregion

    // region achievements

    @Query("SELECT COUNT(*) FROM achievements WHERE isSecret = 0 AND (dlc = 0 OR dlc = 1)")
    fun observeAchievements(): Flow<Int>

    /**
     * The fallback update rewrites name, secondString, type, dlc and isSecret. Only isChecked is
     * kept from the stored row.
     */
    @Transaction
    suspend fun upsertAchievement(achievement: Achievement) {
        val id = insertAchievement(achievement)
        if (id == -1L) updateAchievement(achievement.rowid, achievement.name, achievement.secondString, achievement.type, achievement.dlc, achievement.isSecret)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAchievement(achievement: Achievement): Long

    @Query("UPDATE achievements SET name = :name, secondString = :secondString, type = :type, dlc = :dlc, isSecret = :isSecret WHERE rowid = :rowId")
    suspend fun updateAchievement(rowId: Int, name: String, secondString: String, type: Int, dlc: Int, isSecret: Boolean)

    @Query("UPDATE achievements SET isChecked = :isChecked WHERE rowid = :id")
    suspend fun setAchievementChecked(id: Int, isChecked: Boolean)

    @Query("UPDATE achievements SET isChecked = :isChecked WHERE type = :type")
    suspend fun setAchievementsCheckedByType(type: Int, isChecked: Boolean)

    /**
     * checks is compared with isSecret, not with isChecked. Example: checks [false] checks only
     * the non-secret rows named name, and checks [true, false] checks every row with that name.
     */
    @Query("UPDATE achievements SET isChecked = 1 WHERE name = :name AND isSecret IN (:checks)")
    suspend fun setAchievementChecks(name: String, checks: BooleanArray)

    /**
     * Leaves secret achievements and rows with other dlc values unchanged, the same filter
     * observeAchievements counts with. resetAchievements below clears every row instead.
     */
    @Query("UPDATE achievements SET isChecked = (:isChecked) WHERE isSecret = 0 AND (dlc = 0 OR dlc = 1)")
    suspend fun setAllAchievementsChecked(isChecked: Boolean)

    /**
     * Unchecks every achievement, secret rows and every dlc included.
     */
    @Query("UPDATE achievements SET isChecked = 0")
    suspend fun resetAchievements()

    /**
     * Emits the ids that exist as non-secret rows with dlc 0 or 1, ordered by id.
     */
    @Query("SELECT rowid FROM achievements WHERE rowid IN (:ids) AND isSecret = 0 AND (dlc = 0 OR dlc = 1) ORDER BY id")
    fun observeAchievements(ids: IntArray): Flow<List<Int>>

    @Query("DELETE FROM achievements")
    suspend fun deleteAchievements()

    @Query("DELETE FROM achievements WHERE rowid = :id")
    suspend fun deleteAchievement(id: Int)

    /**
     * Removes every achievement of one type with no dlc or isSecret filter.
     */
    @Query("DELETE FROM achievements WHERE type = :type")
    suspend fun deleteAchievementsByType(type: Int)

    @Query("DELETE FROM achievements WHERE name = :name")
    suspend fun deleteAchievementByName(name: String)

    @Query("SELECT rowid FROM achievements WHERE type = :type AND rowid IN (:ids) AND isChecked IN (:checks)")
    fun observeAchievementStates(type: Int, ids: IntArray, checks: BooleanArray): Flow<List<Int>>
    // endregion

    // region frozenwildsachievements

    @Query("SELECT COUNT(*) FROM achievements WHERE isSecret = 0")
    fun observeNonSecretAchievements(): Flow<Int>

    /**
     * Counts the rows with one rowid. rowid is unique within a SQLite table, so this emits only 0
     * or 1.
     */
    @Query("SELECT COUNT(*) FROM achievements WHERE rowid = :id")
    fun observeAchievement(id: Int): Flow<Int>

    // endregion

    // region frozenwildsweapons

    @Query("SELECT COUNT(*) FROM frozenwildsweapons")
    fun observeFrozenWildsWeapons(): Flow<Int>

    /**
     * Insert-or-ignore with a fallback that rewrites name, type and dlc. isChecked is kept.
     */
    @Transaction
    suspend fun upsertFrozenWildsOutfitWeapon(weapon: FrozenWildsOutfitWeapon) {
        val id = insertFrozenWildsOutfitWeapon(weapon)
        if (id == -1L) updateFrozenWildsOutfitWeapon(weapon.rowid, weapon.name, weapon.type, weapon.dlc)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertFrozenWildsOutfitWeapon(weapon: FrozenWildsOutfitWeapon): Long

    @Query("UPDATE frozenwildsweapons SET isChecked = :isChecked WHERE rowid = :id")
    suspend fun setFrozenWildsWeaponChecked(id: Int, isChecked: Boolean)

    /**
     * Sets one value on every row of a type, across all dlc values.
     */
    @Query("UPDATE frozenwildsweapons SET isChecked = :isChecked WHERE type = :type")
    suspend fun setFrozenWildsWeaponsCheckedByType(type: Int, isChecked: Boolean)

    @Query("UPDATE frozenwildsweapons SET isChecked = :isChecked")
    suspend fun setFrozenWildsWeaponsAll(isChecked: Boolean)

    @Query("UPDATE frozenwildsweapons SET name = :name, type = :type, dlc = :dlc WHERE rowid = :rowid")
    suspend fun updateFrozenWildsOutfitWeapon(rowid: Int, name: String, type: Int, dlc: Int)

    /**
     * Keeps only rows with dlc 1, not the dlc 0 or 1 filter used elsewhere. A listed id with dlc 0
     * is dropped from the result.
     */
    @Query("SELECT rowid FROM frozenwildsweapons WHERE rowid IN (:ids) AND dlc = 1 ORDER BY id")
    fun observeFrozenWildsWeaponsList(ids: IntArray): Flow<List<Int>>

    @Query("DELETE FROM frozenwildsweapons")
    suspend fun deleteFrozenWildsWeapons()

    @Query("DELETE FROM frozenwildsweapons WHERE rowid = :id")
    suspend fun deleteFrozenWildsWeapon(id: Int)

    @Query("DELETE FROM frozenwildsweapons WHERE name = :name")
    suspend fun deleteFrozenWildsOutfitWeaponByName(name: String)

    // endregion

    // region machines

    @Query("SELECT COUNT(*) FROM machines")
    fun observeMachines(): Flow<Int>

    /**
     * Emits the whole machines table, all dlc values included, with no ordering clause.
     */
    @Query("SELECT * FROM machines")
    fun observeAllMachines(): Flow<List<Machine>>

    /**
     * The fallback update rewrites name and secondString only, so neither dlc nor isChecked of an
     * existing row changes.
     */
    @Transaction
    suspend fun upsertMachine(machine: Machine) {
        val id = insertMachine(machine)
        if (id == -1L) updateMachine(machine.rowid, machine.name, machine.secondString)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMachine(machine: Machine): Long

    @Query("UPDATE machines SET isChecked = :isChecked WHERE rowid = :id")
    suspend fun setMachineChecked(id: Int, isChecked: Boolean)

    /**
     * Only rows with dlc 0 or 1 change. resetMachines below unchecks every row whatever its dlc,
     * so the two differ on rows with other dlc values.
     */
    @Query("UPDATE machines SET isChecked = (:isChecked) WHERE (dlc = 0 OR dlc = 1)")
    suspend fun setAllMachinesChecked(isChecked: Boolean)

    @Query("UPDATE machines SET isChecked = 0")
    suspend fun resetMachines()

    @Query("UPDATE machines SET name = :name, secondString = :secondString WHERE rowid = :rowId")
    suspend fun updateMachine(rowId: Int, name: String, secondString: String)

    @Query("DELETE FROM machines")
    suspend fun deleteMachines()

    @Query("DELETE FROM machines WHERE rowid = :id")
    suspend fun deleteMachine(id: Int)

    @Query("DELETE FROM machines WHERE name = :name")
    suspend fun deleteMachineByName(name: String)

    /**
     * Deletes each listed rowid that exists. Unknown ids are ignored, and an empty array deletes
     * nothing.
     */
    @Query("DELETE FROM machines WHERE rowid IN (:ids)")
    suspend fun deleteMachinesByIds(ids: IntArray)

    /**
     * Both conditions must hold: a row is checked only if its name equals name and its rowid is in
     * ids.
     */
    @Query("UPDATE machines SET isChecked = 1 WHERE name = :name AND rowid IN (:ids)")
    suspend fun setMachineChecks(name: String, ids: IntArray)
    // endregion

    // region outfits

    @Query("SELECT COUNT(*) FROM outfits")
    fun observeOutfits(): Flow<Int>

    @Query("SELECT * FROM outfits")
    fun observeAllOutfits(): Flow<List<Outfit>>

    /**
     * Insert-or-ignore, then the fallback rewrites name and dlc, keeping isChecked.
     */
    @Transaction
    suspend fun upsertOutfit(outfit: Outfit) {
        val id = insertOutfit(outfit)
        if (id == -1L) updateOutfit(outfit.rowid, outfit.name, outfit.dlc)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOutfit(outfit: Outfit): Long

    @Query("UPDATE outfits SET isChecked = :isChecked WHERE rowid = :id")
    suspend fun setOutfitChecked(id: Int, isChecked: Boolean)

    /**
     * Leaves rows with other dlc values unchanged, while resetOutfits clears every row.
     */
    @Query("UPDATE outfits SET isChecked = (:isChecked) WHERE (dlc = 0 OR dlc = 1)")
    suspend fun setAllOutfitsChecked(isChecked: Boolean)

    @Query("UPDATE outfits SET isChecked = 0")
    suspend fun resetOutfits()

    @Query("UPDATE outfits SET name = :name, dlc = :dlc WHERE rowid = :rowid")
    suspend fun updateOutfit(rowid: Int, name: String, dlc: Int)

    @Query("DELETE FROM outfits")
    suspend fun deleteOutfits()

    /**
     * Overload of deleteOutfits. The no-argument form empties the table; this one removes only the
     * listed rowids.
     */
    @Query("DELETE FROM outfits WHERE rowid IN (:ids)")
    suspend fun deleteOutfits(ids: IntArray)

    @Query("DELETE FROM outfits WHERE rowid = :id")
    suspend fun deleteOutfit(id: Int)

    @Query("DELETE FROM outfits WHERE name = :name")
    suspend fun deleteOutfitByName(name: String)
    // endregion

    // region weapons

    @Query("SELECT COUNT(*) FROM weapons")
    fun observeWeapons(): Flow<Int>

    @Query("SELECT * FROM weapons")
    fun observeAllWeapons(): Flow<List<Weapon>>

    /**
     * Same pattern as upsertOutfit: the fallback rewrites name and dlc and keeps isChecked.
     */
    @Transaction
    suspend fun upsertWeapon(weapon: Weapon) {
        val id = insertWeapon(weapon)
        if (id == -1L) updateWeapon(weapon.rowid, weapon.name, weapon.dlc)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertWeapon(weapon: Weapon): Long

    @Query("UPDATE weapons SET isChecked = :isChecked WHERE rowid = :id")
    suspend fun setWeaponChecked(id: Int, isChecked: Boolean)

    @Query("UPDATE weapons SET isChecked = (:isChecked) WHERE (dlc = 0 OR dlc = 1)")
    suspend fun setAllWeaponsChecked(isChecked: Boolean)

    @Query("UPDATE weapons SET isChecked = 0")
    suspend fun resetWeapons()

    @Query("UPDATE weapons SET name = :name, dlc = :dlc WHERE rowid = :rowid")
    suspend fun updateWeapon(rowid: Int, name: String, dlc: Int)

    /**
     * Checks a row only when both its name and its rowid match, so an id paired with another name
     * is left alone.
     */
    @Query("UPDATE weapons SET isChecked = 1 WHERE name = :name AND rowid IN (:ids)")
    suspend fun setWeaponChecks(name: String, ids: IntArray)

    @Query("DELETE FROM weapons")
    suspend fun deleteWeapons()

    @Query("DELETE FROM weapons WHERE rowid = :id")
    suspend fun deleteWeapon(id: Int)

    @Query("DELETE FROM weapons WHERE name = :name")
    suspend fun deleteWeaponByName(name: String)

    /**
     * An empty ids array removes nothing, and ids with no row are skipped.
     */
    @Query("DELETE FROM weapons WHERE rowid IN (:ids)")
    suspend fun deleteWeaponsByIds(ids: IntArray)
    // endregion

    // region errands

    @Query("SELECT COUNT(*) FROM errands WHERE level <= 3")
    fun observeErrands(): Flow<Int>

    /**
     * Emits every errand, including those above the level 3 limit of the count query.
     */
    @Query("SELECT * FROM errands")
    fun observeAllErrands(): Flow<List<Errand>>

    /**
     * Insert-or-ignore, with a fallback update of name and level that keeps isChecked.
     */
    @Transaction
    suspend fun upsertErrand(errand: Errand) {
        val id = insertErrand(errand)
        if (id == -1L) updateErrand(errand.rowid, errand.name, errand.level)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertErrand(errand: Errand): Long

    @Query("UPDATE errands SET isChecked = :isChecked WHERE rowid = :id")
    suspend fun setErrandChecked(id: Int, isChecked: Boolean)

    /**
     * Has no filter, so passing false has the same effect as resetErrands.
     */
    @Query("UPDATE errands SET isChecked = :isChecked")
    suspend fun setErrandsAllChecked(isChecked: Boolean)

    @Query("UPDATE errands SET isChecked = 0")
    suspend fun resetErrands()

    @Query("UPDATE errands SET name = :name, level = :level WHERE rowid = :rowid")
    suspend fun updateErrand(rowid: Int, name: String, level: Int)

    @Query("UPDATE errands SET isChecked = 1 WHERE name = :name AND rowid IN (:ids)")
    suspend fun setErrandChecks(name: String, ids: IntArray)

    @Query("DELETE FROM errands")
    suspend fun deleteErrands()

    /**
     * Removes every errand with that exact name; duplicates of the name all go.
     */
    @Query("DELETE FROM errands WHERE name = :name")
    suspend fun deleteErrandsByName(name: String)

    @Query("DELETE FROM errands WHERE rowid = :rowid")
    suspend fun deleteErrand(rowid: Int)
    // endregion

    // region collectibles

    @Query("SELECT COUNT(*) FROM collectibles")
    fun observeCollectibles(): Flow<Int>

    /**
     * Emits the rows of one type and re-emits on each write to collectibles. A type with no rows
     * emits an empty list.
     */
    @Query("SELECT * FROM collectibles WHERE type = :type")
    fun observeCollectiblesByType(type: Int): Flow<List<Collectible>>

    /**
     * Insert-or-ignore, then the fallback rewrites name and type by rowid and keeps isChecked.
     */
    @Transaction
    suspend fun upsertCollectible(collectible: Collectible) {
        val id = insertCollectible(collectible)
        if (id == -1L) updateCollectible(collectible.rowid, collectible.name, collectible.type)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertCollectible(collectible: Collectible): Long

    @Query("UPDATE collectibles SET isChecked = :isChecked WHERE rowid = :id")
    suspend fun setCollectibleChecked(id: Int, isChecked: Boolean)

    @Query("UPDATE collectibles SET isChecked = :isChecked WHERE type = :type")
    suspend fun setCollectiblesCheckedByType(type: Int, isChecked: Boolean)

    @Query("UPDATE collectibles SET isChecked = :isChecked")
    suspend fun setCollectiblesAllChecked(isChecked: Boolean)

    @Query("UPDATE collectibles SET isChecked = 0")
    suspend fun resetCollectibles()

    @Query("UPDATE collectibles SET name = :name, type = :type WHERE rowid = :rowid")
    suspend fun updateCollectible(rowid: Int, name: String, type: Int)

    /**
     * Emits the listed ids that exist with this type and a dlc of 0 or 1, ordered by id. All
     * others are dropped.
     */
    @Query("SELECT rowid FROM collectibles WHERE rowid IN (:ids) AND type = :type AND (dlc = 0 OR dlc = 1) ORDER BY id")
    fun observeCollectibles(ids: IntArray, type: Int): Flow<List<Int>>

    @Query("DELETE FROM collectibles")
    suspend fun deleteCollectibles()

    @Query("DELETE FROM collectibles WHERE rowid = :id")
    suspend fun deleteCollectible(id: Int)

    @Query("DELETE FROM collectibles WHERE type = :type")
    suspend fun deleteCollectiblesByType(type: Int)

    @Query("DELETE FROM collectibles WHERE name = :name")
    suspend fun deleteCollectiblesByName(name: String)
    // endregion

    // region datapoints
    @Query("SELECT COUNT(*) FROM datapoints")
    fun observeDatapoints(): Flow<Int>

    /**
     * Insert-or-ignore, then the fallback rewrites name, secondString and type, keeping isChecked.
     */
    @Transaction
    suspend fun upsertDatapoint(datapoint: Datapoint) {
        val id = insertDatapoint(datapoint)
        if (id == -1L) updateDatapoint(datapoint.rowid, datapoint.name, datapoint.secondString, datapoint.type)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertDatapoint(datapoint: Datapoint): Long

    @Query("UPDATE datapoints SET isChecked = :isChecked WHERE rowid = :id")
    suspend fun setDatapointChecked(id: Int, isChecked: Boolean)

    @Query("UPDATE datapoints SET isChecked = :isChecked WHERE type = :type")
    suspend fun setDatapointsCheckedByType(type: Int, isChecked: Boolean)

    @Query("UPDATE datapoints SET isChecked = :isChecked")
    suspend fun setDatapointsAllChecked(isChecked: Boolean)

    @Query("UPDATE datapoints SET isChecked = 0")
    suspend fun resetDatapoints()

    @Query("UPDATE datapoints SET name = :name, secondString = :secondString, type = :type WHERE rowid = :rowid")
    suspend fun updateDatapoint(rowid: Int, name: String, secondString: String, type: Int)

    @Query("DELETE FROM datapoints")
    suspend fun deleteDatapoints()

    @Query("DELETE FROM datapoints WHERE rowid = :id")
    suspend fun deleteDatapoint(id: Int)

    @Query("DELETE FROM datapoints WHERE type = :type")
    suspend fun deleteDatapointsByType(type: Int)

    @Query("DELETE FROM datapoints WHERE name = :name")
    suspend fun deleteDatapointByName(name: String)
    // endregion

    // region mainquests
    @Query("SELECT COUNT(*) FROM mainquests WHERE level <= 10")
    fun observeMainQuests(): Flow<Int>

    /**
     * Emits all main quests, including those above the level 10 limit of the count above.
     */
    @Query("SELECT * FROM mainquests")
    fun observeAllMainQuests(): Flow<List<MainQuest>>

    /**
     * Emits 1 while a row with this rowid exists and 0 otherwise, because rowid is unique.
     */
    @Query("SELECT COUNT(*) FROM mainquests WHERE rowid = :id")
    fun observeMainQuest(id: Int): Flow<Int>

    /**
     * Insert-or-ignore, with a fallback that rewrites name and level only.
     */
    @Transaction
    suspend fun upsertMainQuest(quest: MainQuest) {
        val id = insertMainQuest(quest)
        if (id == -1L) updateMainQuest(quest.rowid, quest.name, quest.level)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMainQuest(quest: MainQuest): Long

    @Query("UPDATE mainquests SET isChecked = :isChecked WHERE rowid = :id")
    suspend fun setMainQuestChecked(id: Int, isChecked: Boolean)

    @Query("UPDATE mainquests SET isChecked = :isChecked")
    suspend fun setAllMainQuestsChecked(isChecked: Boolean)

    @Query("UPDATE mainquests SET isChecked = 0")
    suspend fun resetMainQuests()

    @Query("UPDATE mainquests SET name = :name, level = :level WHERE rowid = :rowid")
    suspend fun updateMainQuest(rowid: Int, name: String, level: Int)

    @Query("DELETE FROM mainquests")
    suspend fun deleteMainQuests()

    @Query("DELETE FROM mainquests WHERE rowid = :id")
    suspend fun deleteMainQuest(id: Int)

    @Query("DELETE FROM mainquests WHERE name = :name")
    suspend fun deleteMainQuestByName(name: String)
    // endregion

    // region sidequests
    @Query("SELECT COUNT(*) FROM sidequests WHERE level <= 6")
    fun observeSideQuests(): Flow<Int>

    @Query("SELECT * FROM sidequests")
    fun observeAllSideQuests(): Flow<List<SideQuest>>

    /**
     * Emits 0 or 1 for one rowid and updates when that row is inserted or deleted.
     */
    @Query("SELECT COUNT(*) FROM sidequests WHERE rowid = :id")
    fun observeSideQuest(id: Int): Flow<Int>

    /**
     * Insert-or-ignore, with a fallback that rewrites name and level and keeps isChecked.
     */
    @Transaction
    suspend fun upsertSideQuest(quest: SideQuest) {
        val id = insertSideQuest(quest)
        if (id == -1L) updateSideQuest(quest.rowid, quest.name, quest.level)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSideQuest(quest: SideQuest): Long

    @Query("UPDATE sidequests SET isChecked = :isChecked WHERE rowid = :id")
    suspend fun setSideQuestChecked(id: Int, isChecked: Boolean)

    @Query("UPDATE sidequests SET isChecked = :isChecked")
    suspend fun setAllSideQuestsChecked(isChecked: Boolean)

    @Query("UPDATE sidequests SET isChecked = 0")
    suspend fun resetSideQuests()

    @Query("UPDATE sidequests SET name = :name, level = :level WHERE rowid = :rowid")
    suspend fun updateSideQuest(rowid: Int, name: String, level: Int)

    @Query("DELETE FROM sidequests")
    suspend fun deleteSideQuests()

    @Query("DELETE FROM sidequests WHERE rowid = :id")
    suspend fun deleteSideQuest(id: Int)

    @Query("DELETE FROM sidequests WHERE name = :name")
    suspend fun deleteSideQuestByName(name: String)
    // endregion

    // region get items by id
    @Query("SELECT * FROM achievements WHERE rowid = :id")
    fun observeAchievementById(id: Int): Flow<Achievement?>

    /**
     * Room emits null while no row has this rowid. It emits the row again after writes to the
     * table, so a collector sees the row appear, change or vanish. The same holds for each lookup
     * in this region.
     */
    @Query("SELECT * FROM collectibles WHERE rowid = :id")
    fun observeCollectibleById(id: Int): Flow<Collectible?>

    @Query("SELECT * FROM datapoints WHERE rowid = :id")
    fun observeDatapointById(id: Int): Flow<Datapoint?>

    @Query("SELECT * FROM errands WHERE rowid = :id")
    fun observeErrandById(id: Int): Flow<Errand?>

    @Query("SELECT * FROM frozenwildscollectibles WHERE rowid = :id")
    fun observeFrozenWildsCollectibleById(id: Int): Flow<FrozenWildsCollectible?>

    @Query("SELECT * FROM frozenwildsdatapoints WHERE rowid = :id")
    fun observeFrozenWildsDatapointById(id: Int): Flow<FrozenWildsDatapoint?>

    @Query("SELECT * FROM frozenwildsmachines WHERE rowid = :id")
    fun observeFrozenWildsMachineById(id: Int): Flow<FrozenWildsMachine?>

    @Query("SELECT * FROM frozenwildslocationactivities WHERE rowid = :id")
    fun observeFrozenWildsLocationById(id: Int): Flow<FrozenWildsLocationActivity?>

    @Query("SELECT * FROM frozenwildsweapons WHERE rowid = :id")
    fun observeFrozenWildsOutfitWeaponById(id: Int): Flow<FrozenWildsOutfitWeapon?>

    @Query("SELECT * FROM frozenwildsquests WHERE rowid = :id")
    fun observeFrozenWildsQuestById(id: Int): Flow<FrozenWildsQuest?>

    @Query("SELECT * FROM locationactivities WHERE rowid = :id")
    fun observeLocationActivityById(id: Int): Flow<LocationActivity?>

    @Query("SELECT * FROM machines WHERE rowid = :id")
    fun observeMachineById(id: Int): Flow<Machine?>

    @Query("SELECT * FROM mainquests WHERE rowid = :id")
    fun observeMainQuestById(id: Int): Flow<MainQuest?>

    @Query("SELECT * FROM outfits WHERE rowid = :id")
    fun observeOutfitById(id: Int): Flow<Outfit?>

    @Query("SELECT * FROM sidequests WHERE rowid = :id")
    fun observeSideQuestById(id: Int): Flow<SideQuest?>

    @Query("SELECT * FROM weapons WHERE rowid = :id")
    fun observeWeaponById(id: Int): Flow<Weapon?>
    // endregion

    // region screens

    // Checked and total rows of each list type, with the filters of its item lists.
    @Query("SELECT COUNT(*), SUM(isChecked) FROM MainQuest")
    fun observeMainQuestPercent(): Flow<PercentHelper>

    @Query("SELECT COUNT(*), SUM(isChecked) FROM SideQuest")
    fun observeSideQuestPercent(): Flow<PercentHelper>

    /**
     * With no rows, COUNT(*) is 0 while SUM(isChecked) is NULL, not 0. Otherwise SUM counts the
     * checked rows, since a Boolean is stored as 0 or 1.
     */
    @Query("SELECT SUM(isChecked), COUNT(*) FROM Errand")
    fun observeErrandPercent(): Flow<PercentHelper>

    /**
     * Example: type 1 with 8 rows, 3 of them checked, emits SUM 3 and COUNT 8. Toggling one of
     * them re-emits 4 and 8.
     */
    @Query("SELECT SUM(isChecked), COUNT(*) FROM LocationActivity WHERE type = :type")
    fun observeLocationActivityTypePercent(type: Int): Flow<PercentHelper>

    /**
     * Each array lists accepted values. dlcs [0, 1] with secrets [false] counts only non-secret
     * rows of the type with dlc 0 or 1. An empty array makes the IN test fail for every row, so
     * COUNT is 0.
     */
    @Query("SELECT SUM(isChecked), COUNT(*) FROM Achievement WHERE type = :type AND dlc IN (:dlcs) AND isSecret IN (:secrets)")
    fun observeAchievementTypePercent(type: Int, dlcs: IntArray, secrets: BooleanArray): Flow<PercentHelper>

    @Query("SELECT SUM(isChecked), COUNT(*) FROM Weapon WHERE dlc IN (:dlcs)")
    fun observeWeaponPercent(dlcs: IntArray): Flow<PercentHelper>

    @Query("SELECT SUM(isChecked), COUNT(*) FROM Outfit WHERE dlc IN (:dlcs)")
    fun observeOutfitPercent(dlcs: IntArray): Flow<PercentHelper>

    @Query("SELECT SUM(isChecked), COUNT(*) FROM Collectible WHERE type = :type")
    fun observeCollectibleTypePercent(type: Int): Flow<PercentHelper>

    @Query("SELECT SUM(isChecked), COUNT(*) FROM Datapoint WHERE type = :type")
    fun observeDatapointTypePercent(type: Int): Flow<PercentHelper>

    @Query("SELECT SUM(isChecked), COUNT(*) FROM Machine")
    fun observeMachinePercent(): Flow<PercentHelper>

    @Query("SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsQuest WHERE type = :type")
    fun observeFrozenWildsQuestTypePercent(type: Int): Flow<PercentHelper>

    @Query("SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsLocationActivity")
    fun observeFrozenWildsLocationActivityPercent(): Flow<PercentHelper>

    @Query("SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsCollectible WHERE type = :type")
    fun observeFrozenWildsCollectibleTypePercent(type: Int): Flow<PercentHelper>

    /**
     * Takes dlcs first and type second. The suspend variant further down takes them in the
     * opposite order.
     */
    @Query("SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsOutfitWeapon WHERE dlc IN (:dlcs) AND type = :type")
    fun observeFrozenWildsOutfitWeaponTypePercent(dlcs: IntArray, type: Int): Flow<PercentHelper>

    @Query("SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsDatapoint WHERE type = :type")
    fun observeFrozenWildsDatapointTypePercent(type: Int): Flow<PercentHelper>

    @Query("SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsMachine")
    fun observeFrozenWildsMachinePercent(): Flow<PercentHelper>

    // Checked and total rows of each category (dashboard, list titles).
    @Query("SELECT COUNT(*), SUM(isChecked) FROM MainQuest")
    suspend fun getMainQuestPercent(): PercentHelper

    @Query("SELECT COUNT(*), SUM(isChecked) FROM SideQuest")
    suspend fun getSideQuestPercent(): PercentHelper

    @Query("SELECT COUNT(*), SUM(isChecked) FROM Errand")
    suspend fun getErrandPercent(): PercentHelper

    /**
     * Has no type filter. Its totals equal the sum of getLocationActivityTypePercent over every
     * type present.
     */
    @Query("SELECT SUM(isChecked), COUNT(*) FROM LocationActivity")
    suspend fun getLocationActivityPercent(): PercentHelper

    /**
     * A one-shot read: unlike the observe methods, it returns the current numbers once and does
     * not follow later writes.
     */
    @Query("SELECT SUM(isChecked), COUNT(*) FROM Achievement WHERE dlc IN (:dlcs) AND isSecret IN (:secrets)")
    suspend fun getAchievementPercent(dlcs: IntArray, secrets: BooleanArray): PercentHelper

    @Query("SELECT SUM(isChecked), COUNT(*) FROM Weapon WHERE dlc IN (:dlcs)")
    suspend fun getWeaponPercent(dlcs: IntArray): PercentHelper

    @Query("SELECT SUM(isChecked), COUNT(*) FROM Outfit WHERE dlc IN (:dlcs)")
    suspend fun getOutfitPercent(dlcs: IntArray): PercentHelper

    @Query("SELECT SUM(isChecked), COUNT(*) FROM Collectible")
    suspend fun getCollectiblePercent(): PercentHelper

    @Query("SELECT SUM(isChecked), COUNT(*) FROM Datapoint")
    suspend fun getDatapointPercent(): PercentHelper

    @Query("SELECT SUM(isChecked), COUNT(*) FROM Machine")
    suspend fun getMachinePercent(): PercentHelper

    @Query("SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsQuest")
    suspend fun getFrozenWildsQuestPercent(): PercentHelper

    @Query("SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsLocationActivity")
    suspend fun getFrozenWildsLocationActivityPercent(): PercentHelper

    @Query("SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsCollectible")
    suspend fun getFrozenWildsCollectiblePercent(): PercentHelper

    @Query("SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsOutfitWeapon WHERE dlc IN (:dlcs)")
    suspend fun getFrozenWildsOutfitWeaponPercent(dlcs: IntArray): PercentHelper

    @Query("SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsDatapoint")
    suspend fun getFrozenWildsDatapointPercent(): PercentHelper

    @Query("SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsMachine")
    suspend fun getFrozenWildsMachinePercent(): PercentHelper

    // Checked and total rows of one sub-list (type) of a category.
    @Query("SELECT SUM(isChecked), COUNT(*) FROM LocationActivity WHERE type = :type")
    suspend fun getLocationActivityTypePercent(type: Int): PercentHelper

    @Query("SELECT SUM(isChecked), COUNT(*) FROM Achievement WHERE type = :type AND dlc IN (:dlcs) AND isSecret IN (:secrets)")
    suspend fun getAchievementTypePercent(type: Int, dlcs: IntArray, secrets: BooleanArray): PercentHelper

    @Query("SELECT SUM(isChecked), COUNT(*) FROM Collectible WHERE type = :type")
    suspend fun getCollectibleTypePercent(type: Int): PercentHelper

    @Query("SELECT SUM(isChecked), COUNT(*) FROM Datapoint WHERE type = :type")
    suspend fun getDatapointTypePercent(type: Int): PercentHelper

    @Query("SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsQuest WHERE type = :type")
    suspend fun getFrozenWildsQuestTypePercent(type: Int): PercentHelper

    @Query("SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsCollectible WHERE type = :type")
    suspend fun getFrozenWildsCollectibleTypePercent(type: Int): PercentHelper

    /**
     * Takes type first and dlcs second, the reverse of observeFrozenWildsOutfitWeaponTypePercent.
     */
    @Query("SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsOutfitWeapon WHERE type = :type AND dlc IN (:dlcs)")
    suspend fun getFrozenWildsOutfitWeaponTypePercent(type: Int, dlcs: IntArray): PercentHelper

    @Query("SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsDatapoint WHERE type = :type")
    suspend fun getFrozenWildsDatapointTypePercent(type: Int): PercentHelper

    // Rows whose name holds the search term; the arrays hold the accepted isSecret or dlc values.
    @Query("SELECT * FROM MainQuest WHERE name LIKE '%' || :term || '%'")
    suspend fun getMainQuests(term: String): List<MainQuest>

    /**
     * The term goes into a LIKE pattern, so % and _ inside it act as wildcards. An empty term
     * matches every row with a non-null name. SQLite's LIKE ignores case for ASCII letters by
     * default.
     */
    @Query("SELECT * FROM SideQuest WHERE name LIKE '%' || :term || '%'")
    suspend fun getSideQuests(term: String): List<SideQuest>

    @Query("SELECT * FROM Errand WHERE name LIKE '%' || :term || '%'")
    suspend fun getErrands(term: String): List<Errand>

    @Query("SELECT * FROM LocationActivity WHERE name LIKE '%' || :term || '%'")
    suspend fun getLocationActivities(term: String): List<LocationActivity>

    /**
     * Names its columns instead of using *. secrets restricts isSecret; for example, [false]
     * leaves secret achievements out of the results.
     */
    @Query("SELECT rowid, name, secondString, type, dlc, isSecret, isChecked FROM Achievement WHERE name LIKE '%' || :term || '%' AND isSecret IN (:secrets)")
    suspend fun getAchievements(term: String, secrets: BooleanArray): List<Achievement>

    /**
     * Reads only rowid, name, dlc and isChecked of the matching weapons whose dlc is in dlcs.
     */
    @Query("SELECT rowid, name, dlc, isChecked FROM Weapon WHERE name LIKE '%' || :term || '%' AND dlc IN (:dlcs)")
    suspend fun getWeapons(term: String, dlcs: IntArray): List<Weapon>

    @Query("SELECT * FROM Outfit WHERE name LIKE '%' || :term || '%' AND dlc IN (:dlcs)")
    suspend fun getOutfits(term: String, dlcs: IntArray): List<Outfit>

    @Query("SELECT * FROM Collectible WHERE name LIKE '%' || :term || '%'")
    suspend fun getCollectibles(term: String): List<Collectible>

    @Query("SELECT * FROM Datapoint WHERE name LIKE '%' || :term || '%'")
    suspend fun getDatapoints(term: String): List<Datapoint>

    @Query("SELECT * FROM Machine WHERE name LIKE '%' || :term || '%'")
    suspend fun getMachines(term: String): List<Machine>

    @Query("SELECT * FROM FrozenWildsQuest WHERE name LIKE '%' || :term || '%'")
    suspend fun getFrozenWildsQuests(term: String): List<FrozenWildsQuest>

    @Query("SELECT * FROM FrozenWildsLocationActivity WHERE name LIKE '%' || :term || '%'")
    suspend fun getFrozenWildsLocationActivities(term: String): List<FrozenWildsLocationActivity>

    @Query("SELECT * FROM FrozenWildsCollectible WHERE name LIKE '%' || :term || '%'")
    suspend fun getFrozenWildsCollectibles(term: String): List<FrozenWildsCollectible>

    @Query("SELECT * FROM FrozenWildsOutfitWeapon WHERE name LIKE '%' || :term || '%' AND dlc IN (:dlcs)")
    suspend fun getFrozenWildsOutfitWeapons(term: String, dlcs: IntArray): List<FrozenWildsOutfitWeapon>

    @Query("SELECT * FROM FrozenWildsDatapoint WHERE name LIKE '%' || :term || '%'")
    suspend fun getFrozenWildsDatapoints(term: String): List<FrozenWildsDatapoint>

    @Query("SELECT * FROM FrozenWildsMachine WHERE name LIKE '%' || :term || '%'")
    suspend fun getFrozenWildsMachines(term: String): List<FrozenWildsMachine>

    // One row by rowid, for the info text.
    @Query("SELECT * FROM MainQuest WHERE rowid = :id")
    suspend fun getMainQuest(id: Int): MainQuest

    @Query("SELECT * FROM SideQuest WHERE rowid = :id")
    suspend fun getSideQuest(id: Int): SideQuest

    @Query("SELECT * FROM Errand WHERE rowid = :id")
    suspend fun getErrand(id: Int): Errand

    @Query("SELECT * FROM LocationActivity WHERE rowid = :id")
    suspend fun getLocationActivity(id: Int): LocationActivity

    /**
     * Reads the same explicit columns as getAchievements, for a single rowid.
     */
    @Query("SELECT rowid, name, secondString, type, dlc, isSecret, isChecked FROM Achievement WHERE rowid = :id")
    suspend fun getAchievement(id: Int): Achievement

    @Query("SELECT rowid, name, dlc, isChecked FROM Weapon WHERE rowid = :id")
    suspend fun getWeapon(id: Int): Weapon

    @Query("SELECT * FROM Outfit WHERE rowid = :id")
    suspend fun getOutfit(id: Int): Outfit

    @Query("SELECT * FROM Collectible WHERE rowid = :id")
    suspend fun getCollectible(id: Int): Collectible

    @Query("SELECT * FROM Datapoint WHERE rowid = :id")
    suspend fun getDatapoint(id: Int): Datapoint

    @Query("SELECT * FROM Machine WHERE rowid = :id")
    suspend fun getMachine(id: Int): Machine

    @Query("SELECT * FROM FrozenWildsQuest WHERE rowid = :id")
    suspend fun getFrozenWildsQuest(id: Int): FrozenWildsQuest

    @Query("SELECT * FROM FrozenWildsLocationActivity WHERE rowid = :id")
    suspend fun getFrozenWildsLocationActivity(id: Int): FrozenWildsLocationActivity

    @Query("SELECT * FROM FrozenWildsCollectible WHERE rowid = :id")
    suspend fun getFrozenWildsCollectible(id: Int): FrozenWildsCollectible

    @Query("SELECT * FROM FrozenWildsOutfitWeapon WHERE rowid = :id")
    suspend fun getFrozenWildsOutfitWeapon(id: Int): FrozenWildsOutfitWeapon

    @Query("SELECT * FROM FrozenWildsDatapoint WHERE rowid = :id")
    suspend fun getFrozenWildsDatapoint(id: Int): FrozenWildsDatapoint

    @Query("SELECT * FROM FrozenWildsMachine WHERE rowid = :id")
    suspend fun getFrozenWildsMachine(id: Int): FrozenWildsMachine

    // The rowids of the checked rows, for the backup.
    @Query("SELECT rowid FROM MainQuest WHERE isChecked")
    suspend fun getCheckedMainQuests(): List<BackupRestoreUpdateHelper>

    /**
     * WHERE isChecked keeps rows whose stored value is non-zero. Each result carries only the
     * rowid, and an empty list means no side quest is checked.
     */
    @Query("SELECT rowid FROM SideQuest WHERE isChecked")
    suspend fun getCheckedSideQuests(): List<BackupRestoreUpdateHelper>

    @Query("SELECT rowid FROM Errand WHERE isChecked")
    suspend fun getCheckedErrands(): List<BackupRestoreUpdateHelper>

    @Query("SELECT rowid FROM LocationActivity WHERE isChecked")
    suspend fun getCheckedLocationActivities(): List<BackupRestoreUpdateHelper>

    @Query("SELECT rowid FROM Achievement WHERE isChecked")
    suspend fun getCheckedAchievements(): List<BackupRestoreUpdateHelper>

    @Query("SELECT rowid FROM Weapon WHERE isChecked")
    suspend fun getCheckedWeapons(): List<BackupRestoreUpdateHelper>

    @Query("SELECT rowid FROM Outfit WHERE isChecked")
    suspend fun getCheckedOutfits(): List<BackupRestoreUpdateHelper>

    @Query("SELECT rowid FROM Collectible WHERE isChecked")
    suspend fun getCheckedCollectibles(): List<BackupRestoreUpdateHelper>

    @Query("SELECT rowid FROM Datapoint WHERE isChecked")
    suspend fun getCheckedDatapoints(): List<BackupRestoreUpdateHelper>

    @Query("SELECT rowid FROM Machine WHERE isChecked")
    suspend fun getCheckedMachines(): List<BackupRestoreUpdateHelper>

    @Query("SELECT rowid FROM FrozenWildsQuest WHERE isChecked")
    suspend fun getCheckedFrozenWildsQuests(): List<BackupRestoreUpdateHelper>

    @Query("SELECT rowid FROM FrozenWildsLocationActivity WHERE isChecked")
    suspend fun getCheckedFrozenWildsLocationActivities(): List<BackupRestoreUpdateHelper>

    @Query("SELECT rowid FROM FrozenWildsCollectible WHERE isChecked")
    suspend fun getCheckedFrozenWildsCollectibles(): List<BackupRestoreUpdateHelper>

    @Query("SELECT rowid FROM FrozenWildsOutfitWeapon WHERE isChecked")
    suspend fun getCheckedFrozenWildsOutfitWeapons(): List<BackupRestoreUpdateHelper>

    @Query("SELECT rowid FROM FrozenWildsDatapoint WHERE isChecked")
    suspend fun getCheckedFrozenWildsDatapoints(): List<BackupRestoreUpdateHelper>

    @Query("SELECT rowid FROM FrozenWildsMachine WHERE isChecked")
    suspend fun getCheckedFrozenWildsMachines(): List<BackupRestoreUpdateHelper>

    // The items of each list type for the detail list. Sorted puts the checked rows last; by name or by level orders the rest.
    @get:Query("SELECT rowid, name, isChecked, level FROM SideQuest ORDER BY isChecked, name")
    val sideQuestListSortedByName: Flow<List<BaseOne>>

    /**
     * Unchecked rows come first, then checked. Each group is ascending by level, and the order of
     * equal levels is left to SQLite.
     */
    @get:Query("SELECT rowid, name, isChecked, level FROM SideQuest ORDER BY isChecked, level")
    val sideQuestListSortedByLevel: Flow<List<BaseOne>>

    /**
     * Plain name order, with checked and unchecked rows mixed.
     */
    @get:Query("SELECT rowid, name, isChecked, level FROM SideQuest ORDER BY name")
    val sideQuestListByName: Flow<List<BaseOne>>

    @get:Query("SELECT rowid, name, isChecked, level FROM SideQuest ORDER BY level")
    val sideQuestListByLevel: Flow<List<BaseOne>>

    @get:Query("SELECT rowid, name, isChecked, level FROM Errand ORDER BY isChecked, name")
    val errandListSortedByName: Flow<List<BaseOne>>

    @get:Query("SELECT rowid, name, isChecked, level FROM Errand ORDER BY isChecked, level")
    val errandListSortedByLevel: Flow<List<BaseOne>>

    @get:Query("SELECT rowid, name, isChecked, level FROM Errand ORDER BY name")
    val errandListByName: Flow<List<BaseOne>>

    @get:Query("SELECT rowid, name, isChecked, level FROM Errand ORDER BY level")
    val errandListByLevel: Flow<List<BaseOne>>

    /**
     * The same four orderings as the side-quest lists, limited to one type. They are functions
     * rather than properties because they take a parameter.
     */
    @Query("SELECT rowid, name, isChecked, level FROM LocationActivity WHERE type = :type ORDER BY isChecked, name")
    fun locationActivityListSortedByName(type: Int): Flow<List<BaseOne>>

    @Query("SELECT rowid, name, isChecked, level FROM LocationActivity WHERE type = :type ORDER BY isChecked, level")
    fun locationActivityListSortedByLevel(type: Int): Flow<List<BaseOne>>

    @Query("SELECT rowid, name, isChecked, level FROM LocationActivity WHERE type = :type ORDER BY name")
    fun locationActivityListByName(type: Int): Flow<List<BaseOne>>

    @Query("SELECT rowid, name, isChecked, level FROM LocationActivity WHERE type = :type ORDER BY level")
    fun locationActivityListByLevel(type: Int): Flow<List<BaseOne>>

    /**
     * Orders by rowid within the unchecked group and then the checked group, keeping only rows
     * whose dlc is in dlcs.
     */
    @Query("SELECT rowid, name, isChecked, dlc FROM Weapon WHERE dlc IN (:dlcs) ORDER BY isChecked, rowid")
    fun weaponListSortedByRowid(dlcs: IntArray): Flow<List<BaseOne>>

    @Query("SELECT rowid, name, isChecked, dlc FROM Weapon WHERE dlc IN (:dlcs) ORDER BY rowid")
    fun weaponListByRowid(dlcs: IntArray): Flow<List<BaseOne>>

    @Query("SELECT rowid, name, isChecked, dlc FROM Outfit WHERE dlc IN (:dlcs) ORDER BY isChecked, rowid")
    fun outfitListSortedByRowid(dlcs: IntArray): Flow<List<BaseOne>>

    @Query("SELECT rowid, name, isChecked, dlc FROM Outfit WHERE dlc IN (:dlcs) ORDER BY rowid")
    fun outfitListByRowid(dlcs: IntArray): Flow<List<BaseOne>>

    @Query("SELECT rowid, name, isChecked, type FROM Collectible WHERE type = :type ORDER BY isChecked, rowid")
    fun collectibleListSortedByRowid(type: Int): Flow<List<BaseOne>>

    @Query("SELECT rowid, name, isChecked, type FROM Collectible WHERE type = :type ORDER BY rowid")
    fun collectibleListByRowid(type: Int): Flow<List<BaseOne>>

    /**
     * Quest lists for one type, with the same checked-first and plain orderings by name or by
     * level.
     */
    @Query("SELECT rowid, name, isChecked, level FROM FrozenWildsQuest WHERE type = :type ORDER BY isChecked, name")
    fun frozenWildsQuestListSortedByName(type: Int): Flow<List<BaseOne>>

    @Query("SELECT rowid, name, isChecked, level FROM FrozenWildsQuest WHERE type = :type ORDER BY isChecked, level")
    fun frozenWildsQuestListSortedByLevel(type: Int): Flow<List<BaseOne>>

    @Query("SELECT rowid, name, isChecked, level FROM FrozenWildsQuest WHERE type = :type ORDER BY name")
    fun frozenWildsQuestListByName(type: Int): Flow<List<BaseOne>>

    @Query("SELECT rowid, name, isChecked, level FROM FrozenWildsQuest WHERE type = :type ORDER BY level")
    fun frozenWildsQuestListByLevel(type: Int): Flow<List<BaseOne>>

    @get:Query("SELECT rowid, name, isChecked, level FROM FrozenWildsLocationActivity ORDER BY isChecked, name")
    val frozenWildsLocationActivityListSortedByName: Flow<List<BaseOne>>

    @get:Query("SELECT rowid, name, isChecked, level FROM FrozenWildsLocationActivity ORDER BY isChecked, level")
    val frozenWildsLocationActivityListSortedByLevel: Flow<List<BaseOne>>

    @get:Query("SELECT rowid, name, isChecked, level FROM FrozenWildsLocationActivity ORDER BY name")
    val frozenWildsLocationActivityListByName: Flow<List<BaseOne>>

    @get:Query("SELECT rowid, name, isChecked, level FROM FrozenWildsLocationActivity ORDER BY level")
    val frozenWildsLocationActivityListByLevel: Flow<List<BaseOne>>

    @Query("SELECT rowid, name, isChecked, type FROM FrozenWildsCollectible WHERE type = :type ORDER BY isChecked, rowid")
    fun frozenWildsCollectibleListSortedByRowid(type: Int): Flow<List<BaseOne>>

    @Query("SELECT rowid, name, isChecked, type FROM FrozenWildsCollectible WHERE type = :type ORDER BY rowid")
    fun frozenWildsCollectibleListByRowid(type: Int): Flow<List<BaseOne>>

    /**
     * Filters on both the dlcs set and the type. An empty dlcs array yields an empty list.
     */
    @Query("SELECT rowid, name, isChecked, type FROM FrozenWildsOutfitWeapon WHERE dlc IN (:dlcs) AND type = :type ORDER BY isChecked, rowid")
    fun frozenWildsOutfitWeaponListSortedByRowid(dlcs: IntArray, type: Int): Flow<List<BaseOne>>

    @Query("SELECT rowid, name, isChecked, type FROM FrozenWildsOutfitWeapon WHERE dlc IN (:dlcs) AND type = :type ORDER BY rowid")
    fun frozenWildsOutfitWeaponListByRowid(dlcs: IntArray, type: Int): Flow<List<BaseOne>>

    @get:Query("SELECT rowid, name, isChecked, rowid FROM FrozenWildsMachine ORDER BY isChecked, rowid")
    val frozenWildsMachineListSortedByRowid: Flow<List<BaseOne>>

    @get:Query("SELECT rowid, name, isChecked, rowid FROM FrozenWildsMachine ORDER BY rowid")
    val frozenWildsMachineListByRowid: Flow<List<BaseOne>>

    /**
     * Main quests offer three orderings: checked-last by name, plain name and plain level.
     */
    @get:Query("SELECT rowid, name, isChecked, level FROM MainQuest ORDER BY isChecked, name")
    val mainQuestListSortedByName: Flow<List<BaseOne>>

    @get:Query("SELECT rowid, name, isChecked, level FROM MainQuest ORDER BY name")
    val mainQuestListByName: Flow<List<BaseOne>>

    @get:Query("SELECT rowid, name, isChecked, level FROM MainQuest ORDER BY level")
    val mainQuestListByLevel: Flow<List<BaseOne>>

    /**
     * Maps into BaseTwo and reads secondString as well, ordered by rowid with unchecked rows
     * first.
     */
    @Query("SELECT rowid, name, secondString, isChecked, type FROM Datapoint WHERE type = :type ORDER BY isChecked, rowid")
    fun datapointListSortedByRowid(type: Int): Flow<List<BaseTwo>>

    @Query("SELECT rowid, name, secondString, isChecked, type FROM Datapoint WHERE type = :type ORDER BY rowid")
    fun datapointListByRowid(type: Int): Flow<List<BaseTwo>>

    @get:Query("SELECT rowid, name, secondString, isChecked, rowid FROM Machine ORDER BY isChecked, rowid")
    val machineListSortedByRowid: Flow<List<BaseTwo>>

    @get:Query("SELECT rowid, name, secondString, isChecked, rowid FROM Machine ORDER BY rowid")
    val machineListByRowid: Flow<List<BaseTwo>>

    @Query("SELECT rowid, name, secondString, isChecked, type FROM FrozenWildsDatapoint WHERE type = :type ORDER BY isChecked, rowid")
    fun frozenWildsDatapointListSortedByRowid(type: Int): Flow<List<BaseTwo>>

    @Query("SELECT rowid, name, secondString, isChecked, type FROM FrozenWildsDatapoint WHERE type = :type ORDER BY rowid")
    fun frozenWildsDatapointListByRowid(type: Int): Flow<List<BaseTwo>>

    /**
     * Both arrays are accepted-value sets. For example, dlcs [0, 1] and secrets [false] list the
     * non-secret achievements of the type with dlc 0 or 1.
     */
    @Query("SELECT rowid, name, secondString, isChecked, type FROM Achievement WHERE type = :type AND dlc IN (:dlcs) AND isSecret IN (:secrets) ORDER BY isChecked, rowid")
    fun achievementListSortedByRowid(type: Int, dlcs: IntArray, secrets: BooleanArray): Flow<List<BaseTwo>>

    @Query("SELECT rowid, name, secondString, isChecked, type FROM Achievement WHERE type = :type AND dlc IN (:dlcs) AND isSecret IN (:secrets) ORDER BY rowid")
    fun achievementListByRowid(type: Int, dlcs: IntArray, secrets: BooleanArray): Flow<List<BaseTwo>>

    /**
     * Sets one value on every row of the type, with no dlc filter.
     */
    @Query("UPDATE LocationActivity SET isChecked = :isChecked WHERE type = :type")
    suspend fun setLocationActivitiesCheckedByType(type: Int, isChecked: Boolean)

    // endregion
}
