package markers;

/**
 * This is a marker-interface for alt.
 */
public interface MarkerAlt extends MarkerBase {
}
