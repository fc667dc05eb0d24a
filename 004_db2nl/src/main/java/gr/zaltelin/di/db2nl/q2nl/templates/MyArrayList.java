/*
 * ArrayList that also satisfies MyList; update replaces the whole contents with the single given
 * element and returns add's result.
 */
package gr.zaltelin.di.db2nl.q2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.MyList;

import java.util.ArrayList;

public class MyArrayList<E> extends ArrayList<E> implements MyList<E> {
	private static final long serialVersionUID = -7209777089929306788L;

	@Override
	public boolean update(E e) {
		this.clear();
		return this.add(e);
	}
}
