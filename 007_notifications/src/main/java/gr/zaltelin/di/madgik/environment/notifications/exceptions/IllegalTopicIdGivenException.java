package gr.zaltelin.di.madgik.environment.notifications.exceptions;

/**
 * Thrown when an illegal topic ID is given.
 */
public class IllegalTopicIdGivenException extends Exception {

    public IllegalTopicIdGivenException() {
        // No cause is chained, so callers get only this fixed message.
        super("Illegal topic ID given.");
    }
}
