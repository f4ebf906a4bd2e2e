/*
 * Listener with two hooks: one takes three strings, two longs and a fourth string; the other takes
 * a name and optional JSON.
 */
package app.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface EventCallback {
    void onEvent(@NonNull String paramString1, @NonNull String paramString2, String paramString3, long paramLong1, long paramLong2, String paramString4);

    void onEventV3(@NonNull String name, @Nullable JSONObject pairs);
}
