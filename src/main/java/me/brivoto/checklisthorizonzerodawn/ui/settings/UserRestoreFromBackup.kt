/*
 * Restores checklist progress from the document whose URI arrives in an ActivityResult. invoke
 * keeps read and write access to that URI, checks the provider's size metadata, and reads the
 * whole stream into memory as UTF-8 text. It then passes the text to the fragment's view model
 * restoreData and reports the outcome through the fragment. File work runs on whatever dispatcher
 * calls invoke; only the fragment's UI calls switch to Dispatchers.Main. Each listed exception
 * type has its own report method, and any other exception propagates to the caller.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import android.content.Intent
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResult
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.brivoto.checklisthorizonzerodawn.helpers.CustomBackupException
import org.json.JSONException
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.charset.StandardCharsets
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import kotlin.math.max

/**
 * Size in bytes of each read chunk, and the smallest starting capacity of the output buffer.
 */
private const val BUFFER_SIZE = 8192

internal class UserRestoreFromBackup(private val fragment: BackupRestoreFragment, val result: ActivityResult?) {

    suspend fun invoke() {
        // A null result, or a result without an Intent, returns silently and nothing is reported.
        val intent = result?.data
            ?: return
        val backupUri = intent.data

        val contentResolver = fragment.contentResolver

        // This call sits outside the try, so a missing data URI (the !! throws) or a failed
        // permission grant reaches none of the handlers below.
        contentResolver.takePersistableUriPermission(
            backupUri!!, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
        )

        try {
            // A null cursor skips these checks and the stream is still read; a cursor with no rows
            // or a null SIZE aborts with a backup error.
            contentResolver.query(backupUri, null, null, null, null, null).use { c ->
                when {
                    c == null -> {}
                    !c.moveToFirst() -> throw CustomBackupException("empty file")
                    c.isNull(c.getColumnIndex(OpenableColumns.SIZE)) -> throw CustomBackupException(
                        "could not read file contents"
                    )
                }
            }

            contentResolver.openInputStream(backupUri).use { inputStream ->
                if (inputStream == null) return

                // available() is only an estimate, so at least BUFFER_SIZE is reserved; the buffer
                // grows past it anyway.
                val buffer = ByteArrayOutputStream(max(BUFFER_SIZE, inputStream.available()))
                val data = ByteArray(BUFFER_SIZE)
                var count: Int

                // read returns -1 only at end of stream, and count is the number of bytes filled
                // this round. Only those bytes are written, so a short final chunk adds no stale
                // bytes. For example, a 10000-byte file could arrive as 8192 and then 1808 bytes
                // before -1 ends the loop.
                while (inputStream.read(data).also { count = it } >= 0) {
                    buffer.write(data, 0, count)
                }

                // Decoding happens only after every chunk is collected, so a multi-byte UTF-8
                // character split across two 8192-byte reads still decodes correctly.
                val text = String(buffer.toByteArray(), StandardCharsets.UTF_8)

                // Whitespace-only content is rejected as well as empty content.
                if (text.isEmpty() || text.isBlank()) {
                    throw CustomBackupException("fail")
                }

                // A false result shows the failure message; parsing or decryption exceptions are
                // caught below instead.
                when (fragment.viewModel.restoreData(text, fragment.crashlytics)) {
                    // restoreData runs on the calling dispatcher. Only the notice moves to the
                    // main thread, because views may be touched only there.
                    true -> withContext(Dispatchers.Main) { fragment.showRestoreNotice() }
                    else -> withContext(Dispatchers.Main) { fragment.logRestoreProblem() }
                }

                inputStream.close()
            }
        } catch (e: FileNotFoundException) {
            withContext(Dispatchers.Main) { fragment.reportFileNotFoundRestoreError(e) }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) { fragment.reportIoRestoreError(e) }
        } catch (e: CustomBackupException) {
            withContext(Dispatchers.Main) { fragment.reportCustomBackupRestoreError(e) }
        } catch (e: IllegalArgumentException) {
            withContext(Dispatchers.Main) { fragment.reportIllegalArgumentRestoreError(e) }
        } catch (e: IllegalBlockSizeException) {
            withContext(Dispatchers.Main) { fragment.reportIllegalBlockSizeRestoreError(e) }
        } catch (e: JSONException) {
            withContext(Dispatchers.Main) { fragment.reportJsonRestoreError(e) }
        } catch (e: IndexOutOfBoundsException) {
            withContext(Dispatchers.Main) { fragment.reportIndexOutOfBoundsRestoreError(e) }
        } catch (e: BadPaddingException) {
            withContext(Dispatchers.Main) { fragment.reportBadPaddingRestoreError(e) }
        } catch (e: JsonParseException) {
            withContext(Dispatchers.Main) { fragment.reportJsonParseRestoreError(e) }
        }
    }
}
