/*
 * Carries one foreign key through ForeignKeyExtensionAlgorithm: the secondary relation and
 * attribute found in the query graph, the primary pair the schema says they reference, and flags
 * set while the join between them is checked.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.fke;

import gr.zaltelin.di.db2nl.q2nl.graph.nodes.AttributeNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.NodePair;

public class ForeignKeyInformation {
	private NodePair secondary ;
	private NodePair primary;
	private boolean joinWasPresent;
	private boolean updatedPrimaryRelation;

	public ForeignKeyInformation(NodePair secondary, NodePair primary) {
		super();
		this.secondary = secondary;
		this.primary = primary;
		joinWasPresent = false;
		updatedPrimaryRelation =  false;
	}
	
	/**
	 * Puts the query graph's relation node of the same name in place of the schema one, by
	 * changing the primary NodePair itself.
	 */
	public void updatePrimaryRelation(RelationNode relation){
		primary.setRelation(relation);
		updatedPrimaryRelation = true;
	}
	
	public void updatePrimaryAttribute(AttributeNode attribute) {
		primary.setAttribute(attribute);
	} 
	
	public NodePair getSecondary() {
		return secondary;
	}
	public NodePair getPrimary() {
		return primary;
	}
	
	public void setJoinWasPresent(){
		joinWasPresent = true;
	}
	
	public boolean JoinWasPresent() {
		return joinWasPresent;
	}
	
	public boolean HasUpdatedPrimaryRelation() {
		return updatedPrimaryRelation;
	}

}
