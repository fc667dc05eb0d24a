/*
 * Maps each simple table reference to its relation node in a hash map, so lookups rely on the
 * reference's equals and hashCode.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext;

import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SimpleTableReference;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class GraphIndex {
	private Map<SimpleTableReference, RelationNode> relationNodeMap;
	
	public GraphIndex(){
		this.relationNodeMap = new HashMap<SimpleTableReference, RelationNode>();
	}
	
	/**
	 * Putting an equal reference again replaces the earlier node.
	 */
	public void mapToNode(SimpleTableReference simpleTableReference, RelationNode relationNode){
		this.relationNodeMap.put(simpleTableReference, relationNode);
	}
	
	/**
	 * Returns null when the reference was never mapped.
	 */
	public RelationNode getMappedNode(SimpleTableReference simpleTableReference){
		return this.relationNodeMap.get(simpleTableReference);
	}
	
	/**
	 * This is the map's live values view, so later mappings show up in it.
	 */
	public Collection<RelationNode> getRelationNodes(){
		return this.relationNodeMap.values();
	}
	
	/**
	 * Hands out the internal map itself, not a copy.
	 */
	public Map<SimpleTableReference, RelationNode> getRelationNodeMap(){
		return this.relationNodeMap;
	}
}
