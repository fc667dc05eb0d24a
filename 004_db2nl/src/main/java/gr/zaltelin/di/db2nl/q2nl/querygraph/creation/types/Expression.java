/*
 * Base for values used in predicates. Pushed data is ignored unless a subclass overrides update.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

public abstract class Expression implements Stackable
{
	@Override
	public void update(Object data)
	{
	}
}
