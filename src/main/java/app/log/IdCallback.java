/*
 * Listener annotated for calls on any thread; it receives an IdResult that wraps one nullable,
 * final id string.
 */
package app.log;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IdCallback {
    @AnyThread
    void onId(@NonNull IdResult idResult);

    final class IdResult {
        @Nullable
        public final String id;

        public IdResult(@Nullable String id) {
            this.id = id;
        }
    }
}
