package gr.zaltelin.di.db2nl.q2nl.algorithms.tc.ts.templateloader;

import com.google.common.collect.HashMultimap;

import gr.zaltelin.di.db2nl.q2nl.graph.edges.EdgeType;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.SpecificTemplate;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.NonLiteral;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SimpleColumnReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SimpleTableReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.QueryContext;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext.GroupByList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext.ScopeContext;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.DatabaseConnection;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.GetMode;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * <p>The Template Loader component is employed to facilitate the loading of 
 * database specific templates.</p>
 * 
 *
 */
public class TemplateLoader {

	/** The Connection facility. */
	private DatabaseConnection connection;
	
	/** The query graph of the nucleus being processed. */
	private QueryGraph queryGraph;
	
	/** The schema context. */
	private SchemaContext schemaContext;

	
	/**
	 * Initializes a newly created {@link TemplateLoader}.
	 * 
	 * @param connection
	 *            the connection facility
	 * @param queryGraph
	 *            the Query Graph of the nucleus
	 * @param schemaContext
	 *            the schema context of the database
	 */
	public TemplateLoader(DatabaseConnection connection, QueryGraph queryGraph,
			SchemaContext schemaContext) {
		this.connection = connection;
		this.queryGraph = queryGraph;
		this.schemaContext = schemaContext;
	}

	/**
	 * Loads the appropriate specific template graphs to cover the nucleus graph of the given query context.
	 * 
	 * @param queryContext the query context of a nucleus
	 * @return a list containing the specific template graphs matching the nucleus.
	 * @throws SQLException upon failure to access the relevant part of metadata graph
	 */
	public List<SpecificTemplate> loadSpecificTemplates(
			QueryContext queryContext) throws SQLException {
		List<SpecificTemplate> templateGraphs = new LinkedList<>();

		// Step 1 - Collect the query features needed for filtering the templates

		// Store if the query contains count(*) value predicates in having
		ScopeContext scopeContext = queryContext.getScopeContextOf(queryContext
				.getRootScope());
		// Computed once for the root scope and reused for every template below.
		boolean queryHasCountStarPredicatesInHaving = scopeContext
				.hasCountStarValuePredicates();
		
		GroupByList queryGroupByList = queryContext.getScopeContextOf(
				queryContext.getRootScope()).getGroupByList();
		// Store the number of having related edges in the graph
		int numberOfHavingRelatedEdgesInGraph = queryGraph
				.numberOfHavingRelatedEdges();

		// Step 2 - Get all the templates of the schema
		ResultSet templateResults = connection
				.getSchemaInformation(GetMode.SPECIFIC_TEMPLATES);
		try {
		
			// Each row holds the template id in column 1 and its label in column 2.
			while (templateResults.next()) {
				// Step 3 - Process each template of the schema

				// Template id
				String templateId = templateResults.getString(1);
				// Template label
				String label = templateResults.getString(2);
			
				boolean templateContainsHavingPart = false;
				boolean templateCanProvideFullGroupingPart = false;
			
				// Step 4 - Get the edges of all paths of this template

				// Initialize
				ResultSet pathEdgesResults = connection
						.getTemplatePathEdges(templateId);
			
				// Id of the path currently being built
				int previousPathId = -1;	
				// Stays null until the first edge row starts a path.
				TemplatePath path = null;

				// List of paths and grouping attributes
				List<TemplatePath> templatePaths = new LinkedList<>();
				HashMultimap<String, String> templateGroupByAttributes = HashMultimap.create();

				// Step 4a - Group the template edges into paths
				while (pathEdgesResults.next()) {
				
					// Step - Read the edge data
					int pathId = pathEdgesResults.getInt(1);
					// Edges are split into paths by changes in path id. Rows of one path must
					// therefore arrive adjacent; a repeated id later on starts a separate path.
					String from = pathEdgesResults.getString(2);
					String to = pathEdgesResults.getString(3);
					String type = pathEdgesResults.getString(4);
					String operator = pathEdgesResults.getString(5);
				
					// Step - Make EdgeData Type
					EdgeData edgeData = new EdgeData(from, to, type, operator);
					EdgeType edgeType = edgeData.getEdgeType();

					// Step - Increment grouping or having attributes, if needed
					if (edgeType == EdgeType.GROUPING) {
						// from must have the form relation.attribute, e.g. "emp.dept" gives relation
						// "emp" and attribute "dept". Without a dot, substring throws.
						int indexOfDot = from.indexOf("."); //$NON-NLS-1$
						String relationName = from.substring(0, indexOfDot);
						String attributeName = from.substring(indexOfDot + 1);
						templateGroupByAttributes.put(relationName, attributeName);
					}
					else {
						if (edgeType == EdgeType.HAVING_SIMPLE_SELECTION || edgeType == EdgeType.HAVING_JOIN_SELECTION) {
							templateContainsHavingPart = true;
						}
					}
				
					// Step - If there is a change in path
					if (pathId != previousPathId) {
					
						// Step - Add the previous path to the list of paths if needed
						if (previousPathId != -1) {
							// -1 marks that no path exists yet, so real path ids must never be -1.
							templatePaths.add(path);
						}
					
						// Step - Initialize a new TemplatePath
						path = new TemplatePath();
					
						// Step - Get and set linkPoint
						ResultSet linkPointResults = connection.getLinkPoint(pathId);
						// Only the first link point row is used. Without one, the link point stays
						// null.
						if (linkPointResults.next()) {
							String linkPoint = linkPointResults.getString(1);
							path.setLinkPoint(linkPoint);
						}
						linkPointResults.close();
					}
				
					// Step - Add edge to path
					path.add(edgeData);
					// The final path is added here because no later id change will flush it. For
					// TYPE_FORWARD_ONLY result sets, JDBC drivers may leave isLast unsupported.
					if (pathEdgesResults.isLast()) {
						templatePaths.add(path);
					}
					previousPathId = pathId;
				}
			
				pathEdgesResults.close();
				boolean continueToNextTemplateGraph = false;
				// Step 4b - Check the group by part of the template
				if (!templateGroupByAttributes.isEmpty()) {
					// Only templates with grouping edges face this check, and they are kept only if
					// their grouping matches the query's. Templates without grouping edges keep
					// templateCanProvideFullGroupingPart false.
					if (groupBySectionsAreSemanticallyEquivalent(
							// template table, template column
							templateGroupByAttributes, queryGroupByList)) {
						// Found, full grouping
						templateCanProvideFullGroupingPart = true;
					} 
					else {
						// Check the next templateGraph!
						continueToNextTemplateGraph = true;
					}
				}
			
				if (continueToNextTemplateGraph) {
					continue ;
				}
			
				// Step - Locate the corresponding templateGraph for this template
				Collection<SpecificTemplate> matchingGraphs = 
						queryGraph.findContainedSpecificTemplates(queryContext,
						templatePaths, label);
			
				if (matchingGraphs == null || matchingGraphs.isEmpty()) {
					continue;
				}
			
				// Only the first match is used, chosen by that collection's iteration order.
				SpecificTemplate specificTemplate = matchingGraphs.iterator().next();
				// A having template is kept only if it provides full grouping, the query has no
				// COUNT(*) having predicates, and the having-edge counts match. A having template
				// without full grouping is dropped. Templates without a having part are always kept.
				if (templateContainsHavingPart && templateCanProvideFullGroupingPart) {
					if (queryHasCountStarPredicatesInHaving == false) {
						// Step - Keep only templates that have the same number of
						// having-related edges as the graph
						if (specificTemplate.numberOfHavingRelatedEdges() == numberOfHavingRelatedEdgesInGraph) {
							specificTemplate.setCanProvideFullGroupByPart(true);
							templateGraphs.add(specificTemplate);
						}
					} 
				}
				else {
					if (!templateContainsHavingPart) {
						// Store the info
						specificTemplate
								.setCanProvideFullGroupByPart(templateCanProvideFullGroupingPart);
						// Add the template graph to the list
						templateGraphs.add(specificTemplate);
					}
				}
			
			} // end while templateResults.next
		} finally {
			templateResults.close();
		}
		return templateGraphs;
	}
	
