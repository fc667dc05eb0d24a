package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is used to represent a subquery in the following cases:
 * <ul>
 * <li>in the FROM clause</li>
 * <li>as an expression in a predicate</li>
 * <li>as a set in a predicate</li>
 * </ul>
 * 
 */
public class Subquery extends SetExpression
{
	/*
	 * This collection holds the projected columns along with their corresponding node in
	 * the query results node of the query graph.
	 */
	protected Map<Expression, Node> projectedExpressionMap = new HashMap<Expression, Node>();

	/**
	 * A repeated expression key replaces its earlier node.
	 */
	public void addMapping(Expression expression, Node node)
	{
		this.projectedExpressionMap.put(expression, node);
	}

	/**
	 * Counts distinct projected expressions.
	 */
	public int getProjectedExpressionNumber()
	{
		return projectedExpressionMap.size();
	}

	/**
	 * Returns the first projected expression as an entry of expression and its
	 * corresponding node mapping, or null if there is none.
	 * 
	 * @return
	 */
	public Map.Entry<Expression, Node> getProjectedExpression()
	{
		// HashMap order is unspecified, so with more than one mapping the entry returned is
		// arbitrary.
		Map.Entry<Expression, Node> projectedColumn = null;
		if( !projectedExpressionMap.isEmpty() ) {
			projectedColumn = projectedExpressionMap.entrySet().iterator().next();
		}

		return projectedColumn;
	}

}
