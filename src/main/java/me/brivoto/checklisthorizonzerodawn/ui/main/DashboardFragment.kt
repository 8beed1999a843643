/*
 * Shows the dashboard: a RecyclerView of per-list progress rows plus an overall percentage shown
 * both as text and as a progress bar, all taken from one call on the activity-scoped
 * MainViewModel. Row clicks come back through ListProgressInterface.onListClicked. That method
 * writes the chosen list into the shared ViewModel before navigating, so the destination fragment
 * can read the selection.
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
import me.brivoto.checklisthorizonzerodawn.databinding.FragmentDashboardBinding
import me.brivoto.checklisthorizonzerodawn.helpers.ListProgressInterface
import me.brivoto.checklisthorizonzerodawn.models.MainViewModel

class DashboardFragment: Fragment(), ListProgressInterface {

    /**
     * Scoped to the activity, so other fragments in the same activity get this instance and see
     * selectedListType and selectedListTitle.
     */
    private val viewModel: MainViewModel by activityViewModels()
    private var _binding: FragmentDashboardBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; using it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to avoid keeping the
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.setHasFixedSize(true)

        val linearLayoutManager =  LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager

        val itemDecorator = DividerItemDecoration(binding.recyclerView.context, linearLayoutManager.orientation)
        ContextCompat.getDrawable(view.context, R.drawable.divider)?.let {
            itemDecorator.setDrawable(it)
        }
        binding.recyclerView.addItemDecoration(itemDecorator)

        binding.recyclerView.isNestedScrollingEnabled = false

        val adapter = ListProgressRecyclerAdapter(this@DashboardFragment, requireContext())
        binding.recyclerView.adapter = adapter

        // Tied to the view lifecycle, so the coroutine is cancelled when the view is destroyed and
        // never touches the binding after it is nulled.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val dashboardPercentHelperList = viewModel.getDashboardPercentHelperList()
            adapter.items = dashboardPercentHelperList.listPercentHelpers
            // The whole item list is replaced, so every row is redrawn.
            adapter.notifyDataSetChanged()

            val percent = dashboardPercentHelperList.totalPercentHelper.percent
            // The same total percent feeds both the formatted label and the progress bar.
            binding.percentText.text = resources.getString(R.string.dashboard_percentage_text, percent)
            binding.progressIndicator.progress = dashboardPercentHelperList.totalPercentHelper.percent
        }
    }

    override fun onListClicked(listType: Int, itemName: String) {
        viewModel.selectedListType = listType
        viewModel.selectedListTitle = itemName

        // Only these list types open the detail screen; any other value, such as 3, opens the edit
        // screen.
        val opensDetail = listType == 0 ||
                listType == 1 ||
                listType == 2 ||
                listType == 5 ||
                listType == 6 ||
                listType == 9 ||
                listType == 11 ||
                listType == 15

        // navigate throws IllegalArgumentException when the current destination has no such
        // action, as happens when a second click arrives after the controller has already left the
        // dashboard. The exception is only logged.
        try{
            if(opensDetail) findNavController().navigate(R.id.action_navigation_dashboard_to_detailFragment)
            else findNavController().navigate(R.id.action_navigation_dashboard_to_editFragment)
        } catch(iae: IllegalArgumentException) {
            crashlytics.log("Ignored IAE")
        }

    }

}
