/*
 * Defines the schema of a sixteen-table SQLite database and wires it into Room's open lifecycle
 * through a RoomOpenHelper.Delegate. RoomOpenHelper calls createAllTables on a new file,
 * dropAllTables when existing tables are to be thrown away, onPreMigrate and onPostMigrate around
 * migrations, onValidateSchema to compare the file's real tables with the expected ones, and
 * onOpen once the database is usable. The DDL in createAllTables and the expectations built in
 * onValidateSchema describe the same tables and must be edited together, or opening fails
 * validation. The hash written into room_master_table is the same string
 * RoomDbZeroDawn_Impl.createOpenHelper gives RoomOpenHelper. The only state held is the owning
 * RoomDbZeroDawn_Impl, through which callbacks are read and the opened database is stored.
 */
package me.brivoto.checklisthorizonzerodawn.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Open-helper delegate created by RoomDbZeroDawn_Impl.createOpenHelper, one per helper, bound to
 * the database object that built it.
 */
class RoomDbZeroDawn_Impl$1 extends RoomOpenHelper.Delegate {
    /**
     * Back-reference set once by the constructor; used to read the registered callbacks and to
     * hand the opened database back through setDatabase.
     */
    public final RoomDbZeroDawn_Impl dbImpl;

    /**
     * Runs the DDL for every table and index, then records the schema hash. Each statement uses IF
     * NOT EXISTS, so running it on a file that already has some of these objects does not fail.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Every table follows one pattern: an INTEGER rowid as the single primary key, a NOT NULL
        // TEXT name, NOT NULL INTEGER extra columns and an INTEGER isChecked. No column has a
        // default, so inserts must supply all values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MainQuest` (`rowid` INTEGER NOT NULL, `name` TEXT NOT NULL, `level` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`rowid`))");
        // Each table gets one non-unique index on name, which onValidateSchema expects as
        // index_<Table>_name in ascending order; renaming it here without changing the validation
        // makes the next open fail.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MainQuest_name` ON `MainQuest` (`name`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SideQuest` (`rowid` INTEGER NOT NULL, `name` TEXT NOT NULL, `level` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`rowid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SideQuest_name` ON `SideQuest` (`name`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Errand` (`rowid` INTEGER NOT NULL, `name` TEXT NOT NULL, `level` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`rowid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Errand_name` ON `Errand` (`name`)");
        // LocationActivity has five columns, adding type after level; onValidateSchema sizes its
        // column map to 5 to match.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LocationActivity` (`rowid` INTEGER NOT NULL, `name` TEXT NOT NULL, `level` INTEGER NOT NULL, `type` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`rowid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_LocationActivity_name` ON `LocationActivity` (`name`)");
        // Achievement is the widest table, with seven columns: two TEXT columns (name,
        // secondString) and five INTEGER ones besides rowid, matching the capacity of 7 used for
        // it in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Achievement` (`rowid` INTEGER NOT NULL, `name` TEXT NOT NULL, `secondString` TEXT NOT NULL, `type` INTEGER NOT NULL, `dlc` INTEGER NOT NULL, `isSecret` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`rowid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Achievement_name` ON `Achievement` (`name`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Weapon` (`rowid` INTEGER NOT NULL, `name` TEXT NOT NULL, `dlc` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`rowid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Weapon_name` ON `Weapon` (`name`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Outfit` (`rowid` INTEGER NOT NULL, `name` TEXT NOT NULL, `dlc` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`rowid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Outfit_name` ON `Outfit` (`name`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Collectible` (`rowid` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`rowid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Collectible_name` ON `Collectible` (`name`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Datapoint` (`rowid` INTEGER NOT NULL, `name` TEXT NOT NULL, `secondString` TEXT NOT NULL, `type` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`rowid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Datapoint_name` ON `Datapoint` (`name`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Machine` (`rowid` INTEGER NOT NULL, `name` TEXT NOT NULL, `secondString` TEXT NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`rowid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Machine_name` ON `Machine` (`name`)");
        // FrozenWildsQuest lists type before level, the reverse of LocationActivity; column order
        // here is free because validation compares columns by name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FrozenWildsQuest` (`rowid` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `level` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`rowid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_FrozenWildsQuest_name` ON `FrozenWildsQuest` (`name`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FrozenWildsLocationActivity` (`rowid` INTEGER NOT NULL, `name` TEXT NOT NULL, `level` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`rowid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_FrozenWildsLocationActivity_name` ON `FrozenWildsLocationActivity` (`name`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FrozenWildsCollectible` (`rowid` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`rowid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_FrozenWildsCollectible_name` ON `FrozenWildsCollectible` (`name`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FrozenWildsOutfitWeapon` (`rowid` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `dlc` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`rowid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_FrozenWildsOutfitWeapon_name` ON `FrozenWildsOutfitWeapon` (`name`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FrozenWildsDatapoint` (`rowid` INTEGER NOT NULL, `name` TEXT NOT NULL, `secondString` TEXT NOT NULL, `type` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`rowid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_FrozenWildsDatapoint_name` ON `FrozenWildsDatapoint` (`name`)");
        // FrozenWildsMachine is the narrowest table, with three columns and no extra fields
        // between name and isChecked.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FrozenWildsMachine` (`rowid` INTEGER NOT NULL, `name` TEXT NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`rowid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_FrozenWildsMachine_name` ON `FrozenWildsMachine` (`name`)");
        // Room's bookkeeping table is created last and is neither dropped by dropAllTables nor
        // checked in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id overwrites any earlier row, so the table keeps a
        // single hash. The string must equal the first hash passed to RoomOpenHelper in
        // createOpenHelper; change both together when the schema changes.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8a01a0c9de14933dd0751cf6b9465928')");
    }

    /**
     * Drops the sixteen data tables in the order they were created. SQLite drops each table's name
     * index along with it, so no DROP INDEX is needed.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `MainQuest`");
        db.execSQL("DROP TABLE IF EXISTS `SideQuest`");
        db.execSQL("DROP TABLE IF EXISTS `Errand`");
        db.execSQL("DROP TABLE IF EXISTS `LocationActivity`");
        db.execSQL("DROP TABLE IF EXISTS `Achievement`");
        db.execSQL("DROP TABLE IF EXISTS `Weapon`");
        db.execSQL("DROP TABLE IF EXISTS `Outfit`");
        db.execSQL("DROP TABLE IF EXISTS `Collectible`");
        db.execSQL("DROP TABLE IF EXISTS `Datapoint`");
        db.execSQL("DROP TABLE IF EXISTS `Machine`");
        db.execSQL("DROP TABLE IF EXISTS `FrozenWildsQuest`");
        db.execSQL("DROP TABLE IF EXISTS `FrozenWildsLocationActivity`");
        db.execSQL("DROP TABLE IF EXISTS `FrozenWildsCollectible`");
        db.execSQL("DROP TABLE IF EXISTS `FrozenWildsOutfitWeapon`");
        db.execSQL("DROP TABLE IF EXISTS `FrozenWildsDatapoint`");
        db.execSQL("DROP TABLE IF EXISTS `FrozenWildsMachine`");
        // The callback list may be null when no callbacks were registered, so it is tested before
        // the loop.
        List<? extends RoomDatabase.Callback> list = this.dbImpl.getCallbacks();
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.getClass();
            }
        }
    }

    /**
     * Invoked after createAllTables on a new file; walks the same callback list, skipping when it
     * is null.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> list = this.dbImpl.getCallbacks();
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.getClass();
            }
        }
    }

    /**
     * Called by RoomOpenHelper once the file is open and, where required, created, migrated and
     * validated.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase db) {
        // Order matters here. The opened database is stored on the instance first, then the invalidation tracker is set up on it,
        // and only then does each callback receive it, in list order.
        dbImpl.setDatabase(db);
        // Read after setDatabase, so a callback touching the database through the owning instance
        // sees it already set.
        List<? extends RoomDatabase.Callback> list = dbImpl.getCallbacks();
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                // Each callback receives the same connection object that was just stored on the
                // instance.
                callback.onOpen(db);
            }
        }
    }

    /**
     * Left empty: nothing is rebuilt after a migration finishes.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * Runs before any migration step touches the tables.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes Room's full-text-search sync triggers so a migration can alter tables without
        // them; none of the tables created here are declared as FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Checks the sixteen tables in creation order, building the expected TableInfo for each and
     * comparing it with TableInfo.read on the real file. The first mismatch returns a failed
     * result naming that table, showing both descriptions; later tables are not read. Only when
     * all sixteen match does it return success.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // MainQuest is checked first; a mismatch here stops validation before any other table is
        // read.
        HashMap columnsMainQuest = new HashMap(4);
        // Columns are keyed by name, so the order they are put in does not matter. The capacity is
        // the column count of the CREATE statement. For MainQuest it is 4: rowid, name, level,
        // isChecked. Only rowid gets primary-key position 1 (the fourth argument), and it is the one column in PRIMARY
        // KEY.
        columnsMainQuest.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        columnsMainQuest.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columnsMainQuest.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        columnsMainQuest.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        // Empty because no CREATE statement declares a foreign key; adding one in createAllTables
        // needs a matching entry here.
        HashSet foreignKeysMainQuest = new HashSet(0);
        // Sized for the single name index created for this table.
        HashSet indicesMainQuest = new HashSet(1);
        // The false flag marks the index as non-unique, as CREATE INDEX (without UNIQUE) makes it;
        // the one column is name in ascending order.
        indicesMainQuest.add(new TableInfo.Index("index_MainQuest_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo infoMainQuest = new TableInfo("MainQuest", columnsMainQuest, foreignKeysMainQuest, indicesMainQuest);
        // Reads the table's current columns, foreign keys and indices from the open file.
        TableInfo existingMainQuest = TableInfo.read(db, "MainQuest");
        // TableInfo.equals compares name, columns, foreign keys and indices, so a missing column,
        // a changed type or nullability, or a renamed index all fail here.
        if (!infoMainQuest.equals(existingMainQuest)) {
            // The message names the table, then the expected and found TableInfo text, so the
            // difference can be spotted from the failure alone.
            return new RoomOpenHelper.ValidationResult(false, "MainQuest(me.brivoto.checklisthorizonzerodawn.db.MainQuest).\n Expected:\n" + infoMainQuest + "\n Found:\n" + existingMainQuest);
        }
        // SideQuest and Errand repeat MainQuest's four-column layout and differ only in table and
        // index names.
        HashMap columnsSideQuest = new HashMap(4);
        columnsSideQuest.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        columnsSideQuest.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columnsSideQuest.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        columnsSideQuest.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysSideQuest = new HashSet(0);
        HashSet indicesSideQuest = new HashSet(1);
        indicesSideQuest.add(new TableInfo.Index("index_SideQuest_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo infoSideQuest = new TableInfo("SideQuest", columnsSideQuest, foreignKeysSideQuest, indicesSideQuest);
        TableInfo existingSideQuest = TableInfo.read(db, "SideQuest");
        if (!infoSideQuest.equals(existingSideQuest)) {
            return new RoomOpenHelper.ValidationResult(false, "SideQuest(me.brivoto.checklisthorizonzerodawn.db.SideQuest).\n Expected:\n" + infoSideQuest + "\n Found:\n" + existingSideQuest);
        }
        HashMap columnsErrand = new HashMap(4);
        columnsErrand.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        columnsErrand.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columnsErrand.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        columnsErrand.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysErrand = new HashSet(0);
        HashSet indicesErrand = new HashSet(1);
        indicesErrand.add(new TableInfo.Index("index_Errand_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo infoErrand = new TableInfo("Errand", columnsErrand, foreignKeysErrand, indicesErrand);
        TableInfo existingErrand = TableInfo.read(db, "Errand");
        if (!infoErrand.equals(existingErrand)) {
            return new RoomOpenHelper.ValidationResult(false, "Errand(me.brivoto.checklisthorizonzerodawn.db.Errand).\n Expected:\n" + infoErrand + "\n Found:\n" + existingErrand);
        }
        // Five columns: MainQuest's four plus type, keyed by name as before.
        HashMap columnsLocationActivity = new HashMap(5);
        columnsLocationActivity.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        columnsLocationActivity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columnsLocationActivity.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        columnsLocationActivity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        columnsLocationActivity.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysLocationActivity = new HashSet(0);
        HashSet indicesLocationActivity = new HashSet(1);
        indicesLocationActivity.add(new TableInfo.Index("index_LocationActivity_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo infoLocationActivity = new TableInfo("LocationActivity", columnsLocationActivity, foreignKeysLocationActivity, indicesLocationActivity);
        TableInfo existingLocationActivity = TableInfo.read(db, "LocationActivity");
        if (!infoLocationActivity.equals(existingLocationActivity)) {
            return new RoomOpenHelper.ValidationResult(false, "LocationActivity(me.brivoto.checklisthorizonzerodawn.db.LocationActivity).\n Expected:\n" + infoLocationActivity + "\n Found:\n" + existingLocationActivity);
        }
        // Seven columns, the largest map: rowid, name, secondString, type, dlc, isSecret,
        // isChecked.
        HashMap columnsAchievement = new HashMap(7);
        columnsAchievement.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        columnsAchievement.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columnsAchievement.put("secondString", new TableInfo.Column("secondString", "TEXT", true, 0, null, 1));
        columnsAchievement.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        columnsAchievement.put("dlc", new TableInfo.Column("dlc", "INTEGER", true, 0, null, 1));
        columnsAchievement.put("isSecret", new TableInfo.Column("isSecret", "INTEGER", true, 0, null, 1));
        columnsAchievement.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysAchievement = new HashSet(0);
        HashSet indicesAchievement = new HashSet(1);
        indicesAchievement.add(new TableInfo.Index("index_Achievement_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo infoAchievement = new TableInfo("Achievement", columnsAchievement, foreignKeysAchievement, indicesAchievement);
        TableInfo existingAchievement = TableInfo.read(db, "Achievement");
        if (!infoAchievement.equals(existingAchievement)) {
            return new RoomOpenHelper.ValidationResult(false, "Achievement(me.brivoto.checklisthorizonzerodawn.db.Achievement).\n Expected:\n" + infoAchievement + "\n Found:\n" + existingAchievement);
        }
        // Weapon and Outfit share a four-column layout with dlc in place of level.
        HashMap columnsWeapon = new HashMap(4);
        columnsWeapon.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        columnsWeapon.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columnsWeapon.put("dlc", new TableInfo.Column("dlc", "INTEGER", true, 0, null, 1));
        columnsWeapon.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysWeapon = new HashSet(0);
        HashSet indicesWeapon = new HashSet(1);
        indicesWeapon.add(new TableInfo.Index("index_Weapon_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo infoWeapon = new TableInfo("Weapon", columnsWeapon, foreignKeysWeapon, indicesWeapon);
        TableInfo existingWeapon = TableInfo.read(db, "Weapon");
        if (!infoWeapon.equals(existingWeapon)) {
            return new RoomOpenHelper.ValidationResult(false, "Weapon(me.brivoto.checklisthorizonzerodawn.db.Weapon).\n Expected:\n" + infoWeapon + "\n Found:\n" + existingWeapon);
        }
        HashMap columnsOutfit = new HashMap(4);
        columnsOutfit.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        columnsOutfit.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columnsOutfit.put("dlc", new TableInfo.Column("dlc", "INTEGER", true, 0, null, 1));
        columnsOutfit.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysOutfit = new HashSet(0);
        HashSet indicesOutfit = new HashSet(1);
        indicesOutfit.add(new TableInfo.Index("index_Outfit_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo infoOutfit = new TableInfo("Outfit", columnsOutfit, foreignKeysOutfit, indicesOutfit);
        TableInfo existingOutfit = TableInfo.read(db, "Outfit");
        if (!infoOutfit.equals(existingOutfit)) {
            return new RoomOpenHelper.ValidationResult(false, "Outfit(me.brivoto.checklisthorizonzerodawn.db.Outfit).\n Expected:\n" + infoOutfit + "\n Found:\n" + existingOutfit);
        }
        // Collectible has four columns with type in place of level.
        HashMap columnsCollectible = new HashMap(4);
        columnsCollectible.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        columnsCollectible.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columnsCollectible.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        columnsCollectible.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysCollectible = new HashSet(0);
        HashSet indicesCollectible = new HashSet(1);
        indicesCollectible.add(new TableInfo.Index("index_Collectible_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo infoCollectible = new TableInfo("Collectible", columnsCollectible, foreignKeysCollectible, indicesCollectible);
        TableInfo existingCollectible = TableInfo.read(db, "Collectible");
        if (!infoCollectible.equals(existingCollectible)) {
            return new RoomOpenHelper.ValidationResult(false, "Collectible(me.brivoto.checklisthorizonzerodawn.db.Collectible).\n Expected:\n" + infoCollectible + "\n Found:\n" + existingCollectible);
        }
        // Datapoint has five columns: name plus secondString and type.
        HashMap columnsDatapoint = new HashMap(5);
        columnsDatapoint.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        columnsDatapoint.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columnsDatapoint.put("secondString", new TableInfo.Column("secondString", "TEXT", true, 0, null, 1));
        columnsDatapoint.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        columnsDatapoint.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysDatapoint = new HashSet(0);
        HashSet indicesDatapoint = new HashSet(1);
        indicesDatapoint.add(new TableInfo.Index("index_Datapoint_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo infoDatapoint = new TableInfo("Datapoint", columnsDatapoint, foreignKeysDatapoint, indicesDatapoint);
        TableInfo existingDatapoint = TableInfo.read(db, "Datapoint");
        if (!infoDatapoint.equals(existingDatapoint)) {
            return new RoomOpenHelper.ValidationResult(false, "Datapoint(me.brivoto.checklisthorizonzerodawn.db.Datapoint).\n Expected:\n" + infoDatapoint + "\n Found:\n" + existingDatapoint);
        }
        // Machine has four columns, with secondString as its only extra field.
        HashMap columnsMachine = new HashMap(4);
        columnsMachine.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        columnsMachine.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columnsMachine.put("secondString", new TableInfo.Column("secondString", "TEXT", true, 0, null, 1));
        columnsMachine.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysMachine = new HashSet(0);
        HashSet indicesMachine = new HashSet(1);
        indicesMachine.add(new TableInfo.Index("index_Machine_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo infoMachine = new TableInfo("Machine", columnsMachine, foreignKeysMachine, indicesMachine);
        TableInfo existingMachine = TableInfo.read(db, "Machine");
        if (!infoMachine.equals(existingMachine)) {
            return new RoomOpenHelper.ValidationResult(false, "Machine(me.brivoto.checklisthorizonzerodawn.db.Machine).\n Expected:\n" + infoMachine + "\n Found:\n" + existingMachine);
        }
        // FrozenWildsQuest has five columns: type and level together.
        HashMap columnsFrozenWildsQuest = new HashMap(5);
        columnsFrozenWildsQuest.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        columnsFrozenWildsQuest.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columnsFrozenWildsQuest.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        columnsFrozenWildsQuest.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        columnsFrozenWildsQuest.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysFrozenWildsQuest = new HashSet(0);
        HashSet indicesFrozenWildsQuest = new HashSet(1);
        indicesFrozenWildsQuest.add(new TableInfo.Index("index_FrozenWildsQuest_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo infoFrozenWildsQuest = new TableInfo("FrozenWildsQuest", columnsFrozenWildsQuest, foreignKeysFrozenWildsQuest, indicesFrozenWildsQuest);
        TableInfo existingFrozenWildsQuest = TableInfo.read(db, "FrozenWildsQuest");
        if (!infoFrozenWildsQuest.equals(existingFrozenWildsQuest)) {
            return new RoomOpenHelper.ValidationResult(false, "FrozenWildsQuest(me.brivoto.checklisthorizonzerodawn.db.FrozenWildsQuest).\n Expected:\n" + infoFrozenWildsQuest + "\n Found:\n" + existingFrozenWildsQuest);
        }
        // Same four-column layout as MainQuest under a different name.
        HashMap columnsFrozenWildsLocationActivity = new HashMap(4);
        columnsFrozenWildsLocationActivity.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        columnsFrozenWildsLocationActivity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columnsFrozenWildsLocationActivity.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        columnsFrozenWildsLocationActivity.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysFrozenWildsLocationActivity = new HashSet(0);
        HashSet indicesFrozenWildsLocationActivity = new HashSet(1);
        indicesFrozenWildsLocationActivity.add(new TableInfo.Index("index_FrozenWildsLocationActivity_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo infoFrozenWildsLocationActivity = new TableInfo("FrozenWildsLocationActivity", columnsFrozenWildsLocationActivity, foreignKeysFrozenWildsLocationActivity, indicesFrozenWildsLocationActivity);
        TableInfo existingFrozenWildsLocationActivity = TableInfo.read(db, "FrozenWildsLocationActivity");
        if (!infoFrozenWildsLocationActivity.equals(existingFrozenWildsLocationActivity)) {
            return new RoomOpenHelper.ValidationResult(false, "FrozenWildsLocationActivity(me.brivoto.checklisthorizonzerodawn.db.FrozenWildsLocationActivity).\n Expected:\n" + infoFrozenWildsLocationActivity + "\n Found:\n" + existingFrozenWildsLocationActivity);
        }
        HashMap columnsFrozenWildsCollectible = new HashMap(4);
        columnsFrozenWildsCollectible.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        columnsFrozenWildsCollectible.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columnsFrozenWildsCollectible.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        columnsFrozenWildsCollectible.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysFrozenWildsCollectible = new HashSet(0);
        HashSet indicesFrozenWildsCollectible = new HashSet(1);
        indicesFrozenWildsCollectible.add(new TableInfo.Index("index_FrozenWildsCollectible_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo infoFrozenWildsCollectible = new TableInfo("FrozenWildsCollectible", columnsFrozenWildsCollectible, foreignKeysFrozenWildsCollectible, indicesFrozenWildsCollectible);
        TableInfo existingFrozenWildsCollectible = TableInfo.read(db, "FrozenWildsCollectible");
        if (!infoFrozenWildsCollectible.equals(existingFrozenWildsCollectible)) {
            return new RoomOpenHelper.ValidationResult(false, "FrozenWildsCollectible(me.brivoto.checklisthorizonzerodawn.db.FrozenWildsCollectible).\n Expected:\n" + infoFrozenWildsCollectible + "\n Found:\n" + existingFrozenWildsCollectible);
        }
        // Five columns: type and dlc together.
        HashMap columnsFrozenWildsOutfitWeapon = new HashMap(5);
        columnsFrozenWildsOutfitWeapon.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        columnsFrozenWildsOutfitWeapon.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columnsFrozenWildsOutfitWeapon.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        columnsFrozenWildsOutfitWeapon.put("dlc", new TableInfo.Column("dlc", "INTEGER", true, 0, null, 1));
        columnsFrozenWildsOutfitWeapon.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysFrozenWildsOutfitWeapon = new HashSet(0);
        HashSet indicesFrozenWildsOutfitWeapon = new HashSet(1);
        indicesFrozenWildsOutfitWeapon.add(new TableInfo.Index("index_FrozenWildsOutfitWeapon_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo infoFrozenWildsOutfitWeapon = new TableInfo("FrozenWildsOutfitWeapon", columnsFrozenWildsOutfitWeapon, foreignKeysFrozenWildsOutfitWeapon, indicesFrozenWildsOutfitWeapon);
        TableInfo existingFrozenWildsOutfitWeapon = TableInfo.read(db, "FrozenWildsOutfitWeapon");
        if (!infoFrozenWildsOutfitWeapon.equals(existingFrozenWildsOutfitWeapon)) {
            return new RoomOpenHelper.ValidationResult(false, "FrozenWildsOutfitWeapon(me.brivoto.checklisthorizonzerodawn.db.FrozenWildsOutfitWeapon).\n Expected:\n" + infoFrozenWildsOutfitWeapon + "\n Found:\n" + existingFrozenWildsOutfitWeapon);
        }
        // Same five-column layout as Datapoint.
        HashMap columnsFrozenWildsDatapoint = new HashMap(5);
        columnsFrozenWildsDatapoint.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        columnsFrozenWildsDatapoint.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columnsFrozenWildsDatapoint.put("secondString", new TableInfo.Column("secondString", "TEXT", true, 0, null, 1));
        columnsFrozenWildsDatapoint.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        columnsFrozenWildsDatapoint.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysFrozenWildsDatapoint = new HashSet(0);
        HashSet indicesFrozenWildsDatapoint = new HashSet(1);
        indicesFrozenWildsDatapoint.add(new TableInfo.Index("index_FrozenWildsDatapoint_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo infoFrozenWildsDatapoint = new TableInfo("FrozenWildsDatapoint", columnsFrozenWildsDatapoint, foreignKeysFrozenWildsDatapoint, indicesFrozenWildsDatapoint);
        TableInfo existingFrozenWildsDatapoint = TableInfo.read(db, "FrozenWildsDatapoint");
        if (!infoFrozenWildsDatapoint.equals(existingFrozenWildsDatapoint)) {
            return new RoomOpenHelper.ValidationResult(false, "FrozenWildsDatapoint(me.brivoto.checklisthorizonzerodawn.db.FrozenWildsDatapoint).\n Expected:\n" + infoFrozenWildsDatapoint + "\n Found:\n" + existingFrozenWildsDatapoint);
        }
        // Capacity 3, the smallest: rowid, name, isChecked.
        HashMap columnsFrozenWildsMachine = new HashMap(3);
        columnsFrozenWildsMachine.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        columnsFrozenWildsMachine.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columnsFrozenWildsMachine.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysFrozenWildsMachine = new HashSet(0);
        HashSet indicesFrozenWildsMachine = new HashSet(1);
        indicesFrozenWildsMachine.add(new TableInfo.Index("index_FrozenWildsMachine_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo infoFrozenWildsMachine = new TableInfo("FrozenWildsMachine", columnsFrozenWildsMachine, foreignKeysFrozenWildsMachine, indicesFrozenWildsMachine);
        TableInfo existingFrozenWildsMachine = TableInfo.read(db, "FrozenWildsMachine");
        // The test is inverted for this last table: a match means all sixteen tables passed, so
        // success is returned with no message.
        if (infoFrozenWildsMachine.equals(existingFrozenWildsMachine)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        // Reached only when every earlier table matched and this last one did not.
        return new RoomOpenHelper.ValidationResult(false, "FrozenWildsMachine(me.brivoto.checklisthorizonzerodawn.db.FrozenWildsMachine).\n Expected:\n" + infoFrozenWildsMachine + "\n Found:\n" + existingFrozenWildsMachine);
    }

    /**
     * The owning database passes itself in from createOpenHelper.
     */
    public RoomDbZeroDawn_Impl$1(RoomDbZeroDawn_Impl impl) {
        // The 1 given to the base Delegate is the schema version this delegate describes.
        super(1);
        this.dbImpl = impl;
    }
}
