/*
 * Keeps lookup indexes over a schema graph of relation and attribute nodes, and reads or sets the
 * labels of that graph's edges. Package-private add methods fill maps of relations, attribute
 * names, primary keys, membership (relation to its attributes), foreign keys and foreign-key
 * references, so queries by name need not walk the graph. Most queries first resolve names to
 * nodes through the relation map and the membership map, then read a map or an edge set between
 * those nodes. Label methods pick one edge between two nodes by its edge class, while labelling
 * two relations walks a shortest path instead.
 */
package gr.zaltelin.di.db2nl.q2nl.schemagraph;

import edu.uci.ics.jung.algorithms.shortestpath.DijkstraShortestPath;
import edu.uci.ics.jung.graph.util.Pair;

import gr.zaltelin.di.db2nl.q2nl.exceptions.SystemException;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.MembershipEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.PredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereJoinSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereSimpleSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.AttributeNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections15.MultiMap;
import org.apache.commons.collections15.multimap.MultiHashMap;

public class SchemaContext {
    /**
     * The edges whose labels are read and set; the maps below are filled separately through the
     * add methods, not from this graph.
     */
    private SchemaGraph schemaGraph;
    /**
     * Relation name to the names of its primary-key attributes; one relation can map to several.
     */
    private MultiMap<String, String> primaryKeys;
    private Map<String, RelationNode> relations;
    /**
     * Attribute names from all relations, without their relation, so a name here only shows that
     * some relation has such an attribute.
     */
    private Set<String> attributeNames;
    /**
     * Relation node to its attribute nodes, filled from the membership edges passed to addEdge.
     */
    private MultiMap<RelationNode, AttributeNode> membershipNodes;
    /**
     * Relation node to the attribute nodes registered as its foreign keys.
     */
    private MultiMap<Node, Node> foreignKeys;
    /**
     * Key is the referencing (relation, attribute) pair and value the referenced one, so each
     * referencing pair keeps one reference and a second put replaces the first.
     */
    private Map<NodePair, NodePair> foreignKeyReferences;
    /**
     * Relation name to the names of its heading attributes.
     */
    private MultiMap<String, String> headingAttributes;

    /**
     * Starts with empty indexes; nothing here reads nodes already in the graph, so the maps fill
     * only through the add methods.
     */
    SchemaContext(SchemaGraph schemaGraph) {
        this.primaryKeys = new MultiHashMap<String, String>();
        this.relations = new HashMap<String, RelationNode>();
        this.attributeNames = new HashSet<String>();
        this.membershipNodes = new MultiHashMap<RelationNode, AttributeNode>();
        this.foreignKeys = new MultiHashMap<Node, Node>();
        this.foreignKeyReferences = new HashMap<NodePair, NodePair>();
        this.headingAttributes = new MultiHashMap<String, String>();
        this.schemaGraph = schemaGraph;
    }

    // Getters //
    public Collection<String> getPrimaryKeys(String relationName) {
        // A relation with no recorded primary key gets a new empty list rather than null, so
        // callers can iterate directly.
        Collection<String> primaryKeysOfRelation = primaryKeys.get(relationName);
        return primaryKeysOfRelation != null ? primaryKeysOfRelation : new LinkedList<String>();
    }

    void addPrimaryKey(String relationName, String attributeName) {
        primaryKeys.put(relationName, attributeName);
    }

    /**
     * Returns the map itself, so changes made by a caller alter this context.
     */
    public Map<String, RelationNode> getRelations() {
        return relations;
    }

    // Getters & setters //
    public Collection<RelationNode> getRelationNodes() {
        return relations.values();
    }

    public RelationNode getRelationNode(String relationName) {
        return relations.get(relationName);
    }

    void addRelation(RelationNode relation, String relationName) {
        relations.put(relationName, relation);
    }

    public AttributeNode getAttributeNode(String relationName, String attributeName) {
        RelationNode relation = getRelationNode(relationName);
        // An unknown relation resolves to null and has no membership entry, so both cases return
        // null here.
        Collection<AttributeNode> attributes = membershipNodes.get(relation);
        if (attributes == null)
            return null;

        // Linear scan by name; the first attribute with that name is returned.
        for (AttributeNode attribute : attributes)
            if (attribute.getName().equals(attributeName))
                return attribute;

        return null;
    }

    void addAttribute(AttributeNode attributeNode) {
        attributeNames.add(attributeNode.getName());
    }

    /**
     * Only membership edges are indexed and other edge types are ignored. Such an edge runs from
     * attribute to relation, so node1 must be the attribute and node2 the relation, or the casts
     * fail.
     */
    void addEdge(Edge edge, Node node1, Node node2) {
        if (edge instanceof MembershipEdge) {
            membershipNodes.put((RelationNode) node2, (AttributeNode) node1);
        }
    }

