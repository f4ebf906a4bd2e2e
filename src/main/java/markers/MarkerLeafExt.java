package markers;

/**
 * This is a marker-interface for leaf-ext.
 */
public interface MarkerLeafExt extends MarkerLeaf {
}
