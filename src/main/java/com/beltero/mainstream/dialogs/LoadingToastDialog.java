/*
 * Keeps at most one loading dialog on screen. showLoading first dismisses any earlier dialog. It
 * then adds a non-cancelable DialogFragment carrying its message in the arguments and records it
 * in the static field. hideLoading dismisses and forgets that dialog, and onCreateDialog shows the
 * message in a padded TextView.
 */
package com.beltero.mainstream.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * One loading dialog at a time.
 */
public class LoadingToastDialog extends DialogFragment {
    private static final String ARG_MESSAGE = "message";
    /**
     * Static, so one dialog is tracked across all activities; a new showLoading replaces the old
     * one wherever it was.
     */
    private static LoadingToastDialog showing;

    public static void showLoading(FragmentManager fragmentManager) {
        // Uses the default message "加载中".
        showLoading(fragmentManager, "加载中");
    }

    public static void showLoading(FragmentManager fragmentManager, String message) {
        hideLoading();
        LoadingToastDialog dialog = new LoadingToastDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        dialog.setArguments(args);
        dialog.setCancelable(false);
        // The commit takes effect at once, so a hideLoading right after finds the dialog attached.
        // Allowing state loss lets it run after the activity has saved its state.
        fragmentManager.beginTransaction().add(dialog, "LoadingToastDialog").commitNowAllowingStateLoss();
        showing = dialog;
    }

    public static void hideLoading() {
        if (showing != null) {
            showing.dismissAllowingStateLoss();
            showing = null;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        TextView text = new TextView(requireContext());
        text.setText(requireArguments().getString(ARG_MESSAGE));
        text.setPadding(48, 48, 48, 48);
        dialog.setContentView(text);
        return dialog;
    }
}
