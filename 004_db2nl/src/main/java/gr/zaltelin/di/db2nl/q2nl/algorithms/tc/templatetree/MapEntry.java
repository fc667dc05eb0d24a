/*
 * Pairs a node with one of its generic templates. GenericJoinTemplateList gathers these to remove
 * root mappings from the node template map after its walk.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc.templatetree;

import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.GenericTemplate;

public class MapEntry {
  private Node node;
  private GenericTemplate template;
  
  public MapEntry(Node node, GenericTemplate template) {
    this.node = node;
    this.template = template;
  }
  
  public Node getNode() {
    return node;
  }
  
  public GenericTemplate getTemplate() {
    return template;
  }
}
