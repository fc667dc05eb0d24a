/*
 * Adds a comparison operator to a predicate over an expression. Subclasses fill it through the
 * setter or, like CountStarValuePredicate, directly in a constructor.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

public abstract class ComparisonPredicate extends ExpressionPredicate
{
	protected ComparisonOperator comparisonOperator;
	
	public void setComparisonOperator(ComparisonOperator comparisonOperator)
    {
	    this.comparisonOperator = comparisonOperator;
    }

	public ComparisonOperator getComparisonOperator()
    {
	    return comparisonOperator;
    }
	
}
