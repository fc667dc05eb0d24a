/*
 * Base for the per-scope clause lists. It holds non-literal items in insertion order in a linked
 * list that subclasses fill directly, and each subclass reports its clause through getType.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.NonLiteral;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Stackable;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.QuerySection;

import java.util.LinkedList;
import java.util.List;

public abstract class NonLiteralList implements Stackable {
	protected List<NonLiteral> list;
	
	public NonLiteralList(){
		this.list = new LinkedList<NonLiteral>();
	}
	
	public abstract QuerySection getType();
	
	/**
	 * Returns the live list, so changes made through it affect this object.
	 */
	public List<NonLiteral> getList(){
		return this.list;
	}
	
	public boolean isEmpty(){
		return this.list.isEmpty();
	}
}
