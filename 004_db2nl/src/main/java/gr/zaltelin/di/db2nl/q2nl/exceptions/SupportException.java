/*
 * Another unchecked SystemException subtype with an optional message, which a handler can tell
 * apart by catching its own type.
 */
package gr.zaltelin.di.db2nl.q2nl.exceptions;

public class SupportException extends SystemException {

    private static final long serialVersionUID = -6363657442861005107L;

    public SupportException(){
        super();
    }

    public SupportException(String msg){
        super(msg);
    }
}
