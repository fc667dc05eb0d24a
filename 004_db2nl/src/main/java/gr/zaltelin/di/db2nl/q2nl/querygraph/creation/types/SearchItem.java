/*
 * Predicate with a negation flag. Each toggleNegation call flips the flag, so two calls cancel
 * out.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

public abstract class SearchItem extends Predicate
{
	boolean negation = false;
	
	public void toggleNegation()
	{
		this.negation = !this.negation;
	}
	
	public boolean getNegation()
	{
		return this.negation;
	}
}
