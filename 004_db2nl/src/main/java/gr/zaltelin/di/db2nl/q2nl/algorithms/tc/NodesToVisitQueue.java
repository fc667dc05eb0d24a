/*
 * Orders relation-tree nodes for visiting: nodes whose find part is non-empty come before those
 * without one, and each group keeps insertion order. The public constructor walks each tree from
 * its root through a scratch queue of the same kind. It keeps only non-empty nodes and lets each
 * kept node push its children through prepairChildren.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc;

import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.templatetree.RelationTreeNode;
import gr.zaltelin.di.db2nl.q2nl.exceptions.SystemException;

import java.util.Collection;
import java.util.LinkedList;

public class NodesToVisitQueue {

	private LinkedList<RelationTreeNode> nodesWithFindPart;
	private LinkedList<RelationTreeNode> nodesWithoutFindPart;

	private NodesToVisitQueue() {
		nodesWithFindPart = new LinkedList<RelationTreeNode>();
		nodesWithoutFindPart = new LinkedList<RelationTreeNode>();
	}

	public NodesToVisitQueue(Collection<RelationTreeNode> treeRoots) {
		this();
		NodesToVisitQueue nodesToSort = new NodesToVisitQueue();
		for (RelationTreeNode treeRoot : treeRoots) {
			nodesToSort.add(treeRoot);
			// An empty node is dropped and its children are never queued, so nothing below an
			// empty node is visited.
			do {
				RelationTreeNode current = nodesToSort.pollFirst();
				if (!current.isEmpty()) {
					add(current);
					current.prepairChildren(nodesToSort);
				}
			} while (!nodesToSort.isEmpty());
		}
	}

	public RelationTreeNode pollFirst() {
		// Find-part nodes drain first, and the other list is used only once that one is empty.
		// When both lists are empty, LinkedList.pollFirst returns null.
		LinkedList<RelationTreeNode> list = !nodesWithFindPart.isEmpty() ? nodesWithFindPart
				: nodesWithoutFindPart;
		return list.pollFirst();
	}

	public boolean isEmpty() {
		return nodesWithFindPart.isEmpty() && nodesWithoutFindPart.isEmpty();
	}

	public void add(RelationTreeNode relationTreeNode) {
		LinkedList<RelationTreeNode> list = relationTreeNode.getFindPart()
				.isEmpty() ? nodesWithoutFindPart : nodesWithFindPart;
		list.add(relationTreeNode);
	}

	public void addAll(Collection<RelationTreeNode> relationTreeNodes) {
		for (RelationTreeNode relationTreeNode : relationTreeNodes) {
			add(relationTreeNode);
		}
	}

	public RelationTreeNode get(int index) {
		// Indexes as if the two lists were concatenated, find-part nodes first. For example, with
		// sizes 2 and 3, index 3 maps to element 1 of the second list, and index 5 throws.
		int size1 = nodesWithFindPart.size();
		int size2 = nodesWithoutFindPart.size();
		if (index < 0) {
			throw new SystemException();
		} else if (index < size1) {
			return nodesWithFindPart.get(index);
		} else if (index < size1 + size2) {
			return nodesWithoutFindPart.get(index - size1);
		} else {
			throw new SystemException();
		}
	}

	public int size() {
		return nodesWithFindPart.size() + nodesWithoutFindPart.size();
	}

}
