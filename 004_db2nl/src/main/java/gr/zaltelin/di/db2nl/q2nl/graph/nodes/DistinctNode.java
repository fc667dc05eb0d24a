package gr.zaltelin.di.db2nl.q2nl.graph.nodes;

/**
 * The DISTINCT of an aggregate function's argument.
 */
public class DistinctNode extends Node {

	public DistinctNode() {
		super("<distinct>", "distinct");
	}
}
