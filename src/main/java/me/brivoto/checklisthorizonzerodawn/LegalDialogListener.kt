/*
 * Handles the buttons of SplashScreenActivity's two legal dialogs. Actions 0 and 1 belong to the
 * first agreement, and 2 and any other value to the updated terms. Agreeing stores legal_agreed
 * true and legal_version 3, the exact values SplashScreenActivity checks to skip both dialogs,
 * then continues to the database check.
 */
package me.brivoto.checklisthorizonzerodawn

import android.content.DialogInterface
import kotlin.system.exitProcess

class LegalDialogListener(private val activity: SplashScreenActivity, private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, id: Int) {
        return when(action) {
            0 -> {
                activity.sharedPreferences.edit().putBoolean("legal_agreed", true).putInt("legal_version", 3).apply()
                dialog.dismiss()
                activity.checkDbAndProceed()
            }
            1 -> {
                activity.sharedPreferences.edit().putBoolean("legal_agreed", false).apply()
                dialog.dismiss()
                activity.finish()
                activity.finishAffinity()
                exitProcess(0)
            }
            2 -> {
                activity.sharedPreferences.edit().putBoolean("legal_agreed", true).putInt("legal_version", 3).apply()
                dialog.dismiss()
                activity.checkDbAndProceed()
            }
            else -> {
                // Declining the updated terms leaves legal_agreed as it is but stores version 1.
                // Because 1 still differs from 3, the update dialog returns on the next launch.
                activity.sharedPreferences.edit().putInt("legal_version", 1).apply()
                dialog.dismiss()
                activity.finish()
                activity.finishAffinity()
                exitProcess(0)
            }
        }
    }
}