    void addForeignKey(RelationNode relation, AttributeNode attribute) {
        foreignKeys.put(relation, attribute);
    }

    void addForeignKeyReference(RelationNode sourceRelation, AttributeNode sourceAttribute,
            RelationNode destinationRelation, AttributeNode destinationAttribute) {

        // Both pairs store the relation first and the attribute second.
        NodePair foreignPair = new NodePair(sourceRelation, sourceAttribute);
        NodePair destinationPair = new NodePair(destinationRelation, destinationAttribute);
        foreignKeyReferences.put(foreignPair, destinationPair);
    }

    public Collection<String> getHeadingAttributes(String relationName) {
        // Same empty-list fallback as getPrimaryKeys.
        Collection<String> conceptualLabelsOfRelation = headingAttributes.get(relationName);
        return conceptualLabelsOfRelation != null ? conceptualLabelsOfRelation
                : new LinkedList<String>();
    }

    public void addHeadingAttribute(String relationName, String attributeName) {
        headingAttributes.put(relationName, attributeName);
    }

    // other methods //
    public boolean relationExists(String relationName) {
        return relations.containsKey(relationName);
    }

    /**
     * Checks only the global name set, not whether a given relation owns the attribute;
     * pairIsValid does that.
     */
    public boolean attributeExists(String attributeName) {
        return attributeNames.contains(attributeName);
    }

    public Collection<Node> getForeignKeys(Node relation) {
        // May return null when the relation has no registered foreign keys; isForeignKey handles
        // that case.
        return foreignKeys.get(relation);
    }

    /**
     * Arguments come attribute first, but the pair is built relation first to match how
     * addForeignKeyReference stored it. The lookup uses a freshly built pair, so it finds an entry
     * only if NodePair equality compares the contained nodes. Null means the attribute references
     * nothing.
     */
    public NodePair getForeignKeyReference(Node foreignAttribute, Node foreignRelation) {
        NodePair foreignPair = new NodePair(foreignRelation, foreignAttribute);
        return foreignKeyReferences.get(foreignPair);
    }

    public Pair<String> getForeignKeyReference(String foreignAttributeName,
            String foreignRelationName) {

        // Names are resolved to nodes, and the stored reference is turned back into names, giving
        // (relation, attribute) of the referenced key.
        RelationNode foreignRelation = getRelationNode(foreignRelationName);
        AttributeNode foreignAttribute = getAttributeNode(foreignRelationName, foreignAttributeName);

        NodePair foreignPair = getForeignKeyReference(foreignAttribute, foreignRelation);

        return new Pair<String>(foreignPair.getRelation().getName(), foreignPair
                .getAttribute().getName());
    }

    /**
     * Compares each registered foreign-key attribute of the relation with equals; a relation with
     * none gives false.
     */
    public boolean isForeignKey(Node relation, Node attribute) {
        Collection<Node> foreignKeys = getForeignKeys(relation);

        if ((foreignKeys == null) || foreignKeys.isEmpty())
            return false;

        for (Node candidateAttribute : foreignKeys)
            if (candidateAttribute.equals(attribute))
                return true;

        return false;
    }

    public boolean isOutgoingForeignKey(String sourceRelationName, String sourceAttributeName,
            String destinationRelationName, String destinationAttributeName) {

        RelationNode sourceRelation = getRelationNode(sourceRelationName);
        AttributeNode sourceAttribute = getAttributeNode(sourceRelationName, sourceAttributeName);
        RelationNode destinationRelation = getRelationNode(destinationRelationName);
        AttributeNode destinationAttribute = getAttributeNode(destinationRelationName,
                destinationAttributeName);

        // The source pair's single stored reference must match both the destination relation and
        // attribute; a reference from (orders, customer_id) to (customers, id) gives true for that
        // destination and false for (customers, name).
        NodePair referencePair = getForeignKeyReference(sourceAttribute, sourceRelation);
        if (referencePair == null)
            return false;

        if (referencePair.getRelation().equals(destinationRelation)
                && referencePair.getAttribute().equals(destinationAttribute))
            return true;
        else
            return false;
    }

    /**
     * Reduces both pairs to names and resolves them again, so nodes are matched through name
     * lookup rather than by the given node objects.
     */
    public boolean isOutgoingForeignKey(NodePair sourcePair, NodePair destinationPair) {
        String sourceRelation = sourcePair.getRelation().getName();
        String sourceAttribute = sourcePair.getAttribute().getName();
        String destinationRelation = destinationPair.getRelation().getName();
        String destinationAttribute = destinationPair.getAttribute().getName();
        return isOutgoingForeignKey(sourceRelation, sourceAttribute, destinationRelation,
                destinationAttribute);
    }

