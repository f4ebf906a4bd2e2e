// Stand-in for the crash guard's obfuscated installer b_2: h installs the given handler as the default uncaught-exception handler.
package com.wanjian.cockroach;

import android.content.Context;

public class b_2 {
    public static void h(Context context, Thread.UncaughtExceptionHandler handler) {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }
}
