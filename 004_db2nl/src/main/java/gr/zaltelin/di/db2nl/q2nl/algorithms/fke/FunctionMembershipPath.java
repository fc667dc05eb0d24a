/*
 * Checks whether a foreign key's primary attribute feeds, in the query graph, a function with the
 * same name as the one this path holds. It first walks the in-edges of the key's primary relation
 * for membership edges and matches the source attribute to the key's primary attribute by name. It
 * then walks that attribute's in-edges for transformation edges and compares each source
 * function's name with this path's function.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.fke;

import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.MembershipEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.TransformationEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.AttributeNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.FunctionNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;

public class FunctionMembershipPath extends ForeignKeyPath{
	/**
	 * Only this node's name is used, so a distinct node with an equal name in the query graph
	 * still matches.
	 */
	private FunctionNode function;
	
	public FunctionMembershipPath(FunctionNode function){
		this.function = function;
	}
	
	@Override
	public boolean pathContainedInPrimaryRelation(ForeignKeyInformation foreignKeyEntry, QueryGraph queryGraph){
		RelationNode primaryRelation = (RelationNode) foreignKeyEntry.getPrimary().getRelation();
		AttributeNode attributeNode;
		FunctionNode functionNode;
		

        for(Edge edgeOfRelation: queryGraph.getInEdges(primaryRelation))
        	if(edgeOfRelation instanceof MembershipEdge){
        		// The cast assumes every membership edge into a relation starts at an attribute
        		// node; any other source would throw.
        		attributeNode = (AttributeNode) queryGraph.getSource(edgeOfRelation);
        		if(attributeNode.getName().equals( foreignKeyEntry.getPrimary().getAttribute().getName() )){
        			for(Edge edgeOfAttribute: queryGraph.getInEdges(attributeNode)){
        				if(edgeOfAttribute instanceof TransformationEdge){
        					functionNode = (FunctionNode) queryGraph.getSource(edgeOfAttribute);
        					if(functionNode.getName().equals(this.function.getName())){
        						return true;
        					}
        				}
        			}
        		}
        	}
		
		return false;
	}
}
