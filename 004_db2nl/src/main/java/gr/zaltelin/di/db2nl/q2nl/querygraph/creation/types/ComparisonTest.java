/*
 * Builds a two-sided comparison from pushed pieces. The first expression passed to update fills
 * expression1 and the second fills expression2, while a ComparisonOperator sets the operator
 * whenever it arrives.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

public class ComparisonTest extends ComparisonPredicate
{
	protected Expression expression2;
	
	@Override
	public void addExpression(Expression expression)
	{
		if( this.expression1 == null ) {
			super.addExpression(expression);
		} else {
			// With assertions enabled, a third expression fails here. Without them it silently
			// replaces expression2.
			assert this.expression2 == null;
			this.expression2 = expression;
		}
	}
	
	public Expression getExpression2()
    {
	    return expression2;
    }

	@Override
	public String toString()
	{
		return "ComparisonTest [expression2=" + expression2 + ", comparisonOperator="
		        + comparisonOperator + ", expression1=" + expression1 + ", negation="
		        + negation + "]";
	}

	@Override
	public void update(Object data)
	{
		if( data instanceof Expression ) {
			Expression expression = (Expression) data;
			addExpression(expression);
		} else if( data instanceof ComparisonOperator ) {
			ComparisonOperator comparisonOperator = (ComparisonOperator) data;
			setComparisonOperator( comparisonOperator );
		}
	}
}
