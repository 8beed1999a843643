/*
 * Shows the entries from the view model's getListFragmentList with their progress, and the overall
 * progress of the selected list. A click stores the chosen item's id and name in the
 * activity-shared MainViewModel, then navigates to the detail screen. The fragment hands itself to
 * the adapter as the ListProgressInterface that receives those clicks. The view binding exists
 * only between onCreateView and onDestroyView.
 */
package me.brivoto.checklisthorizonzerodawn.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.brivoto.checklisthorizonzerodawn.R
import me.brivoto.checklisthorizonzerodawn.adapters.ListProgressRecyclerAdapter
import me.brivoto.checklisthorizonzerodawn.databinding.FragmentListBinding
import me.brivoto.checklisthorizonzerodawn.helpers.ListProgressInterface
import me.brivoto.checklisthorizonzerodawn.models.MainViewModel

class ListFragment : Fragment(), ListProgressInterface {
    private var _binding: FragmentListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity and keeps
     * the selection made in onListClicked.
     */
    private val viewModel: MainViewModel by activityViewModels()
    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that a fragment kept on the back stack does not hold on to its destroyed
        // views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.interactionCount.apply {
            // Posting is asynchronous, so a count of 3 becomes 4 on a later main-thread pass. A
            // null value stays null.
            postValue(value?.plus(1))
        }

        binding.searchText.text = viewModel.selectedListTitle

        // The one LinearLayoutManager supplies the divider orientation and is then returned to
        // become the layout manager.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).let { lm ->
            DividerItemDecoration(binding.recyclerView.context, lm.orientation)
                .apply {
                    // If the drawable cannot be loaded, the decoration keeps its default divider.
                    ContextCompat.getDrawable(view.context, R.drawable.divider)?.let(this::setDrawable)
                }
                .let(binding.recyclerView::addItemDecoration)
            lm
        }
        binding.recyclerView.setHasFixedSize(true)

        ListProgressRecyclerAdapter(this, requireContext())
            .let { adapter ->
                binding.recyclerView.adapter = adapter
                // Runs in the view lifecycle's scope, so it is cancelled when the view is
                // destroyed, before a cleared binding could be touched.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    adapter.items = viewModel.getListFragmentList()
                    adapter.notifyDataSetChanged()

                    viewModel.getListTitleNumber().also {
                        binding.progressIndicator.progress = it.percent
                        binding.progressText.text = getString(R.string.progress, it.percent)
                    }
                }
            }
    }

    override fun onListClicked(itemId: Int, itemName: String) {
        viewModel.selectedItemTitle = itemName
        viewModel.selectedItemId = itemId
        try {
            // The navigate call throws IllegalArgumentException when the current destination has
            // no such action, for example on a repeated click after navigation has already
            // started. That case is only logged.
            findNavController().navigate(R.id.action_listFragment_to_detailFragment)
        } catch (exception: IllegalArgumentException) {
            crashlytics.log("Ignored IAE")
        }
    }
}
