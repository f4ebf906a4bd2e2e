/*
 * Two constants, L0 and L1, carrying the int values 0 and 1.
 */
package app.log;

public enum Region {
    L0(0),
    L1(1);

    public final int value;

    Region(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
