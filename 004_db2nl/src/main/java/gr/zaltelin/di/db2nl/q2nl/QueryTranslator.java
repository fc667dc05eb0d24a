/*
 * Turns one SQL query into natural-language text. translate takes the schema context from the
 * builder, hands it to the language and has a QueryTransformer build the query graph and context.
 * It swaps in the foreign-key-extended graph when there is one, picks a query subject and
 * dispatches to the algorithm chosen at construction. The constructor only stores its arguments,
 * so each call to translate builds the graphs afresh. relationNodesOf is called again after the
 * subject is found, so relations present in the graph by then are included.
 */
package gr.zaltelin.di.db2nl.q2nl;

import gr.zaltelin.di.db2nl.q2nl.algorithms.TranslationAlgorithm;
import gr.zaltelin.di.db2nl.q2nl.algorithms.bst.BinarySearchTreeAlgorithm;
import gr.zaltelin.di.db2nl.q2nl.algorithms.fke.ForeignKeyExtensionAlgorithm;
import gr.zaltelin.di.db2nl.q2nl.algorithms.mrp.MultiReferencePointsAlgorithm;
import gr.zaltelin.di.db2nl.q2nl.algorithms.qsub.QuerySubjectAlgorithm;
import gr.zaltelin.di.db2nl.q2nl.algorithms.qsub.SecondaryQuerySubject;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.TemplateCompositionAlgorithm;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.ts.templateloader.TemplateLoader;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.SpecificTemplate;
import gr.zaltelin.di.db2nl.q2nl.locale.Language;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.QueryTransformer;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ParseException;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.treetograph.TransformationConfiguration;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.QueryContext;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.DatabaseConnection;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaGraphBuilder;

import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Translates one SQL query: builds its query graph, extends it over foreign keys, picks the query
 * subject and runs the chosen algorithm. Unsupported SQL ends in SupportException, bad SQL in
 * ParseException.
 */
public class QueryTranslator {

	/** Steps the multiple-reference-points walk may go from a relation before it becomes one. */
	private static final int DISTANCE_THRESHOLD = 3;

	/**
	 * These settings are fixed at construction and read by translate; nothing assigns them
	 * afterwards.
	 */
	private DatabaseConnection connection;
	private SchemaGraphBuilder schemaGraphBuilder;
	private String query;
	private TranslationAlgorithm translationAlgorithm;
	private Language language;
	private boolean factorization;
	private boolean loadSpecificTemplates;

	public QueryTranslator(DatabaseConnection connection, SchemaGraphBuilder schemaGraphBuilder, String query,
			TranslationAlgorithm translationAlgorithm, Language language, boolean factorization,
			boolean loadSpecificTemplates) {
		this.connection = connection;
		this.schemaGraphBuilder = schemaGraphBuilder;
		this.query = query;
		this.translationAlgorithm = translationAlgorithm;
		this.language = language;
		this.factorization = factorization;
		this.loadSpecificTemplates = loadSpecificTemplates;
	}

