/*
 * Checked exception declared by every EPManager method; its four constructors pass straight
 * through to Exception's.
 */
package gr.zaltelin.di.web.utils.ep;

public class EPManagerException extends Exception {

	private static final long serialVersionUID = 1L;

	public EPManagerException() {
		super();
	}

	public EPManagerException(String message, Throwable cause) {
		super(message, cause);
	}

	public EPManagerException(String message) {
		super(message);
	}

	public EPManagerException(Throwable cause) {
		super(cause);
	}
	
}
