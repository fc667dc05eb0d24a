package gr.zaltelin.di.db2nl.q2nl.graph.edges;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Operator;

/**
 * Represents a having join predicate edge of the query graph.
 * 
 */
public class HavingJoinPredicateEdge extends JoinPredicateEdge {

    /**
     * Constructs a HavingJoinPredicateEdge.
     * 
     * @param operator
     *            The operator of the predicate.
     */
    public HavingJoinPredicateEdge(Operator operator) {
        // The label is operator.getLabel(), or null when operator is null.
        super(operator);
    }
}
