/*
 * Holds package-visible slots for a relation, attribute, function and value, plus their
 * transformation and predicate edges. Its containment check returns false for every entry and
 * graph.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.fke;

import gr.zaltelin.di.db2nl.q2nl.graph.edges.PredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.TransformationEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.AttributeNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.FunctionNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.ValueNode;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;

public class HavingPath extends ForeignKeyPath {
    TransformationEdge transformationEdge;
    PredicateEdge predicateEdge;
    RelationNode relation;
    AttributeNode attribute;
    FunctionNode function;
    ValueNode value;

    HavingPath() {
    }

    @Override
    public boolean pathContainedInPrimaryRelation(ForeignKeyInformation foreignKeyEntry, QueryGraph queryGraph) {
        // Ignores both arguments and reads none of the fields above.
        return false;
    }

}
