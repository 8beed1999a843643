/*
 * Shows one list or sublist of items and lets the user check them all off or reset them, with the
 * mode taken from the navigation arguments. onViewCreated reads the arguments, sets up the
 * RecyclerView and calls getListFromRepo. That method loads items from the activity-shared
 * MainViewModel into CheckoffRecyclerAdapter and only then enables the confirm button. A confirm
 * press reaches updateCheckItems through CheckoffClickListener, which runs the view model's
 * update, shows a toast with the result and reloads the list. A sublist tap in the adapter calls
 * onSubListClicked, which opens this same fragment for that sublist.
 */
package me.brivoto.checklisthorizonzerodawn.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.brivoto.checklisthorizonzerodawn.R
import me.brivoto.checklisthorizonzerodawn.adapters.CheckoffRecyclerAdapter
import me.brivoto.checklisthorizonzerodawn.databinding.FragmentCheckOffBinding
import me.brivoto.checklisthorizonzerodawn.helpers.CheckOffInterface
import me.brivoto.checklisthorizonzerodawn.helpers.CheckOffResetHelper
import me.brivoto.checklisthorizonzerodawn.models.MainViewModel

class CheckoffFragment : Fragment(), CheckOffInterface {
	private var _binding: FragmentCheckOffBinding? = null
	/**
	 * Throws if read before onCreateView or after onDestroyView.
	 */
	private val binding get() = _binding!!
	// Null outside the view's lifetime, so CheckoffClickListener skips a click that comes too late.
	val recyclerView: RecyclerView? get() = _binding?.recyclerView
	private val viewModel: MainViewModel by activityViewModels()
	private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
	private var checkItems: List<CheckOffResetHelper> = mutableListOf()
	private var checkOff: Boolean = false
	private var subtitle: String = ""
	private var subList: Boolean = false
	/**
	 * Stays -1 only when the fragment has no arguments at all; a Bundle without "type" gives 0
	 * from getInt.
	 */
	private var type: Int = -1

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val root = inflater.inflate(R.layout.fragment_check_off, container, false)
		_binding = FragmentCheckOffBinding.bind(root)

		return root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val args = arguments
		checkOff = args?.getBoolean("isCheckOff") ?: false
		subList = args?.getBoolean("sublist") ?: false
		subtitle = args?.getString("subtitle") ?: ""
		type = args?.getInt("type") ?: -1

		if (checkOff) {
			binding.textTitle.text = resources.getString(R.string.check_off_title)
			binding.buttonConfirm.text = resources.getString(R.string.check_off_button_text)
		} else {
			binding.textTitle.text = resources.getString(R.string.reset_list_title)
			binding.buttonConfirm.text = resources.getString(R.string.reset_button_text)
		}
		binding.textSubtitle.text = subtitle
		binding.textSubtitle.isVisible = subList

		val layoutManager = LinearLayoutManager(context)
		binding.recyclerView.layoutManager = layoutManager
		val dividerItemDecoration =
			DividerItemDecoration(binding.recyclerView.context, layoutManager.orientation)
		val drawable =
			ContextCompat.getDrawable(view.context, R.drawable.linear_layout_divider)
		if (drawable != null) dividerItemDecoration.setDrawable(drawable)
		binding.recyclerView.addItemDecoration(dividerItemDecoration)
		binding.recyclerView.isNestedScrollingEnabled = false
		binding.recyclerView.setHasFixedSize(true)

		binding.buttonBack.setOnClickListener(SettingsClickListener(1, this))
		// Kept off until getListFromRepo has filled the adapter, so a confirm press never acts on
		// the empty starting list.
		binding.buttonConfirm.isEnabled = false
		val adapter = CheckoffRecyclerAdapter(this)
		binding.recyclerView.adapter = adapter

		// Get items from the repository
		getListFromRepo(adapter)

		binding.buttonConfirm.setOnClickListener(CheckoffClickListener(this, adapter))
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	private fun getListFromRepo(adapter: CheckoffRecyclerAdapter) {
		// lifecycleScope follows the fragment, not its view, so the load can finish after
		// onDestroyView; this is why the button is reached through _binding?.
		lifecycleScope.launch(Dispatchers.Main) {
			checkItems = viewModel.getCheckOffResetList(type, subList)
			adapter.updateList(checkItems)
			_binding?.buttonConfirm?.isEnabled = true
		}
	}

	// When CHECK OFF ALL or RESET PRESSED (through CheckoffClickListener)
	suspend fun updateCheckItems(recyclerView: RecyclerView, recyclerAdapter: CheckoffRecyclerAdapter) =
		resetOrCheckOff(recyclerAdapter)

	private suspend fun resetOrCheckOff(adapter: CheckoffRecyclerAdapter) {
		// Turned off for the duration of the update; the reload at the end turns it back on.
		binding.buttonConfirm.isEnabled = false
		if (viewModel.resetOrCheckOffIndividualLists(
				adapter.items, type, checkOff, crashlytics
			)
		) {
			if (checkOff)
				Toast.makeText(
					requireContext(), resources.getString(R.string.list_checked_off), Toast.LENGTH_LONG
				).show()
			else Toast.makeText(
				requireContext(), resources.getString(R.string.list_reset), Toast.LENGTH_LONG
			).show()
		} else {
			Toast.makeText(
				requireContext(), resources.getString(R.string.error_reset), Toast.LENGTH_LONG
			).show()
		}
		// Reloading after the toast shows the items' new states and re-enables the confirm button.
		getListFromRepo(adapter)
	}

	// Opens the sublist of the selected item
	override fun onSubListClicked(listType: Int, subTitle: String) {
		try {
			// Opens this fragment on top of itself for the chosen sublist, passing on checkOff so
			// the sublist keeps the same mode.
			findNavController().navigate(
				R.id.action_resetOrCheckOffFragment_self,
				bundleOf(
					"type" to listType, "subtitle" to subTitle, "sublist" to true,
					"isCheckOff" to checkOff
				)
			)
		} catch (iae: IllegalArgumentException) {
			// NavController.navigate throws IllegalArgumentException when the current destination
			// has no such action; the tap is then only logged and nothing opens.
			crashlytics.log("Ignored IAE")
		}
	}
}
