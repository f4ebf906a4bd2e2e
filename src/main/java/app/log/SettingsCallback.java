/*
 * Listener with hooks for optional settings JSON and an optional error string.
 */
package app.log;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface SettingsCallback {
    void onSettings(@Nullable JSONObject settings);

    void onSettingsError(@Nullable String error);
}