	public String translate() throws ClassNotFoundException, SQLException, UnsupportedEncodingException, ParseException {
		SchemaContext schemaContext = schemaGraphBuilder.getSchemaContext();
		// The language gets the schema context before any algorithm receives it.
		language.setSchemaContext(schemaContext);

		QueryTransformer queryTransformer = new QueryTransformer(connection, schemaGraphBuilder, query,
				new TransformationConfiguration(false), translationAlgorithm, loadSpecificTemplates);
		QueryGraph queryGraph = queryTransformer.getQueryGraph();
		QueryContext queryContext = queryTransformer.getQueryContext();

		// Conditions on foreign keys of secondary relations move onto the relations they reference.
		ForeignKeyExtensionAlgorithm foreignKeyExtension = new ForeignKeyExtensionAlgorithm(queryGraph,
				schemaContext, new HashSet<RelationNode>(queryContext.getRelationNodes()));
		// The extension gets a copy of the context's relation set, so changes it makes to that set
		// do not reach the context. When no foreign keys are found, the original graph stays in
		// use.
		if (foreignKeyExtension.containsForeignKeys()) {
			queryGraph = foreignKeyExtension.getForeignKeyGraph();
		}

		// The subject is chosen on the graph in force after the extension. The relation set is
		// built after that choice so it holds the relations present by then, and only the
		// multiple-reference-points branch uses it.
		RelationNode querySubject = findQuerySubject(queryTransformer, queryGraph, queryContext);
		Set<RelationNode> relationNodes = relationNodesOf(queryGraph, queryContext);

		// The binary-search-tree and multiple-reference-points cases each return at once; every
		// other algorithm value falls to template composition.
		switch (translationAlgorithm) {
		case BINARY_SEARCH_TREE:
			return new BinarySearchTreeAlgorithm(queryGraph, queryContext, schemaContext, querySubject, language,
					factorization).run();
		case MULTIPLE_REFERENCE_POINTS:
			return new MultiReferencePointsAlgorithm(queryGraph, queryContext, schemaContext, relationNodes,
					querySubject, DISTANCE_THRESHOLD, language).run();
		default:
			// Database templates are loaded only when requested; otherwise an empty list is passed
			// and TemplateLoader is never built.
			List<SpecificTemplate> specificTemplates = loadSpecificTemplates
					? new TemplateLoader(connection, queryGraph, schemaContext).loadSpecificTemplates(queryContext)
					: Collections.<SpecificTemplate>emptyList();
			return new TemplateCompositionAlgorithm(language, factorization).run(queryGraph, queryContext,
					specificTemplates, schemaContext, querySubject);
		}
	}

	/**
	 * A query over secondary relations only is joined to the nearest primary relation, which becomes
	 * its subject. Otherwise the subject is the relation nearest to all others.
	 */
	private RelationNode findQuerySubject(QueryTransformer queryTransformer, QueryGraph queryGraph,
			QueryContext queryContext) {
		// Primary relations are gathered first, because finding none is what sends the search to
		// SecondaryQuerySubject.
		Set<RelationNode> relationNodes = relationNodesOf(queryGraph, queryContext);
		Set<RelationNode> primaryRelationNodes = new HashSet<RelationNode>();
		for (RelationNode relationNode : relationNodes) {
			if (relationNode.isPrimary()) {
				primaryRelationNodes.add(relationNode);
			}
		}
		Set<RelationNode> querySubjects = Collections.emptySet();
		if (primaryRelationNodes.isEmpty()) {
			querySubjects = new SecondaryQuerySubject(queryTransformer.getSchemaGraph(),
					queryTransformer.getSchemaContext(), queryGraph, queryContext, relationNodes).getQuerySubjects();
		}
		// The general algorithm runs when there were primary relations or when the secondary
		// search found nothing. For example, candidates with ids 7 and 3 yield the node with id 3.
		// If this step also returns an empty set, Collections.min throws NoSuchElementException.
		if (querySubjects.isEmpty()) {
			querySubjects = new QuerySubjectAlgorithm(queryGraph, relationNodes, primaryRelationNodes).run();
		}
		// Of several equal candidates the first created is taken, so the choice does not vary.
		return Collections.min(querySubjects, Comparator.comparingInt(Node::getId));
	}

	/** The query's relations and those the graph gained from foreign keys or the query subject. */
	private static Set<RelationNode> relationNodesOf(QueryGraph queryGraph, QueryContext queryContext) {
		// Copying the context's relations first and then adding the graph's relation vertices
		// merges both without duplicates, since nodes compare by identity. For example, context
		// {A} and vertices A, B and attribute x give {A, B}.
		Set<RelationNode> relationNodes = new HashSet<RelationNode>(queryContext.getRelationNodes());
		for (Node node : queryGraph.getVertices()) {
			if (node instanceof RelationNode) {
				relationNodes.add((RelationNode) node);
			}
		}
		return relationNodes;
	}
}
