package gr.zaltelin.di.validator.api;

/**
 * Thrown by the validator API when a use case fails; it wraps the cause.
 */
public class ValidatorException extends Exception {

	private static final long serialVersionUID = -2417337412834931376L;

	public ValidatorException(Throwable cause) {
		super(cause);
	}
}
