package gr.zaltelin.di.db2nl.q2nl.graph.edges;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Operator;

/**
 * Represents a WHERE simple predicate edge of the query graph.
 * 
 */
public class WhereSimplePredicateEdge extends SimplePredicateEdge {

    /**
     * Constructs a WhereSimplePredicateEdge.
     * 
     * @param operator
     *            The operator of the WHERE simple predicate.
     */
    public WhereSimplePredicateEdge(Operator operator) {
        // The label is operator.getLabel(), or null when operator is null.
        super(operator);
    }
}
