/*
 * The unchecked root of this exception branch; EdgeType throws it directly when a name or constant
 * has no match.
 */
package gr.zaltelin.di.db2nl.q2nl.exceptions;

public class SystemException extends RuntimeException {

    private static final long serialVersionUID = -1156273022893629164L;

    public SystemException(){
        super();
    }

    public SystemException(String msg){
        super(msg);
    }
}
