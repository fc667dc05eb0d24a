/*
 * Base for operators. Each subclass supplies its English phrase through getLabel.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

public abstract class Operator
{
	public abstract String getLabel();
}
