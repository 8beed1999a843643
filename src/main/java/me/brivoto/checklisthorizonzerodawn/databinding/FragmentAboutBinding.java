/*
 * Holds the about screen's root scroll view and its license button, which is looked up once in the
 * constructor; both inflate overloads end in bind, which only wraps an existing view.
 */
package me.brivoto.checklisthorizonzerodawn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import me.brivoto.checklisthorizonzerodawn.R;

/** View binding of layout fragment_about. */
public final class FragmentAboutBinding implements ViewBinding {
    private final ScrollView rootView;
    public final Button licenseButton;

    private FragmentAboutBinding(ScrollView rootView) {
        this.rootView = rootView;
        licenseButton = rootView.findViewById(R.id.license_button);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_about, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentAboutBinding bind(View rootView) {
        // The cast requires the layout's root element to be a ScrollView; any other root throws
        // ClassCastException here.
        return new FragmentAboutBinding((ScrollView) rootView);
    }
}
