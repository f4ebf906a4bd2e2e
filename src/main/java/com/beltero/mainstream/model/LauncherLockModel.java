package com.beltero.mainstream.model;

import android.app.KeyguardManager;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elvedex.common.base.BaseApplication;

/**
 * check() posts to finishEvent once the device is no longer locked: the screen only stays over a
 * locked device.
 */
public class LauncherLockModel extends ViewModel {
    public final MutableLiveData<Boolean> finishEvent = new MutableLiveData<>();

    public void check() {
        KeyguardManager keyguardManager = (KeyguardManager) BaseApplication.getAppContext()
                .getSystemService(Context.KEYGUARD_SERVICE);
        if (!keyguardManager.isKeyguardLocked()) {
            finishEvent.setValue(true);
        }
    }
}
