/*
 * Binds the check-off screen's buttons, recycler and title texts to fields through one id lookup
 * each in the constructor. Both inflate overloads build the tree and end in bind, which creates
 * the binding from a ready view.
 */
package me.brivoto.checklisthorizonzerodawn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import me.brivoto.checklisthorizonzerodawn.R;

/** View binding of layout fragment_check_off. */
public final class FragmentCheckOffBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button buttonBack;
    public final Button buttonConfirm;
    public final RecyclerView recyclerView;
    public final TextView textSubtitle;
    public final TextView textTitle;

    /**
     * findViewById returns null for an id the layout lacks, and nothing here checks for that, so
     * such a field would simply be null.
     */
    private FragmentCheckOffBinding(LinearLayout rootView) {
        this.rootView = rootView;
        buttonBack = rootView.findViewById(R.id.button_back);
        buttonConfirm = rootView.findViewById(R.id.button_confirm);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        textSubtitle = rootView.findViewById(R.id.text_subtitle);
        textTitle = rootView.findViewById(R.id.text_title);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCheckOffBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCheckOffBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_check_off, parent, false);
        if (attachToParent) parent.addView(root);
        // With a null parent, the root gets no layout parameters from a container; with
        // attachToParent true, parent must not be null.
        return bind(root);
    }

    public static FragmentCheckOffBinding bind(View rootView) {
        // The layout's root must be a LinearLayout for this cast to succeed.
        return new FragmentCheckOffBinding((LinearLayout) rootView);
    }
}
