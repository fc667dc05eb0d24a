package gr.zaltelin.di.madgik.visualization.constant;

/**
 * Class that contains common constants.
 *
 */
public class Constants {
    /**
     * Success message
     */
    public final static String SUCCESS = "success";

    /**
     * Error message
     */
    public final static String ERROR = "error";
}
