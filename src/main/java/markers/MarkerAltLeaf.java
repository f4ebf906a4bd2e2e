package markers;

/**
 * This is a marker-interface for alt-leaf.
 */
public interface MarkerAltLeaf extends MarkerAlt {
}
