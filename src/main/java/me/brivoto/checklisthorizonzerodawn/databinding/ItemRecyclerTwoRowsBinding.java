package me.brivoto.checklisthorizonzerodawn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import me.brivoto.checklisthorizonzerodawn.R;

/* View binding for res/layout/item_recycler_two_rows.xml. */
public final class ItemRecyclerTwoRowsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton actionButton;
    public final CheckBox checkBox;
    public final TextView levelText;
    public final TextView nameText;
    public final LinearLayout rowLayout;
    public final TextView secondText;

    private ItemRecyclerTwoRowsBinding(LinearLayout rootView, ImageButton actionButton,
            CheckBox checkBox, TextView levelText, TextView nameText, TextView secondText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.checkBox = checkBox;
        this.levelText = levelText;
        this.nameText = nameText;
        this.rowLayout = rootView;
        this.secondText = secondText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemRecyclerTwoRowsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRecyclerTwoRowsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recycler_two_rows, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRecyclerTwoRowsBinding bind(View rootView) {
        return new ItemRecyclerTwoRowsBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.actionButton),
                rootView.findViewById(R.id.checkBox),
                rootView.findViewById(R.id.levelText),
                rootView.findViewById(R.id.nameText),
                rootView.findViewById(R.id.secondText));
    }
}
