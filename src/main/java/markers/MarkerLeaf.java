package markers;

/**
 * This is a marker-interface for leafs.
 */
public interface MarkerLeaf extends MarkerMid {
}
