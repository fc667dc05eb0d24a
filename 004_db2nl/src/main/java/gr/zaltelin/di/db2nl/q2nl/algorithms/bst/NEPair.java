package gr.zaltelin.di.db2nl.q2nl.algorithms.bst;

import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;

/**
 * A node together with the edge that leads to it.
 */
public class NEPair {
	private Node node;
	private Edge edge;

	public NEPair(Node node, Edge edge) {
		this.node = node;
		this.edge = edge;
	}

	public Node getNode() {
		return node;
	}

	public Edge getEdge() {
		return edge;
	}
}
