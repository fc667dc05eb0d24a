/*
 * An unchecked exception for input errors, built with or without a message, so callers need not
 * declare it.
 */
package gr.zaltelin.di.db2nl.q2nl.exceptions;

public class InputException extends RuntimeException {

    private static final long serialVersionUID = 1010883904873476011L;

    public InputException(){
        super();
    }

    public InputException(String msg){
        super(msg);
    }
}
