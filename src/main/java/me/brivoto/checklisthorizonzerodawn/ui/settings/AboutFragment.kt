/*
 * Inflates the About layout and gives its license button a SettingsClickListener built with action
 * 0 and this fragment. The binding is a local value, so the fragment keeps no reference to its
 * views after onCreateView returns.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import me.brivoto.checklisthorizonzerodawn.databinding.FragmentAboutBinding

/**
 * About screen. Its license button opens the license link through SettingsClickListener action 0.
 */
class AboutFragment : Fragment() {
	val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// attachToParent is false because the fragment manager adds the returned root to the
		// container itself; passing true would attach it twice.
		val binding = FragmentAboutBinding.inflate(inflater, container, false)
		binding.licenseButton.setOnClickListener(SettingsClickListener(0, this))
		return binding.root
	}
}
