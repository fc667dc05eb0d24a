package gr.zaltelin.di.driver.enabling;

/**
 * Stand-in for the outside information service's lookup failure.
 */
public class ISLookUpException extends Exception {

	private static final long serialVersionUID = 1L;

	public ISLookUpException(String message, Throwable cause) {
		super(message, cause);
	}
}
