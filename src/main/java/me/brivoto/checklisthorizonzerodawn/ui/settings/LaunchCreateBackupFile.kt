package me.brivoto.checklisthorizonzerodawn.ui.settings

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * The picker's result arrives in createBackupLauncher's callback, which runs the backup on the
 * chosen Uri.
 */
suspend fun launchCreateBackupFile(
    fragment: BackupRestoreFragment,
    createBackupLauncher: ActivityResultLauncher<Intent>
) {
    val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
        // Filter to only show files that can be "opened", with a file.
        addCategory(Intent.CATEGORY_OPENABLE)
        type = "text/plain"
        // Filter to show only text files
        putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("text/plain"))
        // Only a suggested name; the user can change it in the picker.
        putExtra(Intent.EXTRA_TITLE, fragment.viewModel.getBackupFileName())
    }
    createBackupLauncher.launch(intent)
}
