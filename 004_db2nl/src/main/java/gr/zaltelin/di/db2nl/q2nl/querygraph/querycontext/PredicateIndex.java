/*
 * Keeps predicates on a last-in, first-out stack, so callers push a predicate, read the innermost
 * one and pop it when they are done with it.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Predicate;

import java.util.Stack;

public class PredicateIndex {
	private Stack<Predicate> predicateStack;
	
	public PredicateIndex(){
		this.predicateStack = new Stack<Predicate>();
	}
	
	public void add(Predicate predicate){
		this.predicateStack.add(predicate);
	}

	/**
	 * Throws EmptyStackException when nothing was added or every entry has been removed.
	 */
	public Predicate getCurrentPredicate(){
		return this.predicateStack.peek();
	}
	
	public void removeCurrentPredicate(){
		this.predicateStack.pop();
	}
}
