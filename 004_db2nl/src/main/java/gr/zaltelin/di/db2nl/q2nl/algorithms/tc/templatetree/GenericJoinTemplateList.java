/*
 * The constructor walks the node template map outward from the given template, adding each
 * template whose destination is unvisited to the list. The walk stops at a template whose edge is
 * a WhereJoinSelectionEdge, and that edge's destination becomes a new RelationTreeNode child of
 * parent. Mappings to drop are only gathered during the walk and are removed from the map
 * afterwards. Finally the new child is expanded unless its relation is already in expandedNodes.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc.templatetree;

import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.NodeTemplateMap;
import gr.zaltelin.di.db2nl.q2nl.exceptions.SystemException;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereJoinSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.GenericTemplate;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public abstract class GenericJoinTemplateList extends GenericTemplateList {
  public GenericJoinTemplateList(RelationTreeNode parent, GenericTemplate outgoing, NodeTemplateMap nodeTemplateMap) throws UnsupportedEncodingException {
    super(parent);
    // The source is marked visited at once, so a template that leads straight back to it is never
    // followed.
    Set<Node> visitedNodes = new HashSet<>();
    visitedNodes.add(outgoing.getSource());
    templateList.add(outgoing);
    GenericTemplate current = outgoing;
    RelationNode joinEndNode = null;
    boolean reachedJoinEnd = false;
    List<MapEntry> mappingsToRemove = new LinkedList<>();
    RelationTreeNode otherEnd = null;
    
    do {
      Node destination = current.getDestination();
      Collection<GenericTemplate> t = nodeTemplateMap.findGenericTemplatesWhoseRootIs(destination);
      
      if (t != null && !t.isEmpty()) {
        for (GenericTemplate g : t) {
          Node source = g.getSource();
          
          if (!visitedNodes.contains(g.getDestination())) {
            current = g;
            templateList.add(g);
            visitedNodes.add(source);
            
            // Reaching a WhereJoinSelectionEdge ends the walk once the current loop over t
            // finishes.
            if (g.getEdge() instanceof WhereJoinSelectionEdge) {
              joinEndNode = (RelationNode)g.getDestination();
              
              for (GenericTemplate outgoingFromEndNode : nodeTemplateMap.findGenericTemplatesWhoseRootIs(joinEndNode)) {
                Edge edge = outgoingFromEndNode.getEdge();
                
                if (edge instanceof WhereJoinSelectionEdge) {
                  // The matching reverse template, from the join end back to this template's
                  // source, is also scheduled for removal, so later lookups from the join end do
                  // not return it.
                  if (outgoingFromEndNode.getDestination().equals(source))
                    mappingsToRemove.add(new MapEntry(joinEndNode, outgoingFromEndNode));
                }
              }
              
              otherEnd = new RelationTreeNode(joinEndNode, nodeTemplateMap, parent.getLanguage(), parent.getSchemaContext(), parent.getQueryGraph());
              parent.addChild(otherEnd);
              reachedJoinEnd = true;
            }
          }
          else {
            // A template that points to an already visited node is not followed but is scheduled
            // for removal.
            mappingsToRemove.add(new MapEntry(source, g));
          }
        }
      }
    }
    while (!reachedJoinEnd);
    
    if (otherEnd == null)
      throw new SystemException();
    
    // The map is changed only here, after every lookup of the walk has been done.
    for (MapEntry mappingToRemove : mappingsToRemove)
      nodeTemplateMap.removeGenericRootMapping(mappingToRemove);
    
    if (!expandedNodes.contains(joinEndNode))
      otherEnd.expand();
  }
}
