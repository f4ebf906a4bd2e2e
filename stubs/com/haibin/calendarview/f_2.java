// Stand-in for the calendar library's obfuscated entry class f_2: its l(context) set-up has nothing to prepare here.
package com.haibin.calendarview;

import android.content.Context;

public class f_2 {
    public static void l(Context context) {
    }
}
