/*
 * Wraps the FAQ layout's root scroll view and nothing else, since no child view is looked up by
 * id. inflate creates the tree, and bind casts and wraps it.
 */
package me.brivoto.checklisthorizonzerodawn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import me.brivoto.checklisthorizonzerodawn.R;

/** View binding of layout fragment_faq. */
public final class FragmentFaqBinding implements ViewBinding {
    private final ScrollView rootView;

    private FragmentFaqBinding(ScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentFaqBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFaqBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_faq, parent, false);
        // attachToParent true needs a non-null parent, since addView is called without a check.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentFaqBinding bind(View rootView) {
        // Throws ClassCastException unless the root is a ScrollView.
        return new FragmentFaqBinding((ScrollView) rootView);
    }
}
