// Stand-in for the HeyTap push SDK's obfuscated thread helper f_2: a runs on a worker thread, b on the main thread.
package z0;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class f_2 {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    public static void a(Runnable runnable) {
        WORKER.execute(runnable);
    }

    public static void b(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
