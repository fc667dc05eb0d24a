package gr.zaltelin.di.madgik.environment.notifications.exceptions;

/**
 * Wrapper exception of underlying communication failures when creating a topic.
 */
public class TopicCreationException extends Exception {

    public TopicCreationException(Throwable cause) {
        // The message comes from the cause's toString(); a null cause leaves it null.
        super(cause);
    }
}
