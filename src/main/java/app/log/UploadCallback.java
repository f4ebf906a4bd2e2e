/*
 * Listener for upload outcomes: success and failure per URL, a batch result, a detailed status
 * report, and completion with optional JSON.
 */
package app.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public interface UploadCallback {
    void onSuccess(@NonNull String url, @NonNull String response, @NonNull String method);

    void onFailure(@NonNull String url, @NonNull String error);

    void onBatch(boolean success, @NonNull JSONObject batch);

    /**
     * The only hook here declared to throw the checked JSONException, so every caller must catch
     * or propagate it.
     */
    void onDetail(boolean hasError, @Nullable String errorType, @NonNull String statusCode, @NonNull String message, @NonNull String url, @NonNull String path, @NonNull String method) throws JSONException;

    void onComplete(boolean success, @Nullable JSONObject result);
}
