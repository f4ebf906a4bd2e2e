/*
 * Supplies two optional strings, either of which may be null.
 */
package app.log;

import androidx.annotation.Nullable;

public interface IdProvider {
    @Nullable
    String getFirst();

    @Nullable
    String getSecond();
}
