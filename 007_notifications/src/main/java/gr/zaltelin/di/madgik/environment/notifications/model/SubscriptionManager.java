package gr.zaltelin.di.madgik.environment.notifications.model;

/**
 * Generic representation of a subscription manager.
 */
public interface SubscriptionManager {

    /**
     * Pause subscription.
     */
    void pauseSubscription();

    /**
     * Resume subscription.
     */
    void resumeSubscription();

    /**
     * Set subscription termination time.
     *
     * @param after the termination time value.
     */
    void setTerminationTime(long after);

    /**
     * Destroy subscription.
     */
    void destroy();
}
