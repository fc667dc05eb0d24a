/*
 * A ForeignKeyJoinTemplateList subtype with no added state or behaviour. Construction and
 * translation are fully inherited, so it differs from IncomingForeignKeyJoinTemplateList only by
 * type.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc.templatetree;

import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.NodeTemplateMap;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.GenericTemplate;

import java.io.UnsupportedEncodingException;

public class OutgoingForeignKeyJoinTemplateList extends ForeignKeyJoinTemplateList {
  public OutgoingForeignKeyJoinTemplateList(RelationTreeNode parent, GenericTemplate outgoing,
                                            NodeTemplateMap nodeTemplateMap) throws UnsupportedEncodingException {
    super(parent, outgoing, nodeTemplateMap);
  }
}
