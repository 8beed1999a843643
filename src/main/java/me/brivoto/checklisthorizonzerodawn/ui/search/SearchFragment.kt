/*
 * Searches the checklist from a text field and lists the matches in a RecyclerView, using the
 * activity-shared MainViewModel for the query sanitizing, filter flags and selection state. Two
 * triggers, the input's end icon and the IME Done action, both lead into performSearch. That
 * method shows a progress indicator, sanitizes the text, and asks the repository for results. Row
 * callbacks from SearchRecyclerAdapter come back through SearchInterface: one opens a details
 * dialog and one saves a checked state. The view binding exists only from onCreateView to
 * onDestroyView.
 */
package me.brivoto.checklisthorizonzerodawn.ui.search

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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.brivoto.checklisthorizonzerodawn.ActionCallback
import me.brivoto.checklisthorizonzerodawn.R
import me.brivoto.checklisthorizonzerodawn.adapters.SearchRecyclerAdapter
import me.brivoto.checklisthorizonzerodawn.databinding.FragmentSearchBinding
import me.brivoto.checklisthorizonzerodawn.helpers.BaseSearch
import me.brivoto.checklisthorizonzerodawn.helpers.MutablePair
import me.brivoto.checklisthorizonzerodawn.helpers.SearchInterface
import me.brivoto.checklisthorizonzerodawn.models.MainViewModel
import me.brivoto.checklisthorizonzerodawn.ui.main.IncrementOnClickListener

class SearchFragment : Fragment(), SearchInterface {

    /**
     * Scoped to the host activity, so the selection and filter values written here are shared with
     * the activity's other fragments.
     */
    val viewModel : MainViewModel by activityViewModels()
    private val crashlytics = FirebaseCrashlytics.getInstance()
    private lateinit var recyclerAdapter: SearchRecyclerAdapter
    /**
     * Starts with second set to false and is replaced by the sanitizer's result on each search.
     */
    private var searchPair: MutablePair = MutablePair(second = false)
    private lateinit var results: List<BaseSearch>
    /**
     * Non-null only between onCreateView and onDestroyView, and every binding!! access relies on
     * that window.
     */
    private var binding: FragmentSearchBinding? = null

    /**
     * The back callback is registered with this fragment as lifecycle owner, so it only acts while
     * the fragment is started and is removed once it is destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        //on back pressed
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = ActionCallback(2, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that a fragment kept without a view, for example on the back stack, does not
        // hold the old view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.searchRecyclerView.setHasFixedSize(true)
        // setUpRecyclerView reads getView(), which is only non-null from onViewCreated on. The
        // layout manager and divider are set before the adapter is attached.
        setUpRecyclerView()
        recyclerAdapter = SearchRecyclerAdapter(this)
        binding!!.searchRecyclerView.adapter = recyclerAdapter

        binding!!.searchInputLayout.setEndIconOnClickListener { performSearch() }
        binding!!.searchEditText.setOnEditorActionListener(SearchEditorActionListener(this))
    }

    private fun setUpRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        binding!!.searchRecyclerView.layoutManager = linearLayoutManager
        val dividerItemDecoration =
            DividerItemDecoration(binding!!.searchRecyclerView.context, linearLayoutManager.orientation)
        // The custom drawable replaces the divider only if it resolves. Otherwise the decoration
        // keeps its default divider.
        ContextCompat.getDrawable(view?.context as Context, R.drawable.custom_divider)
            ?.let { dividerItemDecoration.setDrawable(it) }
        binding!!.searchRecyclerView.addItemDecoration(dividerItemDecoration)
        binding!!.searchRecyclerView.isNestedScrollingEnabled = false
    }

    /**
     * Copies the result's category and subcategory into the shared view model, then shows a dialog
     * whose HTML body comes from the row's stored details. A null search does nothing.
     */
    override fun onDetailsClicked(search: BaseSearch?) {
        if (search != null) {
            viewModel.selectedListType = search.category
            viewModel.selectedListTitle = search.categoryTitle
            viewModel.selectedItemId = search.subCategory
            viewModel.selectedItemTitle = search.subCategoryTitle
            lifecycleScope.launch(Dispatchers.Main) {
                // With setCancelable(false), the close button is the only way to dismiss the
                // dialog.
                MaterialAlertDialogBuilder(requireActivity())
                    .setCancelable(false)
                    .setTitle(requireContext().getString(R.string.label_details))
                    .setMessage(HtmlCompat.fromHtml(viewModel.getAllInfoFromJSON(search.rowId, crashlytics),
                        HtmlCompat.FROM_HTML_MODE_LEGACY))
                    .setPositiveButton(requireContext().getString(R.string.label_close),
                        IncrementOnClickListener(1, this@SearchFragment))
                    .show()
            }
        }
    }

    /**
     * Sets the selected category first, then saves the row's new checked state through the view
     * model.
     */
    override fun onItemCheckedChanged(search: BaseSearch) {
        viewModel.selectedListType = search.category
        viewModel.updateSearchItem(search.rowId, search.category, search.isChecked)
    }

    fun performSearch() {
        binding!!.progressIndicator.visibility = View.VISIBLE
        val num = viewModel.interactionCount.value
        // Stays null when no interaction count has been set yet.
        viewModel.interactionCount.value = num?.plus(1)

        // Runs on the view's lifecycle scope, so the coroutine is cancelled together with the view
        // that the binding!! calls inside it touch.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main){
            // The sanitizer returns the text to use in first and, in second, whether the search
            // should run.
            searchPair = viewModel.sanitizeString(binding!!.searchInputLayout.editText?.text.toString())
            if(searchPair.second){
                // The view model's current filter flags are read at call time, so changing a
                // filter only affects the next search.
                results = viewModel.repository.getSearchResults(searchPair.first, viewModel.frozenWildsFilter, viewModel.newGamePlusFilter, viewModel.dlcFilter,  viewModel.secretAchieveShown)
                // With no matches, the adapter keeps its previous items and the list is hidden.
                if(results.isNotEmpty()){
                    // The whole item list is swapped, so the full data-set notification rebinds
                    // every row.
                    recyclerAdapter.items = results
                    recyclerAdapter.notifyDataSetChanged()
                    //Hide progress indicator after updating adapter
                    binding!!.progressIndicator.visibility = View.GONE
                    binding!!.searchRecyclerView.visibility = View.VISIBLE
                    // The query fills the label's placeholder. For example, a query "x" shows the
                    // results label formatted with "x".
                    binding!!.searchResultText.text = requireContext().getString(R.string.label_search_results, searchPair.first)
                }
                else{
                    binding!!.progressIndicator.visibility = View.GONE
                    binding!!.searchRecyclerView.visibility = View.GONE
                    binding!!.searchResultText.text = requireContext().getString(R.string.no_results, searchPair.first)
                }
            }
            else{
                binding!!.progressIndicator.visibility = View.GONE
                // When the search is refused, first is shown as the label text unchanged, and the
                // list's visibility is left as it was.
                binding!!.searchResultText.text = searchPair.first
            }
        }

    }
}
