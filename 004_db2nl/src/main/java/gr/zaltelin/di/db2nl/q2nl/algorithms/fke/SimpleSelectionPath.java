/*
 * Checks whether the key's primary relation carries, in the query graph, a simple WHERE selection
 * on its primary attribute using this path's predicate label and value name. Unlike the membership
 * paths, it follows out-edges. The first step goes from relation to attribute along a
 * WhereSimpleSelectionEdge, and the second from attribute to value along a PredicateEdge.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.fke;

import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.PredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereSimpleSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.AttributeNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.ValueNode;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;

public class SimpleSelectionPath extends ForeignKeyPath{
	private ValueNode value;
	private PredicateEdge predicateEdge;
	
	public SimpleSelectionPath(ValueNode value, PredicateEdge predicateEdge){
		this.value = value;
		this.predicateEdge = predicateEdge;
	}
	
	@Override
	public boolean pathContainedInPrimaryRelation(ForeignKeyInformation foreignKeyEntry, QueryGraph queryGraph){
		RelationNode primaryRelation = (RelationNode) foreignKeyEntry.getPrimary().getRelation();
		AttributeNode attributeNode;
		ValueNode valueNode;

        for(Edge edgeOfRelation: queryGraph.getOutEdges(primaryRelation)){
    		if(edgeOfRelation instanceof WhereSimpleSelectionEdge){
    			attributeNode = (AttributeNode) queryGraph.getDest(edgeOfRelation);
    			if(attributeNode.getName().equals( foreignKeyEntry.getPrimary().getAttribute().getName() )){
        			for(Edge edgeOfAttribute: queryGraph.getOutEdges(attributeNode)){
        				// The edge type and the label must both match. The same attribute compared
        				// to the same value under a different operator label therefore yields
        				// false.
        				if(edgeOfAttribute instanceof PredicateEdge && edgeOfAttribute.getLabel().equals(this.predicateEdge.getLabel())){
        					valueNode = (ValueNode) queryGraph.getDest(edgeOfAttribute);
        					// Values are matched by name, so an equal-named value node elsewhere
        					// in the graph also satisfies the check.
        					if(valueNode.getName().equals(this.value.getName())){
        						return true;
        					}
        				}
        			}
        		}
    		}
    	}
		
		return false;
	}
	
}
