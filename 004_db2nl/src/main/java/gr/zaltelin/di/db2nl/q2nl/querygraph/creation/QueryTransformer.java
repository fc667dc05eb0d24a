package gr.zaltelin.di.db2nl.q2nl.querygraph.creation;

import gr.zaltelin.di.db2nl.q2nl.algorithms.TranslationAlgorithm;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.ts.templateloader.EdgeData;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.ts.templateloader.Path;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.GroupingEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.AttributeNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTrootQuery;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ParseException;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.QueryParser;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.treetograph.Driver;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.treetograph.TransformationConfiguration;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.treetograph.Transformer;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.NonLiteral;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SimpleColumnReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SimpleTableReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.QueryContext;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext.GroupByList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext.ScopeContext;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.DatabaseConnection;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.GetMode;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaGraph;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaGraphBuilder;
import gr.zaltelin.di.db2nl.q2nl.templates.QueryTemplateManager;
import gr.zaltelin.di.db2nl.utility.Utility;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Turns an SQL string into a query graph over the schema context, then adds single-path templates
 * or grouping edges depending on the translation algorithm.
 */
public class QueryTransformer {
	/* The schema context of the schema graph */
	private SchemaContext schemaContext;

	/* The query graph built after the transformation of the query */
	private QueryGraph queryGraph;

	/* the base query context */
	private QueryContext queryContext;

	/* SchemaGraphBuilder used for building the schema graph */
	private SchemaGraphBuilder schemaGraphBuilder;

	/**
	 * Taken from the driver after traversal, so that GROUP BY columns become attribute nodes the
	 * same way as other column references.
	 */
	private Transformer transformer;

	public QueryTransformer(DatabaseConnection databaseConnection, SchemaGraphBuilder schemaGraphBuilder,
			String queryStr, TransformationConfiguration configuration, TranslationAlgorithm translationAlgo,
			boolean loadSpecificTemplates) throws ClassNotFoundException, SQLException, UnsupportedEncodingException, ParseException {
		
		this.schemaGraphBuilder = schemaGraphBuilder;
		this.schemaContext = schemaGraphBuilder.getSchemaContext();
		
		// Create query's input stream
	    InputStream queryInputStream = Utility.convertToInputStream(queryStr);
	    
	    // Create query's parser
	    QueryParser queryParser = new QueryParser(queryInputStream);

	    // Initialize a new QueryGraph
	    queryGraph = new QueryGraph();
	  
	    // Parse the query into an AST
	    ASTrootQuery root = queryParser.rootQuery();
	    
	    // Create a new driver to drive the transformation of the query tree to a graph
	    Driver driver = new Driver(schemaContext, queryGraph, configuration);
	    // Traversal fills queryGraph and builds the query context and transformer, so it must run
	    // before either is read below.
	    root.accept(driver);
	    
	    queryContext = driver.getQueryContext();
	    transformer = driver.getTransformer();

	    // If an algorithm other than template composition is selected and the loading of
	    // specific templates is requested then we need to add the templates in the QueryGraph
	    if (!translationAlgo.equals(TranslationAlgorithm.TEMPLATE_COMPOSITION)
	    		&& loadSpecificTemplates) {
	    	// Runs after traversal because each template is merged against the nodes already in
	    	// queryContext and queryGraph.
	    	addSinglePathLabels(databaseConnection);
	    }
	    
	    // Add a grouping operator
	    if (translationAlgo.equals(TranslationAlgorithm.TEMPLATE_COMPOSITION)) {
	    	// The two branches exclude each other, so template composition gets grouping edges and
	    	// never the single-path templates.
	    	transformScopeContext();
	    }
	}
	
	private void transformScopeContext() {
		// Only the root scope is examined; GROUP BY clauses in nested scopes add no edges here.
		ScopeContext scopeContext =	queryContext.getScopeContextOf(queryContext.getRootScope());
		
		if (scopeContext.hasGroupBySection()) {
			transformGroupByClause(scopeContext.getGroupByList());
		}
	}
	
	/**
	 * Each item must be a simple column reference on a simple table reference, or the casts throw
	 * ClassCastException. An empty list adds no edge.
	 */
	private void transformGroupByClause(GroupByList groupByListe) {
		for (NonLiteral nonLiteral : groupByListe.getList()) {
			SimpleColumnReference columnReference = (SimpleColumnReference) nonLiteral;
			AttributeNode attributeNode = transformer.createAttributeNode(columnReference);
			RelationNode relationNode = queryContext.getMappedNode(
					(SimpleTableReference) columnReference.getTableReference());
			// Links the grouped attribute to the relation node its table was mapped to during
			// traversal.
			queryGraph.addEdge(new GroupingEdge(), attributeNode, relationNode);
		}
	}
	
	/**
	 * Row layout: column 1 is the template id and column 2 its label text. In path rows, columns 2
	 * to 5 hold the start relation, end relation, edge type and operator.
	 */
	private void addSinglePathLabels(DatabaseConnection databaseConnection) throws SQLException, UnsupportedEncodingException {
		
		// Retrieve the query templates specific only for single paths
		try (ResultSet resultSet = databaseConnection.getSchemaInformation(GetMode.SINGLE_PATH_SPECIFIC_TEMPLATES)) {
		
			// The label lets a rejected edge in the inner loop abandon the whole template, including
			// its parse.
			templates: while(resultSet.next()) {

				String id = resultSet.getString(1);
				String templateLabel = resultSet.getString(2);

				try (ResultSet resultSetPath = 
						databaseConnection.getTemplatePathEdges(id)) {

					// Edges are added in the order the path rows are returned.
					Path path = new Path();

					while(resultSetPath.next()) {

						String startRelation = resultSetPath.getString(2);
						String endRelation = resultSetPath.getString(3);
						String edgeTypeStr = resultSetPath.getString(4);
						String operator = resultSetPath.getString(5);

						// A template with an invalid edge type is skipped as a whole
						if (!typeIsValid(edgeTypeStr)) {
							continue templates;
						}

						EdgeData edgeData = new EdgeData(startRelation, endRelation, edgeTypeStr, operator);
						path.add(edgeData);
					}

					// A template with no path rows is still parsed, with an empty path.
					InputStream templateLabelInputStream = Utility.convertToInputStream(templateLabel);
					QueryTemplateManager queryTemplateManager = new QueryTemplateManager(queryContext, 
							queryGraph, templateLabelInputStream, path);
					try {
						queryTemplateManager.parse();
					} catch (IllegalStateException e) {
						// A template whose label fails to parse is skipped, like one with an invalid edge type.
					}
				}
			}
		}
	}
	
	/**
	* Checks whether a specific type of relationship is valid or not.
	* 
	* @param edgeType the edge type of a relationship to be validated
	*
	* @return boolean value indicating whether the specific edge type complies with the requirements
	*/
	private boolean typeIsValid(String edgeType) {
		// Exact, case-sensitive match against the two join edge types; a null type throws
		// NullPointerException.
		return edgeType.equals("WHERE_JOIN_SELECTION") || edgeType.equals("WHERE_JOIN_PREDICATE");
	}
	
	public QueryGraph getQueryGraph() {
		return queryGraph;
	}
	
	public QueryContext getQueryContext() {
		return queryContext;
	}
	
	public SchemaGraph getSchemaGraph() {
		// Read from the builder on every call rather than stored in this object.
		return schemaGraphBuilder.getSchemaGraph();
	}
	
	public SchemaContext getSchemaContext() {
		return schemaContext;
	}

}
