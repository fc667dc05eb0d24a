package gr.zaltelin.di.db2nl.q2nl.algorithms.fke;

import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.MembershipEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereJoinPredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereJoinSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereSimpleSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.AttributeNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.ComparisonOperator;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.ComparisonOperatorType;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.NodePair;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;

import java.util.HashSet;
import java.util.Set;

/**
 * Builds a copy of the query graph. Each WHERE condition on, or projection of, a foreign key of a
 * non-primary relation is moved onto the referenced primary relation, and the join between the two
 * is added if absent.
 */
public class ForeignKeyExtensionAlgorithm {
	
	private QueryGraph foreignKeyGraph;
	private Set<RelationNode> relationNodes;
	private Set<ForeignKeyInformation> foreignKeys;

	public ForeignKeyExtensionAlgorithm(QueryGraph queryGraph, SchemaContext schemaContext, Set<RelationNode> queryRelationNodes) {
		relationNodes = new HashSet<RelationNode>();
		// Works on a copy, so primary relations added later do not change the caller's set.
		relationNodes.addAll(queryRelationNodes);
		foreignKeyGraph = new QueryGraph();
		foreignKeys = new HashSet<ForeignKeyInformation>();

		// Copy all edges of the query graph
		for (Edge edge : queryGraph.getEdges()) {
			// The edge and endpoint objects are shared with the query graph; only the graph
			// structure is new.
			foreignKeyGraph.addEdge(edge,queryGraph.getEndpoints(edge));
		}

		indentifyForeignKeys(schemaContext);

		// With no foreign keys found, the graph stays an edge-for-edge copy of the query graph.
		if(!foreignKeys.isEmpty()){
			setForeignKeyGraph();
		}
	}

	/**
	 * Checks only attributes of non-primary relations that are reached by simple-selection or
	 * membership edges, the two paths that can be moved onto the primary relation.
	 */
	void indentifyForeignKeys(SchemaContext schemaContext) {
		// for each secondary relation
		for (RelationNode secondaryRelation : relationNodes) {
			if(!secondaryRelation.isPrimary()){
				// for each edge containing foreign keys of secondary relation
				for (Edge edgeOfSecondaryRelation : foreignKeyGraph.getIncidentEdges(secondaryRelation)) {
					// skip join selection edges, and paths that cannot be moved, such as HAVING ones
					if(edgeOfSecondaryRelation instanceof WhereSimpleSelectionEdge || edgeOfSecondaryRelation instanceof MembershipEdge){
						// keep only edges leading to attributes
						Node attributeOfSecondaryRelation= foreignKeyGraph.getOpposite(secondaryRelation, edgeOfSecondaryRelation);
						if( attributeOfSecondaryRelation instanceof AttributeNode){
							Node schemaSecondaryRelation = schemaContext.getRelationNode(secondaryRelation.getName());
							Node schemaAttributeOfSecondaryRelation = schemaContext.getAttributeNode(schemaSecondaryRelation.getName(), attributeOfSecondaryRelation.getName());
							// check if foreign keys exist in schema context
							if(schemaContext.isForeignKey(schemaSecondaryRelation,schemaAttributeOfSecondaryRelation)){
								// identify primary to foreign key
								NodePair schemaPrimaryPair = schemaContext.getForeignKeyReference(schemaSecondaryRelation,schemaAttributeOfSecondaryRelation);
								// The secondary pair holds query-graph nodes, while the primary
								// pair holds schema nodes until setJoinBetweenRelations swaps in
								// the query relation. ForeignKeyInformation has no equals of its
								// own, so the set keeps every entry.
								foreignKeys.add(new ForeignKeyInformation(new NodePair(secondaryRelation, attributeOfSecondaryRelation), schemaPrimaryPair));
							}
						}					
					}
				}
			}
		}	
	}

	/**
	 * Order matters. The primary path is built from nodes on the secondary path, so removal must
	 * come last.
	 */
	void setForeignKeyGraph() {
		for(ForeignKeyInformation foreignKeyEntry : foreignKeys){
			setJoinBetweenRelations(foreignKeyEntry);
			ForeignKeyPathHandler foreignKeyPathHandler = new ForeignKeyPathHandler(foreignKeyEntry, foreignKeyGraph);
			foreignKeyPathHandler.identifyPathOnSecondaryRelation();

			boolean pathOnPrimaryRelationExists = foreignKeyPathHandler.identifyRespectivePathOnPrimaryRelation();
			if(!pathOnPrimaryRelationExists){
				foreignKeyPathHandler.addPathOnPrimaryRelation();
			}
			foreignKeyPathHandler.removePathFromSecondaryRelation();
		}
	}

