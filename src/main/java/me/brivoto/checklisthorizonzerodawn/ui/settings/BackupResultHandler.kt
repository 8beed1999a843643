/*
 * Writes the view model's backup text to the document returned in an activity result, then tells
 * the user how it went. In the caller's coroutine, it opens the URI for writing, asks
 * viewModel.backupData for text, and switches to the main dispatcher for every message shown. Each
 * caught exception type goes to its own report helper or to the invalid-file message.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import androidx.activity.result.ActivityResult
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import javax.crypto.BadPaddingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.gson.JsonParseException
import me.brivoto.checklisthorizonzerodawn.R
import me.brivoto.checklisthorizonzerodawn.helpers.CustomBackupException
import org.json.JSONException

internal suspend fun BackupRestoreFragment.handleBackupResult(result: ActivityResult?) {
    // A null result or a result with no intent ends the handler quietly, with no message.
    val intent = result?.data ?: return
    val uri = intent.data

    try {
        // If openFileDescriptor returns null, nothing is written, but the code still reaches the
        // success message.
        contentResolver.openFileDescriptor(uri!!, "w")?.use {
            FileOutputStream(it.fileDescriptor).use { output ->
                val backupData = viewModel.backupData(crashlytics)
                // A failed backup stops before any bytes are written and lands in the
                // CustomBackupException branch.
                if (!backupData.isSuccessful) throw CustomBackupException("fail")
                // toByteArray uses UTF-8 by default.
                output.write(backupData.backupText.toByteArray())
                output.close()
            }
        }
        withContext(Dispatchers.Main) {
            showBackupSuccessMessage()
        }

    } catch (ex: FileNotFoundException) {
        // FileNotFoundException is a subclass of IOException, so this branch must stay above the
        // IOException one or it would never run.
        withContext(Dispatchers.Main) {
            reportFileNotFoundError(this@handleBackupResult, ex)
        }
    } catch (ex: IOException) {
        withContext(Dispatchers.Main) {
            reportIoError(this@handleBackupResult, ex)
        }
    } catch (ex: CustomBackupException) {
        withContext(Dispatchers.Main) {
            reportCustomBackupError(this@handleBackupResult, ex)
        }
    } catch (ex: IllegalArgumentException) {
        withContext(Dispatchers.Main) {
            reportIllegalArgumentError(this@handleBackupResult, ex)
        }
    } catch (ex: JSONException) {
        withContext(Dispatchers.Main) {
            // Bad JSON is recorded to crashlytics and shown as an invalid file, just like
            // IndexOutOfBoundsException below.
            crashlytics.recordException(ex)
            showMessage(getString(R.string.backup_restore_message_error_invalid_file))
        }
    } catch (ex: IndexOutOfBoundsException) {
        withContext(Dispatchers.Main) {
            crashlytics.recordException(ex)
            showMessage(getString(R.string.backup_restore_message_error_invalid_file))
        }
    } catch (ex: BadPaddingException) {
        withContext(Dispatchers.Main) {
            reportBadPaddingError(this@handleBackupResult, ex)
        }
    } catch (ex: JsonParseException) {
        withContext(Dispatchers.Main) {
            reportJsonParseError(this@handleBackupResult, ex)
        }
    }
}

internal fun BackupRestoreFragment.showBackupSuccessMessage() {
    showMessage(getString(R.string.copied_success_message))
}
