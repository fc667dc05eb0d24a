/*
 * Reports whether the query graph has a membership edge into the key's primary relation whose
 * source attribute is named like the key's primary attribute. The loop returns on the first match.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.fke;

import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.MembershipEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.AttributeNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;

public class SimpleMembershipPath extends ForeignKeyPath{
	
	@Override
	public boolean pathContainedInPrimaryRelation(ForeignKeyInformation foreignKeyEntry, QueryGraph queryGraph){
		RelationNode primaryRelation = (RelationNode) foreignKeyEntry.getPrimary().getRelation();
		AttributeNode attributeNode;

		for(Edge edgeOfRelation: queryGraph.getInEdges(primaryRelation)){
			if(edgeOfRelation instanceof MembershipEdge){
				attributeNode = (AttributeNode) queryGraph.getSource(edgeOfRelation);
				// Names are compared rather than node identity, so any equally named attribute
				// node counts.
				if(attributeNode.getName().equals( foreignKeyEntry.getPrimary().getAttribute().getName() )){
					return true;
				}
			}
		}
		
		return false;
	}

}
