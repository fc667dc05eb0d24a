/*
 * A Part restricted to specific-template tree nodes, adding no behaviour of its own.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc;

import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.templatetree.SpecificTemplateTreeNode;

public class NonFactorizablePart extends
		Part<SpecificTemplateTreeNode> {

}
