/*
 * Picks the query subjects: the relation nodes that are most central in the query graph, measured
 * by shortest-path edge counts from the JUNG Dijkstra search. run() chooses the nodes that may be
 * subjects and has breadthFirstSearch fill a pair-keyed distance map through getDistance. It
 * reduces that map to each node's largest distance, keeps the nodes whose largest distance is
 * smallest, and breaks ties by membership-edge count.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.qsub;

import edu.uci.ics.jung.algorithms.shortestpath.DijkstraShortestPath;

import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QuerySubjectAlgorithm {
	
	private QueryGraph queryGraph;
	private Set<RelationNode> relationNodes;
	private Set<RelationNode> primaryRelationNodes;
	
	/**
	 * Distance stored for a pair with no path; since it is below any real length, it never raises
	 * a relation's maximum distance.
	 */
	private static final int NOT_CONNECTED = -1;

	public QuerySubjectAlgorithm(QueryGraph queryGraph,
			Set<RelationNode> relationNodes, Set<RelationNode> primaryRelationNodes) {
		this.queryGraph = queryGraph;
		this.relationNodes = relationNodes;
		this.primaryRelationNodes = primaryRelationNodes;
	}

	public Set<RelationNode> run() {

		Map<RelationPair, Integer> distanceMap = new HashMap<RelationPair, Integer>();
		Map<RelationNode, Integer> maxDistanceMap = new HashMap<RelationNode, Integer>();

		// Primary relations are the only possible subjects when at least one of them has
		// membership edges; otherwise every relation is considered.
		boolean primaryWithProjectionsExists = false;
		for (RelationNode relationNode : primaryRelationNodes) {
			if(relationNode.getNumberOfMembershipEdges(queryGraph) > 0){
				primaryWithProjectionsExists = true;
				break;
			}
		}

		Collection<RelationNode> relationNodesToIterate = primaryWithProjectionsExists ? primaryRelationNodes : relationNodes;

		// Relations without membership edges get no distances and so never enter maxDistanceMap.
		for (RelationNode relationNode : relationNodesToIterate) {
			if(relationNode.getNumberOfMembershipEdges(queryGraph) > 0){
				breadthFirstSearch(relationNode, queryGraph, distanceMap);
			}
		}

		for (RelationNode relationNode1 : relationNodesToIterate) {
			if(relationNode1.getNumberOfMembershipEdges(queryGraph) > 0){
				// Ends as the node's largest distance to any other relation; e.g. distances 2, 4
				// and -1 (unreachable) give 4, and it stays -1 if there is no other relation.
				int maxDistance = -1;
				for (RelationNode relationNode2 : relationNodes) {
					if(relationNode2.equals(relationNode1))
						continue;
					RelationPair relationPair = new RelationPair(relationNode1, relationNode2);
					// Never null here, because breadthFirstSearch stored a distance for this node
					// paired with every other relation.
					Integer currentDistance = distanceMap.get(relationPair);
					if(currentDistance > maxDistance)
						maxDistance = currentDistance;
				}
				maxDistanceMap.put(relationNode1, maxDistance);
			}
		}

		Set<RelationNode> candidates = new HashSet<RelationNode>();
		
		// No node had membership edges, so every primary relation (or every relation, if there are
		// no primaries) gets the same distance 1 and the tie-break below decides.
		if(maxDistanceMap.isEmpty()){
			relationNodesToIterate = primaryRelationNodes.isEmpty() ? relationNodes : primaryRelationNodes;
			for (RelationNode relationNode : relationNodesToIterate) {
				maxDistanceMap.put(relationNode, 1);
			}
		}

		// Seeded from an arbitrary entry; the loop compares every entry, including the seed, so
		// the seed's node is added when its value is the minimum.
		int minMaxDistance = maxDistanceMap.values().iterator().next();

		// Find candidate query subjects by comparing the maximum distances
		for (RelationNode relationNode : maxDistanceMap.keySet()) {
			int currentDistance = maxDistanceMap.get(relationNode);
			if(currentDistance < minMaxDistance){
				// Clear previous query subject candidates
				minMaxDistance = currentDistance;
				candidates.clear();
				candidates.add(relationNode);
			}else if(currentDistance == minMaxDistance){
				// Candidate query subjects will be used to find the query subject
				candidates.add(relationNode);
			}
		}

		// From the query subject candidates, find the one with  most membership edges
		Set<RelationNode> querySubjects = new HashSet<RelationNode>();

		// Seeded the same way; with maximum distances A=2, B=2, C=3 and membership edges A=1, B=3,
		// only B is returned, while equal counts would return both.
		int maxMembershipEdges = candidates.iterator().next().getNumberOfMembershipEdges(queryGraph);

		for(RelationNode relationNode : candidates){
			int currentNumberOfEdges = relationNode.getNumberOfMembershipEdges(queryGraph);
			if(currentNumberOfEdges > maxMembershipEdges){
				maxMembershipEdges = currentNumberOfEdges;
				querySubjects.clear();
				querySubjects.add(relationNode);
			}else if(currentNumberOfEdges == maxMembershipEdges){
				querySubjects.add(relationNode);
			}
		}

		return querySubjects;
	}

	private void breadthFirstSearch(RelationNode relationNode1,
			QueryGraph queryGraph, Map<RelationPair, Integer> distanceMap) {

		for (RelationNode relationNode2 : relationNodes) {

			if(relationNode2.equals(relationNode1))
				continue;

			int distance = getDistance(queryGraph, relationNode1, relationNode2);
			RelationPair relationPair = new RelationPair(relationNode1, relationNode2);
			distanceMap.put(relationPair, distance);
		}

	}

	private static int getDistance(QueryGraph queryGraph,
			RelationNode relationNode1, RelationNode relationNode2) {

		// A fresh search runs for each pair; with no weights supplied each edge counts as 1, so
		// path.size() is the edge count and an empty path means the nodes are unconnected.
		DijkstraShortestPath<Node, Edge> dijkstraShortestPath = new DijkstraShortestPath<Node, Edge>(queryGraph);

		List<Edge> path = dijkstraShortestPath.getPath(relationNode1, relationNode2);

		if(path.isEmpty()){
			return NOT_CONNECTED;
		}

		return path.size();
	}

}
