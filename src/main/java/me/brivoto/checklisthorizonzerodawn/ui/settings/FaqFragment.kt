/*
 * Shows the static FAQ layout. The binding is used only to return its root and is never stored, so
 * onDestroyView has nothing to clear.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import me.brivoto.checklisthorizonzerodawn.R
import me.brivoto.checklisthorizonzerodawn.databinding.FragmentFaqBinding

class FaqFragment : Fragment() {
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val view = inflater.inflate(R.layout.fragment_faq, container, false)
		return FragmentFaqBinding.bind(view).root
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
