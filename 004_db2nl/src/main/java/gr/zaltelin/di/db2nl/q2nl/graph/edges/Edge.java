package gr.zaltelin.di.db2nl.q2nl.graph.edges;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of every edge of the schema graph, the query graph and the templates. Edges are compared
 * by identity; ids grow in creation order, which QueryGraph uses as the structural order.
 */
public abstract class Edge {

	private static final AtomicInteger nextId = new AtomicInteger();

	private final int id;
	private String label;
	private boolean muted;

	public Edge() {
		this(null);
	}

	public Edge(String label) {
		this.id = nextId.getAndIncrement();
		this.label = label;
	}

	public int getId() {
		return id;
	}

	/**
	 * An edge without a label answers with its class name, e.g. "PredicateEdge".
	 */
	public String getLabel() {
		return label != null ? label : getClass().getSimpleName();
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public boolean isMuted() {
		return muted;
	}

	public void mute() {
		muted = true;
	}

	/**
	 * A grouping edge stands for the GROUP BY of its whole scope, which is translated apart from
	 * the template tree.
	 */
	public boolean isScopeWide() {
		return this instanceof GroupingEdge;
	}

	@Override
	public String toString() {
		return getLabel();
	}
}
