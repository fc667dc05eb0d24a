package gr.zaltelin.di.db2nl.q2nl.graph.nodes;

/**
 * The star of COUNT(*).
 */
public class CountStarNode extends AttributeNode {

	public CountStarNode() {
		super("*", false);
	}
}
