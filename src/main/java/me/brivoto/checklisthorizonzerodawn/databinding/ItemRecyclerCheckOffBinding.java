/*
 * Binds one check-off row: its checkbox, name text and sub-list button are found by id once in the
 * constructor from a LinearLayout root. Both inflate overloads funnel into bind.
 */
package me.brivoto.checklisthorizonzerodawn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import me.brivoto.checklisthorizonzerodawn.R;

/** View binding of layout item_recycler_check_off. */
public final class ItemRecyclerCheckOffBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CheckBox checkBox;
    public final TextView nameText;
    public final Button subListButton;

    /**
     * findViewById returns null for an id the layout lacks, and nothing here catches that.
     */
    private ItemRecyclerCheckOffBinding(LinearLayout rootView) {
        this.rootView = rootView;
        checkBox = rootView.findViewById(R.id.check_box);
        nameText = rootView.findViewById(R.id.name_text);
        subListButton = rootView.findViewById(R.id.sub_list_button);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemRecyclerCheckOffBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRecyclerCheckOffBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the row root, not parent; if attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_recycler_check_off, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemRecyclerCheckOffBinding bind(View rootView) {
        // Fails with ClassCastException when the root is not a LinearLayout.
        return new ItemRecyclerCheckOffBinding((LinearLayout) rootView);
    }
}
