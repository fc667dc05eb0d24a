/*
 * Base for every template-list child of a RelationTreeNode, holding the parent it is filed under.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc.templatetree;

import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.Translatable;

/**
 * Base class for template lists
 */
public abstract class TemplateListTreeNode extends TreeNode implements Translatable {

	protected RelationTreeNode parent;

	public TemplateListTreeNode(RelationTreeNode parent) {
		this.parent = parent;
	}
}
