/*
 * Turns SQL into a query graph with the parser and a Driver over the movie test schema. It then
 * checks GROUP BY validation, the order of projected edges, and which specific templates the graph
 * contains. transform stores the last graph and query context in fields that match reads, so
 * transform must run first.
 */
package gr.zaltelin.di.db2nl.q2nl.schemagraph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.ts.templateloader.EdgeData;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.ts.templateloader.TemplatePath;
import gr.zaltelin.di.db2nl.q2nl.exceptions.SystemException;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.SpecificTemplate;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.QueryParser;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.QueryContext;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.treetograph.Driver;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.treetograph.TransformationConfiguration;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * SQL to query graph (parser, Driver) over the test schema of movies and their directors.
 */
public class QueryGraphBuildingTest {

	/**
	 * JUnit makes a new instance for each test, so each test gets its own schema, shared by all of
	 * its transform calls.
	 */
	private final SchemaContext schemaContext = MovieSchema.build();

	private QueryGraph queryGraph;
	private QueryContext queryContext;

	private QueryGraph transform(String sql) throws Exception {
		QueryParser parser = new QueryParser(new ByteArrayInputStream(sql.getBytes(StandardCharsets.UTF_8)));
		queryGraph = new QueryGraph();
		Driver driver = new Driver(schemaContext, queryGraph, new TransformationConfiguration(false));
		parser.rootQuery().accept(driver);
		queryContext = driver.getQueryContext();
		return queryGraph;
	}

	/** The one template the query graph holds for a database template of one path. */
	private SpecificTemplate match(String label, String... edges) {
		TemplatePath path = new TemplatePath();
		// Every four strings make one EdgeData, for example movie, movie.year,
		// WHERE_SIMPLE_SELECTION, NONE. A count not divisible by four runs past the array.
		for (int i = 0; i < edges.length; i += 4) {
			path.add(new EdgeData(edges[i], edges[i + 1], edges[i + 2], edges[i + 3]));
		}
		List<SpecificTemplate> found = new ArrayList<SpecificTemplate>(
				queryGraph.findContainedSpecificTemplates(queryContext, List.of(path), label));
		// Exactly one contained template must match, or the test fails here.
		assertEquals(1, found.size());
		return found.get(0);
	}

	/**
	 * Returns the first vertex with this name. A missing name fails the test, with the name as the
	 * message.
	 */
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
		// Passes even though the select list writes Title and GROUP BY writes title.
		transform("SELECT m.Title, count(m.id) FROM movie m GROUP BY m.title ORDER BY m.title DESC");

		SystemException notGrouped = assertThrows(SystemException.class,
				() -> transform("SELECT m.year FROM movie m GROUP BY m.title"));
		assertEquals("Attribute 'year' has not been declared in the 'GROUP BY' clause.", notGrouped.getMessage());
		// n.title is grouped but m.title is projected, and the same column under another variable
		// does not count.
		assertThrows(SystemException.class, () -> transform(
				"SELECT m.title FROM movie m, movie n GROUP BY n.title"));
	}

	@Test
	public void membershipEdgesComeBackInSelectOrder() throws Exception {
		QueryGraph queryGraph = transform("SELECT m.year, m.id, m.title FROM movie m");

		List<String> projected = new ArrayList<String>();
		// The in-edges of movie come back as year, id, title, which is the select order rather
		// than the schema's id, title, year.
		for (Edge edge : queryGraph.getInEdges(vertex(queryGraph, "movie"))) {
			projected.add(queryGraph.getSource(edge).getName());
		}
		assertEquals(List.of("year", "id", "title"), projected);
	}

	@Test
	public void specificTemplateTakesTheValueAndIsRootedAtItsFirstRelation() throws Exception {
		transform("SELECT m.title FROM movie m, director d WHERE m.did = d.id AND m.year = 2000");

		SpecificTemplate released = match("movie \" released in year.<val>\"",
				"movie", "movie.year", "WHERE_SIMPLE_SELECTION", "NONE",
				"movie.year", "movie.year.<val>", "WHERE_SIMPLE_PREDICATE", "=");
		// The value 2000 fills the template's value slot, and movie is printed by its label, film.
		assertEquals("film released in 2000", released.getLabel());

		SpecificTemplate directed = match("movie \" directed by \" director",
				"movie", "movie.did", "WHERE_JOIN_SELECTION", "NONE",
				"movie.did", "director.id", "WHERE_JOIN_PREDICATE", "=",
				"director.id", "director", "WHERE_JOIN_SELECTION", "NONE");
		Node movie = vertex(queryGraph, "movie");
		// movie, the path's first relation, is the only root, and director is not even a
		// candidate.
		assertEquals(List.of(movie), directed.findRoots());
		assertFalse(directed.nodeIsCandidateRoot(vertex(queryGraph, "director")));
	}
}
