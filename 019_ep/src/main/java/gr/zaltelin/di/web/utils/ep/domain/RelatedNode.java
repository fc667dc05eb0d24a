/*
 * Pairs a relation name with a domain Node. Both values are set only in the constructor, since the
 * class has no setters.
 */
package gr.zaltelin.di.web.utils.ep.domain;

public class RelatedNode {

	private String relation;
	private Node node;
	
	public RelatedNode(String relation, Node node) {
		super();
		this.relation = relation;
		this.node = node;
	}
	
	public String getRelation() {
		return relation;
	}
	
	public Node getNode() {
		return node;
	}
	
}
