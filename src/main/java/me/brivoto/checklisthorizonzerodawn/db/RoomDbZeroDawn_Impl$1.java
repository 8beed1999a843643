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
 * Open-helper delegate for schema version 1. It creates, drops and checks the same 16 tables, in
 * the same order. A table added to one of those steps has to be added to all three, and to the
 * invalidation tracker's name list.
 */
class RoomDbZeroDawn_Impl$1 extends RoomOpenHelper.Delegate {
    public final RoomDbZeroDawn_Impl dbImpl;

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Every table has rowid, name and isChecked, all NOT NULL, and rowid is its only
        // primary-key column. The other columns vary per table. Each table also gets a non-unique
        // index on name. IF NOT EXISTS lets these statements run on a file that already holds some
        // of the tables without failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MainQuest` (`rowid` INTEGER NOT NULL, `name` TEXT NOT NULL, `level` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`rowid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MainQuest_name` ON `MainQuest` (`name`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SideQuest` (`rowid` INTEGER NOT NULL, `name` TEXT NOT NULL, `level` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`rowid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SideQuest_name` ON `SideQuest` (`name`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Errand` (`rowid` INTEGER NOT NULL, `name` TEXT NOT NULL, `level` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`rowid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Errand_name` ON `Errand` (`name`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LocationActivity` (`rowid` INTEGER NOT NULL, `name` TEXT NOT NULL, `level` INTEGER NOT NULL, `type` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`rowid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_LocationActivity_name` ON `LocationActivity` (`name`)");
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
        db.execSQL("CREATE TABLE IF NOT EXISTS `FrozenWildsMachine` (`rowid` INTEGER NOT NULL, `name` TEXT NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`rowid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_FrozenWildsMachine_name` ON `FrozenWildsMachine` (`name`)");
        // Runs after all checklist tables exist.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps this table at one row. Running it again
        // overwrites the hash instead of adding a second row. The hash must equal the first one
        // given to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8a01a0c9de14933dd0751cf6b9465928')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS keeps a partly built file from making the drop fail. No DROP INDEX is needed,
        // because SQLite removes a table's indexes along with the table.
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
        // Reached only after all 16 drops. A null list skips the loop.
        List<? extends RoomDatabase.Callback> list = this.dbImpl.getCallbacks();
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.getClass();
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase frameworkSQLiteDatabase) {
        // A null list skips the loop.
        List<? extends RoomDatabase.Callback> list = this.dbImpl.getCallbacks();
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.getClass();
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase frameworkSQLiteDatabase) {
        // Order matters here. The opened database is stored on the instance first, then the invalidation tracker is set up on it,
        // and only then does each callback receive it, in list order.
        RoomDbZeroDawn_Impl roomDbZeroDawn_Impl = this.dbImpl;
        roomDbZeroDawn_Impl.setDatabase(frameworkSQLiteDatabase);
        List<? extends RoomDatabase.Callback> list = roomDbZeroDawn_Impl.getCallbacks();
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.onOpen(frameworkSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase frameworkSQLiteDatabase) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase frameworkSQLiteDatabase) {
        DBUtil.dropFtsSyncTriggers(frameworkSQLiteDatabase);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase frameworkSQLiteDatabase) {
        // For each table, in creation order, this builds the expected columns and index and
        // compares them with what the file holds. It returns a failed result on the first
        // mismatch. That result names the table and its entity class and shows both the expected
        // and the found layout. Tables after the mismatch are not checked. Success is returned
        // only after the last table matches.
        HashMap hashMap = new HashMap(4);
        // Columns are keyed by name, so the order they are put in does not matter. The capacity is
        // the column count of the CREATE statement. For MainQuest it is 4: rowid, name, level,
        // isChecked. Only rowid gets primary-key position 1 (the fourth argument), and it is the one column in PRIMARY
        // KEY.
        hashMap.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        hashMap.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(1);
        // Must match the CREATE INDEX statement: same index name, not unique, on name ascending. A
        // renamed or unique index fails validation.
        hashSet2.add(new TableInfo.Index("index_MainQuest_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo tableInfo = new TableInfo("MainQuest", hashMap, hashSet, hashSet2);
        TableInfo existing = TableInfo.read(frameworkSQLiteDatabase, "MainQuest");
        // Any difference in the columns or the index counts as a mismatch and stops validation
        // here.
        if (!tableInfo.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false, "MainQuest(me.brivoto.checklisthorizonzerodawn.db.MainQuest).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
        }
        // SideQuest has the same four columns as MainQuest.
        HashMap hashMap2 = new HashMap(4);
        hashMap2.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap2.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        hashMap2.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(1);
        hashSet4.add(new TableInfo.Index("index_SideQuest_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo tableInfo2 = new TableInfo("SideQuest", hashMap2, hashSet3, hashSet4);
        TableInfo existing2 = TableInfo.read(frameworkSQLiteDatabase, "SideQuest");
        if (!tableInfo2.equals(existing2)) {
            return new RoomOpenHelper.ValidationResult(false, "SideQuest(me.brivoto.checklisthorizonzerodawn.db.SideQuest).\n Expected:\n" + tableInfo2 + "\n Found:\n" + existing2);
        }
        // Errand also has the same four columns.
        HashMap hashMap3 = new HashMap(4);
        hashMap3.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        hashMap3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap3.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        hashMap3.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet hashSet5 = new HashSet(0);
        HashSet hashSet6 = new HashSet(1);
        hashSet6.add(new TableInfo.Index("index_Errand_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo tableInfo3 = new TableInfo("Errand", hashMap3, hashSet5, hashSet6);
        TableInfo existing3 = TableInfo.read(frameworkSQLiteDatabase, "Errand");
        if (!tableInfo3.equals(existing3)) {
            return new RoomOpenHelper.ValidationResult(false, "Errand(me.brivoto.checklisthorizonzerodawn.db.Errand).\n Expected:\n" + tableInfo3 + "\n Found:\n" + existing3);
        }
        // Capacity 5, because LocationActivity adds type to the quest columns.
        HashMap hashMap4 = new HashMap(5);
        hashMap4.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        hashMap4.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap4.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        hashMap4.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        hashMap4.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet hashSet7 = new HashSet(0);
        HashSet hashSet8 = new HashSet(1);
        hashSet8.add(new TableInfo.Index("index_LocationActivity_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo tableInfo4 = new TableInfo("LocationActivity", hashMap4, hashSet7, hashSet8);
        TableInfo existing4 = TableInfo.read(frameworkSQLiteDatabase, "LocationActivity");
        if (!tableInfo4.equals(existing4)) {
            return new RoomOpenHelper.ValidationResult(false, "LocationActivity(me.brivoto.checklisthorizonzerodawn.db.LocationActivity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + existing4);
        }
        // Achievement is the widest table, with seven columns: rowid, name, secondString, type,
        // dlc, isSecret and isChecked.
        HashMap hashMap5 = new HashMap(7);
        hashMap5.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        hashMap5.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap5.put("secondString", new TableInfo.Column("secondString", "TEXT", true, 0, null, 1));
        hashMap5.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        hashMap5.put("dlc", new TableInfo.Column("dlc", "INTEGER", true, 0, null, 1));
        hashMap5.put("isSecret", new TableInfo.Column("isSecret", "INTEGER", true, 0, null, 1));
        hashMap5.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet hashSet9 = new HashSet(0);
        HashSet hashSet10 = new HashSet(1);
        hashSet10.add(new TableInfo.Index("index_Achievement_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo tableInfo5 = new TableInfo("Achievement", hashMap5, hashSet9, hashSet10);
        TableInfo existing5 = TableInfo.read(frameworkSQLiteDatabase, "Achievement");
        if (!tableInfo5.equals(existing5)) {
            return new RoomOpenHelper.ValidationResult(false, "Achievement(me.brivoto.checklisthorizonzerodawn.db.Achievement).\n Expected:\n" + tableInfo5 + "\n Found:\n" + existing5);
        }
        // Weapon and Outfit share one shape: rowid, name, dlc, isChecked.
        HashMap hashMap6 = new HashMap(4);
        hashMap6.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        hashMap6.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap6.put("dlc", new TableInfo.Column("dlc", "INTEGER", true, 0, null, 1));
        hashMap6.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet hashSet11 = new HashSet(0);
        HashSet hashSet12 = new HashSet(1);
        hashSet12.add(new TableInfo.Index("index_Weapon_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo tableInfo6 = new TableInfo("Weapon", hashMap6, hashSet11, hashSet12);
        TableInfo existing6 = TableInfo.read(frameworkSQLiteDatabase, "Weapon");
        if (!tableInfo6.equals(existing6)) {
            return new RoomOpenHelper.ValidationResult(false, "Weapon(me.brivoto.checklisthorizonzerodawn.db.Weapon).\n Expected:\n" + tableInfo6 + "\n Found:\n" + existing6);
        }
        HashMap hashMap7 = new HashMap(4);
        hashMap7.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        hashMap7.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap7.put("dlc", new TableInfo.Column("dlc", "INTEGER", true, 0, null, 1));
        hashMap7.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet hashSet13 = new HashSet(0);
        HashSet hashSet14 = new HashSet(1);
        hashSet14.add(new TableInfo.Index("index_Outfit_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo tableInfo7 = new TableInfo("Outfit", hashMap7, hashSet13, hashSet14);
        TableInfo existing7 = TableInfo.read(frameworkSQLiteDatabase, "Outfit");
        if (!tableInfo7.equals(existing7)) {
            return new RoomOpenHelper.ValidationResult(false, "Outfit(me.brivoto.checklisthorizonzerodawn.db.Outfit).\n Expected:\n" + tableInfo7 + "\n Found:\n" + existing7);
        }
        // Collectible swaps dlc for type.
        HashMap hashMap8 = new HashMap(4);
        hashMap8.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        hashMap8.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap8.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        hashMap8.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet hashSet15 = new HashSet(0);
        HashSet hashSet16 = new HashSet(1);
        hashSet16.add(new TableInfo.Index("index_Collectible_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo tableInfo8 = new TableInfo("Collectible", hashMap8, hashSet15, hashSet16);
        TableInfo existing8 = TableInfo.read(frameworkSQLiteDatabase, "Collectible");
        if (!tableInfo8.equals(existing8)) {
            return new RoomOpenHelper.ValidationResult(false, "Collectible(me.brivoto.checklisthorizonzerodawn.db.Collectible).\n Expected:\n" + tableInfo8 + "\n Found:\n" + existing8);
        }
        // Datapoint has five columns, including the text column secondString.
        HashMap hashMap9 = new HashMap(5);
        hashMap9.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        hashMap9.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap9.put("secondString", new TableInfo.Column("secondString", "TEXT", true, 0, null, 1));
        hashMap9.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        hashMap9.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet hashSet17 = new HashSet(0);
        HashSet hashSet18 = new HashSet(1);
        hashSet18.add(new TableInfo.Index("index_Datapoint_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo tableInfo9 = new TableInfo("Datapoint", hashMap9, hashSet17, hashSet18);
        TableInfo existing9 = TableInfo.read(frameworkSQLiteDatabase, "Datapoint");
        if (!tableInfo9.equals(existing9)) {
            return new RoomOpenHelper.ValidationResult(false, "Datapoint(me.brivoto.checklisthorizonzerodawn.db.Datapoint).\n Expected:\n" + tableInfo9 + "\n Found:\n" + existing9);
        }
        // Machine has secondString but no type, so 4 columns.
        HashMap hashMap10 = new HashMap(4);
        hashMap10.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        hashMap10.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap10.put("secondString", new TableInfo.Column("secondString", "TEXT", true, 0, null, 1));
        hashMap10.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet hashSet19 = new HashSet(0);
        HashSet hashSet20 = new HashSet(1);
        hashSet20.add(new TableInfo.Index("index_Machine_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo tableInfo10 = new TableInfo("Machine", hashMap10, hashSet19, hashSet20);
        TableInfo existing10 = TableInfo.read(frameworkSQLiteDatabase, "Machine");
        if (!tableInfo10.equals(existing10)) {
            return new RoomOpenHelper.ValidationResult(false, "Machine(me.brivoto.checklisthorizonzerodawn.db.Machine).\n Expected:\n" + tableInfo10 + "\n Found:\n" + existing10);
        }
        // type is put before level here, while the CREATE statement lists them the other way
        // round. Because the map is keyed by name, the order does not change the comparison.
        HashMap hashMap11 = new HashMap(5);
        hashMap11.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        hashMap11.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap11.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        hashMap11.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        hashMap11.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet hashSet21 = new HashSet(0);
        HashSet hashSet22 = new HashSet(1);
        hashSet22.add(new TableInfo.Index("index_FrozenWildsQuest_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo tableInfo11 = new TableInfo("FrozenWildsQuest", hashMap11, hashSet21, hashSet22);
        TableInfo existing11 = TableInfo.read(frameworkSQLiteDatabase, "FrozenWildsQuest");
        if (!tableInfo11.equals(existing11)) {
            return new RoomOpenHelper.ValidationResult(false, "FrozenWildsQuest(me.brivoto.checklisthorizonzerodawn.db.FrozenWildsQuest).\n Expected:\n" + tableInfo11 + "\n Found:\n" + existing11);
        }
        // Same shape as MainQuest, checked under its own table and index name.
        HashMap hashMap12 = new HashMap(4);
        hashMap12.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        hashMap12.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap12.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        hashMap12.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet hashSet23 = new HashSet(0);
        HashSet hashSet24 = new HashSet(1);
        hashSet24.add(new TableInfo.Index("index_FrozenWildsLocationActivity_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo tableInfo12 = new TableInfo("FrozenWildsLocationActivity", hashMap12, hashSet23, hashSet24);
        TableInfo existing12 = TableInfo.read(frameworkSQLiteDatabase, "FrozenWildsLocationActivity");
        if (!tableInfo12.equals(existing12)) {
            return new RoomOpenHelper.ValidationResult(false, "FrozenWildsLocationActivity(me.brivoto.checklisthorizonzerodawn.db.FrozenWildsLocationActivity).\n Expected:\n" + tableInfo12 + "\n Found:\n" + existing12);
        }
        // Same shape as Collectible.
        HashMap hashMap13 = new HashMap(4);
        hashMap13.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        hashMap13.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap13.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        hashMap13.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet hashSet25 = new HashSet(0);
        HashSet hashSet26 = new HashSet(1);
        hashSet26.add(new TableInfo.Index("index_FrozenWildsCollectible_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo tableInfo13 = new TableInfo("FrozenWildsCollectible", hashMap13, hashSet25, hashSet26);
        TableInfo existing13 = TableInfo.read(frameworkSQLiteDatabase, "FrozenWildsCollectible");
        if (!tableInfo13.equals(existing13)) {
            return new RoomOpenHelper.ValidationResult(false, "FrozenWildsCollectible(me.brivoto.checklisthorizonzerodawn.db.FrozenWildsCollectible).\n Expected:\n" + tableInfo13 + "\n Found:\n" + existing13);
        }
        // Five columns, with both type and dlc.
        HashMap hashMap14 = new HashMap(5);
        hashMap14.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        hashMap14.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap14.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        hashMap14.put("dlc", new TableInfo.Column("dlc", "INTEGER", true, 0, null, 1));
        hashMap14.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet hashSet27 = new HashSet(0);
        HashSet hashSet28 = new HashSet(1);
        hashSet28.add(new TableInfo.Index("index_FrozenWildsOutfitWeapon_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo tableInfo14 = new TableInfo("FrozenWildsOutfitWeapon", hashMap14, hashSet27, hashSet28);
        TableInfo existing14 = TableInfo.read(frameworkSQLiteDatabase, "FrozenWildsOutfitWeapon");
        if (!tableInfo14.equals(existing14)) {
            return new RoomOpenHelper.ValidationResult(false, "FrozenWildsOutfitWeapon(me.brivoto.checklisthorizonzerodawn.db.FrozenWildsOutfitWeapon).\n Expected:\n" + tableInfo14 + "\n Found:\n" + existing14);
        }
        // Same shape as Datapoint.
        HashMap hashMap15 = new HashMap(5);
        hashMap15.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        hashMap15.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap15.put("secondString", new TableInfo.Column("secondString", "TEXT", true, 0, null, 1));
        hashMap15.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        hashMap15.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet hashSet29 = new HashSet(0);
        HashSet hashSet30 = new HashSet(1);
        hashSet30.add(new TableInfo.Index("index_FrozenWildsDatapoint_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo tableInfo15 = new TableInfo("FrozenWildsDatapoint", hashMap15, hashSet29, hashSet30);
        TableInfo existing15 = TableInfo.read(frameworkSQLiteDatabase, "FrozenWildsDatapoint");
        if (!tableInfo15.equals(existing15)) {
            return new RoomOpenHelper.ValidationResult(false, "FrozenWildsDatapoint(me.brivoto.checklisthorizonzerodawn.db.FrozenWildsDatapoint).\n Expected:\n" + tableInfo15 + "\n Found:\n" + existing15);
        }
        // Capacity 3: FrozenWildsMachine only has rowid, name and isChecked.
        HashMap hashMap16 = new HashMap(3);
        hashMap16.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        hashMap16.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap16.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        HashSet hashSet31 = new HashSet(0);
        HashSet hashSet32 = new HashSet(1);
        hashSet32.add(new TableInfo.Index("index_FrozenWildsMachine_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        TableInfo tableInfo16 = new TableInfo("FrozenWildsMachine", hashMap16, hashSet31, hashSet32);
        TableInfo existing16 = TableInfo.read(frameworkSQLiteDatabase, "FrozenWildsMachine");
        // The test is turned around here because this is the last table. A match means every table
        // passed. If a table is checked after this one, this block must go back to returning the
        // failure on a mismatch.
        if (tableInfo16.equals(existing16)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, "FrozenWildsMachine(me.brivoto.checklisthorizonzerodawn.db.FrozenWildsMachine).\n Expected:\n" + tableInfo16 + "\n Found:\n" + existing16);
    }

    public RoomDbZeroDawn_Impl$1(RoomDbZeroDawn_Impl roomDbZeroDawn_Impl) {
        // Schema version 1 is handed to the base delegate.
        super(1);
        this.dbImpl = roomDbZeroDawn_Impl;
    }
}
