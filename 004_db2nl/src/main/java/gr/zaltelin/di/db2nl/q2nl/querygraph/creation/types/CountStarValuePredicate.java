/*
 * Pairs a comparison operator with a literal. The literal is stored in expression1, so getLiteral
 * casts it back to Literal.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

public class CountStarValuePredicate extends ComparisonPredicate
{

	public CountStarValuePredicate(ComparisonOperator comparisonOperator, Literal literal)
	{
		this.comparisonOperator = comparisonOperator;
		this.expression1 = literal;
	}
	
	public Literal getLiteral()
	{
		return (Literal) expression1;
	}
}
