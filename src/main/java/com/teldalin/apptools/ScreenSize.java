/*
 * Caches the display size in pixels and supplies 1080 by 1920 until initScreenSize has stored real
 * values; it also detaches a view from its parent group.
 */
package com.teldalin.apptools;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ScreenSize {
    private static int screenWidth = 0;
    private static int screenHeight = 0;

    public static Integer getScreenWidth(){
        if(screenWidth != 0){
            return screenWidth;
        }
        return  1080;
    }

    public static Integer getScreenHeight(){
        if(screenHeight != 0){
            return screenHeight;
        }
        return  1920;
    }

    /**
     * Reads metrics through the application context, so any Context works; call it before the
     * width is used for ad slots.
     */
    public static void initScreenSize(Context context){
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;//这里得到的是px像素
        screenHeight = dm.heightPixels;
    }

    public static void removeFromParent(View view){
        if (view == null) return;
        ViewParent parent  = view.getParent();
        if( parent instanceof ViewGroup){
            ((ViewGroup) parent).removeView(view);
        }
    }
}
