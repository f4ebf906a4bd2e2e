/*
 * Lets tests wait on work that finishes through main-thread callbacks, failing the test instead of
 * hanging when that work never finishes.
 */
package testsupport;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

public final class Await {
    private Await() {
    }

    /**
     * Runs the main looper until the condition holds, for at most five seconds.
     */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            // A true condition is seen before the deadline check; the 10 ms sleep gives worker
            // threads time between polls.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
