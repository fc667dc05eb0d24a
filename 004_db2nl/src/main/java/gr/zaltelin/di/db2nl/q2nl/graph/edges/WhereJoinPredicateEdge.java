package gr.zaltelin.di.db2nl.q2nl.graph.edges;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Operator;

/**
 * Represents a WHERE join predicate edge of the query graph.
 * 
 */
public class WhereJoinPredicateEdge extends JoinPredicateEdge {

    /**
     * Constructs a WhereJoinPredicateEdge.
     * 
     * @param operator
     *            The operator of the predicate.
     */
    public WhereJoinPredicateEdge(Operator operator) {
        // The label comes from the operator, or is null when operator is null.
        super(operator);
    }

    /**
     * Constructs a WhereJoinPredicateEdge with a specific label.
     * 
     * @param operator
     *            The operator of the predicate.
     * @param label
     *            The label.
     */
    public WhereJoinPredicateEdge(Operator operator, String label) {
        // The explicit label takes the place of the operator's label on the edge.
        super(operator, label);
    }
}