	/**
	 * Each query GROUP BY column must match a template grouping entry on the same relation, either
	 * the column itself or all of that relation's primary key attributes. Extra template grouping
	 * attributes are not rejected. An empty query list returns true, and a relation with no
	 * primary keys counts as matched.
	 */
	private boolean groupBySectionsAreSemanticallyEquivalent(HashMultimap<String, String> templateGroupByAttributes,
			GroupByList queryGroupByList) {
		
		for (NonLiteral nonLiteral : queryGroupByList.getList()) {
			// Each GROUP BY entry must be a SimpleColumnReference on a SimpleTableReference;
			// anything else throws ClassCastException.
			SimpleColumnReference simpleColumnReference = (SimpleColumnReference) nonLiteral;
			String queryRelation = ((SimpleTableReference) simpleColumnReference
					.getTableReference()).getTable();
			String queryAttribute = simpleColumnReference.getColumn();
			if (!templateGroupByAttributes.containsEntry(queryRelation,
					queryAttribute)) {
				// search for the primary keys of this relation
				Collection<String> primaryKeys = schemaContext
						.getPrimaryKeys(queryRelation);
				for (String primaryKeyAttribute : primaryKeys) {
					if (!templateGroupByAttributes.containsEntry(queryRelation,
							primaryKeyAttribute)) {
						return false;
					}
				}
			}
		}
		return true;
	}
}
