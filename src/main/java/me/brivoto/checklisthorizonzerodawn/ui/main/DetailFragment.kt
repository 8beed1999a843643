/*
 * Shows one checklist chosen elsewhere and held in the shared MainViewModel. onViewCreated reads
 * the selected list type, sets the title and header, and then either sets up a single-row or a
 * two-row adapter, or shows a "disabled" message when the Frozen Wilds filter rules the list out.
 * Each setup reads the view model's filter and sort flags once, picks a matching repository Flow,
 * feeds it to the adapter, and observes the checked/total pair to drive the progress bar and
 * counts. Adapter callbacks come back through the two interfaces: checks go to
 * updateDetailFragmentItems and taps open an HTML info dialog.
 */
package me.brivoto.checklisthorizonzerodawn.ui.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import me.brivoto.checklisthorizonzerodawn.R
import me.brivoto.checklisthorizonzerodawn.adapters.BaseOneRecyclerAdapter
import me.brivoto.checklisthorizonzerodawn.adapters.BaseTwoRecyclerAdapter
import me.brivoto.checklisthorizonzerodawn.databinding.FragmentDetailBinding
import me.brivoto.checklisthorizonzerodawn.helpers.RecyclerAdapterOneInterface
import me.brivoto.checklisthorizonzerodawn.helpers.RecyclerAdapterTwoInterface
import me.brivoto.checklisthorizonzerodawn.models.MainViewModel
import kotlin.math.roundToInt

class DetailFragment : Fragment(), RecyclerAdapterOneInterface, RecyclerAdapterTwoInterface {

