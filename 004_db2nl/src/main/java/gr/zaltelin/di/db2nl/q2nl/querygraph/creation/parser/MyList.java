/*
 * A List with one extra boolean update operation; every jjtAccept call carries one as data.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

import java.util.List;

public interface MyList<E> extends List<E> {

    public boolean update(E e);
}
