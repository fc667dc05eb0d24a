package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

/**
 * 
 * This class contains predicate level information.
 * 
 */
public abstract class Predicate implements Stackable
{

	/**
	 * Ignores all data by default. Concrete predicates override this.
	 */
	@Override
	public void update(Object object)
	{}
}
