package me.brivoto.checklisthorizonzerodawn.db

import android.content.res.Resources
import java.util.ArrayList
import me.brivoto.checklisthorizonzerodawn.R
import me.brivoto.checklisthorizonzerodawn.helpers.DashboardHelper
import me.brivoto.checklisthorizonzerodawn.helpers.ListItemPercentHelper
import me.brivoto.checklisthorizonzerodawn.helpers.NativeHelper
import me.brivoto.checklisthorizonzerodawn.helpers.PercentHelper
import kotlin.text.Regex

// Builds the dashboard percent list from the string array,
// querying the DAO for each entry and totalling the results.
class RoomRepo(
    private val dao: ZeroDawnDao,
    private val resources: Resources,
    private val nativeHelper: NativeHelper,
    private val regex: Regex
) {

    /**
     * Runs each DAO query in turn, in list order. Returns every entry plus a total built from the
     * per-entry done and total counts.
     */
    suspend fun getDashboardPercentHelperList(
        chosenGame: Int,
        dlc1: Int,
        dlc2: Int,
        isToggledMasterIsland: Boolean,
        isToggledAlignedArtifacts: Boolean
    ): DashboardHelper {
        val topicList = ArrayList<ListItemPercentHelper>()
        // This array needs at least 16 entries, or indexing up to names[15] throws.
        val names = resources.getStringArray(R.array.dashboard_category_names)
        var all = PercentHelper()

        topicList += ListItemPercentHelper(names[0], dao.getMainQuestPercent())
        topicList += ListItemPercentHelper(names[1], dao.getSideQuestPercent())
        topicList += ListItemPercentHelper(names[2], dao.getMainstoryPercent())
        topicList += ListItemPercentHelper(names[3], dao.getMetallicHexagonsPercent())
        topicList += ListItemPercentHelper(names[4], dao.getCelestialTabletPercent(intArrayOf(0, chosenGame, dlc1, dlc2), booleanArrayOf(isToggledMasterIsland, false)))
        topicList += ListItemPercentHelper(names[5], dao.getTreasuresPercent(intArrayOf(0, dlc1)))
        topicList += ListItemPercentHelper(names[6], dao.getHunterBountiesPercent(intArrayOf(0, dlc1)))
        topicList += ListItemPercentHelper(names[7], dao.getGrimSwarmBountiesPercent())
        topicList += ListItemPercentHelper(names[8], dao.getHelpSettlementPercent())
        topicList += ListItemPercentHelper(names[9], dao.getVenturesPercent())
        // For any other game, slots 10 to 15 get default PercentHelper entries instead of DAO
        // results. The list then always holds 16 items whose indices match names.
        if (chosenGame != 1) {
            topicList += ListItemPercentHelper(names[10], PercentHelper())
            topicList += ListItemPercentHelper(names[11], PercentHelper())
            topicList += ListItemPercentHelper(names[12], PercentHelper())
            topicList += ListItemPercentHelper(names[13], PercentHelper())
            topicList += ListItemPercentHelper(names[14], PercentHelper())
            topicList += ListItemPercentHelper(names[15], PercentHelper())
        } else {
            topicList += ListItemPercentHelper(names[10], dao.getWhereCentralReachLeadsPercent())
            topicList += ListItemPercentHelper(names[11], dao.getSunkenWaterPercent())
            topicList += ListItemPercentHelper(names[12], dao.getForgeOfMemoriesPercent())
            topicList += ListItemPercentHelper(names[13], dao.getBurningShoresPercent(intArrayOf(chosenGame, dlc2)))
            topicList += ListItemPercentHelper(names[14], dao.getAllTheeHangingGardensPercent())
            topicList += ListItemPercentHelper(names[15], dao.getCosmicRayPercent())
        }
        var done = 0
        var to = 0

        for (i in topicList.indices) {
            val helper = topicList[i]
            // Entries 8 and 14 only count toward the totals when the toggle is on
            if (!isToggledAlignedArtifacts) {
                // Skipped entries stay in topicList and are still returned for display. Only the
                // summed totals leave them out.
                if (i == 8 || i == 14) {
                    continue
                }
            }
            done += helper.percent.done
            // A non-positive total adds nothing, so a negative total cannot shrink the sum. Done
            // counts are added without this check.
            to += if (helper.percent.total > 0) helper.percent.total else 0
        }
        all.done = done
        all.total = to

        return DashboardHelper(topicList, all)
    }
}
