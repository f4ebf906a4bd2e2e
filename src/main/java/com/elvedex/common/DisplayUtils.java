/*
 * Returns the display height in pixels from the context's resources.
 */
package com.elvedex.common;

import android.content.Context;

public class DisplayUtils {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
