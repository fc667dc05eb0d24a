/*
 * An unchecked input error with a message, which can also be caught as an InputException.
 */
package gr.zaltelin.di.db2nl.q2nl.exceptions;

public class DatabaseRequestException extends InputException {

    private static final long serialVersionUID = 7165999753741124260L;

    public DatabaseRequestException(String msg) {
        super(msg);
    }

}