	/**
	 * Scoped to the activity, so the selected list, item and filters set by other screens of the
	 * same activity are read here.
	 */
	val viewModel: MainViewModel by activityViewModels()
	private val crashlytics = FirebaseCrashlytics.getInstance()
	/**
	 * Non-null only from onCreateView until onDestroyView; every binding!! below assumes the view
	 * exists.
	 */
	private var binding: FragmentDetailBinding? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The callback is tied to this fragment's lifecycle, so it is removed when the fragment is
		// destroyed. It undoes the interactionCount increment made in onViewCreated. A registered
		// callback replaces the default back handling, so the pop must be done here.
		requireActivity().onBackPressedDispatcher.addCallback(this) {
			viewModel.interactionCount.value = viewModel.interactionCount.value?.minus(1)
			parentFragmentManager.popBackStack()
		}
	}

	/**
	 * The layout is inflated with attachToRoot false because the fragment manager adds the
	 * returned root to the container itself.
	 */
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentDetailBinding.bind(
			inflater.inflate(
				R.layout.fragment_detail, container, false
			)
		)
		return binding!!.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Paired with the decrement in the back callback. Each first view creation adds one (not a
		// recreation from saved state) and each back press removes one.
		if (savedInstanceState == null) viewModel.interactionCount.value = viewModel.interactionCount.value?.plus(1)
		binding!!.titleText.text = viewModel.selectedListTitle
		binding!!.recyclerView.apply {
			layoutManager = LinearLayoutManager(requireContext())
			val divider = DividerItemDecoration(
				context, (layoutManager as LinearLayoutManager).orientation
			)
			// If the divider drawable does not resolve, the decoration keeps its default divider.
			ContextCompat.getDrawable(
				view.context, R.drawable.vertical_divider
			)?.let { divider.setDrawable(it) }
			addItemDecoration(
				divider
			)
			isNestedScrollingEnabled = false
			// Declares that content changes never change the RecyclerView's own size, so item
			// updates skip re-measuring the list.
			setHasFixedSize(true)
		}
		// Types 3, 4, 7, 8, 10, 12, 13 and 14 also fill the header. Types 1–3, 5–7, 10–13, 15 and
		// any unknown type use the single-row adapter, while 4, 8, 9 and 14 use the two-row one.
		// For 10–15, any frozenWildsFilter other than 1 shows the error and attaches no adapter.
		when (viewModel.selectedListType) {
			1, 2 -> setupBaseOne()
			3 -> {
				setHeaderText()
				setupBaseOne()
			}

			4 -> {
				// setupBaseTwo does not hide infoText, so this notice stays visible under the
				// achievement list.
				if (!viewModel.secretAchieveShown) {
					binding!!.infoText.visibility = View.VISIBLE
					binding!!.infoText.text = requireContext().getString(
						R.string.secret_achievements_disabled
					)
				}
				setHeaderText()
				val id = viewModel.selectedItemId
				// Only items 5 and 6 of type 4 are gated, and only when the filter is exactly 0;
				// any other value loads the list.
				if (id == 5 || id == 6) {
					if (viewModel.frozenWildsFilter == 0) {
						showError(requireContext().getString(R.string.frozen_wilds_disabled))
					} else {
						setupBaseTwo()
					}
				} else {
					setupBaseTwo()
				}
			}

			5 -> {
				setupBaseOne()
			}

			6 -> {
				setupBaseOne()
			}

			7 -> {
				setHeaderText()
				setupBaseOne()
			}

			8 -> {
				setHeaderText()
				setupBaseTwo()
			}

			9 -> setupBaseTwo()
			10 -> if (viewModel.frozenWildsFilter == 1) {
				setHeaderText()
				setupBaseOne()
			} else {
				showError(requireContext().getString(R.string.frozen_wilds_disabled))
			}

			11 -> if (viewModel.frozenWildsFilter == 1) {
				setupBaseOne()
			} else {
				showError(requireContext().getString(R.string.frozen_wilds_disabled))
			}

			12 -> if (viewModel.frozenWildsFilter == 1) {
				setHeaderText()
				setupBaseOne()
			} else {
				showError(requireContext().getString(R.string.frozen_wilds_disabled))
			}

			13 -> if (viewModel.frozenWildsFilter == 1) {
				setHeaderText()
				setupBaseOne()
			} else {
				showError(requireContext().getString(R.string.frozen_wilds_disabled))
			}

			14 -> if (viewModel.frozenWildsFilter == 1) {
				setHeaderText()
				setupBaseTwo()
			} else {
				showError(requireContext().getString(R.string.frozen_wilds_disabled))
			}

			15 -> if (viewModel.frozenWildsFilter == 1) {
				setupBaseOne()
			} else {
				showError(requireContext().getString(R.string.frozen_wilds_disabled))
			}

			else -> setupBaseOne()
		}
	}

	/**
	 * Single-row and two-row taps behave the same, and so do the two check callbacks below, so one
	 * fragment serves both adapters.
	 */
	override fun onItemClicked(id: Int) {
		showInfoDialog(id)
	}

	override fun setItemChecked(id: Int, checked: Boolean) {
		viewModel.updateDetailFragmentItems(id, checked)
	}

	override fun setTwoRowItemChecked(id: Int, checked: Boolean) {
		viewModel.updateDetailFragmentItems(id, checked)
	}

	override fun onTwoRowItemClicked(id: Int) {
		showInfoDialog(id)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	/**
	 * The message comes from getAllInfoFromJSON for the tapped id and is rendered as HTML in
	 * legacy mode, which separates block elements with blank lines. setCancelable(false) means
	 * only the close button dismisses the dialog.
	 */
	private fun showInfoDialog(id: Int) {
		lifecycleScope.launch(Dispatchers.Main) {
			val builder = MaterialAlertDialogBuilder(requireActivity())
			val infoText = viewModel.getAllInfoFromJSON(id, crashlytics)
			builder.setCancelable(false)
			builder.setTitle(getString(R.string.dialog_info_title))
			builder.setMessage(HtmlCompat.fromHtml(infoText, HtmlCompat.FROM_HTML_MODE_LEGACY))
			builder.setPositiveButton(getString(R.string.dialog_close)) { dialog, _ ->
				dialog.dismiss()
			}
			builder.create().show()
		}
	}

	/**
	 * Used when a list is disabled: the bar and text show 100 while the count reads zero of zero,
	 * so the screen looks complete instead of empty.
	 */
	private fun showError(text: String) {
		binding!!.errorTitle.visibility = View.VISIBLE
		binding!!.infoText.visibility = View.VISIBLE
		binding!!.infoText.text = text
		binding!!.progressIndicator.progress = 100
		binding!!.progressText.text = requireContext().getString(
			R.string.progress_text, 100
		)
		binding!!.checkedText.text = requireContext().resources.getQuantityString(
			R.plurals.show_progress_checked, 0, 0, 0
		)
	}

	/**
	 * Unlike setupBaseTwo, this hides infoText first, so a notice set earlier does not stay
	 * visible over the list.
	 */
	private fun setupBaseOne() {
		binding!!.infoText.visibility = View.GONE
		val adapter = BaseOneRecyclerAdapter(this)
		// RecyclerView throws if stable ids are changed while the adapter is attached, so this
		// must run before the assignment below.
		adapter.setHasStableIds(true)
		binding!!.recyclerView.adapter = adapter
		lifecycleScope.launch(Dispatchers.Main) {
			// The selection and flags are read once, so a later change in the view model only
			// takes effect when the view is created again.
			val listId = viewModel.selectedListType
			val itemId = viewModel.selectedItemId
			val frozenWilds = viewModel.frozenWildsFilter
			val newGamePlus = viewModel.newGamePlusFilter
			val dlc = viewModel.dlcFilter
			val showOptions = viewModel.sortListEnabled
			val sortByNumeric = viewModel.sortLevel
			// For the name/level lists, sortListEnabled chooses the "Sorted" query family and
			// sortLevel chooses level over name. For example, both true selects ...SortedByLevel,
			// and both false selects ...ByName. Weapons and outfits pass intArrayOf(0,
			// newGamePlus); type 13 passes frozenWilds and dlc together with the item id.
			val sortListFlow = when (listId) {
				1 -> when {
					showOptions && !sortByNumeric -> viewModel.repository.sideQuestListSortedByName
					showOptions -> viewModel.repository.sideQuestListSortedByLevel
					!sortByNumeric -> viewModel.repository.sideQuestListByName
					else -> viewModel.repository.sideQuestListByLevel
				}

				2 -> when {
					showOptions && !sortByNumeric -> viewModel.repository.errandListSortedByName
					showOptions -> viewModel.repository.errandListSortedByLevel
					!sortByNumeric -> viewModel.repository.errandListByName
					else -> viewModel.repository.errandListByLevel
				}

				3 -> when {
					showOptions && !sortByNumeric -> viewModel.repository.locationActivityListSortedByName(
						itemId
					)

					showOptions -> viewModel.repository.locationActivityListSortedByLevel(itemId)
					!sortByNumeric -> viewModel.repository.locationActivityListByName(itemId)
					else -> viewModel.repository.locationActivityListByLevel(itemId)
				}

				5 -> when {
					showOptions -> viewModel.repository.weaponListSortedByRowid(
						intArrayOf(
							0, newGamePlus
						)
					)

					else -> viewModel.repository.weaponListByRowid(
						intArrayOf(
							0, newGamePlus
						)
					)
				}

				6 -> {
					when {
						showOptions -> viewModel.repository.outfitListSortedByRowid(intArrayOf(0, newGamePlus))
						else -> viewModel.repository.outfitListByRowid(
							intArrayOf(
								0, newGamePlus
							)
						)
					}
				}

				7 -> when {
					showOptions -> viewModel.repository.collectibleListSortedByRowid(itemId)
					else -> viewModel.repository.collectibleListByRowid(itemId)
				}

				10 -> when {
					showOptions && !sortByNumeric -> viewModel.repository.frozenWildsQuestListSortedByName(
						itemId
					)

					showOptions -> viewModel.repository.frozenWildsQuestListSortedByLevel(itemId)
					!sortByNumeric -> viewModel.repository.frozenWildsQuestListByName(itemId)
					else -> viewModel.repository.frozenWildsQuestListByLevel(itemId)
				}

				11 -> when {
					showOptions && !sortByNumeric -> viewModel.repository.frozenWildsLocationActivityListSortedByName
					showOptions -> viewModel.repository.frozenWildsLocationActivityListSortedByLevel
					!sortByNumeric -> viewModel.repository.frozenWildsLocationActivityListByName
					else -> viewModel.repository.frozenWildsLocationActivityListByLevel
				}

				12 -> when {
					showOptions -> viewModel.repository.frozenWildsCollectibleListSortedByRowid(itemId)
					else -> viewModel.repository.frozenWildsCollectibleListByRowid(itemId)
				}

				13 -> {
					when {
						showOptions -> viewModel.repository.frozenWildsOutfitWeaponListSortedByRowid(
							intArrayOf(
								frozenWilds, dlc
							), itemId
						)

						else -> viewModel.repository.frozenWildsOutfitWeaponListByRowid(
							intArrayOf(
								frozenWilds, dlc
							), itemId
						)
					}
				}

				15 -> when {
					showOptions && !sortByNumeric -> viewModel.repository.frozenWildsMachineListSortedByRowid
					showOptions -> viewModel.repository.frozenWildsMachineListSortedByRowid
					!sortByNumeric -> viewModel.repository.frozenWildsMachineListByRowid
					else -> viewModel.repository.frozenWildsMachineListByRowid
				}

				else -> when {
					showOptions && !sortByNumeric -> viewModel.repository.mainQuestListSortedByName
					showOptions -> viewModel.repository.mainQuestListSortedByName
					!sortByNumeric -> viewModel.repository.mainQuestListByName
					else -> viewModel.repository.mainQuestListByLevel
				}
			}
			// distinctUntilChanged drops an emission equal to the previous list, so submitList is
			// not called again for identical content. Observing with viewLifecycleOwner removes
			// the observer when the view is destroyed.
			sortListFlow.distinctUntilChanged().asLiveData().observe(viewLifecycleOwner) { items ->
				adapter.submitList(items)
			}
			// The LiveData yields a (checked, total) pair.
			viewModel.getFilteredList().observe(viewLifecycleOwner) { (checked, total) ->
				if (total != 0) {
					// A bar with max 100 gets a rounded percentage: 1 of 3 gives 33.33, which
					// becomes 33. Any other max takes the raw checked count.
					val progress = (if (binding!!.progressIndicator.max == 100) ((checked.toDouble()
						.div(total))
						.times(100)).roundToInt() else checked)
					binding!!.progressIndicator.progress = progress
					binding!!.progressText.text =
						requireContext().getString(R.string.progress_text, progress)
				}
				// checked picks the plural form, and checked and total fill the format, as in "3
				// of 8".
				binding!!.checkedText.text =
					requireContext().resources.getQuantityString(
						R.plurals.show_progress_checked, checked, checked, total
					)
			}
		}
	}

	/**
	 * Mirrors setupBaseOne for two-row items but leaves infoText as it is, so a notice set by
	 * onViewCreated stays shown.
	 */
	private fun setupBaseTwo() {
		val adapter = BaseTwoRecyclerAdapter(this)
		// This must come before the adapter is attached, for the same reason as in setupBaseOne.
		adapter.setHasStableIds(true)
		binding!!.recyclerView.adapter = adapter
		lifecycleScope.launch(Dispatchers.Main) {
			launch {
				val listId = viewModel.selectedListType
				val itemId = viewModel.selectedItemId
				val frozenWilds = viewModel.frozenWildsFilter
				val newGamePlus = viewModel.newGamePlusFilter
				val dlc = viewModel.dlcFilter
				val sortList = viewModel.sortListEnabled
				val showSecretAchievements = viewModel.secretAchieveShown
				// Datapoints (8, 14) and machines (9) only switch between sorted and unsorted
				// order by rowid. Every other type, including 4, loads achievements filtered by
				// the frozenWilds, newGamePlus and dlc values and by whether secret achievements
				// are shown.
				val itemFlow =
					when (listId) {
						8 -> when {
							sortList -> {
								viewModel.repository.datapointListSortedByRowid(itemId)
							}
							else -> {
								viewModel.repository.datapointListByRowid(itemId)
							}
						}
						9 -> when {
							sortList -> {
								viewModel.repository.machineListSortedByRowid
							}
							else -> {
								viewModel.repository.machineListByRowid
							}
						}
						14 -> {
							when {
								sortList -> {
									viewModel.repository.frozenWildsDatapointListSortedByRowid(itemId)
								}
								else -> {
									viewModel.repository.frozenWildsDatapointListByRowid(itemId)
								}
							}
						}
						else -> when {
							sortList -> {
								viewModel.repository.achievementListSortedByRowid(
									itemId,
									intArrayOf(0, frozenWilds, newGamePlus, dlc),
									booleanArrayOf(showSecretAchievements, false)
								)
							}
							else -> {
								viewModel.repository.achievementListByRowid(
									itemId,
									intArrayOf(0, frozenWilds, newGamePlus, dlc),
									booleanArrayOf(showSecretAchievements, false)
								)
							}
						}
					}
				itemFlow.distinctUntilChanged().asLiveData().observe(viewLifecycleOwner) { items ->
					adapter.submitList(items)
				}
				// Same progress rules as in setupBaseOne: a zero total leaves the bar alone, and a
				// bar with max 100 shows a rounded percentage.
				viewModel.getFilteredList().observe(viewLifecycleOwner) { (checked, total) ->
					if (total != 0) {
						val progress = (if (binding!!.progressIndicator.max == 100) ((checked.toDouble()
							.div(total)).times(100)).roundToInt() else checked)
						binding!!.progressIndicator.progress = progress
						binding!!.progressText.text = requireContext().getString(R.string.progress_text,
							progress)
					}
					binding!!.checkedText.text =
						requireContext().resources.getQuantityString(
							R.plurals.show_progress_checked, checked, checked, total
						)
				}
			}
		}
	}

	/**
	 * Shows the selected item's title, such as a region or category, above the list. It is called
	 * only for list types whose header carries that title.
	 */
	private fun setHeaderText() {
		binding!!.headerText.text = viewModel.selectedItemTitle
	}

}
