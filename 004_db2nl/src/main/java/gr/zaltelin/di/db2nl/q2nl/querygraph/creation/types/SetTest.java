/*
 * Predicate that pairs an expression with a set. update stores a pushed Subquery as the set and
 * any other Expression in expression1.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

public class SetTest extends ExpressionPredicate
{
	private SetExpression setExpression;
	
	@Override
	public void update(Object data)
	{
		// This check must come first because a Subquery is itself an Expression and would
		// otherwise land in expression1.
		if( data instanceof Subquery ) {
			Subquery subquery = (Subquery) data;
			setExpression = subquery;
		} else if( data instanceof Expression ) {
			Expression expression = (Expression) data;
			addExpression(expression);
		}
	}

	public SetExpression getSetExpression()
    {
	    return setExpression;
    }

}
