package sdkinit;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Sets up the utility library that the permission requests run through.
 */
public final class SdkInitializer {
    public static final SdkInitializer INSTANCE = new SdkInitializer();

    private SdkInitializer() {
    }

    public void init(Context context) {
        Utils.init((Application) context.getApplicationContext());
    }
}
