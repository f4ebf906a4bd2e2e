package analytics;

/**
 * Decision is a enum class for filtering the message.
 */
public enum Decision {
    /**
     * accept the message
     */
    ACCEPT,
    /**
     * deny the message
     */
    DENY
}
