/*
 * Checked exception declared by every throwing method of OpenAIREValidator. Its four constructors
 * mirror Exception's, so a cause can be wrapped with or without a message.
 */
package gr.zaltelin.di.validator.api;

public class OpenAIREValidatorException extends Exception {

    private static final long serialVersionUID = -80175916822821147L;

    public OpenAIREValidatorException() {
        super();
    }

    public OpenAIREValidatorException(String message) {
        super(message);
    }

    public OpenAIREValidatorException(String message, Throwable cause) {
        super(message, cause);
    }

    public OpenAIREValidatorException(Throwable cause) {
        super(cause);
    }
}
