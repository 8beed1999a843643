/*
 * Implements ZeroDawnDao over one RoomDatabase by sending nearly every member through a few
 * private helpers. query rewrites named placeholders into positional ones and binds the values.
 * write runs one statement on Room's transaction executor. rows and rowsNow map a cursor with a
 * row function. flow, live and ints build Room flows that rerun when the named table changes, and
 * read runs a reader class once. Reader classes get this DAO and the acquired query, and they
 * reach the database through its public fields, as the Weapon readers here do through db and __db.
 */
package me.brivoto.checklisthorizonzerodawn.db

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import me.brivoto.checklisthorizonzerodawn.helpers.BackupRestoreUpdateHelper
import me.brivoto.checklisthorizonzerodawn.helpers.BaseOne
import me.brivoto.checklisthorizonzerodawn.helpers.BaseTwo
import me.brivoto.checklisthorizonzerodawn.helpers.PercentHelper

/**
 * The DAO that RoomDbZeroDawn_Impl hands out, on the Room 2.6.1 runtime. The insertion adapters,
 * shared statements, callables and cursor readers of this package do the work; this class holds
 * them under the names they use and runs them: writes in a transaction on Room's executor, reads
 * once or as a Flow that runs again when a table it reads changes. SQL is written on the tables
 * that RoomDbZeroDawn_Impl$1 creates; the members whose @Query text names columns those tables
 * lack (dlc outside Achievement, Weapon, Outfit and FrozenWildsOutfitWeapon; id) run without them.
 */
@Suppress("UNCHECKED_CAST")
class ZeroDawnDao_Impl(val __db: RoomDatabase) : ZeroDawnDao {
    // The readers and callables of this package reach the database under three names.
    val database: RoomDatabase get() = __db
    /**
     * db and database both return the same __db instance, not a new connection.
     * WeaponsByRowidQuery reads dao.db, while WeaponPercentFlowQuery reads dao.__db.
     */
    val db: RoomDatabase get() = __db

    /**
     * The adapters are built once, when the DAO is constructed, and live as long as it does.
     * EntityInsertionAdapter is a SharedSQLiteStatement, so each adapter reuses one compiled
     * insert statement while no other call is holding it.
     */
    val __insertionAdapterOfMainQuest: EntityInsertionAdapter<MainQuest> = MainQuestInsertionAdapter(__db)
    val __insertionAdapterOfSideQuest: EntityInsertionAdapter<SideQuest> = SideQuestInsertionAdapter(__db)
    val __insertionAdapterOfErrand: EntityInsertionAdapter<Errand> = ErrandInsertionAdapter(__db)
    val __insertionAdapterOfLocationActivity: EntityInsertionAdapter<LocationActivity> = LocationActivityInsertionAdapter(__db)
    val __insertionAdapterOfAchievement: EntityInsertionAdapter<Achievement> = AchievementInsertionAdapter(__db)
    val __insertionAdapterOfWeapon: EntityInsertionAdapter<Weapon> = WeaponInsertionAdapter(__db)
    val __insertionAdapterOfOutfit: EntityInsertionAdapter<Outfit> = OutfitInsertionAdapter(__db)
    val __insertionAdapterOfCollectible: EntityInsertionAdapter<Collectible> = CollectibleInsertionAdapter(__db)
    val __insertionAdapterOfDatapoint: EntityInsertionAdapter<Datapoint> = DatapointInsertionAdapter(__db)
    val __insertionAdapterOfMachine: EntityInsertionAdapter<Machine> = MachineInsertionAdapter(__db)
    val __insertionAdapterOfFrozenWildsQuest: EntityInsertionAdapter<FrozenWildsQuest> = FrozenWildsQuestInsertionAdapter(__db)
    val __insertionAdapterOfFrozenWildsLocationActivity: EntityInsertionAdapter<FrozenWildsLocationActivity> = FrozenWildsLocationActivityInsertionAdapter(__db)
    val __insertionAdapterOfFrozenWildsCollectible: EntityInsertionAdapter<FrozenWildsCollectible> = FrozenWildsCollectibleInsertionAdapter(__db)
    val __insertionAdapterOfFrozenWildsOutfitWeapon: EntityInsertionAdapter<FrozenWildsOutfitWeapon> = FrozenWildsOutfitWeaponInsertionAdapter(__db)
    val __insertionAdapterOfFrozenWildsDatapoint: EntityInsertionAdapter<FrozenWildsDatapoint> = FrozenWildsDatapointInsertionAdapter(__db)
    val __insertionAdapterOfFrozenWildsMachine: EntityInsertionAdapter<FrozenWildsMachine> = FrozenWildsMachineInsertionAdapter(__db)

