package gr.zaltelin.di.madgik.environment.notifications.exceptions;

/**
 * Wrapper exception of underlying communication failures when unregistering from a topic.
 */
public class FailedToUnregisterFromTopicException extends Exception {

    public FailedToUnregisterFromTopicException(Throwable cause) {
        // The fixed message replaces the cause's text; the cause stays reachable through
        // getCause().
        super("Failed to unregister from topic.", cause);
    }
}
