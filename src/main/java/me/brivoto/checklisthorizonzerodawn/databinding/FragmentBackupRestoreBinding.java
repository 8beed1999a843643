/*
 * Gives typed access to the backup and restore screen's two buttons and its progress bar, found by
 * id once when the binding is constructed from a root view. inflate builds the view tree and hands
 * it to bind.
 */
package me.brivoto.checklisthorizonzerodawn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import me.brivoto.checklisthorizonzerodawn.R;

/** View binding of layout fragment_backup_restore. */
public final class FragmentBackupRestoreBinding implements ViewBinding {
    /**
     * Kept as a plain View, so bind accepts any root type without a cast.
     */
    private final View rootView;
    public final Button backupButton;
    public final Button restoreButton;
    public final ProgressBar progressIndicator;

    private FragmentBackupRestoreBinding(View rootView) {
        this.rootView = rootView;
        backupButton = rootView.findViewById(R.id.backup_button);
        restoreButton = rootView.findViewById(R.id.restore_button);
        progressIndicator = rootView.findViewById(R.id.progress_indicator);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentBackupRestoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBackupRestoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root itself; parent only provides layout
        // parameters, and attaching follows on the next line.
        View root = inflater.inflate(R.layout.fragment_backup_restore, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentBackupRestoreBinding bind(View rootView) {
        return new FragmentBackupRestoreBinding(rootView);
    }
}
