/*
 * Finds query subjects by following the shortest schema-graph path from one of the query's
 * relations to a primary relation, then copying that path's steps into the query graph as join
 * edges. The constructor maps each query relation to its schema relation by name and collects the
 * schema's primary relations. getShortestPaths keeps a single best path, and getQuerySubjects
 * turns its first three edges into paired forward and reverse edges, returning the relation each
 * path ends at. Calling getQuerySubjects modifies the query graph.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.qsub;

import edu.uci.ics.jung.algorithms.shortestpath.DijkstraShortestPath;

import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.SelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereJoinPredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereJoinSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.ComparisonOperator;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.ComparisonOperatorType;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.QueryContext;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaGraph;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SecondaryQuerySubject {

	/**
	 * The schema-graph counterparts of the query's relation nodes, which serve as the start points
	 * of the path search.
	 */
	private Set<RelationNode> queryToSchemaRelationNodes;
	/**
	 * Every relation the schema marks as primary; these are the path targets.
	 */
	private Set<RelationNode> schemaPrimaryRelationNodes;
	private QueryGraph queryGraph;
	private SchemaGraph schemaGraph;
	private QueryContext queryContext;

	public SecondaryQuerySubject(SchemaGraph schemaGraph,
			SchemaContext schemaContext, QueryGraph queryGraph,
			QueryContext queryContext, Set<RelationNode> queryRelationNodes) {
		this.schemaGraph = schemaGraph;
		this.queryGraph = queryGraph;
		this.queryContext = queryContext;

		queryToSchemaRelationNodes = new HashSet<RelationNode>();

		schemaPrimaryRelationNodes = new HashSet<RelationNode>();

		Collection<RelationNode> schemaRelationNodes = schemaContext
				.getRelations().values();

		for (RelationNode n : schemaRelationNodes) {
			if (n.isPrimary()) {
				schemaPrimaryRelationNodes.add(n);
			}

		}

		for (RelationNode queryRelationNode : queryRelationNodes) {

			RelationNode schemaRelationNode = schemaContext
					.getRelationNode(queryRelationNode.getName());

			queryToSchemaRelationNodes.add(schemaRelationNode);
		}
	}

	public Set<RelationNode> getQuerySubjects() {

		Map<RelationPair, List<Edge>> shortestPaths = getShortestPaths();

		Set<RelationNode> querySubjects = new HashSet<RelationNode>();

		for (List<Edge> path : shortestPaths.values()) {

			int count = 0;

			Node nextSourceNode = null;

			// Only the first three edges of a path are used; count selects which kind of edge pair
			// each step adds, and any further edges are ignored.
			for (Edge schemaEdge : path) {

				if (count == 0) {

					// The first schema edge's source names a relation, and the first query
					// relation node with that name anchors the added path in the query graph.
					Collection<Node> secondaryRelations = queryContext
							.getRelationNodes(schemaGraph.getSource(schemaEdge)
									.getName());

					Node secondaryRelationInQuery = secondaryRelations
							.iterator().next();

					// Each step adds a forward edge to the schema edge's target and a reverse edge
					// back, here labelled "have" and "of", so the link can be followed from either
					// end.
					SelectionEdge outEdge = new WhereJoinSelectionEdge("have");
					queryGraph.addEdge(outEdge, secondaryRelationInQuery,
							schemaGraph.getDest(schemaEdge));
					SelectionEdge inEdge = new WhereJoinSelectionEdge("of");
					queryGraph.addEdge(inEdge,
							queryGraph.getDest(outEdge),
							queryGraph.getSource(outEdge));

					// Carries the reached node forward so the next step continues from it.
					nextSourceNode = queryGraph.getDest(outEdge);

				}

				if (count == 1) {
					// The middle edge becomes a pair of equality predicates, one in each
					// direction.
					WhereJoinPredicateEdge outEdge = new WhereJoinPredicateEdge(
							new ComparisonOperator(
									ComparisonOperatorType.EQUALS));
					queryGraph.addEdge(outEdge, nextSourceNode,
							schemaGraph.getDest(schemaEdge));

					WhereJoinPredicateEdge inEdge = new WhereJoinPredicateEdge(
							new ComparisonOperator(
									ComparisonOperatorType.EQUALS));
					queryGraph.addEdge(inEdge,
							queryGraph.getDest(outEdge),
							queryGraph.getSource(outEdge));

					nextSourceNode = queryGraph.getDest(outEdge);

				}

				if (count == 2) {
					SelectionEdge outEdge = new WhereJoinSelectionEdge("of");

					queryGraph.addEdge(outEdge, nextSourceNode,
							schemaGraph.getDest(schemaEdge));

					SelectionEdge inEdge = new WhereJoinSelectionEdge("have");
					queryGraph.addEdge(inEdge,
							queryGraph.getDest(outEdge),
							queryGraph.getSource(outEdge));

					// The third edge's target is collected as a subject; the cast requires that
					// node to be a RelationNode.
					querySubjects
							.add((RelationNode) queryGraph.getDest(outEdge));

				}

				count++;
			}
		}

		return querySubjects;
	}

	private Map<RelationPair, List<Edge>> getShortestPaths() {

		// Length in edges of the best path found so far; starting at MAX_VALUE lets the first path
		// found win.
		int minDistance = Integer.MAX_VALUE;

		Map<RelationPair, List<Edge>> shortestPathMap = new HashMap<RelationPair, List<Edge>>();

		// Membership-edge count of the primary relation on the kept path, used to break length
		// ties.
		int numberOfMembershipEdgesOfPrimaryRelation = 0;

		for (RelationNode secondary : queryToSchemaRelationNodes) {

			for (RelationNode primary : schemaPrimaryRelationNodes) {

				if (primary.equals(secondary))
					continue;

				DijkstraShortestPath<Node, Edge> dijkstraShortestPath = new DijkstraShortestPath<Node, Edge>(
						schemaGraph);

				List<Edge> path = dijkstraShortestPath.getPath(secondary,
						primary);

				// Skips pairs that have no connecting path in the schema graph.
				if (path.isEmpty()) {
					continue;
				}

				// A strictly shorter path replaces whatever was kept, so the map holds at most one
				// entry; e.g. paths of length 4 then 3 leave only the 3-edge path.
				if (path.size() < minDistance) {
					shortestPathMap.clear();
					shortestPathMap.put(new RelationPair(secondary, primary),
							path);
					minDistance = path.size();
					numberOfMembershipEdgesOfPrimaryRelation = schemaGraph
							.getNumberOfMembeshipEdges(primary);
				} else {

					// An equal-length path replaces the kept one only when its primary has more
					// membership edges than the kept path's primary.
					if (path.size() == minDistance) {
						int primaryRelationMembershipEdges = schemaGraph
								.getNumberOfMembeshipEdges(primary);

						if (primaryRelationMembershipEdges > numberOfMembershipEdgesOfPrimaryRelation) {

							numberOfMembershipEdgesOfPrimaryRelation = primaryRelationMembershipEdges;

							shortestPathMap.clear();
							shortestPathMap.put(new RelationPair(secondary,
									primary), path);
						}

					}

				}

			}

		}

		return shortestPathMap;
	}

}
