/*
 * Handles button clicks on two settings screens, choosing the behaviour from an action code fixed
 * at construction. Code 0 treats the fragment as an AboutFragment and opens the license link in a
 * viewing app, logging and showing a toast if the launch throws. Any other code treats it as a
 * CheckoffFragment and navigates up.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import me.brivoto.checklisthorizonzerodawn.R

class SettingsClickListener(private val action: Int, private val fragment: Fragment): View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                    // Action 0 must be paired with an AboutFragment, or this cast throws a
                    // ClassCastException.
                    val aboutFragment = fragment as AboutFragment
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(aboutFragment.resources.getString(R.string.license_link))

                    // Assure that the app is available on the user's device
                    val packageManager = aboutFragment.context?.packageManager
                    // The !! throws when the fragment has no context; when no app resolves the
                    // link, the click does nothing and shows no message.
                    if (intent.resolveActivity(packageManager!!) != null) {

                        try {

                            aboutFragment.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            aboutFragment.crashlytics.log("problem parsing legal btn")
                            Toast.makeText(aboutFragment.requireContext(), aboutFragment.resources.getString(R.string.mailto_error), Toast.LENGTH_LONG).show()
                        }
                    }
            }
            else -> {
                // Any action other than 0 must come with a CheckoffFragment, or this cast throws.
                val checkOffFragment = fragment as CheckoffFragment
                // Navigate back to the previous screen.
                checkOffFragment.findNavController().navigateUp()
            }
        }
    }
}
