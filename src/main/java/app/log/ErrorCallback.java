/*
 * Single-method listener given a required message and an optional throwable.
 */
package app.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ErrorCallback {
    void onError(@NonNull String message, @Nullable Throwable error);
}
