/*
 * Parses SQL with QueryParser and walks the tree with a Driver over the movie test schema, then
 * checks the query graph's edges and the root scope's context. Edges are compared as sorted
 * strings of kind, source, label and destination. Unsupported subqueries must raise
 * SupportException during the walk, and malformed SQL must raise ParseException during parsing.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gr.zaltelin.di.db2nl.q2nl.exceptions.SupportException;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.treetograph.Driver;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.treetograph.TransformationConfiguration;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SortingElement;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.VirtualTableReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext.ScopeContext;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.MovieSchema;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/**
 * SQL through the generated QueryParser, walked by the shipped Driver into a query graph.
 */
public class QueryParserTest {

    private static ASTrootQuery parse(String sql) throws ParseException {
        return new QueryParser(new ByteArrayInputStream(sql.getBytes(StandardCharsets.UTF_8))).rootQuery();
    }

    private static Driver walk(String sql) throws ParseException {
        // Each call builds a fresh schema and an empty query graph, so no two walks share state.
        Driver driver = new Driver(MovieSchema.build(), new QueryGraph(), new TransformationConfiguration(false));
        parse(sql).accept(driver);
        return driver;
    }

    /** Each edge as "Kind source -label-> destination". */
    private static Set<String> edges(QueryGraph graph) {
        // A TreeSet sorts the strings and folds duplicates, so two edges with the same kind, ends
        // and label count once.
        Set<String> edges = new TreeSet<String>();
        for (Edge edge : graph.getEdges()) {
            edges.add(edge.getClass().getSimpleName() + " " + graph.getSource(edge).getName() + " -"
                    + edge.getLabel() + "-> " + graph.getDest(edge).getName());
        }
        return edges;
    }

    @Test
    public void selectJoinWhereGroupHavingOrderLimit() throws ParseException {
        Driver driver = walk("SELECT DISTINCT m.title, COUNT(m.id) FROM movie m JOIN director AS d ON m.did = d.id"
                + " WHERE m.year > 2000 AND NOT m.title LIKE '%x%' AND year NOT IN (1990, 1995)"
                + " GROUP BY m.title HAVING count(*) >= 2 ORDER BY m.title DESC, max(m.year) LIMIT 5;");
        Set<String> edges = edges(driver.getQueryGraph());
        String[] expected = { "MembershipEdge title -of-> movie", "TransformationEdge COUNT -TransformationEdge-> id",
                "WhereJoinPredicateEdge did -is-> id", "WhereSimplePredicateEdge year -is greater than-> 2000",
                "WhereSimplePredicateEdge title -is not like-> %x%",
                "WhereSimplePredicateEdge year -is not in-> (1990, 1995)" };
        // Only containment is checked, so edges beyond these six do not fail the test.
        for (String edge : expected) {
            assertTrue(edge + " in " + edges, edges.contains(edge));
        }

        // The root scope's context holds the outer query's DISTINCT, GROUP BY, ORDER BY, HAVING
        // and LIMIT details.
        ScopeContext scope = driver.getQueryContext().getScopeContextOf(driver.getQueryContext().getRootScope());
        assertTrue(scope.getDistinct());
        assertEquals(1, scope.getGroupByList().getList().size());
        // m.title DESC gives false here, while max(m.year) has no direction and counts as
        // ascending.
        assertFalse(((SortingElement) scope.getOrderByList().getList().get(0)).orderIsAscending());
        assertTrue(((SortingElement) scope.getOrderByList().getList().get(1)).orderIsAscending());
        // Set by HAVING count(*) >= 2.
        assertTrue(scope.hasCountStarValuePredicates());
        // LIMIT 5 is recorded through the same top flag as TOP n, and its value is kept as the
        // string "5".
        assertTrue(scope.hasTopInSelect());
        assertEquals("5", scope.getTopValue());
    }

    @Test
    public void topQuantifier() throws ParseException {
        Driver driver = walk("SELECT TOP 3 m.title FROM movie m");
        ScopeContext scope = driver.getQueryContext().getScopeContextOf(driver.getQueryContext().getRootScope());
        assertTrue(scope.hasTopInSelect());
        assertEquals("3", scope.getTopValue());
    }

    @Test
    public void subqueries() throws ParseException {
        // A subquery in FROM is accepted: its alias t becomes a virtual table whose columns come
        // from the inner select list, here title.
        Driver driver = walk("select count(*) from (select m.title from movie m) as t");
        VirtualTableReference table = (VirtualTableReference) driver.getQueryContext()
                .getTableReferencesWithVariable("t").iterator().next();
        assertTrue(table.containsColumn("title"));

        // Scalar, IN, EXISTS and ALL subqueries in WHERE each make the walk throw
        // SupportException.
        String[] unsupported = { "select m.title from movie m where m.year = (select max(n.year) from movie n)",
                "select m.title from movie m where m.id in (select n.id from movie n)",
                "select m.title from movie m where exists (select n.id from movie n)",
                "select m.title from movie m where m.year > all (select n.year from movie n)" };
        for (String sql : unsupported) {
            try {
                walk(sql);
                fail(sql);
            } catch (SupportException expected) {
            }
        }
    }

    @Test(expected = ParseException.class)
    public void syntaxError() throws ParseException {
        // The comparison lacks its right operand, so parsing fails before any Driver runs.
        parse("SELECT m.title FROM movie m WHERE m.year >");
    }
}
