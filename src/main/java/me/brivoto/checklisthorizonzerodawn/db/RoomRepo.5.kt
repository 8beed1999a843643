package me.brivoto.checklisthorizonzerodawn.db

import com.google.firebase.crashlytics.FirebaseCrashlytics

class RoomRepo (val dao: ZeroDawnDao, val pattern: Regex) {

    // Runs every reset call on the DAO in turn; any failure is recorded to Crashlytics and reported as false.
    suspend fun resetAll(crashlytics: FirebaseCrashlytics): Boolean {
        try {
            // Resets run one after another, so if one throws, the earlier ones stay applied and
            // the later ones are skipped.
            dao.resetFarRegionLightDar(false)
            dao.resetEndOfTimesMain(false)
            dao.resetEndOfTimesEmbrace(false)
            dao.resetForbiddenWestSingle(false)
            dao.resetWTFCoreSingle(false)
            dao.resetGaiaDLCSingle(false)
            dao.resetForbiddenWestSideQuestsSingle(false)
            dao.resetFarRegionHunterPit(false)
            dao.resetForbiddenWestGildera(false)
            dao.resetFarRegionArcticFrontier(false)
            dao.resetForbiddenWestOren(false)
            dao.resetInto69Lands(false)
            dao.resetHorizonForbiddenWestMainQuestsSingle(false)
            dao.resetInto70CDLCSingle(false)
            dao.resetRegionHunterPitBlank(false)
            dao.resetRegionRegionHunterPit(false)
            // True is returned only once every reset above has completed without throwing.
            return true
        }
        catch (e: Exception) {
            crashlytics.recordException(e)
            return false
        }
    }
}
