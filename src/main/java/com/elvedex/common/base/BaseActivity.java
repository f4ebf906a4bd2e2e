/*
 * Base activity with a liveness check and shortcuts for a loading dialog and a toast. isActive
 * turns false once the activity starts finishing or is destroyed, which callers can test before
 * touching views.
 */
package com.elvedex.common.base;

import androidx.appcompat.app.AppCompatActivity;

import com.beltero.mainstream.dialogs.LoadingToastDialog;
import com.qt.common.utils.ToastUtils;

public class BaseActivity extends AppCompatActivity {

    public boolean isActive() {
        return !isFinishing() && !isDestroyed();
    }

    public void showLoading(String message) {
        LoadingToastDialog.showLoading(getSupportFragmentManager(), message);
    }

    public void hideLoading() {
        LoadingToastDialog.hideLoading();
    }

    public void showToast(String message) {
        ToastUtils.show(message, this);
    }
}
