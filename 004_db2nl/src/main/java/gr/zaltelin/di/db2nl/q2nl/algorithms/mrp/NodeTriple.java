/*
 * Holds one pending visit on the traversal stack: the node to visit, the reference point in force
 * when it was pushed, and the node it was reached from.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.mrp;

import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;

class NodeTriple {
	
	private Node current;
	private Node referencePoint;
	private Node parent;
	
	public NodeTriple(Node current, Node referencePoint, Node parent){
		this.current = current;
		this.referencePoint = referencePoint;
		this.parent = parent;
	}
	
	public Node getCurrent() {
		return current;
	}

	public Node getReferencePoint() {
		return referencePoint;
	}

	public Node getParent() {
		return parent;
	}

}
