package cn.norbelix.module.bugly;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

/**
 * Error reporting. The Bugly SDK is not part of this build, so reports go to the log under the
 * tag "Bugly".
 */
public class BuglyHelper {
    private static final String TAG = "Bugly";
    private static String appKey;

    public static void init(Context context, String key) {
        appKey = key;
        Log.i(TAG, "init " + context.getPackageName() + (TextUtils.isEmpty(key) ? " without app key" : ""));
    }

    public static void report(String message) {
        Log.e(TAG, message);
    }
}
