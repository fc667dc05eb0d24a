/*
 * Names the kinds of query-graph edge and converts between text names, enum constants and Edge
 * subclasses. getType turns an exact name into a constant, and getRespectiveClass turns a constant
 * into the Edge class that represents it, so text can be chained through both to reach a class.
 * Both methods throw SystemException when nothing matches.
 */
package gr.zaltelin.di.db2nl.q2nl.graph.edges;

import gr.zaltelin.di.db2nl.q2nl.exceptions.SystemException;

public enum EdgeType {

    MEMBERSHIP, TRANSFORMATION, WHERE_SIMPLE_SELECTION, WHERE_JOIN_SELECTION, WHERE_SIMPLE_PREDICATE, WHERE_JOIN_PREDICATE, WHERE_LIKE, HAVING_LIKE, HAVING_SIMPLE_SELECTION, HAVING_JOIN_SELECTION, HAVING_SIMPLE_PREDICATE, HAVING_JOIN_PREDICATE, GROUPING, DISTINCT;

    /**
     * Compares the string with each constant name in turn using equals, so matching is exact and
     * case-sensitive: "GROUPING" returns GROUPING, while "grouping" falls through and throws. A
     * null type throws NullPointerException at the first comparison.
     */
    public static EdgeType getType(String type) {
        if (type.equals("MEMBERSHIP")) {
            return MEMBERSHIP;
        }
        if (type.equals("TRANSFORMATION")) {
            return TRANSFORMATION;
        }
        if (type.equals("WHERE_SIMPLE_SELECTION")) {
            return WHERE_SIMPLE_SELECTION;
        }
        if (type.equals("WHERE_JOIN_SELECTION")) {
            return WHERE_JOIN_SELECTION;
        }
        if (type.equals("WHERE_SIMPLE_PREDICATE")) {
            return WHERE_SIMPLE_PREDICATE;
        }
        if (type.equals("WHERE_JOIN_PREDICATE")) {
            return WHERE_JOIN_PREDICATE;
        }
        if (type.equals("WHERE_LIKE")) {
            return WHERE_LIKE;
        }
        if (type.equals("HAVING_LIKE")) {
            return HAVING_LIKE;
        }
        if (type.equals("HAVING_SIMPLE_SELECTION")) {
            return HAVING_SIMPLE_SELECTION;
        }
        if (type.equals("HAVING_JOIN_SELECTION")) {
            return HAVING_JOIN_SELECTION;
        }
        if (type.equals("HAVING_SIMPLE_PREDICATE")) {
            return HAVING_SIMPLE_PREDICATE;
        }
        if (type.equals("HAVING_JOIN_PREDICATE")) {
            return HAVING_JOIN_PREDICATE;
        }
        if (type.equals("GROUPING")) {
            return GROUPING;
        }
        if (type.equals("DISTINCT")) {
            return DISTINCT;
        }
        // Reached when no name matched, including for the empty string; the exception carries no
        // message.
        throw new SystemException();
    }

    /**
     * Returns only the Class object for the constant; no edge is built here.
     */
    public static Class<? extends Edge> getRespectiveClass(EdgeType edgeType) {

        switch (edgeType) {
        case MEMBERSHIP:
            return MembershipEdge.class;
        case TRANSFORMATION:
            return TransformationEdge.class;
        case WHERE_SIMPLE_SELECTION:
            return WhereSimpleSelectionEdge.class;
        case WHERE_JOIN_SELECTION:
            return WhereJoinSelectionEdge.class;
        case WHERE_SIMPLE_PREDICATE:
            return WhereSimplePredicateEdge.class;
        case WHERE_JOIN_PREDICATE:
            return WhereJoinPredicateEdge.class;
        case HAVING_SIMPLE_SELECTION:
            return HavingSimpleSelectionEdge.class;
        case HAVING_JOIN_SELECTION:
            return HavingJoinSelectionEdge.class;
        case HAVING_SIMPLE_PREDICATE:
            return HavingSimplePredicateEdge.class;
        case HAVING_JOIN_PREDICATE:
            return HavingJoinPredicateEdge.class;
        case GROUPING:
            return GroupingEdge.class;
        case DISTINCT:
            return DistinctEdge.class;
        // WHERE_LIKE and HAVING_LIKE have no case above, so they reach this branch and throw. A
        // null edgeType throws NullPointerException at the switch before getting here.
        default:
            throw new SystemException();
        }

    }
}
