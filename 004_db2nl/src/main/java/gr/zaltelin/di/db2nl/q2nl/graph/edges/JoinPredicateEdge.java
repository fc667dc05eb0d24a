package gr.zaltelin.di.db2nl.q2nl.graph.edges;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Operator;

/**
 * Represents a join predicate edge of the query graph.
 * 
 */
public abstract class JoinPredicateEdge extends PredicateEdge {

    /**
     * Constructs a JoinPredicateEdge.
     * 
     * @param operator
     *            The operator of the predicate.
     */
    public JoinPredicateEdge(Operator operator) {
        // The label comes from the operator, or is null when the operator is null.
        super(operator);
    }

    /**
     * Constructs a JoinPredicateEdge with a specific label.
     * 
     * @param operator
     *            The operator of the predicate.
     * @param label
     *            The label.
     */
    public JoinPredicateEdge(Operator operator, String label) {
        // The given label is used as is, whatever the operator's own label is.
        super(operator, label);
    }
}
