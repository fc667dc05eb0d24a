/*
 * Holds the node tuples between two reference points and hands them out from either end. remove
 * takes from the front in forward mode and from the back otherwise, and throws on an empty list,
 * so callers check isEmpty first.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.mrp;

import java.util.LinkedList;

public class PathBetweenReferencePoints {

	private LinkedList<NodeTuple> path;
	private boolean forwardMode;

	public PathBetweenReferencePoints() {
		this.path = new LinkedList<NodeTuple>();
	}

	public void add(NodeTuple nodeTuple) {
		this.path.add(nodeTuple);
	}

	public void setForwardMode(boolean forward) {
		this.forwardMode = forward;
	}

	public NodeTuple remove() {
		return this.forwardMode ? this.path.removeFirst() :
			this.path.removeLast();
	}

	public boolean isEmpty() {
		return this.path.isEmpty();
	}

	public boolean isForwardMode() {
		return this.forwardMode;
	}

	public void clear() {
		this.path.clear();
	}

}
