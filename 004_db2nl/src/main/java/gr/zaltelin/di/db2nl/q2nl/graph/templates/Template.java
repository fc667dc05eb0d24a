package gr.zaltelin.di.db2nl.q2nl.graph.templates;

import gr.zaltelin.di.db2nl.q2nl.graph.MyDirectedSparseMultigraph;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;

/**
 * A part of the query graph that is translated as one piece. It holds the query graph's own
 * nodes and edges.
 */
public abstract class Template extends MyDirectedSparseMultigraph<Node, Edge> {

	private static final long serialVersionUID = 4380286517421155470L;
}
