package gr.zaltelin.di.db2nl.q2nl.graph.nodes;

/**
 * An aggregate function; its name is the function type ("AVG", "COUNT", ...).
 */
public class FunctionNode extends Node {

	public FunctionNode(String name, String label) {
		super(name, label);
	}

	public FunctionNode(String name) {
		super(name, name);
	}
}
