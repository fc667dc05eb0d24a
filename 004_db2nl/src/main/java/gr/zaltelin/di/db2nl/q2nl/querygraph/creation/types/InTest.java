/*
 * Membership test built through update. A NonLiteral sets the tested expression, and each Literal
 * is appended to the value list in push order. Other data is ignored.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

import java.util.LinkedList;

public class InTest extends SearchItem
{
	private NonLiteral columnReference;
	
	private LinkedList<Literal> values = new LinkedList<Literal>();


	@Override
	public void update(Object object)
	{
		if( object instanceof NonLiteral ) {
			// A later NonLiteral replaces the earlier one.
			columnReference = (NonLiteral) object;
		} else if( object instanceof Literal ) {
			values.add((Literal)object);
		}
	}
	
	public NonLiteral getNonLiteral()
	{
		return columnReference;
	}
	
	public LinkedList<Literal> getValues()
	{
		return values;
	}
}
