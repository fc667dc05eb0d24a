/*
 * Contract for objects that receive data piece by piece, with each implementation deciding which
 * types it keeps.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

public interface Stackable
{
	public abstract void update(Object object);
}
