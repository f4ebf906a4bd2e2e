package analytics;

/**
 * Flags is a set of bit flag constants
 */
public class Flags {

    /**
     * set all flags enabled
     */
    public static final int FLAG_ALL = Integer.MAX_VALUE;
    public static final int FLAG_SHOW = 1 << 1;
    public static final int FLAG_TRACK = 1 << 2;
    public static final int FLAG_DEBUG = 1 << 3;

    /**
     * True if any bit of flag is in vararg; a combined flag needs only one.
     */
    public static boolean hasFlag(int vararg, int flag) {
        return (vararg & flag) != 0;
    }
}
