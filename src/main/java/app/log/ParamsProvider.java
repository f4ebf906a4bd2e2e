/*
 * Returns an optional string map of parameters for a given Region.
 */
package app.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public interface ParamsProvider {
    @Nullable
    HashMap<String, String> getParams(@NonNull Region region);
}
