/*
 * Listener that receives optional JSON data on start, resume and stop.
 */
package app.log;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface ActivityCallback {
    void onStart(@Nullable JSONObject data);

    void onResume(@Nullable JSONObject data);

    void onStop(@Nullable JSONObject data);
}
