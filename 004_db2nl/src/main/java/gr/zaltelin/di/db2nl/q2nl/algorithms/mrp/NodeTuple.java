/*
 * Holds one traversed edge as a parent-current pair, read in either direction depending on the
 * path's traversal mode.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.mrp;

import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;

class NodeTuple {
	
	private Node parent;
	private Node current;
	
	public NodeTuple(Node parent, Node current){
		this.parent = parent;
		this.current = current;
	}

	public Node getParent() {
		return parent;
	}

	public Node getCurrent() {
		return current;
	}

}
