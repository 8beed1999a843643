/*
 * Binds the search screen's input field and its layout, results recycler, result text and progress
 * bar. bind finds every child view by id and hands them to a constructor that only assigns fields.
 * Both inflate overloads create the tree and end in bind.
 */
package me.brivoto.checklisthorizonzerodawn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.brivoto.checklisthorizonzerodawn.R;

/* View binding for res/layout/fragment_search.xml. */
public final class FragmentSearchBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ProgressBar progressIndicator;
    public final TextInputEditText searchEditText;
    public final TextInputLayout searchInputLayout;
    public final RecyclerView searchRecyclerView;
    public final TextView searchResultText;

    /**
     * Stores the views as given, with no lookup or null check, so the fields are exactly what bind
     * found.
     */
    private FragmentSearchBinding(LinearLayout rootView, ProgressBar progressIndicator,
            TextInputEditText searchEditText, TextInputLayout searchInputLayout,
            RecyclerView searchRecyclerView, TextView searchResultText) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
        this.searchEditText = searchEditText;
        this.searchInputLayout = searchInputLayout;
        this.searchRecyclerView = searchRecyclerView;
        this.searchResultText = searchResultText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs;
        // parent still supplies layout parameters when it is non-null.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSearchBinding bind(View rootView) {
        // The root must be a LinearLayout for the cast to succeed. Each child id is looked up in
        // that root, and an id the layout lacks gives a null field.
        return new FragmentSearchBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.progressIndicator),
                rootView.findViewById(R.id.searchEditText),
                rootView.findViewById(R.id.searchInputLayout),
                rootView.findViewById(R.id.searchRecyclerView),
                rootView.findViewById(R.id.searchResultText));
    }
}
