package markers;

/**
 * This is a marker-interface for holder.
 */
public interface MarkerHolder extends MarkerBase {
    /**
     * This is a marker-interface for inner.
     */
    interface Inner extends MarkerBase {
    }
}
