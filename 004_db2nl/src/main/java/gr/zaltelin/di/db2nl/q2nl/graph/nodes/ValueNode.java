package gr.zaltelin.di.db2nl.q2nl.graph.nodes;

/**
 * A literal value of a selection.
 */
public class ValueNode extends Node {

	public ValueNode(String name, String label) {
		super(name, label);
	}

	public ValueNode(String name) {
		super(name, name);
	}
}
