package gr.zaltelin.di.db2nl.q2nl.schemagraph;

import gr.zaltelin.di.db2nl.q2nl.exceptions.SystemException;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.AttributeNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;

/**
 * Pairs a relation node with an attribute node. Equality and hashing use only these two nodes, not
 * the leaf or translated flags.
 */
public class NodePair {

	/* Variable holding the NodePair's relation node */
	private Node relation;
	/* Variable holding the NodePair's attribute node */
	private Node attribute;
	/* A variable indicating whether a node is a leaf */
	private boolean leaf;
	/* A variable indicating whether NodePair is already translated */
	private boolean translated;
	
	/**
	 * NodePair class constructor
	 */
	public NodePair() {
		relation = null;
		attribute = null;
		leaf = false;
		setTranslated(false);
	}
	
	/**
	 * NodePair class constructor
	 * @param relation the relation node of the pair
	 * @param attribute the attribute node of the pair
	 */
	public NodePair(Node relation, Node attribute) {
		// The arguments may come in either order: a RelationNode passed second is moved into
		// relation. When neither node is a RelationNode, relation takes the attribute argument.
		// SystemException is thrown if either slot ends up null. leaf and translated keep their
		// default false.
		this.relation = (relation instanceof RelationNode) ? relation : attribute;
		this.attribute = (attribute instanceof AttributeNode) ? attribute : relation;
		if (this.relation == null || this.attribute == null) throw new SystemException();
	}
	
	/**
	 * @return the NodePair's relation node
	 */
	public Node getRelation() {
		return this.relation;
	}

	/**
	 * @return the NodePair's attribute node
	 */
	public Node getAttribute() {
		return this.attribute;
	}

	/**
	 * @param relation the NodePair's relation node to be set
	 */
	public void setRelation(Node relation) {
		this.relation = relation;
	}

	/**
	 * @param attribute the NodePair's attribute node to be set
	 */
	public void setAttribute(Node attribute) {
		this.attribute = attribute;
	}

	/**
	 * @param leaf whether the NodePair is a leaf
	 */
	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	/**
	 * @return the leaf
	 */
	public boolean isLeaf() {
		return leaf;
	}

	/**
	 * @param translated the translated to set
	 */
	public void setTranslated(boolean translated) {
		this.translated = translated;
	}

	/**
	 * @return the translated
	 */
	public boolean isTranslated() {
		return translated;
	}

	/**
	 * @return a boolean value indicating whether NodePair is empty 
	 */
	public boolean isEmpty() {
		return (this.relation == null && this.attribute == null);
	}

	/**
	 * @return a boolean value indicating whether NodePair's one field is empty 
	 */
	public boolean hasEmptyField() {
		return (this.relation == null || this.attribute == null);
	}
	
	/**
	 * @return a boolean value indicating whether only the NodePair's relation is empty 
	 */
	public boolean hasEmptyRelationOnly() {
		return (this.relation == null && this.attribute != null);
	}

	/**
	 * Clears NodePair's node fields
	 */
	public void clear() {
		this.relation = null;
		this.attribute = null;
		this.leaf = false;
		this.translated = false;
	}
	
	/* Copies the fields of a NodePair into another NodePair */
	public void copy(NodePair other) {
		this.relation = other.getRelation();
		this.attribute = other.getAttribute();
		this.leaf = other.isLeaf();
		this.translated = other.isTranslated();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Null fields contribute 0, which keeps the hash consistent with equals treating two nulls
		// as equal.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.attribute == null) ? 0 : this.attribute.hashCode());
		result = prime * result + ((this.relation == null) ? 0 : this.relation.hashCode());
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		// Exact class comparison, so an instance of a subclass never equals a plain NodePair.
		if (getClass() != obj.getClass()) return false;
		NodePair other = (NodePair) obj;
		if (this.attribute == null) {
			if (other.attribute != null) return false;
		} else if (!this.attribute.equals(other.attribute)) return false;
		if (this.relation == null) {
			if (other.relation != null) return false;
		} else if (!this.relation.equals(other.relation)) return false;
		return true;
	}

}
