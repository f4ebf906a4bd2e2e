// Stand-in for the HeyTap push SDK's obfuscated preference helper d_2: remembers whether the default notification channel was created.
package z0;

import android.content.Context;

public class d_2 {
    private static final String PREFS = "mcs_push";
    private static final String KEY = "default_channel_created";

    public static boolean b(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }

    public static void a(Context context, boolean created) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, created).apply();
    }
}
