/*
 * Deprecated single-method listener that receives a required JSON payload.
 */
package app.log;

import androidx.annotation.NonNull;

import org.json.JSONObject;

@Deprecated
public interface ResultCallback {
    void onResult(@NonNull JSONObject payload);
}
