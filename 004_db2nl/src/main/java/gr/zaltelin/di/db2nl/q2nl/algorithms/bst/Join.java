/*
 * Holds one join: its text, its JoinType, the source and destination nodes and an optional edge
 * label, each with a plain getter and setter and no checks on the values stored.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.bst;

import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;

public class Join {

	private String join;
	private JoinType joinType;
	private Node source;
	private Node destination;
	private String edgeLabel;
	public Join(String join, JoinType joinType, Node source, Node destination, String edgeLabel) {
		this.join = join;
		this.joinType = joinType;
		this.source = source;
		this.destination = destination;
		this.edgeLabel = edgeLabel;
	}
	/**
	 * Leaves edgeLabel null, so callers of getEdgeLabel must allow for that.
	 */
	public Join(String join, JoinType joinType, Node source, Node destination) {
		this.join = join;
		this.joinType = joinType;
		this.source = source;
		this.destination = destination;
	}
	/**
	 * An empty Join: the type is NONE while the join text, both nodes and the edge label stay
	 * null.
	 */
	public Join(){
		this.joinType = JoinType.NONE;
	}
	public void setJoin(String join) {
		this.join = join;
	}
	public String getJoin() {
		return join;
	}
	public void setJoinType(JoinType joinType) {
		this.joinType = joinType;
	}
	public JoinType getJoinType() {
		return joinType;
	}
	public void setSource(Node source) {
		this.source = source;
	}
	public Node getSource() {
		return source;
	}
	public void setDestination(Node destination) {
		this.destination = destination;
	}
	public Node getDestination() {
		return destination;
	}
	public void setEdgeLabel(String edgeLabel) {
		this.edgeLabel = edgeLabel;
	}
	public String getEdgeLabel() {
		return edgeLabel;
	}
	
	

}
