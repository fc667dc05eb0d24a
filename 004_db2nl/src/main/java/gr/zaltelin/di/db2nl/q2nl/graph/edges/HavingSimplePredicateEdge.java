package gr.zaltelin.di.db2nl.q2nl.graph.edges;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Operator;

/**
 * Represents a having simple predicate edge of the query graph.
 * 
 */
public class HavingSimplePredicateEdge extends SimplePredicateEdge {

    /**
     * Constructs a HavingSimplePredicateEdge.
     * 
     * @param operator
     *            The operator of the simple predicate.
     */
    public HavingSimplePredicateEdge(Operator operator) {
        // The label is operator.getLabel(), or null when operator is null.
        super(operator);
    }
}