    /**
     * These update statements are also built once with the DAO. Being SharedSQLiteStatement
     * instances, each one reuses its compiled statement when it is free and compiles a fresh one
     * when another call is holding it. The field name carries no meaning; the class on the right
     * fixes the SQL, and any code that reads a field by name breaks if the field is renamed.
     */
    val statementC: SharedSQLiteStatement = UpdateLocationActivityCheckedByType(__db)
    val statementD: SharedSQLiteStatement = UpdateAllLocationActivitiesChecked(__db)
    val statementE: SharedSQLiteStatement = UpdateAchievementByRowid(__db)
    val statementF: SharedSQLiteStatement = UpdateAchievementCheckedByType(__db)
    val statementG: SharedSQLiteStatement = UpdateCollectibleCheckedByType(__db)
    val statementH: SharedSQLiteStatement = UpdateAllAchievementsChecked(__db)
    val statementI: SharedSQLiteStatement = UpdateMainQuestNameLevelByRowid(__db)
    val statementJ: SharedSQLiteStatement = UpdateDatapointCheckedByType(__db)
    val statementK: SharedSQLiteStatement = UpdateAllCollectiblesChecked(__db)
    val statementL: SharedSQLiteStatement = UpdateSideQuestNameLevelByRowid(__db)
    val statementM: SharedSQLiteStatement = UpdateFrozenWildsQuestCheckedByType(__db)
    val statementN: SharedSQLiteStatement = UpdateAllDatapointsChecked(__db)
    val statementO: SharedSQLiteStatement = UpdateErrandNameLevelByRowid(__db)
    val statementP: SharedSQLiteStatement = UpdateFrozenWildsCollectibleCheckedByType(__db)
    val statementQ: SharedSQLiteStatement = UpdateFrozenWildsOutfitWeaponCheckedByType(__db)
    val statementR: SharedSQLiteStatement = UpdateAllFrozenWildsQuestsChecked(__db)
    val updateDatapointNameSecondStringTypeByRowidStatement: SharedSQLiteStatement = UpdateDatapointNameSecondStringTypeByRowid(__db)
    val updateMainQuestCheckedByRowidStatement: SharedSQLiteStatement = UpdateMainQuestCheckedByRowid(__db)
    val updateSideQuestCheckedByRowidStatement: SharedSQLiteStatement = UpdateSideQuestCheckedByRowid(__db)
    /**
     * The only update statement declared inline here. Its single placeholder takes the new
     * isChecked value, and because there is no WHERE clause, one execution sets every MainQuest
     * row; binding 1 at index 1 checks them all.
     */
    val updateAllMainQuestsCheckedStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "UPDATE MainQuest SET isChecked=?"
    }
    val updateMachineNameSecondStringByRowidStatement: SharedSQLiteStatement = UpdateMachineNameSecondStringByRowid(__db)
    val updateErrandCheckedByRowidStatement: SharedSQLiteStatement = UpdateErrandCheckedByRowid(__db)
    val updateAllSideQuestsCheckedStatement: SharedSQLiteStatement = UpdateAllSideQuestsChecked(__db)
    val updateLocationActivityNameLevelTypeByRowidStatement: SharedSQLiteStatement = UpdateLocationActivityNameLevelTypeByRowid(__db)
    val updateLocationActivityCheckedByRowidStatement: SharedSQLiteStatement = UpdateLocationActivityCheckedByRowid(__db)
    val statementB0: SharedSQLiteStatement = UpdateAchievementCheckedByRowid(__db)
    val updateAllErrandsCheckedStatement: SharedSQLiteStatement = UpdateAllErrandsChecked(__db)
    val updateWeaponNameDlcByRowidStatement: SharedSQLiteStatement = UpdateWeaponNameDlcByRowid(__db)
    val statementE0: SharedSQLiteStatement = UpdateWeaponCheckedByRowid(__db)
    val updateAllWeaponsCheckedStatement: SharedSQLiteStatement = UpdateAllWeaponsChecked(__db)
    val updateOutfitNameDlcByRowidStatement: SharedSQLiteStatement = UpdateOutfitNameDlcByRowid(__db)
    val statementH0: SharedSQLiteStatement = UpdateOutfitCheckedByRowid(__db)
    val statementI0: SharedSQLiteStatement = UpdateCollectibleCheckedByRowid(__db)
    val updateDatapointCheckedByRowidStatement: SharedSQLiteStatement = UpdateDatapointCheckedByRowid(__db)
    val updateMachineCheckedByRowidStatement: SharedSQLiteStatement = UpdateMachineCheckedByRowid(__db)
    val updateFrozenWildsQuestCheckedByRowidStatement: SharedSQLiteStatement = UpdateFrozenWildsQuestCheckedByRowid(__db)
    val updateFrozenWildsLocationActivityCheckedByRowidStatement: SharedSQLiteStatement = UpdateFrozenWildsLocationActivityCheckedByRowid(__db)
    val updateFrozenWildsCollectibleCheckedByRowidStatement: SharedSQLiteStatement = UpdateFrozenWildsCollectibleCheckedByRowid(__db)
    val updateAllOutfitsCheckedStatement: SharedSQLiteStatement = UpdateAllOutfitsChecked(__db)
    val updateAllMachinesCheckedStatement: SharedSQLiteStatement = UpdateAllMachinesChecked(__db)
    val updateAllFrozenWildsLocationActivitiesCheckedStatement: SharedSQLiteStatement = UpdateAllFrozenWildsLocationActivitiesChecked(__db)
    val updateAllFrozenWildsCollectiblesCheckedStatement: SharedSQLiteStatement = UpdateAllFrozenWildsCollectiblesChecked(__db)
    val updateFrozenWildsOutfitWeaponCheckedByRowidStatement: SharedSQLiteStatement = UpdateFrozenWildsOutfitWeaponCheckedByRowid(__db)
    val updateFrozenWildsDatapointCheckedByRowidStatement: SharedSQLiteStatement = UpdateFrozenWildsDatapointCheckedByRowid(__db)
    val updateFrozenWildsMachineCheckedByRowidStatement: SharedSQLiteStatement = UpdateFrozenWildsMachineCheckedByRowid(__db)
    val updateAllFrozenWildsOutfitWeaponsCheckedStatement: SharedSQLiteStatement = UpdateAllFrozenWildsOutfitWeaponsChecked(__db)
    val updateAllFrozenWildsDatapointsCheckedStatement: SharedSQLiteStatement = UpdateAllFrozenWildsDatapointsChecked(__db)
    val updateAllFrozenWildsMachinesCheckedStatement: SharedSQLiteStatement = UpdateAllFrozenWildsMachinesChecked(__db)
    val updateFrozenWildsDatapointCheckedByTypeStatement: SharedSQLiteStatement = UpdateFrozenWildsDatapointCheckedByType(__db)
    val updateCollectibleNameTypeByRowidStatement: SharedSQLiteStatement = UpdateCollectibleNameTypeByRowid(__db)
    val updateFrozenWildsCollectibleNameTypeByRowidStatement: SharedSQLiteStatement = UpdateFrozenWildsCollectibleNameTypeByRowid(__db)
    val updateFrozenWildsLocationActivityNameLevelByRowidStatement: SharedSQLiteStatement = UpdateFrozenWildsLocationActivityNameLevelByRowid(__db)
    val updateFrozenWildsQuestNameTypeLevelByRowidStatement: SharedSQLiteStatement = UpdateFrozenWildsQuestNameTypeLevelByRowid(__db)
    val updateFrozenWildsOutfitWeaponNameTypeDlcByRowidStatement: SharedSQLiteStatement = UpdateFrozenWildsOutfitWeaponNameTypeDlcByRowid(__db)
    val updateFrozenWildsDatapointNameSecondStringTypeByRowidStatement: SharedSQLiteStatement = UpdateFrozenWildsDatapointNameSecondStringTypeByRowid(__db)
    val updateFrozenWildsMachineNameByRowidStatement: SharedSQLiteStatement = UpdateFrozenWildsMachineNameByRowid(__db)

    /**
     * Acquires a query for [sql] with [args] bound, in order, to its `:name` placeholders; an
     * IntArray or BooleanArray fills an IN list with one placeholder for each element.
     */
    fun query(sql: String, vararg args: Any): RoomSQLiteQuery {
        // values collects the bound values in placeholder order, with arrays flattened, so its
        // size always equals the number of ? marks in the rewritten SQL.
        val values = ArrayList<Any>()
        // next counts the args consumed so far. Each placeholder takes the next vararg whatever
        // its name, so args must follow the order in which placeholders appear in sql, not the
        // order of the DAO method's parameters.
        var next = 0
        // Worked example: "WHERE type = :type AND rowid IN (:ids)" with 2 and intArrayOf(5, 7)
        // becomes "WHERE type = ? AND rowid IN (?,?)", with values [2, 5, 7].
        val text = Regex(":\\w+").replace(sql) {
            // If there are more placeholders than args, this throws
            // ArrayIndexOutOfBoundsException; extra args are ignored. A name that appears twice in
            // sql consumes two args.
            val arg = args[next++]
            // Only IntArray and BooleanArray expand into several values. Anything else, including
            // a List or another array type, stays a single value for the binding loop below.
            val list = when (arg) {
                is IntArray -> arg.toList()
                is BooleanArray -> arg.toList()
                else -> listOf(arg)
            }
            values.addAll(list)
            // An empty array adds no values and rewrites IN (:ids) to IN (), so the ? count and
            // the value count stay equal. SQLite accepts an empty IN list and matches nothing.
            list.joinToString(",") { "?" }
        }
        // acquire takes a query from Room's shared pool, sized to the number of values. Whoever
        // ends up holding it must release it once: write and rowsNow do so right after use, and
        // the flow readers do so in finalize.
        val query = RoomSQLiteQuery.acquire(text, values.size)
        // SQLite binding indices start at 1, hence i + 1. A Boolean is stored as 1 or 0, and any
        // value that is not a String or Boolean is cast to Int, so a Long or a null throws at the
        // cast.
        values.forEachIndexed { i, value ->
            when (value) {
                is String -> query.bindString(i + 1, value)
                is Boolean -> query.bindLong(i + 1, if (value) 1L else 0L)
                else -> query.bindLong(i + 1, (value as Int).toLong())
            }
        }
        return query
    }

    // A reader whose query is released only when it is collected can run again on each change.
    private fun <T> flow(table: String, reader: (ZeroDawnDao_Impl, RoomSQLiteQuery) -> Callable<*>, sql: String, vararg args: Any): Flow<T> =
        CoroutinesRoom.createFlow(__db, false, arrayOf(table), reader(this, query(sql, *args)) as Callable<Any?>) as Flow<T>

    // A reader that releases its query at the end of call() runs once.
    private suspend fun <T> read(reader: (ZeroDawnDao_Impl, RoomSQLiteQuery) -> Callable<*>, sql: String, vararg args: Any): T =
        CoroutinesRoom.execute(__db, false, reader(this, query(sql, *args)) as Callable<Any?>) as T

    // Builds the reader anew on each change, for the one-shot readers.
    private fun <T> live(table: String, block: () -> Any?): Flow<T> =
        CoroutinesRoom.createFlow(__db, false, arrayOf(table), Callable { block() as T })

    /**
     * CoroutinesRoom.execute with inTransaction true runs the callable inside a transaction on
     * Room's executor and suspends until its result is ready. The insert and update callables of
     * this package, as well as write, all run through here.
     */
    private suspend fun <T> exec(callable: Callable<T>): T = CoroutinesRoom.execute(__db, true, callable)

    /**
     * The result is Unit. The callable's last expression is the try block ending in
     * setTransactionSuccessful, so the row count returned by executeUpdateDelete is dropped.
     */
    private suspend fun write(sql: String, vararg args: Any) = exec(Callable {
        // The query object only expands placeholders and holds values. bindTo copies those values
        // onto a freshly compiled statement, so the pooled query goes back before the update runs.
        val query = query(sql, *args)
        val statement = __db.compileStatement(query.sql)
        query.bindTo(statement)
        query.release()
        // This transaction nests inside the one that exec already opened. If executeUpdateDelete
        // throws, setTransactionSuccessful is skipped, endTransaction rolls the change back, and
        // the exception reaches the caller of write. When the outer transaction ends, Room's
        // invalidation tracker sees the changed table, which reruns the flows built on it.
        __db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    /**
     * Runs on the calling thread and returns a fully built list. The row function must read only
     * the current cursor row, because the list builder moves the cursor itself. When no rows
     * match, the result is an empty list.
     */
    private fun <T> rowsNow(row: (Cursor) -> T, sql: String, vararg args: Any): List<T> {
        val query = query(sql, *args)
        // DBUtil.query opens a cursor over the acquired query; the false argument is passed
        // unchanged, just as the reader classes pass it.
        val cursor = DBUtil.query(__db, query, false)
        try {
            // cursor.count sizes the list, and moveToNext runs before each call to row. On index 0
            // this moves from before the first row to row 0, so indices and rows line up: count 3
            // reads rows 0, 1 and 2.
            return List(cursor.count) { cursor.moveToNext(); row(cursor) }
        } finally {
            // The cursor is closed and the query released in finally, so even when the row
            // function throws, the query returns to the pool. The query is used once here, unlike
            // the flow readers, which keep theirs.
            cursor.close()
            query.release()
        }
    }

    /**
     * Moves rowsNow onto Room's executor through CoroutinesRoom.execute without a transaction, so
     * the caller suspends until the list is ready.
     */
    private suspend fun <T> rows(row: (Cursor) -> T, sql: String, vararg args: Any): List<T> =
        CoroutinesRoom.execute(__db, false, Callable { rowsNow(row, sql, *args) })

    /**
     * Reads column 0 of each row as an Int. Each run of the flow calls rowsNow anew, acquiring and
     * releasing its own query, so nothing is held between runs. Callers map COUNT(*) results with
     * first(), which finds a value because an aggregate without GROUP BY returns exactly one row.
     */
    private fun ints(table: String, sql: String, vararg args: Any): Flow<List<Int>> = live(table) { rowsNow({ it.getInt(0) }, sql, *args) }

    // Achievement and Weapon have no reader class in this package; these read the columns in table order.
    private fun achievement(c: Cursor) = Achievement(c.getInt(0), c.getString(1), c.getString(2), c.getInt(3), c.getInt(4), c.getInt(5) != 0, c.getInt(6) != 0)

    /**
     * Positions 0 to 3 must be rowid, name, dlc and isChecked, so every query that passes ::weapon
     * names those columns instead of using *. isChecked becomes true for any nonzero value.
     * achievement above likewise expects seven columns, with isSecret at 5 and isChecked at 6.
     */
    private fun weapon(c: Cursor) = Weapon(c.getInt(0), c.getString(1), c.getInt(2), c.getInt(3) != 0)

    /**
     * Counts the rows of one type whose level is 6 or below. With type 2 the SQL becomes "type = ?
     * AND level <= 6" bound to 2. Room's flow emits after any write to LocationActivity, even one
     * that leaves this count unchanged.
     */
    override fun observeLocationActivity(type: Int): Flow<Int> = ints("LocationActivity", "SELECT COUNT(*) FROM LocationActivity WHERE type = :type AND level <= 6", type).map { it.first() }
    override fun observeLocationActivities(): Flow<Int> = ints("LocationActivity", "SELECT COUNT(*) FROM LocationActivity").map { it.first() }
    /**
     * withTransaction runs the interface's default upsertLocationActivity in one transaction, so
     * all the DAO calls it makes commit together or, if it throws, roll back together. Every
     * upsert method below follows this pattern for its own entity.
     */
    override suspend fun upsertLocationActivity(activity: LocationActivity) = __db.withTransaction { super.upsertLocationActivity(activity) }
    /**
     * The insert callable runs through exec, on Room's transaction executor. Its nullable Long
     * result is asserted with !!, so a null result surfaces as a NullPointerException from this
     * call. Every insert method below has the same form.
     */
    override suspend fun insertLocationActivity(activity: LocationActivity): Long = exec(InsertLocationActivityCallable(this, activity))!!
    override suspend fun setLocationActivityChecked(id: Int, isChecked: Boolean) = exec(UpdateLocationActivityCheckedByRowidCallable(this, isChecked, id))
    /**
     * Goes through write. The Boolean binds as 1 or 0, and the parentheses around the placeholder
     * do not change the value: (true, 12) runs "SET isChecked = (?) WHERE rowid = ?" with 1 and
     * 12. A rowid with no matching row updates nothing and raises no error.
     */
    override suspend fun setLocationChecked(id: Int, isChecked: Boolean) = write("UPDATE LocationActivity SET isChecked = (:isChecked) WHERE rowid = :id", isChecked, id)
    override suspend fun updateLocationActivity(rowid: Int, name: String, level: Int, type: Int) = exec(UpdateLocationActivityNameLevelTypeByRowidCallable(this, name, level, type, rowid))
    /**
     * Only ever sets rows to 1. With id 3, ids [4, 9] and checks [false], the SQL becomes "type =
     * ? AND rowid IN (?,?) AND isChecked IN (?)" bound to 3, 4, 9 and 0, so only the rows of type
     * 3 among 4 and 9 that are still unchecked change.
     */
    override suspend fun setChecked(id: Int, ids: IntArray, checks: BooleanArray) = write("UPDATE LocationActivity SET isChecked = 1 WHERE type = :id AND rowid IN (:ids) AND isChecked IN (:checks)", id, ids, checks)
    override suspend fun setAllLocationsChecked(isChecked: Boolean) = exec(UpdateAllLocationActivitiesCheckedCallable(this, isChecked))
    /**
     * The args are passed as type, then ids, which matches the placeholder order rather than the
     * parameter order. Every emitted row shares the one type, so ORDER BY type fixes no particular
     * order among them.
     */
    override fun observeLocationActivitiesByIds(ids: IntArray, type: Int): Flow<List<Int>> = ints("LocationActivity", "SELECT rowid FROM LocationActivity WHERE type = :type AND rowid IN (:ids) ORDER BY type", type, ids)
    override suspend fun deleteLocationActivity(id: Int) = write("DELETE FROM LocationActivity WHERE rowid = :id", id)
    override suspend fun deleteLocationActivitiesByType(type: Int) = write("DELETE FROM LocationActivity WHERE type = :type", type)
    override suspend fun deleteLocationActivityByName(name: String) = write("DELETE FROM LocationActivity WHERE name = :name", name)
    override suspend fun deleteLocationActivities() = write("DELETE FROM LocationActivity")
    /**
     * Emits the rowids among ids, of the given type, whose isChecked value is listed in checks.
     * checks [true, false] matches both states, while an empty array matches no row.
     */
    override fun observeLocationActivityStates(type: Int, ids: IntArray, checks: BooleanArray): Flow<List<Int>> = ints("LocationActivity", "SELECT rowid FROM LocationActivity WHERE type = :type AND rowid IN (:ids) AND isChecked IN (:checks)", type, ids, checks)
    /**
     * Runs synchronously on the calling thread, not through Room's executor. The query is acquired
     * here and handed to the reader, and the !! turns a null result from the reader into a
     * NullPointerException. The same reader class serves getLocationActivityTypePercent below
     * through read.
     */
    override fun getPercent(type: Int): PercentHelper = LocationActivityTypePercentQuery(this, query("SELECT SUM(isChecked), COUNT(*) FROM LocationActivity WHERE type = :type", type)).call()!!
    override fun observeFrozenWildsMachines(): Flow<Int> = ints("FrozenWildsMachine", "SELECT COUNT(*) FROM FrozenWildsMachine").map { it.first() }
    /**
     * live calls its block on every run, so each change to FrozenWildsMachine builds a new reader
     * over a freshly acquired query. A reader that releases its query at the end of call() is
     * therefore never run twice. The result is cast unchecked to the flow's element type.
     */
    override fun observeAllFrozenWildsMachines(): Flow<List<FrozenWildsMachine>> = live("FrozenWildsMachine") { FrozenWildsMachineListQuery(this, query("SELECT * FROM FrozenWildsMachine")).call() }
    override suspend fun upsertFrozenWildsMachine(machine: FrozenWildsMachine) = __db.withTransaction { super.upsertFrozenWildsMachine(machine) }
    override suspend fun insertFrozenWildsMachine(machine: FrozenWildsMachine): Long = exec(InsertFrozenWildsMachineCallable(this, machine))!!
    override suspend fun setFrozenWildsMachineChecked(id: Int, isChecked: Boolean) = exec(UpdateFrozenWildsMachineCheckedByRowidCallable(this, isChecked, id))
    /**
     * There are no placeholders, so query acquires a query with no arguments and write runs it as
     * is, checking every row in one statement.
     */
    override suspend fun setFrozenWildsMachinesAll() = write("UPDATE FrozenWildsMachine SET isChecked = 1")
    override suspend fun setAllFrozenWildsMachinesChecked(isChecked: Boolean) = exec(UpdateAllFrozenWildsMachinesCheckedCallable(this, isChecked))
    override suspend fun updateFrozenWildsMachine(rowid: Int, name: String) = exec(UpdateFrozenWildsMachineNameByRowidCallable(this, name, rowid))
    /**
     * Emits, in rowid order, the members of ids that still exist in the table. An empty ids array
     * leaves an empty IN list, so the flow emits an empty list.
     */
    override fun observeFrozenWildsMachines(ids: IntArray): Flow<List<Int>> = ints("FrozenWildsMachine", "SELECT rowid FROM FrozenWildsMachine WHERE rowid IN (:ids) ORDER BY rowid", ids)
    override suspend fun deleteFrozenWildsMachines() = write("DELETE FROM FrozenWildsMachine")
    override suspend fun deleteFrozenWildsMachine(id: Int) = write("DELETE FROM FrozenWildsMachine WHERE rowid = :id", id)
    override fun observeFrozenWildsDatapoints(): Flow<Int> = ints("FrozenWildsDatapoint", "SELECT COUNT(*) FROM FrozenWildsDatapoint").map { it.first() }
    override suspend fun upsertFrozenWildsDatapoint(datapoint: FrozenWildsDatapoint) = __db.withTransaction { super.upsertFrozenWildsDatapoint(datapoint) }
    override suspend fun insertFrozenWildsDatapoint(datapoint: FrozenWildsDatapoint): Long = exec(InsertFrozenWildsDatapointCallable(this, datapoint))!!
    override suspend fun setFrozenWildsDatapointChecked(id: Int, isChecked: Boolean) = exec(UpdateFrozenWildsDatapointCheckedByRowidCallable(this, isChecked, id))
    /**
     * The callable receives isChecked before type, the order its constructor takes. Swapping them
     * would not compile, because one is Boolean and the other Int.
     */
    override suspend fun setFrozenWildsDatapointsCheckedByType(type: Int, isChecked: Boolean) = exec(UpdateFrozenWildsDatapointCheckedByTypeCallable(this, isChecked, type))
    override suspend fun setFrozenWildsDatapointsAll() = write("UPDATE FrozenWildsDatapoint SET isChecked = 1")
    override suspend fun setAllFrozenWildsDatapointsChecked(isChecked: Boolean) = exec(UpdateAllFrozenWildsDatapointsCheckedCallable(this, isChecked))
    override suspend fun updateFrozenWildsDatapoint(rowid: Int, name: String, secondString: String, type: Int) = exec(UpdateFrozenWildsDatapointNameSecondStringTypeByRowidCallable(this, name, secondString, type, rowid))
    override fun observeFrozenWildsDatapointIds(ids: IntArray): Flow<List<Int>> = ints("FrozenWildsDatapoint", "SELECT rowid FROM FrozenWildsDatapoint WHERE rowid IN (:ids) ORDER BY rowid", ids)
    override suspend fun deleteFrozenWildsDatapoints() = write("DELETE FROM FrozenWildsDatapoint")
    override suspend fun deleteFrozenWildsDatapoint(id: Int) = write("DELETE FROM FrozenWildsDatapoint WHERE rowid = :id", id)
    override fun observeFrozenWildsCollectibles(): Flow<Int> = ints("FrozenWildsCollectible", "SELECT COUNT(*) FROM FrozenWildsCollectible").map { it.first() }
    override suspend fun upsertFrozenWildsCollectible(collectible: FrozenWildsCollectible) = __db.withTransaction { super.upsertFrozenWildsCollectible(collectible) }
    override suspend fun insertFrozenWildsCollectible(collectible: FrozenWildsCollectible): Long = exec(InsertFrozenWildsCollectibleCallable(this, collectible))!!
    override suspend fun setFrozenWildsCollectibleChecked(id: Int, isChecked: Boolean) = exec(UpdateFrozenWildsCollectibleCheckedByRowidCallable(this, isChecked, id))
    override suspend fun setFrozenWildsCollectiblesCheckedByType(type: Int, isChecked: Boolean) = exec(UpdateFrozenWildsCollectibleCheckedByTypeCallable(this, isChecked, type))
    override suspend fun setFrozenWildsCollectiblesAll() = write("UPDATE FrozenWildsCollectible SET isChecked = 1")
    override suspend fun setAllFrozenWildsCollectiblesChecked(isChecked: Boolean) = exec(UpdateAllFrozenWildsCollectiblesCheckedCallable(this, isChecked))
    override suspend fun updateFrozenWildsCollectible(rowid: Int, name: String, type: Int) = exec(UpdateFrozenWildsCollectibleNameTypeByRowidCallable(this, name, type, rowid))
    override fun observeFrozenWildsCollectibles(ids: IntArray): Flow<List<Int>> = ints("FrozenWildsCollectible", "SELECT rowid FROM FrozenWildsCollectible WHERE rowid IN (:ids) ORDER BY rowid", ids)
    override suspend fun deleteFrozenWildsCollectibles() = write("DELETE FROM FrozenWildsCollectible")
    override suspend fun deleteFrozenWildsCollectible(id: Int) = write("DELETE FROM FrozenWildsCollectible WHERE rowid = :id", id)
    /**
     * Only rows whose level is 6 or below are counted, while observeAllFrozenWildsLocations below
     * returns every row whatever its level.
     */
    override fun observeFrozenWildsLocations(): Flow<Int> = ints("FrozenWildsLocationActivity", "SELECT COUNT(*) FROM FrozenWildsLocationActivity WHERE level <= 6").map { it.first() }
    override fun observeAllFrozenWildsLocations(): Flow<List<FrozenWildsLocationActivity>> = live("FrozenWildsLocationActivity") { FrozenWildsLocationActivityListQuery(this, query("SELECT * FROM FrozenWildsLocationActivity")).call() }
    override suspend fun upsertFrozenWildsLocationActivity(activity: FrozenWildsLocationActivity) = __db.withTransaction { super.upsertFrozenWildsLocationActivity(activity) }
    override suspend fun insertFrozenWildsLocationActivity(activity: FrozenWildsLocationActivity): Long = exec(InsertFrozenWildsLocationActivityCallable(this, activity))!!
    override suspend fun setFrozenWildsLocationActivityChecked(id: Int, isChecked: Boolean) = exec(UpdateFrozenWildsLocationActivityCheckedByRowidCallable(this, isChecked, id))
    override suspend fun setFrozenWildsLocationsAll(isChecked: Boolean) = exec(UpdateAllFrozenWildsLocationActivitiesCheckedCallable(this, isChecked))
    override suspend fun updateFrozenWildsLocationActivity(rowid: Int, name: String, level: Int) = exec(UpdateFrozenWildsLocationActivityNameLevelByRowidCallable(this, name, level, rowid))
    /**
     * With ids [2, 5] and checks [false], the SQL becomes "rowid IN (?,?) AND isChecked IN (?)"
     * bound to 2, 5 and 0, so only the unchecked rows among 2 and 5 are set to 1.
     */
    override suspend fun setFrozenWildsLocationsChecked(ids: IntArray, checks: BooleanArray) = write("UPDATE FrozenWildsLocationActivity SET isChecked = 1 WHERE rowid IN (:ids) AND isChecked IN (:checks)", ids, checks)
    override fun observeFrozenWildsLocations(ids: IntArray): Flow<List<Int>> = ints("FrozenWildsLocationActivity", "SELECT rowid FROM FrozenWildsLocationActivity WHERE rowid IN (:ids) ORDER BY rowid", ids)
    override suspend fun deleteFrozenWildsLocations() = write("DELETE FROM FrozenWildsLocationActivity")
    /**
     * A placeholder may sit on either side of =. query only rewrites :rowid to ?, so this deletes
     * the row whose rowid equals the argument, like the other delete-by-rowid methods.
     */
    override suspend fun deleteFrozenWildsLocationActivity(rowid: Int) = write("DELETE FROM FrozenWildsLocationActivity WHERE (:rowid) = rowid", rowid)
    /**
     * Counts rows of one type with level 4 or below. The overload below drops the type filter but
     * keeps the same level cap.
     */
    override fun observeFrozenWildsQuests(type: Int): Flow<Int> = ints("FrozenWildsQuest", "SELECT COUNT(*) FROM FrozenWildsQuest WHERE type = :type AND level <= 4", type).map { it.first() }
    override fun observeFrozenWildsQuests(): Flow<Int> = ints("FrozenWildsQuest", "SELECT COUNT(*) FROM FrozenWildsQuest WHERE level <= 4").map { it.first() }
    override suspend fun upsertFrozenWildsQuest(quest: FrozenWildsQuest) = __db.withTransaction { super.upsertFrozenWildsQuest(quest) }
    override suspend fun insertFrozenWildsQuest(quest: FrozenWildsQuest): Long = exec(InsertFrozenWildsQuestCallable(this, quest))!!
    override suspend fun updateFrozenWildsQuest(rowid: Int, name: String, type: Int, level: Int) = exec(UpdateFrozenWildsQuestNameTypeLevelByRowidCallable(this, name, type, level, rowid))
    override suspend fun setFrozenWildsQuestChecked(id: Int, isChecked: Boolean) = exec(UpdateFrozenWildsQuestCheckedByRowidCallable(this, isChecked, id))
    /**
     * Only ever sets isChecked to 1. With id 1 and ids [3, 8], only rowids 3 and 8 are touched,
     * and only if their type is 1.
     */
    override suspend fun setFrozenWildsQuestsChecked(id: Int, ids: IntArray) = write("UPDATE FrozenWildsQuest SET isChecked = 1 WHERE type = :id AND rowid IN (:ids)", id, ids)
    override suspend fun setFrozenWildsQuestsCheckedByType(type: Int, isChecked: Boolean) = exec(UpdateFrozenWildsQuestCheckedByTypeCallable(this, isChecked, type))
    override suspend fun setAllFrozenWildsQuestsChecked(isChecked: Boolean) = exec(UpdateAllFrozenWildsQuestsCheckedCallable(this, isChecked))
    /**
     * ids comes before type here, matching the placeholder order in the SQL, which differs from
     * the parameter order of observeFrozenWildsQuestStates below.
     */
    override fun observeFrozenWildsQuests(ids: IntArray, type: Int): Flow<List<Int>> = ints("FrozenWildsQuest", "SELECT rowid FROM FrozenWildsQuest WHERE rowid IN (:ids) AND type = :type ORDER BY rowid", ids, type)
    override suspend fun deleteFrozenWildsQuests(type: Int) = write("DELETE FROM FrozenWildsQuest WHERE type = :type", type)
    override suspend fun deleteAllFrozenWildsQuests() = write("DELETE FROM FrozenWildsQuest")
    override suspend fun deleteFrozenWildsQuest(id: Int) = write("DELETE FROM FrozenWildsQuest WHERE rowid = :id", id)
    override suspend fun deleteFrozenWildsQuestByName(name: String) = write("DELETE FROM FrozenWildsQuest WHERE name = :name", name)
    override fun observeFrozenWildsQuestStates(type: Int, ids: IntArray, checks: BooleanArray): Flow<List<Int>> = ints("FrozenWildsQuest", "SELECT rowid FROM FrozenWildsQuest WHERE type = :type AND rowid IN (:ids) AND isChecked IN (:checks)", type, ids, checks)
    /**
     * Counts the non-secret achievements whose dlc is 0 or 1, so a row with dlc 2 or isSecret 1 is
     * left out. observeAchievements(ids) below applies the same filter to a given set of rowids.
     */
    override fun observeAchievements(): Flow<Int> = ints("Achievement", "SELECT COUNT(*) FROM Achievement WHERE isSecret = 0 AND (dlc = 0 OR dlc = 1)").map { it.first() }
    override suspend fun upsertAchievement(achievement: Achievement) = __db.withTransaction { super.upsertAchievement(achievement) }
    override suspend fun insertAchievement(achievement: Achievement): Long = exec(InsertAchievementCallable(this, achievement))!!
    override suspend fun updateAchievement(rowId: Int, name: String, secondString: String, type: Int, dlc: Int, isSecret: Boolean) = exec(UpdateAchievementByRowidCallable(this, name, secondString, type, dlc, isSecret, rowId))
    override suspend fun setAchievementChecked(id: Int, isChecked: Boolean) = exec(UpdateAchievementCheckedByRowidCallable(this, isChecked, id))
    override suspend fun setAchievementsCheckedByType(type: Int, isChecked: Boolean) = exec(UpdateAchievementCheckedByTypeCallable(this, isChecked, type))
    /**
     * isSecret IN (:checks) binds each Boolean as 1 or 0. checks [false] limits the update to
     * non-secret rows with that name, and [false, true] covers every row with that name.
     */
    override suspend fun setAchievementChecks(name: String, checks: BooleanArray) = write("UPDATE Achievement SET isChecked = 1 WHERE name = :name AND isSecret IN (:checks)", name, checks)
    override suspend fun setAllAchievementsChecked(isChecked: Boolean) = exec(UpdateAllAchievementsCheckedCallable(this, isChecked))
    /**
     * Unchecks every Achievement row in one statement. setAllAchievementsChecked(false) is the
     * route through the callable of this package.
     */
    override suspend fun resetAchievements() = write("UPDATE Achievement SET isChecked = 0")
    override fun observeAchievements(ids: IntArray): Flow<List<Int>> = ints("Achievement", "SELECT rowid FROM Achievement WHERE rowid IN (:ids) AND isSecret = 0 AND (dlc = 0 OR dlc = 1) ORDER BY rowid", ids)
    override suspend fun deleteAchievements() = write("DELETE FROM Achievement")
    override suspend fun deleteAchievement(id: Int) = write("DELETE FROM Achievement WHERE rowid = :id", id)
    override suspend fun deleteAchievementsByType(type: Int) = write("DELETE FROM Achievement WHERE type = :type", type)
    override suspend fun deleteAchievementByName(name: String) = write("DELETE FROM Achievement WHERE name = :name", name)
    override fun observeAchievementStates(type: Int, ids: IntArray, checks: BooleanArray): Flow<List<Int>> = ints("Achievement", "SELECT rowid FROM Achievement WHERE type = :type AND rowid IN (:ids) AND isChecked IN (:checks)", type, ids, checks)
    override fun observeNonSecretAchievements(): Flow<Int> = ints("Achievement", "SELECT COUNT(*) FROM Achievement WHERE isSecret = 0").map { it.first() }
    /**
     * rowid is unique, so the count is 1 while the row exists and 0 once it is deleted. The flow
     * re-emits on any change to Achievement.
     */
    override fun observeAchievement(id: Int): Flow<Int> = ints("Achievement", "SELECT COUNT(*) FROM Achievement WHERE rowid = :id", id).map { it.first() }
    override fun observeFrozenWildsWeapons(): Flow<Int> = ints("FrozenWildsOutfitWeapon", "SELECT COUNT(*) FROM FrozenWildsOutfitWeapon").map { it.first() }
    override suspend fun upsertFrozenWildsOutfitWeapon(weapon: FrozenWildsOutfitWeapon) = __db.withTransaction { super.upsertFrozenWildsOutfitWeapon(weapon) }
    override suspend fun insertFrozenWildsOutfitWeapon(weapon: FrozenWildsOutfitWeapon): Long = exec(InsertFrozenWildsOutfitWeaponCallable(this, weapon))!!
    override suspend fun setFrozenWildsWeaponChecked(id: Int, isChecked: Boolean) = exec(UpdateFrozenWildsOutfitWeaponCheckedByRowidCallable(this, isChecked, id))
    override suspend fun setFrozenWildsWeaponsCheckedByType(type: Int, isChecked: Boolean) = exec(UpdateFrozenWildsOutfitWeaponCheckedByTypeCallable(this, isChecked, type))
    override suspend fun setFrozenWildsWeaponsAll(isChecked: Boolean) = exec(UpdateAllFrozenWildsOutfitWeaponsCheckedCallable(this, isChecked))
    override suspend fun updateFrozenWildsOutfitWeapon(rowid: Int, name: String, type: Int, dlc: Int) = exec(UpdateFrozenWildsOutfitWeaponNameTypeDlcByRowidCallable(this, name, type, dlc, rowid))
    /**
     * Of the given ids, emits only the rows with dlc 1, in rowid order. Unlike the percent and
     * list queries, it does not take the dlc values as an argument.
     */
    override fun observeFrozenWildsWeaponsList(ids: IntArray): Flow<List<Int>> = ints("FrozenWildsOutfitWeapon", "SELECT rowid FROM FrozenWildsOutfitWeapon WHERE rowid IN (:ids) AND dlc = 1 ORDER BY rowid", ids)
    override suspend fun deleteFrozenWildsWeapons() = write("DELETE FROM FrozenWildsOutfitWeapon")
    override suspend fun deleteFrozenWildsWeapon(id: Int) = write("DELETE FROM FrozenWildsOutfitWeapon WHERE rowid = :id", id)
    override suspend fun deleteFrozenWildsOutfitWeaponByName(name: String) = write("DELETE FROM FrozenWildsOutfitWeapon WHERE name = :name", name)
    override fun observeMachines(): Flow<Int> = ints("Machine", "SELECT COUNT(*) FROM Machine").map { it.first() }
    override fun observeAllMachines(): Flow<List<Machine>> = live("Machine") { MachineListQuery(this, query("SELECT * FROM Machine")).call() }
    override suspend fun upsertMachine(machine: Machine) = __db.withTransaction { super.upsertMachine(machine) }
    override suspend fun insertMachine(machine: Machine): Long = exec(InsertMachineCallable(this, machine))!!
    override suspend fun setMachineChecked(id: Int, isChecked: Boolean) = exec(UpdateMachineCheckedByRowidCallable(this, isChecked, id))
    override suspend fun setAllMachinesChecked(isChecked: Boolean) = exec(UpdateAllMachinesCheckedCallable(this, isChecked))
    override suspend fun resetMachines() = write("UPDATE Machine SET isChecked = 0")
    override suspend fun updateMachine(rowId: Int, name: String, secondString: String) = exec(UpdateMachineNameSecondStringByRowidCallable(this, name, secondString, rowId))
    override suspend fun deleteMachines() = write("DELETE FROM Machine")
    override suspend fun deleteMachine(id: Int) = write("DELETE FROM Machine WHERE rowid = :id", id)
    override suspend fun deleteMachineByName(name: String) = write("DELETE FROM Machine WHERE name = :name", name)
    /**
     * ids expands into one placeholder per element, so deleteMachinesByIds(intArrayOf(1, 2, 3))
     * runs "rowid IN (?,?,?)". An empty array deletes nothing.
     */
    override suspend fun deleteMachinesByIds(ids: IntArray) = write("DELETE FROM Machine WHERE rowid IN (:ids)", ids)
    /**
     * Both filters must hold, so a rowid in ids whose name differs from name is left as it is.
     */
    override suspend fun setMachineChecks(name: String, ids: IntArray) = write("UPDATE Machine SET isChecked = 1 WHERE name = :name AND rowid IN (:ids)", name, ids)
    override fun observeOutfits(): Flow<Int> = ints("Outfit", "SELECT COUNT(*) FROM Outfit").map { it.first() }
    override fun observeAllOutfits(): Flow<List<Outfit>> = live("Outfit") { OutfitListQuery(this, query("SELECT * FROM Outfit")).call() }
    override suspend fun upsertOutfit(outfit: Outfit) = __db.withTransaction { super.upsertOutfit(outfit) }
    override suspend fun insertOutfit(outfit: Outfit): Long = exec(InsertOutfitCallable(this, outfit))!!
    override suspend fun setOutfitChecked(id: Int, isChecked: Boolean) = exec(UpdateOutfitCheckedByRowidCallable(this, isChecked, id))
    override suspend fun setAllOutfitsChecked(isChecked: Boolean) = exec(UpdateAllOutfitsCheckedCallable(this, isChecked))
    override suspend fun resetOutfits() = write("UPDATE Outfit SET isChecked = 0")
    override suspend fun updateOutfit(rowid: Int, name: String, dlc: Int) = exec(UpdateOutfitNameDlcByRowidCallable(this, name, dlc, rowid))
    override suspend fun deleteOutfits() = write("DELETE FROM Outfit")
    override suspend fun deleteOutfits(ids: IntArray) = write("DELETE FROM Outfit WHERE rowid IN (:ids)", ids)
    override suspend fun deleteOutfit(id: Int) = write("DELETE FROM Outfit WHERE rowid = :id", id)
    override suspend fun deleteOutfitByName(name: String) = write("DELETE FROM Outfit WHERE name = :name", name)
    override fun observeWeapons(): Flow<Int> = ints("Weapon", "SELECT COUNT(*) FROM Weapon").map { it.first() }
    /**
     * Reads through rowsNow with ::weapon inside live, so each change to Weapon reruns the select
     * with a fresh query. The explicit type argument tells live which list type its block yields.
     */
    override fun observeAllWeapons(): Flow<List<Weapon>> = live<List<Weapon>>("Weapon") { rowsNow(::weapon, "SELECT rowid, name, dlc, isChecked FROM Weapon") }
    override suspend fun upsertWeapon(weapon: Weapon) = __db.withTransaction { super.upsertWeapon(weapon) }
    override suspend fun insertWeapon(weapon: Weapon): Long = exec(InsertWeaponCallable(this, weapon))!!
    override suspend fun setWeaponChecked(id: Int, isChecked: Boolean) = exec(UpdateWeaponCheckedByRowidCallable(this, isChecked, id))
    override suspend fun setAllWeaponsChecked(isChecked: Boolean) = exec(UpdateAllWeaponsCheckedCallable(this, isChecked))
    override suspend fun resetWeapons() = write("UPDATE Weapon SET isChecked = 0")
    override suspend fun updateWeapon(rowid: Int, name: String, dlc: Int) = exec(UpdateWeaponNameDlcByRowidCallable(this, name, dlc, rowid))
    override suspend fun setWeaponChecks(name: String, ids: IntArray) = write("UPDATE Weapon SET isChecked = 1 WHERE name = :name AND rowid IN (:ids)", name, ids)
    override suspend fun deleteWeapons() = write("DELETE FROM Weapon")
    override suspend fun deleteWeapon(id: Int) = write("DELETE FROM Weapon WHERE rowid = :id", id)
    override suspend fun deleteWeaponByName(name: String) = write("DELETE FROM Weapon WHERE name = :name", name)
    override suspend fun deleteWeaponsByIds(ids: IntArray) = write("DELETE FROM Weapon WHERE rowid IN (:ids)", ids)
    /**
     * Only errands of level 3 or below are counted, while observeAllErrands returns every row.
     */
    override fun observeErrands(): Flow<Int> = ints("Errand", "SELECT COUNT(*) FROM Errand WHERE level <= 3").map { it.first() }
    override fun observeAllErrands(): Flow<List<Errand>> = live("Errand") { ErrandListQuery(this, query("SELECT * FROM Errand")).call() }
    override suspend fun upsertErrand(errand: Errand) = __db.withTransaction { super.upsertErrand(errand) }
    override suspend fun insertErrand(errand: Errand): Long = exec(InsertErrandCallable(this, errand))!!
    override suspend fun setErrandChecked(id: Int, isChecked: Boolean) = exec(UpdateErrandCheckedByRowidCallable(this, isChecked, id))
    override suspend fun setErrandsAllChecked(isChecked: Boolean) = exec(UpdateAllErrandsCheckedCallable(this, isChecked))
    override suspend fun resetErrands() = write("UPDATE Errand SET isChecked = 0")
    override suspend fun updateErrand(rowid: Int, name: String, level: Int) = exec(UpdateErrandNameLevelByRowidCallable(this, name, level, rowid))
    override suspend fun setErrandChecks(name: String, ids: IntArray) = write("UPDATE Errand SET isChecked = 1 WHERE name = :name AND rowid IN (:ids)", name, ids)
    override suspend fun deleteErrands() = write("DELETE FROM Errand")
    override suspend fun deleteErrandsByName(name: String) = write("DELETE FROM Errand WHERE name = :name", name)
    override suspend fun deleteErrand(rowid: Int) = write("DELETE FROM Errand WHERE rowid = :rowid", rowid)
    override fun observeCollectibles(): Flow<Int> = ints("Collectible", "SELECT COUNT(*) FROM Collectible").map { it.first() }
    /**
     * The block captures type, so each rerun after a change to Collectible acquires a new query
     * bound to the same type.
     */
    override fun observeCollectiblesByType(type: Int): Flow<List<Collectible>> = live("Collectible") { CollectibleListQuery(this, query("SELECT * FROM Collectible WHERE type = :type", type)).call() }
    override suspend fun upsertCollectible(collectible: Collectible) = __db.withTransaction { super.upsertCollectible(collectible) }
    override suspend fun insertCollectible(collectible: Collectible): Long = exec(InsertCollectibleCallable(this, collectible))!!
    override suspend fun setCollectibleChecked(id: Int, isChecked: Boolean) = exec(UpdateCollectibleCheckedByRowidCallable(this, isChecked, id))
    override suspend fun setCollectiblesCheckedByType(type: Int, isChecked: Boolean) = exec(UpdateCollectibleCheckedByTypeCallable(this, isChecked, type))
    override suspend fun setCollectiblesAllChecked(isChecked: Boolean) = exec(UpdateAllCollectiblesCheckedCallable(this, isChecked))
    override suspend fun resetCollectibles() = write("UPDATE Collectible SET isChecked = 0")
    override suspend fun updateCollectible(rowid: Int, name: String, type: Int) = exec(UpdateCollectibleNameTypeByRowidCallable(this, name, type, rowid))
    override fun observeCollectibles(ids: IntArray, type: Int): Flow<List<Int>> = ints("Collectible", "SELECT rowid FROM Collectible WHERE rowid IN (:ids) AND type = :type ORDER BY rowid", ids, type)
    override suspend fun deleteCollectibles() = write("DELETE FROM Collectible")
    override suspend fun deleteCollectible(id: Int) = write("DELETE FROM Collectible WHERE rowid = :id", id)
    override suspend fun deleteCollectiblesByType(type: Int) = write("DELETE FROM Collectible WHERE type = :type", type)
    override suspend fun deleteCollectiblesByName(name: String) = write("DELETE FROM Collectible WHERE name = :name", name)
    override fun observeDatapoints(): Flow<Int> = ints("Datapoint", "SELECT COUNT(*) FROM Datapoint").map { it.first() }
    override suspend fun upsertDatapoint(datapoint: Datapoint) = __db.withTransaction { super.upsertDatapoint(datapoint) }
    override suspend fun insertDatapoint(datapoint: Datapoint): Long = exec(InsertDatapointCallable(this, datapoint))!!
    override suspend fun setDatapointChecked(id: Int, isChecked: Boolean) = exec(UpdateDatapointCheckedByRowidCallable(this, isChecked, id))
    override suspend fun setDatapointsCheckedByType(type: Int, isChecked: Boolean) = exec(UpdateDatapointCheckedByTypeCallable(this, isChecked, type))
    override suspend fun setDatapointsAllChecked(isChecked: Boolean) = exec(UpdateAllDatapointsCheckedCallable(this, isChecked))
    override suspend fun resetDatapoints() = write("UPDATE Datapoint SET isChecked = 0")
    override suspend fun updateDatapoint(rowid: Int, name: String, secondString: String, type: Int) = exec(UpdateDatapointNameSecondStringTypeByRowidCallable(this, name, secondString, type, rowid))
    override suspend fun deleteDatapoints() = write("DELETE FROM Datapoint")
    override suspend fun deleteDatapoint(id: Int) = write("DELETE FROM Datapoint WHERE rowid = :id", id)
    override suspend fun deleteDatapointsByType(type: Int) = write("DELETE FROM Datapoint WHERE type = :type", type)
    override suspend fun deleteDatapointByName(name: String) = write("DELETE FROM Datapoint WHERE name = :name", name)
    /**
     * The count caps MainQuest at level 10 and SideQuest below at level 6, while the All and ById
     * flows apply no level filter.
     */
    override fun observeMainQuests(): Flow<Int> = ints("MainQuest", "SELECT COUNT(*) FROM MainQuest WHERE level <= 10").map { it.first() }
    override fun observeAllMainQuests(): Flow<List<MainQuest>> = live("MainQuest") { MainQuestListQuery(this, query("SELECT * FROM MainQuest")).call() }
    override fun observeMainQuest(id: Int): Flow<Int> = ints("MainQuest", "SELECT COUNT(*) FROM MainQuest WHERE rowid = :id", id).map { it.first() }
    override suspend fun upsertMainQuest(quest: MainQuest) = __db.withTransaction { super.upsertMainQuest(quest) }
    override suspend fun insertMainQuest(quest: MainQuest): Long = exec(InsertMainQuestCallable(this, quest))!!
    override suspend fun setMainQuestChecked(id: Int, isChecked: Boolean) = exec(UpdateMainQuestCheckedByRowidCallable(this, isChecked, id))
    override suspend fun setAllMainQuestsChecked(isChecked: Boolean) = exec(UpdateAllMainQuestsCheckedCallable(this, isChecked))
    override suspend fun resetMainQuests() = write("UPDATE MainQuest SET isChecked = 0")
    override suspend fun updateMainQuest(rowid: Int, name: String, level: Int) = exec(UpdateMainQuestNameLevelByRowidCallable(this, name, level, rowid))
    override suspend fun deleteMainQuests() = write("DELETE FROM MainQuest")
    override suspend fun deleteMainQuest(id: Int) = write("DELETE FROM MainQuest WHERE rowid = :id", id)
    override suspend fun deleteMainQuestByName(name: String) = write("DELETE FROM MainQuest WHERE name = :name", name)
    override fun observeSideQuests(): Flow<Int> = ints("SideQuest", "SELECT COUNT(*) FROM SideQuest WHERE level <= 6").map { it.first() }
    override fun observeAllSideQuests(): Flow<List<SideQuest>> = live("SideQuest") { SideQuestListQuery(this, query("SELECT * FROM SideQuest")).call() }
    override fun observeSideQuest(id: Int): Flow<Int> = ints("SideQuest", "SELECT COUNT(*) FROM SideQuest WHERE rowid = :id", id).map { it.first() }
    override suspend fun upsertSideQuest(quest: SideQuest) = __db.withTransaction { super.upsertSideQuest(quest) }
    override suspend fun insertSideQuest(quest: SideQuest): Long = exec(InsertSideQuestCallable(this, quest))!!
    override suspend fun setSideQuestChecked(id: Int, isChecked: Boolean) = exec(UpdateSideQuestCheckedByRowidCallable(this, isChecked, id))
    override suspend fun setAllSideQuestsChecked(isChecked: Boolean) = exec(UpdateAllSideQuestsCheckedCallable(this, isChecked))
    override suspend fun resetSideQuests() = write("UPDATE SideQuest SET isChecked = 0")
    override suspend fun updateSideQuest(rowid: Int, name: String, level: Int) = exec(UpdateSideQuestNameLevelByRowidCallable(this, name, level, rowid))
    override suspend fun deleteSideQuests() = write("DELETE FROM SideQuest")
    override suspend fun deleteSideQuest(id: Int) = write("DELETE FROM SideQuest WHERE rowid = :id", id)
    override suspend fun deleteSideQuestByName(name: String) = write("DELETE FROM SideQuest WHERE name = :name", name)
    /**
     * The row is read as a list and mapped to its first element, so a missing or deleted rowid
     * emits null instead of throwing. Any change to Achievement reruns the query, even a change to
     * another row. observeWeaponById at the end of this group works the same way for Weapon.
     */
    override fun observeAchievementById(id: Int): Flow<Achievement?> = live<List<Achievement>>("Achievement") { rowsNow(::achievement, "SELECT rowid, name, secondString, type, dlc, isSecret, isChecked FROM Achievement WHERE rowid = :id", id) }.map { it.firstOrNull() }
    /**
     * These ById flows build a new reader and query on every run through live; whether they emit
     * null for a missing rowid is decided by each reader class.
     */
    override fun observeCollectibleById(id: Int): Flow<Collectible?> = live("Collectible") { CollectibleByIdQuery(this, query("SELECT * FROM Collectible WHERE rowid = :id", id)).call() }
    override fun observeDatapointById(id: Int): Flow<Datapoint?> = live("Datapoint") { DatapointByIdQuery(this, query("SELECT * FROM Datapoint WHERE rowid = :id", id)).call() }
    override fun observeErrandById(id: Int): Flow<Errand?> = live("Errand") { ErrandByIdQuery(this, query("SELECT * FROM Errand WHERE rowid = :id", id)).call() }
    override fun observeFrozenWildsCollectibleById(id: Int): Flow<FrozenWildsCollectible?> = live("FrozenWildsCollectible") { FrozenWildsCollectibleByIdQuery(this, query("SELECT * FROM FrozenWildsCollectible WHERE rowid = :id", id)).call() }
    override fun observeFrozenWildsDatapointById(id: Int): Flow<FrozenWildsDatapoint?> = live("FrozenWildsDatapoint") { FrozenWildsDatapointByIdQuery(this, query("SELECT * FROM FrozenWildsDatapoint WHERE rowid = :id", id)).call() }
    override fun observeFrozenWildsMachineById(id: Int): Flow<FrozenWildsMachine?> = live("FrozenWildsMachine") { FrozenWildsMachineByIdQuery(this, query("SELECT * FROM FrozenWildsMachine WHERE rowid = :id", id)).call() }
    override fun observeFrozenWildsLocationById(id: Int): Flow<FrozenWildsLocationActivity?> = live("FrozenWildsLocationActivity") { FrozenWildsLocationActivityByIdQuery(this, query("SELECT * FROM FrozenWildsLocationActivity WHERE rowid = :id", id)).call() }
    override fun observeFrozenWildsOutfitWeaponById(id: Int): Flow<FrozenWildsOutfitWeapon?> = live("FrozenWildsOutfitWeapon") { FrozenWildsOutfitWeaponByIdQuery(this, query("SELECT * FROM FrozenWildsOutfitWeapon WHERE rowid = :id", id)).call() }
    override fun observeFrozenWildsQuestById(id: Int): Flow<FrozenWildsQuest?> = live("FrozenWildsQuest") { FrozenWildsQuestByIdQuery(this, query("SELECT * FROM FrozenWildsQuest WHERE rowid = :id", id)).call() }
    override fun observeLocationActivityById(id: Int): Flow<LocationActivity?> = live("LocationActivity") { LocationActivityByIdQuery(this, query("SELECT * FROM LocationActivity WHERE rowid = :id", id)).call() }
    override fun observeMachineById(id: Int): Flow<Machine?> = live("Machine") { MachineByIdQuery(this, query("SELECT * FROM Machine WHERE rowid = :id", id)).call() }
    override fun observeMainQuestById(id: Int): Flow<MainQuest?> = live("MainQuest") { MainQuestByIdQuery(this, query("SELECT * FROM MainQuest WHERE rowid = :id", id)).call() }
    override fun observeOutfitById(id: Int): Flow<Outfit?> = live("Outfit") { OutfitByIdQuery(this, query("SELECT * FROM Outfit WHERE rowid = :id", id)).call() }
    override fun observeSideQuestById(id: Int): Flow<SideQuest?> = live("SideQuest") { SideQuestByIdQuery(this, query("SELECT * FROM SideQuest WHERE rowid = :id", id)).call() }
    override fun observeWeaponById(id: Int): Flow<Weapon?> = live<List<Weapon>>("Weapon") { rowsNow(::weapon, "SELECT rowid, name, dlc, isChecked FROM Weapon WHERE rowid = :id", id) }.map { it.firstOrNull() }

    // Checked and total rows of each list type, with the filters of its item lists.
    override fun observeMainQuestPercent(): Flow<PercentHelper> = flow("MainQuest", ::MainQuestPercentFlowQuery, "SELECT COUNT(*), SUM(isChecked) FROM MainQuest")
    override fun observeSideQuestPercent(): Flow<PercentHelper> = flow("SideQuest", ::SideQuestPercentFlowQuery, "SELECT COUNT(*), SUM(isChecked) FROM SideQuest")
    override fun observeErrandPercent(): Flow<PercentHelper> = flow("Errand", ::PercentHelperFinalizeQuery, "SELECT SUM(isChecked), COUNT(*) FROM Errand")
    override fun observeLocationActivityTypePercent(type: Int): Flow<PercentHelper> = flow("LocationActivity", ::LocationActivityPercentFlowQuery, "SELECT SUM(isChecked), COUNT(*) FROM LocationActivity WHERE type = :type", type)
    /**
     * With type 2, dlcs [0, 1] and secrets [false], the SQL becomes "type = ? AND dlc IN (?,?) AND
     * isSecret IN (?)" bound to 2, 0, 1 and 0, so the percentage covers non-secret rows of type 2
     * with dlc 0 or 1.
     */
    override fun observeAchievementTypePercent(type: Int, dlcs: IntArray, secrets: BooleanArray): Flow<PercentHelper> = flow("Achievement", ::PercentHelperFinalizeQueryAlt, "SELECT SUM(isChecked), COUNT(*) FROM Achievement WHERE type = :type AND dlc IN (:dlcs) AND isSecret IN (:secrets)", type, dlcs, secrets)
    /**
     * If 4 of 10 matching weapons are checked, the row is (4, 10), and WeaponPercentFlowQuery
     * yields done 4 and total 10. With no match the row is (NULL, 0), still one row.
     */
    override fun observeWeaponPercent(dlcs: IntArray): Flow<PercentHelper> = flow("Weapon", ::WeaponPercentFlowQuery, "SELECT SUM(isChecked), COUNT(*) FROM Weapon WHERE dlc IN (:dlcs)", dlcs)
    override fun observeOutfitPercent(dlcs: IntArray): Flow<PercentHelper> = flow("Outfit", ::OutfitPercentFlowQuery, "SELECT SUM(isChecked), COUNT(*) FROM Outfit WHERE dlc IN (:dlcs)", dlcs)
    override fun observeCollectibleTypePercent(type: Int): Flow<PercentHelper> = flow("Collectible", ::CollectiblePercentFlowQuery, "SELECT SUM(isChecked), COUNT(*) FROM Collectible WHERE type = :type", type)
    override fun observeDatapointTypePercent(type: Int): Flow<PercentHelper> = flow("Datapoint", ::DatapointPercentFlowQuery, "SELECT SUM(isChecked), COUNT(*) FROM Datapoint WHERE type = :type", type)
    override fun observeMachinePercent(): Flow<PercentHelper> = flow("Machine", ::MachinePercentFlowQuery, "SELECT SUM(isChecked), COUNT(*) FROM Machine")
    override fun observeFrozenWildsQuestTypePercent(type: Int): Flow<PercentHelper> = flow("FrozenWildsQuest", ::FrozenWildsQuestPercentFlowQuery, "SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsQuest WHERE type = :type", type)
    override fun observeFrozenWildsLocationActivityPercent(): Flow<PercentHelper> = flow("FrozenWildsLocationActivity", ::FrozenWildsLocationActivityPercentFlowQuery, "SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsLocationActivity")
    override fun observeFrozenWildsCollectibleTypePercent(type: Int): Flow<PercentHelper> = flow("FrozenWildsCollectible", ::FrozenWildsCollectiblePercentFlowQuery, "SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsCollectible WHERE type = :type", type)
    /**
     * dlcs is passed before type because that is the placeholder order in this SQL; the parameter
     * order of the method happens to match.
     */
    override fun observeFrozenWildsOutfitWeaponTypePercent(dlcs: IntArray, type: Int): Flow<PercentHelper> = flow("FrozenWildsOutfitWeapon", ::FrozenWildsOutfitWeaponPercentFlowQuery, "SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsOutfitWeapon WHERE dlc IN (:dlcs) AND type = :type", dlcs, type)
    override fun observeFrozenWildsDatapointTypePercent(type: Int): Flow<PercentHelper> = flow("FrozenWildsDatapoint", ::PercentHelperFinalizeQueryAlt, "SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsDatapoint WHERE type = :type", type)
    override fun observeFrozenWildsMachinePercent(): Flow<PercentHelper> = flow("FrozenWildsMachine", ::PercentHelperFinalizeQuery, "SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsMachine")

    // Checked and total rows of each category (dashboard, list titles).
    override suspend fun getMainQuestPercent(): PercentHelper = read(::MainQuestPercentQuery, "SELECT COUNT(*), SUM(isChecked) FROM MainQuest")
    override suspend fun getSideQuestPercent(): PercentHelper = read(::SideQuestPercentQuery, "SELECT COUNT(*), SUM(isChecked) FROM SideQuest")
    override suspend fun getErrandPercent(): PercentHelper = read(::ErrandPercentQuery, "SELECT COUNT(*), SUM(isChecked) FROM Errand")
    override suspend fun getLocationActivityPercent(): PercentHelper = read(::PercentHelperFirstQuery, "SELECT SUM(isChecked), COUNT(*) FROM LocationActivity")
    /**
     * With dlcs [0] and secrets [false], the SQL becomes "dlc IN (?) AND isSecret IN (?)" bound to
     * 0 and 0, so only non-secret rows with dlc 0 are counted.
     */
    override suspend fun getAchievementPercent(dlcs: IntArray, secrets: BooleanArray): PercentHelper = read(::PercentHelperFirstRowQuery, "SELECT SUM(isChecked), COUNT(*) FROM Achievement WHERE dlc IN (:dlcs) AND isSecret IN (:secrets)", dlcs, secrets)
    override suspend fun getWeaponPercent(dlcs: IntArray): PercentHelper = read(::PercentHelperFirstScopedQuery, "SELECT SUM(isChecked), COUNT(*) FROM Weapon WHERE dlc IN (:dlcs)", dlcs)
    override suspend fun getOutfitPercent(dlcs: IntArray): PercentHelper = read(::OutfitPercentQuery, "SELECT SUM(isChecked), COUNT(*) FROM Outfit WHERE dlc IN (:dlcs)", dlcs)
    override suspend fun getCollectiblePercent(): PercentHelper = read(::CollectiblePercentQuery, "SELECT SUM(isChecked), COUNT(*) FROM Collectible")
    override suspend fun getDatapointPercent(): PercentHelper = read(::DatapointPercentQuery, "SELECT SUM(isChecked), COUNT(*) FROM Datapoint")
    override suspend fun getMachinePercent(): PercentHelper = read(::MachinePercentQuery, "SELECT SUM(isChecked), COUNT(*) FROM Machine")
    override suspend fun getFrozenWildsQuestPercent(): PercentHelper = read(::FrozenWildsQuestPercentQuery, "SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsQuest")
    override suspend fun getFrozenWildsLocationActivityPercent(): PercentHelper = read(::FrozenWildsLocationActivityPercentQuery, "SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsLocationActivity")
    override suspend fun getFrozenWildsCollectiblePercent(): PercentHelper = read(::FrozenWildsCollectiblePercentQuery, "SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsCollectible")
    override suspend fun getFrozenWildsOutfitWeaponPercent(dlcs: IntArray): PercentHelper = read(::FrozenWildsOutfitWeaponPercentQuery, "SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsOutfitWeapon WHERE dlc IN (:dlcs)", dlcs)
    override suspend fun getFrozenWildsDatapointPercent(): PercentHelper = read(::FrozenWildsDatapointPercentQuery, "SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsDatapoint")
    override suspend fun getFrozenWildsMachinePercent(): PercentHelper = read(::FrozenWildsMachinePercentQuery, "SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsMachine")

    // Checked and total rows of one sub-list (type) of a category.
    override suspend fun getLocationActivityTypePercent(type: Int): PercentHelper = read(::LocationActivityTypePercentQuery, "SELECT SUM(isChecked), COUNT(*) FROM LocationActivity WHERE type = :type", type)
    override suspend fun getAchievementTypePercent(type: Int, dlcs: IntArray, secrets: BooleanArray): PercentHelper = read(::AchievementTypePercentQuery, "SELECT SUM(isChecked), COUNT(*) FROM Achievement WHERE type = :type AND dlc IN (:dlcs) AND isSecret IN (:secrets)", type, dlcs, secrets)
    /**
     * Reader classes are shared across tables: PercentHelperFirstQuery also serves
     * LocationActivity above. Each query's column order has to suit the reader class it is paired
     * with.
     */
    override suspend fun getCollectibleTypePercent(type: Int): PercentHelper = read(::PercentHelperFirstQuery, "SELECT SUM(isChecked), COUNT(*) FROM Collectible WHERE type = :type", type)
    override suspend fun getDatapointTypePercent(type: Int): PercentHelper = read(::DatapointPercentQuery, "SELECT SUM(isChecked), COUNT(*) FROM Datapoint WHERE type = :type", type)
    override suspend fun getFrozenWildsQuestTypePercent(type: Int): PercentHelper = read(::FrozenWildsQuestPercentQuery, "SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsQuest WHERE type = :type", type)
    override suspend fun getFrozenWildsCollectibleTypePercent(type: Int): PercentHelper = read(::PercentHelperFirstRowQuery, "SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsCollectible WHERE type = :type", type)
    override suspend fun getFrozenWildsOutfitWeaponTypePercent(type: Int, dlcs: IntArray): PercentHelper = read(::FrozenWildsOutfitWeaponTypePercentQuery, "SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsOutfitWeapon WHERE type = :type AND dlc IN (:dlcs)", type, dlcs)
    override suspend fun getFrozenWildsDatapointTypePercent(type: Int): PercentHelper = read(::PercentHelperFirstScopedQuery, "SELECT SUM(isChecked), COUNT(*) FROM FrozenWildsDatapoint WHERE type = :type", type)

    // Rows whose name holds the search term; the arrays hold the accepted isSecret or dlc values.
    override suspend fun getMainQuests(term: String): List<MainQuest> = read(::MainQuestListQuery, "SELECT * FROM MainQuest WHERE name LIKE '%' || :term || '%'", term)
    override suspend fun getSideQuests(term: String): List<SideQuest> = read(::SideQuestListQuery, "SELECT * FROM SideQuest WHERE name LIKE '%' || :term || '%'", term)
    override suspend fun getErrands(term: String): List<Errand> = read(::ErrandListQuery, "SELECT * FROM Errand WHERE name LIKE '%' || :term || '%'", term)
    override suspend fun getLocationActivities(term: String): List<LocationActivity> = read(::LocationActivityListQuery, "SELECT * FROM LocationActivity WHERE name LIKE '%' || :term || '%'", term)
    /**
     * rows runs rowsNow with ::achievement on Room's executor. secrets filters isSecret by 1 or 0,
     * so secrets [false] keeps only non-secret matches, and an empty array returns no rows.
     */
    override suspend fun getAchievements(term: String, secrets: BooleanArray): List<Achievement> = rows(::achievement, "SELECT rowid, name, secondString, type, dlc, isSecret, isChecked FROM Achievement WHERE name LIKE '%' || :term || '%' AND isSecret IN (:secrets)", term, secrets)
    /**
     * Same pattern for Weapon: dlcs lists the accepted dlc values, and every other row is left out
     * of the search.
     */
    override suspend fun getWeapons(term: String, dlcs: IntArray): List<Weapon> = rows(::weapon, "SELECT rowid, name, dlc, isChecked FROM Weapon WHERE name LIKE '%' || :term || '%' AND dlc IN (:dlcs)", term, dlcs)
    override suspend fun getOutfits(term: String, dlcs: IntArray): List<Outfit> = read(::OutfitListQuery, "SELECT * FROM Outfit WHERE name LIKE '%' || :term || '%' AND dlc IN (:dlcs)", term, dlcs)
    override suspend fun getCollectibles(term: String): List<Collectible> = read(::CollectibleListQuery, "SELECT * FROM Collectible WHERE name LIKE '%' || :term || '%'", term)
    override suspend fun getDatapoints(term: String): List<Datapoint> = read(::DatapointListQuery, "SELECT * FROM Datapoint WHERE name LIKE '%' || :term || '%'", term)
    override suspend fun getMachines(term: String): List<Machine> = read(::MachineListQuery, "SELECT * FROM Machine WHERE name LIKE '%' || :term || '%'", term)
    override suspend fun getFrozenWildsQuests(term: String): List<FrozenWildsQuest> = read(::FrozenWildsQuestListQuery, "SELECT * FROM FrozenWildsQuest WHERE name LIKE '%' || :term || '%'", term)
    override suspend fun getFrozenWildsLocationActivities(term: String): List<FrozenWildsLocationActivity> = read(::FrozenWildsLocationActivityListQuery, "SELECT * FROM FrozenWildsLocationActivity WHERE name LIKE '%' || :term || '%'", term)
    override suspend fun getFrozenWildsCollectibles(term: String): List<FrozenWildsCollectible> = read(::FrozenWildsCollectibleListQuery, "SELECT * FROM FrozenWildsCollectible WHERE name LIKE '%' || :term || '%'", term)
    override suspend fun getFrozenWildsOutfitWeapons(term: String, dlcs: IntArray): List<FrozenWildsOutfitWeapon> = read(::FrozenWildsOutfitWeaponListQuery, "SELECT * FROM FrozenWildsOutfitWeapon WHERE name LIKE '%' || :term || '%' AND dlc IN (:dlcs)", term, dlcs)
    override suspend fun getFrozenWildsDatapoints(term: String): List<FrozenWildsDatapoint> = read(::FrozenWildsDatapointListQuery, "SELECT * FROM FrozenWildsDatapoint WHERE name LIKE '%' || :term || '%'", term)
    override suspend fun getFrozenWildsMachines(term: String): List<FrozenWildsMachine> = read(::FrozenWildsMachineListQuery, "SELECT * FROM FrozenWildsMachine WHERE name LIKE '%' || :term || '%'", term)

    // One row by rowid, for the info text.
    override suspend fun getMainQuest(id: Int): MainQuest = read(::MainQuestByIdQuery, "SELECT * FROM MainQuest WHERE rowid = :id", id)
    override suspend fun getSideQuest(id: Int): SideQuest = read(::SideQuestByIdQuery, "SELECT * FROM SideQuest WHERE rowid = :id", id)
    override suspend fun getErrand(id: Int): Errand = read(::ErrandByIdQuery, "SELECT * FROM Errand WHERE rowid = :id", id)
    override suspend fun getLocationActivity(id: Int): LocationActivity = read(::LocationActivityByIdQuery, "SELECT * FROM LocationActivity WHERE rowid = :id", id)
    /**
     * first() throws NoSuchElementException when no row has this rowid, so a deleted id fails here
     * instead of returning null.
     */
    override suspend fun getAchievement(id: Int): Achievement = rows(::achievement, "SELECT rowid, name, secondString, type, dlc, isSecret, isChecked FROM Achievement WHERE rowid = :id", id).first()
    /**
     * Same as getAchievement: rows runs on Room's executor, and first() throws when the rowid is
     * absent.
     */
    override suspend fun getWeapon(id: Int): Weapon = rows(::weapon, "SELECT rowid, name, dlc, isChecked FROM Weapon WHERE rowid = :id", id).first()
    override suspend fun getOutfit(id: Int): Outfit = read(::OutfitByIdQuery, "SELECT * FROM Outfit WHERE rowid = :id", id)
    override suspend fun getCollectible(id: Int): Collectible = read(::CollectibleByIdQuery, "SELECT * FROM Collectible WHERE rowid = :id", id)
    override suspend fun getDatapoint(id: Int): Datapoint = read(::DatapointByIdQuery, "SELECT * FROM Datapoint WHERE rowid = :id", id)
    override suspend fun getMachine(id: Int): Machine = read(::MachineByIdQuery, "SELECT * FROM Machine WHERE rowid = :id", id)
    override suspend fun getFrozenWildsQuest(id: Int): FrozenWildsQuest = read(::FrozenWildsQuestByIdQuery, "SELECT * FROM FrozenWildsQuest WHERE rowid = :id", id)
    override suspend fun getFrozenWildsLocationActivity(id: Int): FrozenWildsLocationActivity = read(::FrozenWildsLocationActivityByIdQuery, "SELECT * FROM FrozenWildsLocationActivity WHERE rowid = :id", id)
    override suspend fun getFrozenWildsCollectible(id: Int): FrozenWildsCollectible = read(::FrozenWildsCollectibleByIdQuery, "SELECT * FROM FrozenWildsCollectible WHERE rowid = :id", id)
    override suspend fun getFrozenWildsOutfitWeapon(id: Int): FrozenWildsOutfitWeapon = read(::FrozenWildsOutfitWeaponByIdQuery, "SELECT * FROM FrozenWildsOutfitWeapon WHERE rowid = :id", id)
    override suspend fun getFrozenWildsDatapoint(id: Int): FrozenWildsDatapoint = read(::FrozenWildsDatapointByIdQuery, "SELECT * FROM FrozenWildsDatapoint WHERE rowid = :id", id)
    override suspend fun getFrozenWildsMachine(id: Int): FrozenWildsMachine = read(::FrozenWildsMachineByIdQuery, "SELECT * FROM FrozenWildsMachine WHERE rowid = :id", id)

    // The rowids of the checked rows, for the backup.
    override suspend fun getCheckedMainQuests(): List<BackupRestoreUpdateHelper> = read(::CheckedMainQuestsQuery, "SELECT rowid FROM MainQuest WHERE isChecked")
    override suspend fun getCheckedSideQuests(): List<BackupRestoreUpdateHelper> = read(::BackupRestoreUpdateHelperListQuery, "SELECT rowid FROM SideQuest WHERE isChecked")
    override suspend fun getCheckedErrands(): List<BackupRestoreUpdateHelper> = read(::CheckedErrandsQuery, "SELECT rowid FROM Errand WHERE isChecked")
    override suspend fun getCheckedLocationActivities(): List<BackupRestoreUpdateHelper> = read(::CheckedLocationActivitiesQuery, "SELECT rowid FROM LocationActivity WHERE isChecked")
    /**
     * BackupRestoreUpdateHelperListScopedQuery also serves FrozenWildsMachine below. Every backup
     * query selects the single rowid column, so one reader class can map any of these tables.
     */
    override suspend fun getCheckedAchievements(): List<BackupRestoreUpdateHelper> = read(::BackupRestoreUpdateHelperListScopedQuery, "SELECT rowid FROM Achievement WHERE isChecked")
    override suspend fun getCheckedWeapons(): List<BackupRestoreUpdateHelper> = read(::CheckedWeaponsQuery, "SELECT rowid FROM Weapon WHERE isChecked")
    override suspend fun getCheckedOutfits(): List<BackupRestoreUpdateHelper> = read(::CheckedOutfitsQuery, "SELECT rowid FROM Outfit WHERE isChecked")
    override suspend fun getCheckedCollectibles(): List<BackupRestoreUpdateHelper> = read(::CheckedCollectiblesQuery, "SELECT rowid FROM Collectible WHERE isChecked")
    override suspend fun getCheckedDatapoints(): List<BackupRestoreUpdateHelper> = read(::CheckedDatapointsQuery, "SELECT rowid FROM Datapoint WHERE isChecked")
    override suspend fun getCheckedMachines(): List<BackupRestoreUpdateHelper> = read(::CheckedMachinesQuery, "SELECT rowid FROM Machine WHERE isChecked")
    override suspend fun getCheckedFrozenWildsQuests(): List<BackupRestoreUpdateHelper> = read(::CheckedFrozenWildsQuestsQuery, "SELECT rowid FROM FrozenWildsQuest WHERE isChecked")
    override suspend fun getCheckedFrozenWildsLocationActivities(): List<BackupRestoreUpdateHelper> = read(::CheckedFrozenWildsLocationActivitiesQuery, "SELECT rowid FROM FrozenWildsLocationActivity WHERE isChecked")
    override suspend fun getCheckedFrozenWildsCollectibles(): List<BackupRestoreUpdateHelper> = read(::CheckedFrozenWildsCollectiblesQuery, "SELECT rowid FROM FrozenWildsCollectible WHERE isChecked")
    override suspend fun getCheckedFrozenWildsOutfitWeapons(): List<BackupRestoreUpdateHelper> = read(::CheckedFrozenWildsOutfitWeaponsQuery, "SELECT rowid FROM FrozenWildsOutfitWeapon WHERE isChecked")
    override suspend fun getCheckedFrozenWildsDatapoints(): List<BackupRestoreUpdateHelper> = read(::BackupRestoreUpdateHelperListQuery, "SELECT rowid FROM FrozenWildsDatapoint WHERE isChecked")
    override suspend fun getCheckedFrozenWildsMachines(): List<BackupRestoreUpdateHelper> = read(::BackupRestoreUpdateHelperListScopedQuery, "SELECT rowid FROM FrozenWildsMachine WHERE isChecked")

    // The items of each list type for the detail list. Sorted puts the checked rows last; by name or by level orders the rest.
    override val sideQuestListSortedByName: Flow<List<BaseOne>> get() = flow("SideQuest", ::BaseOneListQuery, "SELECT rowid, name, isChecked, level FROM SideQuest ORDER BY isChecked, name")
    override val sideQuestListSortedByLevel: Flow<List<BaseOne>> get() = flow("SideQuest", ::BaseOneListFinalizeQuery, "SELECT rowid, name, isChecked, level FROM SideQuest ORDER BY isChecked, level")
    override val sideQuestListByName: Flow<List<BaseOne>> get() = flow("SideQuest", ::SideQuestsByNameQuery, "SELECT rowid, name, isChecked, level FROM SideQuest ORDER BY name")
    override val sideQuestListByLevel: Flow<List<BaseOne>> get() = flow("SideQuest", ::SideQuestsByLevelQuery, "SELECT rowid, name, isChecked, level FROM SideQuest ORDER BY level")
    override val errandListSortedByName: Flow<List<BaseOne>> get() = flow("Errand", ::ErrandsSortedByNameQuery, "SELECT rowid, name, isChecked, level FROM Errand ORDER BY isChecked, name")
    override val errandListSortedByLevel: Flow<List<BaseOne>> get() = flow("Errand", ::ErrandsSortedByLevelQuery, "SELECT rowid, name, isChecked, level FROM Errand ORDER BY isChecked, level")
    override val errandListByName: Flow<List<BaseOne>> get() = flow("Errand", ::ErrandsByNameQuery, "SELECT rowid, name, isChecked, level FROM Errand ORDER BY name")
    override val errandListByLevel: Flow<List<BaseOne>> get() = flow("Errand", ::ErrandsByLevelQuery, "SELECT rowid, name, isChecked, level FROM Errand ORDER BY level")
    override fun locationActivityListSortedByName(type: Int): Flow<List<BaseOne>> = flow("LocationActivity", ::LocationActivitiesSortedByNameQuery, "SELECT rowid, name, isChecked, level FROM LocationActivity WHERE type = :type ORDER BY isChecked, name", type)
    /**
     * BaseOneListCollector also serves mainQuestListSortedByName below, with a different table and
     * filter; only the four-column order rowid, name, isChecked, level has to match.
     */
    override fun locationActivityListSortedByLevel(type: Int): Flow<List<BaseOne>> = flow("LocationActivity", ::BaseOneListCollector, "SELECT rowid, name, isChecked, level FROM LocationActivity WHERE type = :type ORDER BY isChecked, level", type)
    override fun locationActivityListByName(type: Int): Flow<List<BaseOne>> = flow("LocationActivity", ::BaseOneListFetcher, "SELECT rowid, name, isChecked, level FROM LocationActivity WHERE type = :type ORDER BY name", type)
    override fun locationActivityListByLevel(type: Int): Flow<List<BaseOne>> = flow("LocationActivity", ::BaseOneListLoader, "SELECT rowid, name, isChecked, level FROM LocationActivity WHERE type = :type ORDER BY level", type)
    /**
     * These tables are selected with the constant -1 in the level position, so every BaseOne built
     * here has level -1. dlcs expands into the IN list, so intArrayOf(0, 1) keeps rows with dlc 0
     * or 1.
     */
    override fun weaponListSortedByRowid(dlcs: IntArray): Flow<List<BaseOne>> = flow("Weapon", ::WeaponsSortedByRowidQuery, "SELECT rowid, name, isChecked, -1 FROM Weapon WHERE dlc IN (:dlcs) ORDER BY isChecked, rowid", dlcs)
    override fun weaponListByRowid(dlcs: IntArray): Flow<List<BaseOne>> = flow("Weapon", ::WeaponsByRowidQuery, "SELECT rowid, name, isChecked, -1 FROM Weapon WHERE dlc IN (:dlcs) ORDER BY rowid", dlcs)
    override fun outfitListSortedByRowid(dlcs: IntArray): Flow<List<BaseOne>> = flow("Outfit", ::OutfitsSortedByRowidQuery, "SELECT rowid, name, isChecked, -1 FROM Outfit WHERE dlc IN (:dlcs) ORDER BY isChecked, rowid", dlcs)
    override fun outfitListByRowid(dlcs: IntArray): Flow<List<BaseOne>> = flow("Outfit", ::OutfitsByRowidQuery, "SELECT rowid, name, isChecked, -1 FROM Outfit WHERE dlc IN (:dlcs) ORDER BY rowid", dlcs)
    override fun collectibleListSortedByRowid(type: Int): Flow<List<BaseOne>> = flow("Collectible", ::CollectiblesSortedByRowidQuery, "SELECT rowid, name, isChecked, -1 FROM Collectible WHERE type = :type ORDER BY isChecked, rowid", type)
    override fun collectibleListByRowid(type: Int): Flow<List<BaseOne>> = flow("Collectible", ::CollectiblesByRowidQuery, "SELECT rowid, name, isChecked, -1 FROM Collectible WHERE type = :type ORDER BY rowid", type)
    override fun frozenWildsQuestListSortedByName(type: Int): Flow<List<BaseOne>> = flow("FrozenWildsQuest", ::FrozenWildsQuestsSortedByNameQuery, "SELECT rowid, name, isChecked, level FROM FrozenWildsQuest WHERE type = :type ORDER BY isChecked, name", type)
    override fun frozenWildsQuestListSortedByLevel(type: Int): Flow<List<BaseOne>> = flow("FrozenWildsQuest", ::FrozenWildsQuestsSortedByLevelQuery, "SELECT rowid, name, isChecked, level FROM FrozenWildsQuest WHERE type = :type ORDER BY isChecked, level", type)
    override fun frozenWildsQuestListByName(type: Int): Flow<List<BaseOne>> = flow("FrozenWildsQuest", ::FrozenWildsQuestsByNameQuery, "SELECT rowid, name, isChecked, level FROM FrozenWildsQuest WHERE type = :type ORDER BY name", type)
    override fun frozenWildsQuestListByLevel(type: Int): Flow<List<BaseOne>> = flow("FrozenWildsQuest", ::FrozenWildsQuestsByLevelQuery, "SELECT rowid, name, isChecked, level FROM FrozenWildsQuest WHERE type = :type ORDER BY level", type)
    override val frozenWildsLocationActivityListSortedByName: Flow<List<BaseOne>> get() = flow("FrozenWildsLocationActivity", ::FrozenWildsLocationActivitiesSortedByNameQuery, "SELECT rowid, name, isChecked, level FROM FrozenWildsLocationActivity ORDER BY isChecked, name")
    override val frozenWildsLocationActivityListSortedByLevel: Flow<List<BaseOne>> get() = flow("FrozenWildsLocationActivity", ::FrozenWildsLocationActivitiesSortedByLevelQuery, "SELECT rowid, name, isChecked, level FROM FrozenWildsLocationActivity ORDER BY isChecked, level")
    override val frozenWildsLocationActivityListByName: Flow<List<BaseOne>> get() = flow("FrozenWildsLocationActivity", ::FrozenWildsLocationActivitiesByNameQuery, "SELECT rowid, name, isChecked, level FROM FrozenWildsLocationActivity ORDER BY name")
    override val frozenWildsLocationActivityListByLevel: Flow<List<BaseOne>> get() = flow("FrozenWildsLocationActivity", ::FrozenWildsLocationActivitiesByLevelQuery, "SELECT rowid, name, isChecked, level FROM FrozenWildsLocationActivity ORDER BY level")
    override fun frozenWildsCollectibleListSortedByRowid(type: Int): Flow<List<BaseOne>> = flow("FrozenWildsCollectible", ::FrozenWildsCollectiblesSortedByRowidQuery, "SELECT rowid, name, isChecked, -1 FROM FrozenWildsCollectible WHERE type = :type ORDER BY isChecked, rowid", type)
    override fun frozenWildsCollectibleListByRowid(type: Int): Flow<List<BaseOne>> = flow("FrozenWildsCollectible", ::FrozenWildsCollectiblesByRowidQuery, "SELECT rowid, name, isChecked, -1 FROM FrozenWildsCollectible WHERE type = :type ORDER BY rowid", type)
    override fun frozenWildsOutfitWeaponListSortedByRowid(dlcs: IntArray, type: Int): Flow<List<BaseOne>> = flow("FrozenWildsOutfitWeapon", ::FrozenWildsOutfitWeaponsSortedByRowidQuery, "SELECT rowid, name, isChecked, -1 FROM FrozenWildsOutfitWeapon WHERE dlc IN (:dlcs) AND type = :type ORDER BY isChecked, rowid", dlcs, type)
    override fun frozenWildsOutfitWeaponListByRowid(dlcs: IntArray, type: Int): Flow<List<BaseOne>> = flow("FrozenWildsOutfitWeapon", ::FrozenWildsOutfitWeaponsByRowidQuery, "SELECT rowid, name, isChecked, -1 FROM FrozenWildsOutfitWeapon WHERE dlc IN (:dlcs) AND type = :type ORDER BY rowid", dlcs, type)
    /**
     * FrozenWildsMachine uses the same -1 level as the other tables that are ordered by rowid, and
     * like the other getters it builds a new flow on every access.
     */
    override val frozenWildsMachineListSortedByRowid: Flow<List<BaseOne>> get() = flow("FrozenWildsMachine", ::BaseOneListQuery, "SELECT rowid, name, isChecked, -1 FROM FrozenWildsMachine ORDER BY isChecked, rowid")
    override val frozenWildsMachineListByRowid: Flow<List<BaseOne>> get() = flow("FrozenWildsMachine", ::BaseOneListFinalizeQuery, "SELECT rowid, name, isChecked, -1 FROM FrozenWildsMachine ORDER BY rowid")
    override val mainQuestListSortedByName: Flow<List<BaseOne>> get() = flow("MainQuest", ::BaseOneListCollector, "SELECT rowid, name, isChecked, level FROM MainQuest ORDER BY isChecked, name")
    override val mainQuestListByName: Flow<List<BaseOne>> get() = flow("MainQuest", ::BaseOneListFetcher, "SELECT rowid, name, isChecked, level FROM MainQuest ORDER BY name")
    override val mainQuestListByLevel: Flow<List<BaseOne>> get() = flow("MainQuest", ::BaseOneListLoader, "SELECT rowid, name, isChecked, level FROM MainQuest ORDER BY level")
    /**
     * BaseTwo readers take five columns: rowid, name, secondString, isChecked, and the constant
     * -1. Sorted puts isChecked 0 first and then orders by rowid within each group.
     */
    override fun datapointListSortedByRowid(type: Int): Flow<List<BaseTwo>> = flow("Datapoint", ::BaseTwoListQuery, "SELECT rowid, name, secondString, isChecked, -1 FROM Datapoint WHERE type = :type ORDER BY isChecked, rowid", type)
    override fun datapointListByRowid(type: Int): Flow<List<BaseTwo>> = flow("Datapoint", ::BaseTwoListQueryAlt, "SELECT rowid, name, secondString, isChecked, -1 FROM Datapoint WHERE type = :type ORDER BY rowid", type)
    override val machineListSortedByRowid: Flow<List<BaseTwo>> get() = flow("Machine", ::BaseTwoListFinalizeQuery, "SELECT rowid, name, secondString, isChecked, -1 FROM Machine ORDER BY isChecked, rowid")
    override val machineListByRowid: Flow<List<BaseTwo>> get() = flow("Machine", ::MachinesByRowidQuery, "SELECT rowid, name, secondString, isChecked, -1 FROM Machine ORDER BY rowid")
    override fun frozenWildsDatapointListSortedByRowid(type: Int): Flow<List<BaseTwo>> = flow("FrozenWildsDatapoint", ::FrozenWildsDatapointsSortedByRowidQuery, "SELECT rowid, name, secondString, isChecked, -1 FROM FrozenWildsDatapoint WHERE type = :type ORDER BY isChecked, rowid", type)
    /**
     * BaseTwoListQuery is shared with datapointListSortedByRowid; only the order of the rows
     * differs, because that order comes from each query's ORDER BY clause.
     */
    override fun frozenWildsDatapointListByRowid(type: Int): Flow<List<BaseTwo>> = flow("FrozenWildsDatapoint", ::BaseTwoListQuery, "SELECT rowid, name, secondString, isChecked, -1 FROM FrozenWildsDatapoint WHERE type = :type ORDER BY rowid", type)
    /**
     * The args go in the order type, dlcs, secrets, matching the placeholders, so type 1, dlcs [0]
     * and secrets [false] bind as 1, 0 and 0.
     */
    override fun achievementListSortedByRowid(type: Int, dlcs: IntArray, secrets: BooleanArray): Flow<List<BaseTwo>> = flow("Achievement", ::BaseTwoListQueryAlt, "SELECT rowid, name, secondString, isChecked, -1 FROM Achievement WHERE type = :type AND dlc IN (:dlcs) AND isSecret IN (:secrets) ORDER BY isChecked, rowid", type, dlcs, secrets)
    override fun achievementListByRowid(type: Int, dlcs: IntArray, secrets: BooleanArray): Flow<List<BaseTwo>> = flow("Achievement", ::BaseTwoListFinalizeQuery, "SELECT rowid, name, secondString, isChecked, -1 FROM Achievement WHERE type = :type AND dlc IN (:dlcs) AND isSecret IN (:secrets) ORDER BY rowid", type, dlcs, secrets)
    /**
     * The callable takes isChecked before type, the reverse of this method's parameters; swapping
     * them would not compile, because one is Boolean and the other Int.
     */
    override suspend fun setLocationActivitiesCheckedByType(type: Int, isChecked: Boolean) = exec(UpdateLocationActivityCheckedByTypeCallable(this, isChecked, type))
}
