package gr.zaltelin.di.db2nl.q2nl.graph.nodes;

/**
 * The star of "SELECT *" or "t.*", standing for every attribute of a relation.
 */
public class StarNode extends AttributeNode {

	public StarNode() {
		super("*", false);
	}
}
