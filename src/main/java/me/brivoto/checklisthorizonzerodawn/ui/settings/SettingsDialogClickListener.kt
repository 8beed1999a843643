/*
 * Handles button presses in dialogs raised by SettingsFragment, and the action given at
 * construction chooses the effect. Action 0 resets everything and notifies, 1 checks and 2
 * unchecks the secret-achievement preference, and any other value only closes the dialog.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import androidx.preference.TwoStatePreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsDialogClickListener(private val fragment: SettingsFragment, private val action: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.apply {
            // Every action resets dialogType to 0 and dismisses the dialog; which button was
            // pressed (which) is ignored.
            when (action) {
                0 -> {
                    // launch returns at once, so dialogType is reset and the dialog dismissed
                    // without waiting for resetAllAndNotify to finish.
                    lifecycleScope.launch(Dispatchers.Main) {
                        resetAllAndNotify()
                    }
                    dialogType = 0
                    dialog.dismiss()
                }

                1 -> {
                    // If secretAchievePref is null, no preference is changed, but dialogType is
                    // still reset and the dialog closed.
                    secretAchievePref?.isChecked = true
                    dialogType = 0
                    dialog.dismiss()
                }

                2 -> {
                    secretAchievePref?.isChecked = false
                    dialogType = 0
                    dialog.dismiss()
                }

                else -> {
                    dialogType = 0
                    dialog.dismiss()
                }
            }
        }
    }
}
