package gr.zaltelin.di.madgik.environment.notifications.exceptions;

/**
 * Wrapper exception of underlying communication failures when registering to a topic.
 */
public class FailedToRegisterToTopicException extends Exception {

    public FailedToRegisterToTopicException(Throwable cause) {
        // With no own message, getMessage() reports the cause's toString(), or null without a
        // cause.
        super(cause);
    }
}
