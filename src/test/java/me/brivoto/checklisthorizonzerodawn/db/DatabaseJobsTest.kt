/*
 * Before each test, a fresh MainViewModel is created, every Room table is cleared, and a small
 * fixed set of rows is inserted. Every expected count below follows from that set: 1 of 2 main
 * quests, 1 of 3 side quests, 1 of 3 location activities, 1 of 3 achievements, 1 of 2 weapons and
 * 1 of 2 datapoints are checked, and the machine is not. Results from LiveData are collected with
 * await, and writes that land later are polled with eventually.
 */
package me.brivoto.checklisthorizonzerodawn.db

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import me.brivoto.checklisthorizonzerodawn.helpers.PercentHelper
import me.brivoto.checklisthorizonzerodawn.models.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The jobs of the database layer, through MainViewModel on the app's own RoomDbZeroDawn, on rows
 * inserted through the app's own DAO.
 */
@RunWith(RobolectricTestRunner::class)
class DatabaseJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val crash = FirebaseCrashlytics.getInstance()
    private lateinit var vm: MainViewModel
    private lateinit var dao: ZeroDawnDao

    /**
     * clearAllTables runs on Dispatchers.IO because Room rejects that call on the main thread.
     */
    @Before
    fun fill() = runBlocking<Unit> {
        vm = MainViewModel(app)
        dao = vm.repository.dao
        withContext(Dispatchers.IO) { RoomDbZeroDawn.getDatabase(app).clearAllTables() }
        dao.insertMainQuest(MainQuest(1, 5, "Mountain", true))
        dao.insertMainQuest(MainQuest(2, 1, "Cliff", false))
        dao.insertSideQuest(SideQuest(1, 3, "Bravo", true))
        dao.insertSideQuest(SideQuest(2, 9, "Alpha", false))
        dao.insertSideQuest(SideQuest(3, 1, "Charlie", false))
        dao.insertLocationActivity(LocationActivity(1, "Ridge", 2, 0, true))
        dao.insertLocationActivity(LocationActivity(2, "Lake", 4, 0, false))
        dao.insertLocationActivity(LocationActivity(3, "Forest", 1, 1, false))
        dao.insertAchievement(Achievement(1, "Open", "first", 2, 0, false, true))
        dao.insertAchievement(Achievement(2, "Hidden", "second", 2, 0, true, false))
        dao.insertAchievement(Achievement(3, "Later", "third", 2, 2, false, false))
        dao.insertWeapon(Weapon(1, "Bow", 0, false))
        dao.insertWeapon(Weapon(2, "Sling", 2, true))
        dao.insertDatapoint(Datapoint(1, 0, "Log", "text", true))
        dao.insertFrozenWildsDatapoint(FrozenWildsDatapoint(1, 0, "Note", "text", false))
        dao.insertFrozenWildsMachine(FrozenWildsMachine(1, "Foxhound", false))
    }

    /**
     * observeForever receives values without a lifecycle owner. Idling the main looper delivers
     * posted updates, for up to 500 tries of 10 ms, about 5 s. If nothing arrived, value!! throws,
     * and an emitted null cannot be told apart from no value.
     */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        val observer = Observer<T> { value = it }
        observeForever(observer)
        var tries = 0
        while (value == null && tries++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        removeObserver(observer)
        return value!!
    }

    /**
     * Polls the suspend check up to 500 times, 10 ms apart. The final assertTrue runs the check
     * again, so a timeout fails as an assertion rather than passing silently.
     */
    private fun eventually(check: suspend () -> Boolean) = runBlocking<Unit> {
        var tries = 0
        while (!check() && tries++ < 500) Thread.sleep(10)
        assertTrue(check())
    }

    /**
     * Turns a PercentHelper into a (done, total) pair so that a single assertEquals covers both
     * values.
     */
    private fun PercentHelper.pair() = done to total

    @Test
    fun itemListsAreSortedAndFiltered() = runBlocking<Unit> {
        val repo = vm.repository
        // List type 1 (side quests): sorted puts the checked rows last; by name or by level.
        assertEquals(listOf("Alpha", "Charlie", "Bravo"), repo.sideQuestListSortedByName.first().map { it.name })
        // By level, the unchecked rows 3 (level 1) and 2 (level 9) come first, then checked row 1
        // (level 3), giving 3, 2, 1.
        assertEquals(listOf(3, 2, 1), repo.sideQuestListSortedByLevel.first().map { it.rowid })
        assertEquals(listOf("Alpha", "Bravo", "Charlie"), repo.sideQuestListByName.first().map { it.name })
        assertEquals(listOf(1, 3, 9), repo.sideQuestListByLevel.first().map { it.level })
        // Sub-list of list type 3, and the dlc and isSecret filters of types 5 and 4.
        assertEquals(listOf("Forest"), repo.locationActivityListByName(1).first().map { it.name })
        // With the filter pair (0, 0), only Bow is returned and Sling is dropped.
        assertEquals(listOf("Bow"), repo.weaponListSortedByRowid(intArrayOf(0, 0)).first().map { it.name })
        // With both booleans false, only Open is returned from sub-list 2. With the wider int
        // array and true, all three achievements are returned, checked here through secondString.
        assertEquals(listOf("Open"), repo.achievementListByRowid(2, intArrayOf(0, 1, 0, 0), booleanArrayOf(false, false)).first().map { it.name })
        assertEquals(listOf("first", "second", "third"), repo.achievementListByRowid(2, intArrayOf(0, 1, 2, 3), booleanArrayOf(true, false)).first().map { it.secondString })
    }

    @Test
    fun checkedTotalAndPercentageFollowTheListTypeAndFilters() = runBlocking<Unit> {
        vm.selectedListType = 3
        vm.selectedItemId = 0
        assertEquals(1 to 2, vm.getFilteredList().await().pair())
        // 33 is 1 checked of the 3 location rows, with 33.3 cut down to a whole number. The
        // filtered pair above counts only sub-list 0.
        assertEquals(33, vm.getListTitleNumber().percent)
        vm.selectedListType = 4
        vm.selectedItemId = 2
        vm.secretAchieveShown = false
        vm.newGamePlusFilter = 2
        vm.dlcFilter = 0
        assertEquals(1 to 2, vm.getFilteredList().await().pair())
        // 50 matches the filtered achievements: 1 checked of 2.
        assertEquals(50, vm.getListTitleNumber().percent)
        vm.selectedListType = 0
        assertEquals(1 to 2, vm.getFilteredList().await().pair())
        assertEquals(100, vm.getListTitleNumber().percent)
    }

    @Test
    fun dashboardListsEveryCategoryAndTotalsThem() = runBlocking<Unit> {
        vm.frozenWildsFilter = 1
        vm.newGamePlusFilter = 2
        vm.secretAchieveShown = false
        vm.allDatapoints = false
        val board = vm.getDashboardPercentHelperList()!!
        // One entry per category, indices 0 to 15.
        assertEquals(16, board.listPercentHelpers.size)
        assertEquals(1 to 2, board.listPercentHelpers[0].percent.pair())
        assertEquals(1 to 2, board.listPercentHelpers[4].percent.pair())
        assertEquals(1 to 1, board.listPercentHelpers[8].percent.pair())
        assertEquals(0 to 1, board.listPercentHelpers[15].percent.pair())
        // Datapoints (8 and 14) count in the total only when all_datapoints is on.
        assertEquals(5 to 13, board.totalPercentHelper.pair())
        vm.allDatapoints = true
        assertEquals(6 to 15, vm.getDashboardPercentHelperList()!!.totalPercentHelper.pair())
    }

    @Test
    fun subListPercentagesFollowTheTypes() = runBlocking<Unit> {
        vm.selectedListType = 3
        val list = vm.getListFragmentList()
        assertEquals(5, list.size)
        assertEquals(listOf(1 to 2, 0 to 1, 0 to 0), list.take(3).map { it.percent.pair() })
        vm.selectedListType = 99
        // An unknown list type gives a list of one entry.
        assertEquals(1, vm.getListFragmentList().size)
    }

    @Test
    fun oneItemIsCheckedAndUnchecked() {
        vm.selectedListType = 1
        vm.updateDetailFragmentItems(2, true)
        eventually { dao.getSideQuest(2).isChecked }
        vm.updateSearchItem(1, 0, false)
        eventually { !dao.getMainQuest(1).isChecked }
        vm.updateSearchItem(1, 15, true)
        eventually { dao.getFrozenWildsMachine(1).isChecked }
    }

    @Test
    fun resetAllUnchecksEveryList() = runBlocking<Unit> {
        assertTrue(vm.resetAll(crash))
        vm.allDatapoints = true
        // With datapoints included in the total, 0 done proves that every category was unchecked.
        assertEquals(0, vm.getDashboardPercentHelperList()!!.totalPercentHelper.done)
    }

    @Test
    fun chosenListsAndSubListsAreCheckedOffOrReset() = runBlocking<Unit> {
        val lists = vm.getCheckOffResetList(0, false)
        assertEquals(listOf(3, 4, 7, 8, 10, 12, 13, 14), lists.indices.filter { lists[it].hasSubList })
        lists[1].isChecked = true
        // Only the flagged list, side quests, is touched: all 3 side quests become checked with
        // true, while main quests keep their 1 checked row.
        assertTrue(vm.resetOrCheckOffIndividualLists(lists, -1, true, crash))
        assertEquals(3, dao.getCheckedSideQuests().size)
        assertEquals(1, dao.getCheckedMainQuests().size)
        val subLists = vm.getCheckOffResetList(3, true)
        subLists[0].isChecked = true
        // With false, the flagged sub-list is reset, and none of the 3 location activities stays
        // checked.
        assertTrue(vm.resetOrCheckOffIndividualLists(subLists, 3, false, crash))
        assertTrue((1..3).none { dao.getLocationActivity(it).isChecked })
    }

    @Test
    fun searchFindsRowsBySanitizedTerm() = runBlocking<Unit> {
        // Digits, punctuation and the outer spaces are removed, so " Fox-2hound! " becomes
        // "Foxhound", with true as the second value. "a1" gives false.
        val term = vm.sanitizeString(" Fox-2hound! ")
        assertEquals("Foxhound", term.first)
        assertTrue(term.second)
        assertFalse(vm.sanitizeString("a1").second)
        val found = vm.repository.getSearchResults("o", 1, 2, 3, false)
        // Each category appears once here, for example Mountain in 0, Bravo in 1, Bow in 5 and
        // Foxhound in 15.
        assertEquals(listOf(0, 1, 3, 4, 5, 8, 14, 15), found.map { it.category })
        assertEquals("Foxhound", vm.repository.getSearchResults(term.first, 1, 2, 3, false).single().name)
    }

    @Test
    fun backupHoldsTheCheckedRowsAndRestoreBringsThemBack() = runBlocking<Unit> {
        val backup = vm.backupData(crash)
        assertTrue(backup.isSuccessful)
        // The backup lists checked main quests under "mq" as objects holding their rowid in "r".
        // Here that is only row 1.
        assertTrue(backup.backupText.contains("\"mq\":[{\"r\":1}]"))
        assertTrue(vm.resetAll(crash))
        assertTrue(vm.restoreData(backup.backupText, crash))
        // After resetAll and restoreData, exactly the rows that were checked at backup time are
        // checked again: main quest 1 and weapon 2.
        assertEquals(listOf(1), dao.getCheckedMainQuests().map { it.rowId })
        assertEquals(listOf(2), dao.getCheckedWeapons().map { it.rowId })
    }
}