    public Collection<Pair<String>> getIncomingForeignKeysOfAPrimaryKey(String relationName,
            String attributeName) {

        RelationNode relation = getRelationNode(relationName);
        AttributeNode attribute = getAttributeNode(relationName, attributeName);

        // A non-primary-key attribute yields null, while a primary key that nothing references
        // yields an empty set; callers must tell these apart.
        if (!attribute.isPrimaryKey())
            return null;

        Collection<Pair<String>> incomingForeignKeys = new HashSet<Pair<String>>();

        // Scans every stored reference, keeps those whose referenced pair is this relation and
        // attribute, and records the referencing side as (relation name, attribute name).
        Set<Map.Entry<NodePair, NodePair>> foreignKeyReferencesEntries = foreignKeyReferences.entrySet();
        for (Map.Entry<NodePair, NodePair> entry : foreignKeyReferencesEntries) {
            NodePair foreignKey = entry.getKey();
            NodePair primaryKey = entry.getValue();
            if (primaryKey.getRelation().equals(relation)
                    && primaryKey.getAttribute().equals(attribute)) {

                Pair<String> pair = new Pair<String>(foreignKey.getRelation().getName(), foreignKey
                        .getAttribute().getName());
                incomingForeignKeys.add(pair);
            }
        }
        return incomingForeignKeys;
    }

    public Collection<AttributeNode> getAllAttributeNodesOf(String relationName) {
        RelationNode relation = getRelationNode(relationName);

        // Null when the relation is unknown or has no attributes; the two methods below turn that
        // into an empty list or zero.
        return membershipNodes.get(relation);
    }

    public Collection<String> getAttributesOf(String relationName) {
        List<String> names = new LinkedList<String>();
        Collection<AttributeNode> attributeNodes = getAllAttributeNodesOf(relationName);
        if (attributeNodes == null)
            return names;
        for (AttributeNode attributeNode : attributeNodes) {
            names.add(attributeNode.getName());
        }

        return names;
    }

    public int getNumberOfAttributesOf(String relationName) {
        Collection<AttributeNode> attributeNodes = getAllAttributeNodesOf(relationName);
        return attributeNodes != null ? attributeNodes.size() : 0;
    }

    public String getNodeLabel(String nodeName) {
        // The name must be a relation name, since only the relation map is searched.
        return getRelationNode(nodeName).getLabel();
    }

    public boolean pairIsValid(String relationName, String attributeName) {
        // The global name check rejects unknown attribute names before the relation's own
        // attributes are scanned.
        if (relationExists(relationName) && attributeExists(attributeName)) {
            Collection<AttributeNode> attributes = getAllAttributeNodesOf(relationName);
            if (attributes == null)
                return false;

            for (AttributeNode attribute : attributes)
                if (attribute.getName().equals(attributeName))
                    return true;

            return false;
        }
        return false;
    }

    // Methods to set the edge labels
    void setMembershipEdgeLabel(Node relation, Node attribute, String label) {
        // Membership edges run attribute to relation, hence this argument order. A join selection
        // edge runs the same way, so the membership edge is picked by its class.
        for (Edge edge : schemaGraph.findEdgeSet(attribute, relation))
            if (edge instanceof MembershipEdge)
                edge.setLabel(label);
    }

    void setVirtualEdgeLabel(Node relation1, Node relation2, String label) {
        RelationNode sourceRelation = (RelationNode) relation1;
        RelationNode destinationRelation = (RelationNode) relation2;

        // JUNG's DijkstraShortestPath without a weight function counts each edge as one, so the
        // path found has the fewest edges.
        DijkstraShortestPath<Node, Edge> dijkstraShortestPath =
                new DijkstraShortestPath<Node, Edge>(schemaGraph);

        // getPath gives the edges in order from source to destination, and an empty list when the
        // destination cannot be reached.
        Collection<Edge> pathEdges = dijkstraShortestPath.getPath(sourceRelation,
                destinationRelation);

        if (pathEdges == null || pathEdges.isEmpty()) {
            return;
        }

        Edge lastEdge = null;

        // Clears every edge on the path, then gives the label to the last one only; on a two-edge
        // path movie to cast to actor, the first edge gets "" and the second gets the label.
        for (Edge edge : pathEdges) {
            edge.setLabel("");
            lastEdge = edge;
        }

        lastEdge.setLabel(label);
    }

