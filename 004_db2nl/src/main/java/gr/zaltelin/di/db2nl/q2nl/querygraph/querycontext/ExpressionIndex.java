/*
 * Keeps expressions on a last-in, first-out stack, so callers push an expression, read the
 * innermost one and pop it when they are done with it.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Expression;

import java.util.Stack;

public class ExpressionIndex {
	private Stack<Expression> expressionStack;
	
	public ExpressionIndex(){
		this.expressionStack = new Stack<Expression>();
	}
	
	public void add(Expression expression){
		this.expressionStack.add(expression);
	}

	/**
	 * Throws EmptyStackException when nothing was added or every entry has been removed.
	 */
	public Expression getCurrentExpression(){
		return this.expressionStack.peek();
	}
	
	public void removeCurrentExpression(){
		this.expressionStack.pop();
	}
}
