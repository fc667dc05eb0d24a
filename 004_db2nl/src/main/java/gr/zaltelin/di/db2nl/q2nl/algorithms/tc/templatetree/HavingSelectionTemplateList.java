/*
 * A SelectionTemplateList subtype with no added behaviour; it differs from its parent only by
 * type.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc.templatetree;

import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.NodeTemplateMap;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.GenericTemplate;

public class HavingSelectionTemplateList extends SelectionTemplateList {
  public HavingSelectionTemplateList(RelationTreeNode parent, GenericTemplate outgoing, NodeTemplateMap nodeTemplateMap) {
    super(parent, outgoing, nodeTemplateMap);
  }
}
