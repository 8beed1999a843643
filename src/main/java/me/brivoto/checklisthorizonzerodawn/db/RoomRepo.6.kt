package me.brivoto.checklisthorizonzerodawn.db

import com.google.firebase.crashlytics.FirebaseCrashlytics
import me.brivoto.checklisthorizonzerodawn.helpers.CheckOffResetHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RoomRepo @Inject constructor(
    private val dao: ZeroDawnDao,
) {
    /**
     * Matches ${...} with no parentheses inside and captures the inner text: ${name} gives name,
     * while ${f(x)} does not match.
     */
    private val pattern = "\\$\\{([^()]*)}".toRegex()


    //single checks
    suspend fun resetOrCheckOffIndividualLists(
        listCheckOffResetHelpers: List<CheckOffResetHelper>,
        selected: Int,
        boolean: Boolean,
        crashlytics: FirebaseCrashlytics
    ): Boolean {
        return try {
            // -1 covers every checked list; the other selections only touch the checked entries of one list
            when (selected) {
                -1 -> {
                    // Needs at least 16 helpers; a shorter list throws IndexOutOfBoundsException
                    // after the lists before it were already written, and the method then returns
                    // false.
                    if (listCheckOffResetHelpers[0].checked) dao.resetOrCheckOffList0(boolean)
                    if (listCheckOffResetHelpers[1].checked) dao.resetOrCheckOffList1(boolean)
                    if (listCheckOffResetHelpers[2].checked) dao.resetOrCheckOffList2(boolean)
                    if (listCheckOffResetHelpers[3].checked) dao.resetOrCheckOffList3(boolean)
                    if (listCheckOffResetHelpers[4].checked) dao.resetOrCheckOffList4(boolean)
                    if (listCheckOffResetHelpers[5].checked) dao.resetOrCheckOffList5(boolean)
                    if (listCheckOffResetHelpers[6].checked) dao.resetOrCheckOffList6(boolean)
                    if (listCheckOffResetHelpers[7].checked) dao.resetOrCheckOffList7(boolean)
                    if (listCheckOffResetHelpers[8].checked) dao.resetOrCheckOffList8(boolean)
                    if (listCheckOffResetHelpers[9].checked) dao.resetOrCheckOffList9(boolean)
                    if (listCheckOffResetHelpers[10].checked) dao.resetOrCheckOffList10(boolean)
                    if (listCheckOffResetHelpers[11].checked) dao.resetOrCheckOffList11(boolean)
                    if (listCheckOffResetHelpers[12].checked) dao.resetOrCheckOffList12(boolean)
                    if (listCheckOffResetHelpers[13].checked) dao.resetOrCheckOffList13(boolean)
                    if (listCheckOffResetHelpers[14].checked) dao.resetOrCheckOffList14(boolean)
                    if (listCheckOffResetHelpers[15].checked) dao.resetOrCheckOffList15(boolean)
                }
                // The helper's position in the list is passed as the entry index, so helpers must
                // be in the same order as that selection's entries.
                10 -> listCheckOffResetHelpers.forEachIndexed { index, helper -> if (helper.checked) dao.resetOrCheckOffEntryOfSelection10(index, boolean) }
                12 -> listCheckOffResetHelpers.forEachIndexed { index, helper -> if (helper.checked) dao.resetOrCheckOffEntryOfSelection12(index, boolean) }
                13 -> listCheckOffResetHelpers.forEachIndexed { index, helper -> if (helper.checked) dao.resetOrCheckOffEntryOfSelection13(index, boolean) }
                14 -> listCheckOffResetHelpers.forEachIndexed { index, helper -> if (helper.checked) dao.resetOrCheckOffEntryOfSelection14(index, boolean) }
                3 -> listCheckOffResetHelpers.forEachIndexed { index, helper -> if (helper.checked) dao.resetOrCheckOffEntryOfSelection3(index, boolean) }
                4 -> listCheckOffResetHelpers.forEachIndexed { index, helper -> if (helper.checked) dao.resetOrCheckOffEntryOfSelection4(index, boolean) }
                7 -> listCheckOffResetHelpers.forEachIndexed { index, helper -> if (helper.checked) dao.resetOrCheckOffEntryOfSelection7(index, boolean) }
                8 -> listCheckOffResetHelpers.forEachIndexed { index, helper -> if (helper.checked) dao.resetOrCheckOffEntryOfSelection8(index, boolean) }
            }
            // Also reached for selections with no branch, such as 0 or 5, where nothing is
            // written.
            true
        } catch (e: Exception) {
            // Writes made before the failure stay applied; the caller only sees the false result.
            crashlytics.recordException(e)
            false
        }
    }

}
