/*
 * A SystemException subtype built with or without a message, so handlers that catch
 * SystemException or RuntimeException also receive it.
 */
package gr.zaltelin.di.db2nl.q2nl.exceptions;

public class InvalidArgumentsException extends SystemException {

    private static final long serialVersionUID = -2147509385645749257L;

    public InvalidArgumentsException(){
        super();
    }

    public InvalidArgumentsException(String msg){
        super(msg);
    }
}
