/*
 * Holds one string value: reads may return null, writes require non-null.
 */
package app.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Storage {
    @Nullable
    String getValue();

    void setValue(@NonNull String value);
}
