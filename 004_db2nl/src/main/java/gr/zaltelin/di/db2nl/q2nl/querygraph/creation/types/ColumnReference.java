package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.Scope;

/**
 * A reference to one column, or to all columns (a star), made in a scope.
 */
public abstract class ColumnReference extends NonLiteral
{
	protected Scope scope;

	public ColumnReference(Scope scope)
	{
		this.scope = scope;
	}

	public Scope getScope()
	{
		return scope;
	}
}
