package markers;

/**
 * This is a marker-interface for other-leaf.
 */
public interface MarkerOther extends MarkerLeaf {
}
