package gr.zaltelin.di.db2nl.q2nl.graph.edges;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Operator;

/**
 * Represents a simple predicate edge of the query graph.
 * 
 */
public abstract class SimplePredicateEdge extends PredicateEdge {

    /**
     * Constructs a SimplePredicateEdge.
     * 
     * @param operator
     *            The operator of the simple predicate.
     */
    public SimplePredicateEdge(Operator operator) {
        // The label comes from the operator, or is null when no operator is given.
        super(operator);
    }
}
