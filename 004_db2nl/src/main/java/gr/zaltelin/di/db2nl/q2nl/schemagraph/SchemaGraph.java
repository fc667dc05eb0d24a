/*
 * A multigraph of schema nodes and edges that can count one node's incoming membership edges.
 */
package gr.zaltelin.di.db2nl.q2nl.schemagraph;

import gr.zaltelin.di.db2nl.q2nl.graph.MyDirectedSparseMultigraph;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.MembershipEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;

public class SchemaGraph extends MyDirectedSparseMultigraph<Node, Edge> {
    private static final long serialVersionUID = -1370850863252155784L;

    /**
     * Counts only incoming membership edges; as these run from attribute to relation, a relation
     * node's count reflects its attributes' membership edges.
     */
    public int getNumberOfMembeshipEdges(Node node) {
        int count = 0;
        for (Edge edge : getInEdges(node))
            if (edge instanceof MembershipEdge)
                count++;

        return count;
    }
}
