package markers;

/**
 * This is a marker-interface for the base.
 */
public interface MarkerBase {
}
