/*
 * Holds the static expandedNodes set shared by every tree node: expand adds each relation to it,
 * and SpecificTemplateTreeNode checks it so no relation is expanded twice.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc.templatetree;

import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;

import java.util.HashSet;
import java.util.Set;

public abstract class TreeNode {

	public static Set<RelationNode> expandedNodes = new HashSet<RelationNode>();

}
