// Stand-in for the toast library's obfuscated facade m_2: h keeps the application, k sets gravity and offsets, r shows an Android Toast with them.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class m_2 {
    private static Application application;
    private static int gravity = Gravity.BOTTOM;
    private static int xOffset;
    private static int yOffset;

    public static void h(Application app) {
        application = app;
    }

    public static void k(int gravity, int x, int y) {
        m_2.gravity = gravity;
        xOffset = x;
        yOffset = y;
    }

    public static void r(CharSequence text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> r(text));
            return;
        }
        Toast toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }
}
