/*
 * Handles MainActivity's rating dialog buttons. Action 0 opens the store page, 1 stops future
 * prompts, and any other value postpones by resetting launch_count to 0. Branches that stop
 * prompts write do_not_show_again to preferences and set MainActivity's doNotShowAgain together,
 * so the running session and later launches agree.
 */
package me.brivoto.checklisthorizonzerodawn

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.Toast

class RateDialogListener(private val activity: MainActivity, private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, id: Int) {
        when(action) {
            0 -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse("market://details?id=" + activity.application.packageName))
                // Prompts are turned off only after startActivity succeeds. If the market URI
                // throws, the same intent is retried with the web store URL. A second failure logs
                // to Crashlytics and shows a toast, leaving prompts on.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    try {
                        activity.startActivity(intent)
                        activity.viewModel.prefs.edit().putBoolean("do_not_show_again", true).apply()
                        activity.doNotShowAgain = true
                    } catch (e: ActivityNotFoundException) {
                        try {
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=${activity.application.packageName}"))
                            activity.startActivity(intent)
                            activity.viewModel.prefs.edit().putBoolean("do_not_show_again", true).apply()
                            activity.doNotShowAgain = true
                        } catch (e1: ActivityNotFoundException) {
                            activity.crashlytics.log("problem parsing rateBtn onClick")
                            Toast.makeText(activity, activity.resources.getString(R.string.msg_error_unknown), Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
            1 -> {
                activity.viewModel.prefs.edit().putBoolean("do_not_show_again", true).apply()
                activity.doNotShowAgain = true
                dialog.dismiss()
            }
            else -> {
                activity.viewModel.prefs.edit().putLong("launch_count", 0).apply()
                activity.doNotShowAgain = false
                dialog.dismiss()
            }
        }
    }
}
