/*
 * Listener for page start, end and change; start and change each take a long id, a title and
 * optional JSON.
 */
package app.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface PageListener {
    void onPageStart(long id, @NonNull String title, @Nullable JSONObject extra);

    void onPageEnd(long timestamp, @NonNull String extra);

    void onPageChange(long id, @NonNull String title, @Nullable JSONObject extra);
}
