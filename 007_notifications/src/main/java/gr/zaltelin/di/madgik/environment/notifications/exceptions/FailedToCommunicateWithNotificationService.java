package gr.zaltelin.di.madgik.environment.notifications.exceptions;

/**
 * Wrapper exception for underlying communication failures.
 */
public class FailedToCommunicateWithNotificationService extends Exception {

    public FailedToCommunicateWithNotificationService(Throwable cause) {
        // The message is taken from cause.toString(), or stays null when cause is null.
        super(cause);
    }
}
