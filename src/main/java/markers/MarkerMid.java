package markers;

/**
 * This is a marker-interface for mids.
 */
public interface MarkerMid extends MarkerBase {
}