	/**
	 * Looks for the existing join chain primary relation -> primary attribute -> secondary
	 * attribute -> secondary relation. If the chain is missing, both directions are added.
	 */
	private void setJoinBetweenRelations(ForeignKeyInformation foreignKeyEntry) {

		// visit the outgoing edges of the primary relation
		String schemaPrimaryRelationName = foreignKeyEntry.getPrimary().getRelation().getName();
		for (RelationNode relation : relationNodes) {
			if(relation.getName().equals(schemaPrimaryRelationName)){
				// Replaces the schema node so new edges attach to the query graph's node. If
				// several relations share the name, the last match wins.
				foreignKeyEntry.updatePrimaryRelation(relation);
				for (Edge outEdgeOfPrimaryRelation : foreignKeyGraph.getOutEdges(relation)) {
					// if the outgoing edge starts from the primary attribute involved in the join 
					String nameOfPrimaryAttribute = foreignKeyEntry.getPrimary().getAttribute().getName();
					if(outEdgeOfPrimaryRelation instanceof WhereJoinSelectionEdge  
							&& foreignKeyGraph.getDest(outEdgeOfPrimaryRelation).getName().equals(nameOfPrimaryAttribute)){
						// visit outgoing edges of the primary attribute
						for (Edge outEdgeOfPrimaryAttribute : foreignKeyGraph.getOutEdges(foreignKeyGraph.getDest(outEdgeOfPrimaryRelation))){
							//  if the outgoing edge leads to the secondary attribute involved in the join
							String nameOfSecondaryAttribute = foreignKeyEntry.getSecondary().getAttribute().getName();
							if(outEdgeOfPrimaryAttribute instanceof WhereJoinPredicateEdge 
									&& foreignKeyGraph.getDest(outEdgeOfPrimaryAttribute).getName().equals(nameOfSecondaryAttribute)){
								// visit outgoing edges of the secondary attribute
								for (Edge outEdgeOfSecondaryAttribute : foreignKeyGraph.getOutEdges(foreignKeyGraph.getDest(outEdgeOfPrimaryAttribute))) {
									if(outEdgeOfSecondaryAttribute instanceof WhereJoinSelectionEdge
											&& foreignKeyGraph.getDest(outEdgeOfSecondaryAttribute).equals(foreignKeyEntry.getSecondary().getRelation())){
										foreignKeyEntry.setJoinWasPresent();
									}
								}
							}
						}
					}
				}
			}
		} 

		// if the join between primary and secondary relation is not present in the graph
		if(foreignKeyEntry.JoinWasPresent() == false){
			// add join between secondary and primary relation, if there is no join between them
			AttributeNode secondaryAttributeInJoin = new AttributeNode((AttributeNode)foreignKeyEntry.getSecondary().getAttribute());
			// Each join link gets an edge in both directions, matching the chain searched for
			// above.
			foreignKeyGraph.addEdge(new WhereJoinSelectionEdge("have"), foreignKeyEntry.getSecondary().getRelation(),secondaryAttributeInJoin);
			foreignKeyGraph.addEdge(new WhereJoinSelectionEdge("of"),secondaryAttributeInJoin, foreignKeyEntry.getSecondary().getRelation());

			AttributeNode primaryAttributeInJoin = new AttributeNode((AttributeNode)foreignKeyEntry.getPrimary().getAttribute());
			foreignKeyGraph.addEdge(new WhereJoinPredicateEdge(new ComparisonOperator(ComparisonOperatorType.EQUALS)), secondaryAttributeInJoin, primaryAttributeInJoin);
			foreignKeyGraph.addEdge(new WhereJoinPredicateEdge(new ComparisonOperator(ComparisonOperatorType.EQUALS)), primaryAttributeInJoin, secondaryAttributeInJoin);

			RelationNode primaryRelationInJoin = (RelationNode)foreignKeyEntry.getPrimary().getRelation();
			// If no query relation matched the name, this is still the schema node, and it now
			// joins the graph.
			relationNodes.add(primaryRelationInJoin);
			foreignKeyGraph.addEdge(new WhereJoinSelectionEdge("of"), primaryAttributeInJoin, primaryRelationInJoin);
			foreignKeyGraph.addEdge(new WhereJoinSelectionEdge("have"), primaryRelationInJoin, primaryAttributeInJoin);
		}
	}

	public QueryGraph getForeignKeyGraph() {
		return foreignKeyGraph;
	}

	public boolean containsForeignKeys() {
		return !foreignKeys.isEmpty();
	}

}
