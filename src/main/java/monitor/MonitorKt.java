/*
 * Holds private lock and unlock helpers whose bodies only throw UnsupportedOperationException, so
 * neither one can lock or unlock anything.
 */
package monitor;

public final class MonitorKt {
    private static final void lockMonitor(Object monitor) {
        throw new UnsupportedOperationException(
                "This function can only be used privately"
        );
    }

    private static final void unlockMonitor(Object monitor) {
        throw new UnsupportedOperationException(
                "This function can only be used privately"
        );
    }
}
