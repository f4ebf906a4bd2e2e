/*
 * Serializable mutable box around one public int, so the value can be changed in place.
 */
package util;

import java.io.Serializable;

public class IntHolder implements Serializable {
    public int value = 0;

    public IntHolder(int value) {
        this.value = value;
    }
}
