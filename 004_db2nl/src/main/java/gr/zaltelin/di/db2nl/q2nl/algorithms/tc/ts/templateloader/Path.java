package gr.zaltelin.di.db2nl.q2nl.algorithms.tc.ts.templateloader;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * <p>
 * Represents a path of edges of a template.
 * </p>
 * 
 */
public class Path {

	/** The list of edges contained in the path */
	private List<EdgeData> path;

	/**
	 * Instantiates a new empty path.
	 */
	public Path() {
		path = new LinkedList<>();
	}

	/**
	 * Instantiates a new path.
	 * 
	 * @param path
	 *            the list of edges contained in the path
	 */
	public Path(List<EdgeData> path) {
		// The given list is kept rather than copied, so edits through either reference are shared.
		this.path = path;
	}

	/**
	 * Adds the specified edge to the end of the path.
	 *
	 * @param edge the edge to be added
	 * 
	 * @return true if the edge has been added to the path, false otherwise.
	 */
	public boolean add(EdgeData edge) {
		return path.add(edge);
	}
	
	/**
	 * Returns the first element of the path.
	 * 
	 * @return the first element of the path.
	 */
	public EdgeData getFirstElement() {
		// Throws IndexOutOfBoundsException on an empty path.
		return path.get(0);
	}
	
	/**
	 * Returns the last element of the path.
	 * 
	 * @return the last element of the path.
	 */
	public EdgeData getLastElement() {
		// Throws on an empty path, since index -1 is requested.
		return path.get(path.size()-1);
	}

	/**
	 * Returns a path containing all the path edges except for the first one.
	 * 
	 * @return a path that is a sublist of the path.
	 */
	public Path sublistWithoutFirstElement() {
		// subList returns a view backed by this path's list. Changes show through both ways, and
		// the call throws when this path is empty.
		return new Path(path.subList(1, path.size()));
	}

	/**
	 * Returns a path containing all the path edges except for the last one.
	 * 
	 * @return a path that is a sublist of the path.
	 */
	public Path sublistWithoutLastElement() {
		// This is also a view sharing the parent list, and it throws when this path is empty.
		return new Path(path.subList(0, path.size() - 1));
	}
	
	/**
	 * Determines whether the path is empty.
	 * 
	 * @return true if the path is empty, false otherwise.
	 */
	public boolean isEmpty() {
		return path.isEmpty();
	}
	
	/**
	 * Determines whether the node with the specified name constitutes
	 * the source of the first edge of the path.
	 * 
	 * @param nodeName the name of the node to check.
	 * 
	 * @return true if the node constitutes the source of the first edge,
	 * false otherwise.
	 */
	public boolean nodeIsFirstInPath(String nodeName) {
		if (!path.isEmpty()) {
			return path.get(0).getSource().equals(nodeName);
		}
		else {
			return false;
		}
	}

	/**
	 * Reverses the order of path edges.
	 */
	public void reverse() {
		// Reverses in place, which also affects any Path that shares this list or a view of it.
		Collections.reverse(path);
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "Path [path=" + path + "]";
	}

}
