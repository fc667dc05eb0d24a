/*
 * Reads a database's schema through a DatabaseConnection and turns it into a graph of relation and
 * attribute nodes. The graph is filled in both a SchemaGraph and a SchemaContext, which indexes
 * the same nodes by name. The constructor runs the whole build at once, in a fixed order: keys,
 * then nodes with their values and selection edges, then join edges from foreign keys and external
 * join rows, then stored labels, primary relations and heading attributes. Each later step looks
 * up by name the nodes made by earlier steps. A stored metadata row that names a missing relation
 * or attribute is deleted through the connection instead of applied.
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
import gr.zaltelin.di.db2nl.q2nl.locale.English;
import gr.zaltelin.di.db2nl.q2nl.locale.Language;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

public class SchemaGraphBuilder {
	/**
	 * Graph that the edges are added to; addEdge keeps it in step with schemaContext.
	 */
	private SchemaGraph schemaGraph;
	/**
	 * Name-indexed view of the same nodes, plus the primary key, foreign key and heading attribute
	 * records.
	 */
	private SchemaContext schemaContext;
	private DatabaseConnection connection;
	private Language language;

	/**
	 * Builds the complete graph before returning, so the getters never see a partial graph; any
	 * SQL error from a step propagates out of the constructor.
	 */
	public SchemaGraphBuilder(DatabaseConnection connection, Language language) throws ClassNotFoundException, SQLException {
		this.connection = connection;
		this.language = language;
		this.schemaGraph = new SchemaGraph();
		this.schemaContext = new SchemaContext(schemaGraph);
		buildGraph();
	}

	public SchemaGraph getSchemaGraph() {
		return schemaGraph;
	}

	public SchemaContext getSchemaContext() {
		return schemaContext;
	}

	/**
	 * The order matters: primary keys must be known before attribute nodes are made, because each
	 * node's primary flag is set when it is created. Join edges need both attribute nodes to
	 * exist. Edge labels can only land on the PredicateEdges that the join steps created.
	 */
	private void buildGraph() throws SQLException, ClassNotFoundException {
		getPrimaryKeys();
		addRelationsAndAttributes();
		addJoinEdges();
		addExternalJoins();
		addRelationLabels();
		addAttributeLabels();
		addEdgeLabels();
		getPrimaryRelations();
		getHeadingAttributes();
	}

	private void getPrimaryKeys() throws SQLException {
		try (ResultSet results = connection.getSchemaInformation(GetMode.PRIMARY_KEYS)) {
			while (results.next()) {
				String relationName = results.getString(1);
				// Attribute names are lowercased here and in every later lookup, so the contains
				// check in addRelationsAndAttributes and the context lookups match; relation names
				// keep their case.
				String attributeName = results.getString(2).toLowerCase();
				schemaContext.addPrimaryKey(relationName, attributeName);
			}
		}
	}

	private void addRelationsAndAttributes() throws SQLException {
		// Each row is one relation and attribute pair; a relation node is made the first time its
		// name appears and is reused for that relation's remaining attributes.
		ResultSet results = connection.getSchemaInformation(GetMode.TABLES_AND_ATTRIBUTES);
		while (results.next()) {
			String relationName = results.getString(1);
			if (!schemaContext.relationExists(relationName)) {
				schemaContext.addRelation(new RelationNode(relationName), relationName);
			}
			RelationNode relation = schemaContext.getRelationNode(relationName);
			String attributeName = results.getString(2).toLowerCase();
			Collection<String> relationPrimaryKeys = schemaContext.getPrimaryKeys(relationName);
			boolean isPrimary = relationPrimaryKeys.contains(attributeName);
			AttributeNode attribute = new AttributeNode(attributeName, isPrimary);
			// Every value of the column is loaded into the attribute node as a string, with one
			// query per attribute.
			try (ResultSet tuples = connection.getTuples(relationName, attributeName)) {
				while (tuples.next()) {
					attribute.addTuple(tuples.getString(1));
				}
			}
			schemaContext.addAttribute(attribute);
			// Four edges per attribute: membership and join selection from attribute to relation,
			// then simple and join selection from relation to attribute, each labelled with the
			// language's wording.
			addEdge(new MembershipEdge(language.membershipEdge()), attribute, relation);
			addEdge(new WhereJoinSelectionEdge(language.joinSelectionEdgeToRelation()), attribute, relation);
			addEdge(new WhereSimpleSelectionEdge(language.simpleSelectionEdge()), relation, attribute);
			addEdge(new WhereJoinSelectionEdge(language.joinSelectionEdgeToAttribute()), relation, attribute);
		}
		results.close();
	}

	private void addJoinEdges() throws SQLException {
		ResultSet results = connection.getSchemaInformation(GetMode.FOREIGN_KEYS);
		while (results.next()) {
			String sourceRelationName = results.getString(1);
			String sourceAttributeName = results.getString(2).toLowerCase();
			String destinationRelationName = results.getString(3);
			String destinationAttributeName = results.getString(4).toLowerCase();
			RelationNode sourceRelation = schemaContext.getRelationNode(sourceRelationName);
			AttributeNode sourceAttribute = schemaContext.getAttributeNode(sourceRelationName, sourceAttributeName);
			RelationNode destinationRelation = schemaContext.getRelationNode(destinationRelationName);
			AttributeNode destinationAttribute = schemaContext.getAttributeNode(destinationRelationName,
					destinationAttributeName);
			// A foreign key becomes a pair of unlabelled PredicateEdges, one in each direction, so
			// the join can be walked from either side; addEdgeLabels supplies their labels later.
			addEdge(new PredicateEdge(null), sourceAttribute, destinationAttribute);
			addEdge(new PredicateEdge(null), destinationAttribute, sourceAttribute);
			schemaContext.addForeignKey(sourceRelation, sourceAttribute);
			schemaContext.addForeignKeyReference(sourceRelation, sourceAttribute, destinationRelation, destinationAttribute);
		}
		results.close();
	}

	private void addExternalJoins() throws SQLException {
		// These rows are handled exactly like foreign keys, so external joins get the same edges
		// and foreign key records.
		ResultSet results = connection.getSchemaInformation(GetMode.EXTERNAL_JOINS);
		while (results.next()) {
			String sourceRelationName = results.getString(1);
			String sourceAttributeName = results.getString(2).toLowerCase();
			String destinationRelationName = results.getString(3);
			String destinationAttributeName = results.getString(4).toLowerCase();
			RelationNode sourceRelation = schemaContext.getRelationNode(sourceRelationName);
			AttributeNode sourceAttribute = schemaContext.getAttributeNode(sourceRelationName, sourceAttributeName);
			RelationNode destinationRelation = schemaContext.getRelationNode(destinationRelationName);
			AttributeNode destinationAttribute = schemaContext.getAttributeNode(destinationRelationName,
					destinationAttributeName);
			addEdge(new PredicateEdge(null), sourceAttribute, destinationAttribute);
			addEdge(new PredicateEdge(null), destinationAttribute, sourceAttribute);
			schemaContext.addForeignKey(sourceRelation, sourceAttribute);
			schemaContext.addForeignKeyReference(sourceRelation, sourceAttribute, destinationRelation, destinationAttribute);
		}
		results.close();
	}

	/**
	 * Every edge goes through here, so the context and the graph always hold the same edges.
	 */
	private void addEdge(Edge edge, Node node1, Node node2) {
		schemaContext.addEdge(edge, node1, node2);
		schemaGraph.addEdge(edge, node1, node2);
	}

	private void addRelationLabels() throws SQLException {
		ResultSet results = connection.getSchemaInformation(GetMode.RELATION_LABELS);
		while (results.next()) {
			String relationName = results.getString(1);
			String label = results.getString(2);
			RelationNode relation = schemaContext.getRelationNode(relationName);
			// A stored label for a relation that is not in the current schema is deleted from
			// storage and skipped.
			if (relation == null) {
				connection.deleteRelationLabel(label);
				continue;
			}
			relation.setLabel(label);
		}
		results.close();
	}

	private void addAttributeLabels() throws SQLException {
		ResultSet results = connection.getSchemaInformation(GetMode.ATTRIBUTE_LABELS);
		while (results.next()) {
			String relationName = results.getString(1);
			String attributeName = results.getString(2);
			String label = results.getString(3);
			RelationNode relation = schemaContext.getRelationNode(relationName);
			if (relation == null) {
				connection.deleteAttributeLabel(label);
				continue;
			}
			// Only the attribute name is lowercased for the lookup; the relation name is used as
			// stored.
			AttributeNode attribute = schemaContext.getAttributeNode(relationName, attributeName.toLowerCase());
			if (attribute == null) {
				connection.deleteAttributeLabel(label);
				continue;
			}
			attribute.setLabel(label);
		}
		results.close();
	}

	private void addEdgeLabels() throws SQLException, ClassNotFoundException {
		ResultSet results = connection.getSchemaInformation(GetMode.EDGE_LABELS);
		while (results.next()) {
			String sourceRelation = results.getString(1);
			String sourceAttribute = results.getString(2);
			String destinationRelation = results.getString(3);
			String destinationAttribute = results.getString(4);
			// Only PredicateEdges receive stored edge labels; this type name is resolved to a
			// class below.
			String edgeType = "gr.zaltelin.di.db2nl.q2nl.graph.edges.PredicateEdge";
			String label = results.getString(5);
			RelationNode sourceRelationNode = schemaContext.getRelationNode(sourceRelation);
			RelationNode destinationRelationNode = schemaContext.getRelationNode(destinationRelation);
			// Missing relations are checked before missing attributes, and source before
			// destination, so a row with several missing parts triggers only the first matching
			// delete call.
			if (sourceRelationNode == null) {
				connection.deleteSrcRelationEdge(sourceRelation);
				continue;
			} else if (destinationRelationNode == null) {
				connection.deleteDestRelationEdge(destinationRelation);
				continue;
			}
			AttributeNode sourceAttributeNode = schemaContext.getAttributeNode(sourceRelation, sourceAttribute.toLowerCase());
			AttributeNode destinationAttributeNode =
					schemaContext.getAttributeNode(destinationRelation, destinationAttribute.toLowerCase());
			if (sourceAttributeNode == null) {
				connection.deleteSrcAttributeEdge(sourceAttribute);
				continue;
			} else if (destinationAttributeNode == null) {
				connection.deleteDestAttributeEdge(destinationAttribute);
				continue;
			}
			try {
				Class<?> edgeClassType = Class.forName(edgeType);
				// All edges between the two attribute nodes are fetched, but only those of the
				// PredicateEdge class are relabelled; any other edge types between the same nodes
				// are left unchanged.
				Collection<Edge> edges = schemaGraph.findEdgeSet(sourceAttributeNode, destinationAttributeNode);
				for (Edge edge : edges) {
					if (edgeClassType.isInstance(edge)) {
						edge.setLabel(label);
					}
				}
			} catch(ClassNotFoundException e) {
				throw new ClassNotFoundException("A class with the same name as the given edge type does not exist.");
			}
		}
		results.close();
	}
	
	private void getPrimaryRelations() throws SQLException {
		ResultSet results = connection.getSchemaInformation(GetMode.PRIMARY_RELATIONS);
		while (results.next()) {
			String relationName = results.getString(1);
			RelationNode relation = schemaContext.getRelationNode(relationName);
			if (relation == null) {
				// A primary relation row that names a relation not in the schema is removed from
				// storage.
				connection.deleteRelationPrimary(relationName);
				continue;
			}
			relation.setPrimary();
		}
		results.close();
	}
	
	private void getHeadingAttributes() throws SQLException {
		ResultSet results = connection.getSchemaInformation(GetMode.HEADING_ATTRIBUTES);
		while (results.next()) {
			String relationName = results.getString(1);
			String attributeName = results.getString(2);
			RelationNode relation = schemaContext.getRelationNode(relationName);
			if (relation == null) {
				connection.deleteRelationHeading(relationName);
				continue;
			}
			AttributeNode attribute = schemaContext.getAttributeNode(relationName, attributeName.toLowerCase());
			if (attribute == null) {
				connection.deleteAttributeHeading(attributeName);
				continue;
			}
			attribute.setHeading(true);
			// The heading is recorded both on the node and in the context; the context receives
			// the attribute name as read, not lowercased.
			schemaContext.addHeadingAttribute(relationName, attributeName);
		}
		results.close();
	}

	// auto-method gia elegxo
	public static void main(String[] args) throws ClassNotFoundException, SQLException {
		String[] dbschemas = {"imdb"};
		DatabaseConnection connection = new DatabaseConnection("localhost", "imdb", "db_user", "db_password", "MySQL", dbschemas);
		Language language = new English();
		SchemaGraphBuilder schema = new SchemaGraphBuilder(connection, language);
		schema.schemaGraph.visualize();
	}
}
