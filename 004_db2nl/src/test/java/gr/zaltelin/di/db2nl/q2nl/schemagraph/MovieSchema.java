/*
 * Builds the movie and director test schema by hand, adding every node and edge both to a
 * SchemaContext and to the SchemaGraph it wraps. build must add both relations before calling
 * foreignKey, because foreignKey looks their nodes up by name.
 */
package gr.zaltelin.di.db2nl.q2nl.schemagraph;

import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.MembershipEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.PredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereJoinSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereSimpleSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.AttributeNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;

/**
 * Test schema built as SchemaGraphBuilder builds one from a database: movie(id, title, year, did),
 * labelled "film", and director(id, name), with the foreign key movie.did to director.id.
 */
public class MovieSchema {
    private final SchemaGraph graph = new SchemaGraph();
    private final SchemaContext context = new SchemaContext(graph);

    public static SchemaContext build() {
        MovieSchema schema = new MovieSchema();
        schema.relation("movie", "film", "id", "title", "year", "did");
        schema.relation("director", "director", "id", "name");
        schema.foreignKey("movie", "did", "director", "id");
        return schema.context;
    }

    private void relation(String name, String label, String... attributes) {
        RelationNode relation = new RelationNode(name);
        relation.setLabel(label);
        context.addRelation(relation, name);
        // The first attribute listed becomes the primary key, so the order of the arguments
        // matters.
        context.addPrimaryKey(name, attributes[0]);
        for (String attributeName : attributes) {
            // Only the first attribute, id here, is created with the primary flag set.
            AttributeNode attribute = new AttributeNode(attributeName, attributeName.equals(attributes[0]));
            attribute.setLabel(attributeName);
            context.addAttribute(attribute);
            // Each attribute gets four edges. Membership and join selection run from attribute to
            // relation, labelled "of". Simple and join selection run back, labelled "whose".
            edge(new MembershipEdge("of"), attribute, relation);
            edge(new WhereJoinSelectionEdge("of"), attribute, relation);
            edge(new WhereSimpleSelectionEdge("whose"), relation, attribute);
            edge(new WhereJoinSelectionEdge("whose"), relation, attribute);
        }
    }

    private void foreignKey(String relationName, String attributeName, String targetName, String targetAttributeName) {
        RelationNode relation = context.getRelationNode(relationName);
        AttributeNode attribute = context.getAttributeNode(relationName, attributeName);
        RelationNode target = context.getRelationNode(targetName);
        AttributeNode targetAttribute = context.getAttributeNode(targetName, targetAttributeName);
        // The foreign key is linked by unlabelled predicate edges in both directions: did to id,
        // and id to did.
        edge(new PredicateEdge(null), attribute, targetAttribute);
        edge(new PredicateEdge(null), targetAttribute, attribute);
        context.addForeignKey(relation, attribute);
        context.addForeignKeyReference(relation, attribute, target, targetAttribute);
    }

    private void edge(Edge edge, Node node1, Node node2) {
        // Both calls are needed. The context and the graph are filled separately and must stay in
        // step.
        context.addEdge(edge, node1, node2);
        graph.addEdge(edge, node1, node2);
    }
}
