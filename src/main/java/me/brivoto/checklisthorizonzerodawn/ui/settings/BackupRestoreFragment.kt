/*
 * Drives the backup and restore screen. onCreate registers two result launchers, each with a
 * BackupRestoreResultCallback flagged 0 or 1, and onViewCreated gives the two buttons click
 * listeners flagged the same way. onReceiveResult runs a suspend task on the chosen Uri on the IO
 * dispatcher. It then returns to the main thread to report a false result or one of six caught
 * exception types through showMessage.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParseException
import java.io.FileNotFoundException
import java.io.IOException
import javax.crypto.BadPaddingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.brivoto.checklisthorizonzerodawn.databinding.FragmentBackupRestoreBinding
import me.brivoto.checklisthorizonzerodawn.helpers.CustomBackupException
import me.brivoto.checklisthorizonzerodawn.models.MainViewModel

class BackupRestoreFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists. Every binding!! access relies on that.
     */
    internal var binding: FragmentBackupRestoreBinding? = null

    /**
     * Scoped to the host activity, so this fragment shares one MainViewModel instance with the
     * activity's other fragments.
     */
    internal val viewModel: MainViewModel by activityViewModels()
    internal val crashlytics = FirebaseCrashlytics.getInstance()

    internal lateinit var contentResolver: ContentResolver
    internal lateinit var createBackupLauncher: ActivityResultLauncher<Intent>
    internal lateinit var restoreBackupLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentResolver = requireActivity().applicationContext.contentResolver
        // Registration must happen here, during creation, because registerForActivityResult throws
        // IllegalStateException once the fragment is past the created state.
        createBackupLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), BackupRestoreResultCallback(this, 0)
        )
        restoreBackupLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), BackupRestoreResultCallback(this, 1)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBackupRestoreBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dispatchers.Main posts this block, so the listeners are attached just after
        // onViewCreated returns rather than during it.
        lifecycleScope.launch(Dispatchers.Main) {
            // The int argument selects the listener's action: 0 for backup, 1 for restore
            binding!!.backupButton.setOnClickListener(BackupRestoreClickListener(this@BackupRestoreFragment, 0))
            binding!!.restoreButton.setOnClickListener(BackupRestoreClickListener(this@BackupRestoreFragment, 1))
        }
    }

    internal fun showMessage(message: String) = showMessage(this, message)

    /**
     * Opens the system picker for an existing plain-text document. The chosen file is delivered to
     * the callback the given launcher was registered with.
     */
    fun restoreContents(restoreBackupLauncher: ActivityResultLauncher<Intent>) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "text/plain"
        }
        restoreBackupLauncher.launch(intent)
    }

    // Runs the backup task on the chosen file and reports any failure on the main thread
    fun onReceiveResult(result: ActivityResult, task: suspend (Uri) -> Boolean) {
        // A cancelled picker returns silently.
        if (result.resultCode != Activity.RESULT_OK) return
        // A result that has no Intent or no Uri is ignored the same way.
        val uri = result.data?.data ?: return
        lifecycleScope.launch {
            // Each report switches back to Main because views and toasts must be touched on the
            // main thread.
            withContext(Dispatchers.IO) {
                try {
                    // A false return is shown to the user but is not recorded to Crashlytics.
                    if (!task(uri)) {
                        withContext(Dispatchers.Main) { showUnrecordedError(this@BackupRestoreFragment) }
                    }
                } catch (e: FileNotFoundException) {
                    withContext(Dispatchers.Main) { reportFileNotFoundError(this@BackupRestoreFragment, e) }
                } catch (e: IOException) {
                    withContext(Dispatchers.Main) { reportIoError(this@BackupRestoreFragment, e) }
                } catch (e: CustomBackupException) {
                    withContext(Dispatchers.Main) { reportCustomBackupError(this@BackupRestoreFragment, e) }
                } catch (e: IllegalArgumentException) {
                    withContext(Dispatchers.Main) { reportIllegalArgumentError(this@BackupRestoreFragment, e) }
                } catch (e: BadPaddingException) {
                    withContext(Dispatchers.Main) { reportBadPaddingError(this@BackupRestoreFragment, e) }
                } catch (e: JsonParseException) {
                    withContext(Dispatchers.Main) { reportJsonParseError(this@BackupRestoreFragment, e) }
                }
            }
        }
    }

}

// Hides the progress indicator and shows the message as a long toast
fun showMessage(fragment: BackupRestoreFragment, message: String) {
    // Must run while the view exists, because binding is null after onDestroyView.
    fragment.binding!!.progressIndicator.visibility = View.GONE
    Toast.makeText(fragment.requireActivity().applicationContext, message, Toast.LENGTH_LONG).show()
}
