package com.beltero.mainstream.activitys;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.elvedex.common.base.BaseActivity;
import com.beltero.mainstream.model.LauncherLockModel;

public class AppUninstallActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar().init();
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any value posted to finishEvent, true or false, closes this screen. check() runs after
        // the observer is attached, on every resume; the previous resume's observer is removed.
        LauncherLockModel launcherLockModel =  new ViewModelProvider(this).get(LauncherLockModel.class);
        launcherLockModel.finishEvent.removeObservers(this);
        launcherLockModel.finishEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                try {
                    finish();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        launcherLockModel.check();
    }

    private void initView() {}
}
