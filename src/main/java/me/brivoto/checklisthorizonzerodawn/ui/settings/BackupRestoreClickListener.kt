/*
 * Handles taps on the backup and restore controls of BackupRestoreFragment: action 0 starts
 * creating a backup file, and any other value starts a restore. Both paths first show the
 * fragment's progress indicator and then check the external storage state. If storage is usable,
 * the fragment's work is launched on its lifecycle scope on the main dispatcher; otherwise a
 * storage error message is shown.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import android.os.Environment
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.brivoto.checklisthorizonzerodawn.R

class BackupRestoreClickListener(private val fragment: BackupRestoreFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                with(fragment) {
                    binding!!.progressIndicator.visibility = View.VISIBLE
                    // Writing a backup needs fully mounted, writable storage, so read-only media
                    // goes to the error branch.
                    when (Environment.getExternalStorageState()) {
                        Environment.MEDIA_MOUNTED -> {
                            lifecycleScope.launch(Dispatchers.Main) {
                                launchCreateBackupFile(fragment, createBackupLauncher)
                            }
                        }

                        else -> {
                            showMessage(getString(R.string.storage_access_error))
                        }
                    }
                }
            }

            else -> {
                with(fragment) {
                    binding!!.progressIndicator.visibility = View.VISIBLE
                    when (Environment.getExternalStorageState()) {
                        // Restoring only reads, so read-only mounted storage is accepted here as
                        // well.
                        Environment.MEDIA_MOUNTED, Environment.MEDIA_MOUNTED_READ_ONLY -> {
                            lifecycleScope.launch(Dispatchers.Main) {
                                restoreContents(restoreBackupLauncher)
                            }
                        }

                        else -> {
                            showMessage(getString(R.string.storage_access_error))
                        }
                    }
                }
            }
        }
    }
}
