/*
 * Explains that location permission was refused and offers the system settings page for this app.
 * showDialog passes the showTips flag through the fragment arguments, so the flag survives when
 * the fragment is recreated. onCreateDialog builds an AlertDialog from it. The message gains a
 * hint when the flag is set; the positive button opens this package's app-details settings, and
 * the negative button only closes the dialog.
 */
package com.beltero.mainstream.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Tells that location was denied for good and offers the app's settings page.
 */
public class LocationPermissionDeniedDialog extends DialogFragment {
    private static final String ARG_SHOW_TIPS = "showTips";

    public static void showDialog(FragmentManager fragmentManager, boolean showTips) {
        LocationPermissionDeniedDialog dialog = new LocationPermissionDeniedDialog();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_TIPS, showTips);
        dialog.setArguments(args);
        dialog.show(fragmentManager, "LocationPermissionDeniedDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String message = "位置权限已被拒绝，无法定位当前城市";
        if (requireArguments().getBoolean(ARG_SHOW_TIPS)) {
            // Added only when showTips was true in showDialog.
            message += "，可在设置中开启位置权限，或手动添加城市";
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle("定位权限")
                .setMessage(message)
                .setPositiveButton("去设置", (dialog, which) -> startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", requireContext().getPackageName(), null))))
                .setNegativeButton("取消", null)
                .create();
    }
}
