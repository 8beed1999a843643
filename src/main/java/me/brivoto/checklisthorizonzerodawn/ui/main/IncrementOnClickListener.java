/*
 * Dialog button handler that adds one to an interaction counter kept in the hosting fragment's
 * view model, then closes the dialog. The kind fixed at construction decides which fragment type
 * the stored fragment is cast to on each click.
 */
package me.brivoto.checklisthorizonzerodawn.ui.main;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import me.brivoto.checklisthorizonzerodawn.ui.search.SearchFragment;

/* Increments the fragment's counter LiveData and dismisses the dialog; kind 0 is DetailFragment, others SearchFragment. */
public final class IncrementOnClickListener implements DialogInterface.OnClickListener {
    /**
     * Only 0 is matched explicitly, so 1, 2 or -5 all take the default branch.
     */
    public final int kind;
    public final Fragment fragment;

    /**
     * Kind and fragment must agree: kind 0 paired with a SearchFragment throws ClassCastException
     * only when clicked.
     */
    public IncrementOnClickListener(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                {
                    DetailFragment detailFragment = (DetailFragment) this.fragment;
                    MutableLiveData<Integer> counter = detailFragment.getViewModel().getInteractionCount();
                    // A count that was never set reads as null, the same as a null value.
                    Integer integer = counter.getValue();
                    // A value of 4 becomes 5, while null stays null, so a missing count is never
                    // started at 1.
                    counter.setValue(integer != null ? Integer.valueOf(integer.intValue() + 1) : null);
                    dialogInterface.dismiss();
                    return;
                }
            default:
                {
                    SearchFragment searchFragment = (SearchFragment) this.fragment;
                    MutableLiveData<Integer> counter = searchFragment.getViewModel().getInteractionCount();
                    Integer integer = counter.getValue();
                    counter.setValue(integer != null ? Integer.valueOf(integer.intValue() + 1) : null);
                    // The button index in which is ignored, so every button of the dialog
                    // increments and dismisses alike.
                    dialogInterface.dismiss();
                    return;
                }
        }
    }
}
