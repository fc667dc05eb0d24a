/*
 * Orders relation nodes by their membership-edge count in the query graph, highest first, caching
 * each node's count on first use.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc;

import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

class RelationNodeComparator implements Comparator<RelationNode> {

	private QueryGraph queryGraph;
	private Map<RelationNode, Integer> numberOfMembershipEdges;

	RelationNodeComparator(QueryGraph queryGraph) {
		this.queryGraph = queryGraph;
		this.numberOfMembershipEdges = new HashMap<RelationNode, Integer>();
	}

	@Override
	public int compare(RelationNode node1, RelationNode node2) {
		RelationNode[] relationNodes = { node1, node2 };
		Integer[] membershipNumbers = new Integer[2];
		for (int i = 0; i < 2; i++) {
			membershipNumbers[i] = numberOfMembershipEdges.get(relationNodes[i]);
			// The cache means each node's count is computed once per comparator.
			if (membershipNumbers[i] == null) {
				membershipNumbers[i] = relationNodes[i]
						.getNumberOfMembershipEdges(queryGraph);
				numberOfMembershipEdges.put(relationNodes[i],
						membershipNumbers[i]);
			}
		}
		// Subtracting the first count from the second sorts in descending order. For counts 5 and
		// 2 the result is -3, so the node with 5 comes first.
		return (membershipNumbers[1]) - (membershipNumbers[0]);
	}
}
