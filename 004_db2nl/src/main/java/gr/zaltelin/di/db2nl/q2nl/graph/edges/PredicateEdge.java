/*
 * An edge that carries a comparison Operator. One constructor derives the label from the operator,
 * and the other takes an explicit label.
 */
package gr.zaltelin.di.db2nl.q2nl.graph.edges;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Operator;

/**
 * Represents a predicate edge of the query graph.
 * 
 */
public class PredicateEdge extends Edge {

    protected Operator operator;

    public PredicateEdge(Operator operator) {
        // A null operator yields a null label instead of a NullPointerException.
        super(operator == null ? null : operator.getLabel());

        this.operator = operator;
    }

    public PredicateEdge(Operator operator, String label) {
        super(label);

        this.operator = operator;
    }

    public Operator getOperator() {
        return operator;
    }
}
