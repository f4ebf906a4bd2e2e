// Stand-in for ImmersionBar with its obfuscated members: S2 asks for a transparent status bar, P0 applies it to the window.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class ImmersionBar {
    private final Activity activity;
    private int statusBarColor = Color.BLACK;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar S2() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public void P0() {
        activity.getWindow().setStatusBarColor(statusBarColor);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
