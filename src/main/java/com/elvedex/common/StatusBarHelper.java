/*
 * Sets status bar looks by ORing flags into the decor view's current system UI flags, keeping
 * earlier ones; the transparent call also lays content out under the status bar, and the dark-font
 * call requests dark status bar icons.
 */
package com.elvedex.common;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class StatusBarHelper {
    public static void setTransparentStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void setStatusBarDarkFont(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
