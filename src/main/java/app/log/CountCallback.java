/*
 * Listener that receives a long count, a reset call and optional JSON data.
 */
package app.log;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface CountCallback {
    void onCount(long count);

    void onReset();

    void onCountData(@Nullable JSONObject data);
}