    /**
     * Chooses by which names are relations: one relation name plus another name labels the
     * membership edge of that relation's attribute, in either argument order; two relation names
     * label the path between them; if neither is a relation nothing happens. E.g. ("movie",
     * "title", "has") labels title's membership edge into movie.
     */
    public void setEdgeLabel(String nodeName1, String nodeName2, String label) {
        if (relationExists(nodeName1) && !relationExists(nodeName2)) {
            Node node1 = relations.get(nodeName1);
            Node node2 = getAttributeNode(nodeName1, nodeName2);
            setMembershipEdgeLabel(node1, node2, label);
        } else if (relationExists(nodeName2) && !relationExists(nodeName1)) {
            Node node1 = relations.get(nodeName2);
            Node node2 = getAttributeNode(nodeName2, nodeName1);
            setMembershipEdgeLabel(node1, node2, label);
        } else if (relationExists(nodeName1) && relationExists(nodeName2)) {
            Node node1 = getRelationNode(nodeName1);
            Node node2 = getRelationNode(nodeName2);
            setVirtualEdgeLabel(node1, node2, label);
        }
    }

    public String getMembershipEdgeLabel(String attributeName, String relationName) {
        Collection<Edge> edges;

        RelationNode relation = getRelationNode(relationName);
        AttributeNode attribute = getAttributeNode(relationName, attributeName);

        // Same direction as in setMembershipEdgeLabel: from attribute to relation.
        edges = schemaGraph.findEdgeSet(attribute, relation);
        for (Edge edge : edges)
            if (edge instanceof MembershipEdge)
                return edge.getLabel();

        // A missing membership edge is an error here, unlike getPredicateEdgeLabel, which returns
        // null.
        throw new SystemException();
    }

    public String getAttributeRelationSimpleSelectionEdgeLabel(String relationName,
            String attributeName) {
        Edge edge = getSelectionEdge(relationName, attributeName, SelectionEdgeType.SIMPLE);
        return edge.getLabel();
    }

    public String getRelationAttributeJoinSelectionEdgeLabel(String relationName,
            String attributeName) {
        Edge edge = getSelectionEdge(relationName, attributeName,
                SelectionEdgeType.RELATION_ATTRIBUTE_JOIN);
        return edge.getLabel();
    }

    public String getAttributeRelationJoinSelectionEdgeLabel(String attributeName,
            String relationName) {
        // Takes the attribute name first but passes the relation name first, matching
        // getSelectionEdge's parameter order.
        Edge edge = getSelectionEdge(relationName, attributeName,
                SelectionEdgeType.ATTRIBUTE_RELATION_JOIN);
        return edge.getLabel();
    }

    /**
     * Returns the first matching edge or null if none; the label getters above call getLabel on it
     * directly.
     */
    private Edge getSelectionEdge(String relationName, String attributeName, SelectionEdgeType type) {
        Collection<Edge> edges;
        Node relation = getRelationNode(relationName);
        Node attribute = getAttributeNode(relationName, attributeName);

        Edge selectionEdge = null;

        // SIMPLE and RELATION_ATTRIBUTE_JOIN search edges from relation to attribute and differ
        // only in the edge class accepted; ATTRIBUTE_RELATION_JOIN searches edges from attribute
        // to relation for a join selection edge.
        switch (type) {
            case RELATION_ATTRIBUTE_JOIN:
            case SIMPLE:
                edges = schemaGraph.findEdgeSet(relation, attribute);
                for (Edge edge : edges) {
                    if ((type == SelectionEdgeType.RELATION_ATTRIBUTE_JOIN)
                            && (edge instanceof WhereJoinSelectionEdge))
                        selectionEdge = edge;
                    else if ((type == SelectionEdgeType.SIMPLE)
                            && (edge instanceof WhereSimpleSelectionEdge))
                        selectionEdge = edge;
                    else
                        continue;
                    // Reached only after a match, ending the loop; non-matching edges skip it
                    // through continue.
                    break;
                }

                break;

            case ATTRIBUTE_RELATION_JOIN:
                edges = schemaGraph.findEdgeSet(attribute, relation);
                for (Edge edge : edges) {
                    if (edge instanceof WhereJoinSelectionEdge) {
                        selectionEdge = edge;
                        break;
                    }
                }

                break;

        }

        return selectionEdge;
    }

    public String getPredicateEdgeLabel(String srcRelationName, String srcAttributeName,
            String destRelationName, String destAttributeName) {

        AttributeNode srcAttributeNode = getAttributeNode(srcRelationName, srcAttributeName);
        AttributeNode destAttributeNode = getAttributeNode(destRelationName, destAttributeName);

        // Only edges from the source attribute to the destination attribute are searched; the
        // first predicate edge supplies the label, and null means there is none.
        Collection<Edge> edges = schemaGraph.findEdgeSet(srcAttributeNode, destAttributeNode);
        for (Edge edge : edges) {
            if (edge instanceof PredicateEdge)
                return edge.getLabel();
        }

        return null;
    }
}
