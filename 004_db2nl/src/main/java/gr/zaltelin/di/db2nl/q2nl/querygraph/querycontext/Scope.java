package gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext;

/**
 * One query level: the root query or a subquery inside its parent's scope. Scopes are compared by
 * identity.
 */
public class Scope {
	private Scope parent;

	public Scope(Scope parent) {
		this.parent = parent;
	}

	/**
	 * Returns null for the root scope.
	 */
	public Scope getParent() {
		return parent;
	}
}
