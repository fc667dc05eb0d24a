/*
 * Predicate with a single expression slot. addExpression fills expression1 once, and
 * ComparisonTest extends it to take a second expression.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

public abstract class ExpressionPredicate extends SearchItem
{
	protected Expression expression1;
	
	public void addExpression(Expression expression)
	{
		// A second call fails only when assertions are enabled, and otherwise it overwrites.
		assert this.expression1 == null;
		this.expression1 = expression;
	}
	
	public Expression getExpression1()
	{
		return expression1;
	}
}
