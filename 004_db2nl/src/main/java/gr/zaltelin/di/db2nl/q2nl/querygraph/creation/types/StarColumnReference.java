package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.Scope;

/**
 * This class is used to represent a star that is found within a select clause, e.g.
 * select * from tablea;
 * 
 */
public class StarColumnReference extends ColumnReference
{

	/**
	 * Function.update treats a star as COUNT(*).
	 */
	public StarColumnReference(Scope scope)
	{
		super(scope);
	}
}
