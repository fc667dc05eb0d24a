package gr.zaltelin.di.db2nl.q2nl.schemagraph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import gr.zaltelin.di.db2nl.q2nl.exceptions.SystemException;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.PredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereJoinPredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereJoinSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereSimpleSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.MembershipEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.AttributeNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.QueryParser;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.treetograph.Driver;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.treetograph.TransformationConfiguration;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * SQL to query graph (parser, Driver) over a schema filled the way SchemaGraphBuilder fills it:
 * movie(id, title, year) and cast(movie_id, actor), with cast.movie_id a foreign key to movie.id.
 */
public class QueryGraphBuildingTest {

	private SchemaGraph schemaGraph;
	private SchemaContext schemaContext;

	@Before
	public void buildSchema() {
		schemaGraph = new SchemaGraph();
		schemaContext = new SchemaContext(schemaGraph);
		relation("movie", "id", "title", "year");
		relation("cast", "movie_id", "actor");
		AttributeNode movieId = schemaContext.getAttributeNode("movie", "id");
		AttributeNode castMovieId = schemaContext.getAttributeNode("cast", "movie_id");
		schemaGraph.addEdge(new PredicateEdge(null), castMovieId, movieId);
		schemaGraph.addEdge(new PredicateEdge(null), movieId, castMovieId);
		schemaContext.addForeignKey(schemaContext.getRelationNode("cast"), castMovieId);
		schemaContext.addForeignKeyReference(schemaContext.getRelationNode("cast"), castMovieId,
				schemaContext.getRelationNode("movie"), movieId);
	}

	private void relation(String name, String... attributes) {
		RelationNode relation = new RelationNode(name);
		schemaContext.addRelation(relation, name);
		for (String attributeName : attributes) {
			AttributeNode attribute = new AttributeNode(attributeName, attributeName.equals("id"));
			schemaContext.addAttribute(attribute);
			addEdge(new MembershipEdge("of"), attribute, relation);
			addEdge(new WhereJoinSelectionEdge("of"), attribute, relation);
			addEdge(new WhereSimpleSelectionEdge("whose"), relation, attribute);
			addEdge(new WhereJoinSelectionEdge("have"), relation, attribute);
		}
	}

	private void addEdge(Edge edge, Node node1, Node node2) {
		schemaContext.addEdge(edge, node1, node2);
		schemaGraph.addEdge(edge, node1, node2);
	}

	private QueryGraph transform(String sql) throws Exception {
		QueryParser parser = new QueryParser(new ByteArrayInputStream(sql.getBytes(StandardCharsets.UTF_8)));
		QueryGraph queryGraph = new QueryGraph();
		parser.rootQuery().accept(new Driver(schemaContext, queryGraph, new TransformationConfiguration(false)));
		return queryGraph;
	}

	private static Node vertex(QueryGraph queryGraph, String name) {
		for (Node node : queryGraph.getVertices()) {
			if (node.getName().equals(name)) {
				return node;
			}
		}
		throw new AssertionError(name);
	}

	@Test
	public void groupedColumnsAreFoundByValue() throws Exception {
		transform("SELECT m.Title, count(m.id) FROM movie m GROUP BY m.title ORDER BY m.title DESC");

		SystemException notGrouped = assertThrows(SystemException.class,
				() -> transform("SELECT m.year FROM movie m GROUP BY m.title"));
		assertEquals("Attribute 'year' has not been declared in the 'GROUP BY' clause.", notGrouped.getMessage());
		assertThrows(SystemException.class, () -> transform(
				"SELECT m.title FROM movie m, movie n GROUP BY n.title"));
	}

	@Test
	public void membershipEdgesComeBackInSelectOrder() throws Exception {
		QueryGraph queryGraph = transform("SELECT m.year, m.id, m.title FROM movie m");

		List<String> projected = new ArrayList<String>();
		for (Edge edge : queryGraph.getInEdges(vertex(queryGraph, "movie"))) {
			projected.add(queryGraph.getSource(edge).getName());
		}
		assertEquals(List.of("year", "id", "title"), projected);
	}

	@Test
	public void joinOnUnlabelledForeignKeyTakesTheOperatorWording() throws Exception {
		QueryGraph queryGraph = transform("SELECT m.title FROM movie m, cast c WHERE c.movie_id = m.id");

		Edge join = queryGraph.findEdge(vertex(queryGraph, "movie_id"), vertex(queryGraph, "id"));
		assertEquals(WhereJoinPredicateEdge.class, join.getClass());
		assertEquals("is", join.getLabel());
	}
}
