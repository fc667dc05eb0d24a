/*
 * Runs template scripts through TemplateManager or Template over the movie test schema and reads
 * each result back as the membership edge label of movie.title. One test needs a live MySQL
 * database with the eclass schema.
 */
package gr.zaltelin.di.db2nl.d2nl.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gr.zaltelin.di.db2nl.q2nl.locale.English;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.DatabaseConnection;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.MovieSchema;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaException;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaGraphBuilder;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * d2nl template scripts through the generated Template parser, run by the shipped visitors.
 */
public class TemplateTest {

    /**
     * Encodes the script text as UTF-8 bytes so the parser can read it as a stream.
     */
    private static InputStream script(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void macroWithNestedLoopAndAssignment() {
        SchemaContext schema = MovieSchema.build();
        // movie has 4 attributes: the outer loop runs i over 1..2, the inner one j over 1..2.
        new TemplateManager(schema, script("macro cols = for (i <= movie * 2 - 6) {\n"
                + "  for (0 < j <= (-1 + 7) / 3) { movie_[j] \" \" } } ;\n"
                + "(movie, title) = [movie] \": \" cols ;")).parse();

        // [movie] yields the relation label film. The inner loop ignores i, so its output "id
        // title " is written once for each pass of i.
        assertEquals("film: id title id title ", schema.getMembershipEdgeLabel("title", "movie"));
    }

    @Test
    public void loopAfterAnEmptyLoopAndElementOfTheOuterLoop() {
        SchemaContext schema = MovieSchema.build();
        // director has 2 attributes, so the first loop is empty; the outer i stays 2 while j runs 1..3.
        new TemplateManager(schema, script("macro pairs = for (3 <= k <= director) { director_[k] }\n"
                + "  for (i = 2) { for (1 <= j <= 3) { movie_[i] \"/\" movie_[j] \" \" } } ;\n"
                + "(movie, title) = pairs ;")).parse();

        // Each pass writes movie_[2], which is title, then the j-th movie attribute in schema
        // order: id, title and year.
        assertEquals("title/id title/title title/year ", schema.getMembershipEdgeLabel("title", "movie"));
    }

    /** A variable names the first sample value of a column, read from the eclass sample. */
    @Test
    public void variableTakesColumnValueFromDatabase() throws Exception {
        // Connects to a real MySQL database holding the eclass schema, so the expected "Databases"
        // depends on its sample rows.
        DatabaseConnection connection = new DatabaseConnection("db-host.example/", "eclass", "thesis", "<password>",
                "MySQL", new String[] {"eclass"});
        SchemaContext schema = new SchemaGraphBuilder(connection, new English()).getSchemaContext();
        new TemplateManager(schema, script("(course, title) = \"e.g. \" $course.title ;")).parse();

        assertEquals("e.g. Databases", schema.getMembershipEdgeLabel("title", "course"));
    }

    @Test
    public void errors() throws SchemaException {
        try {
            // The parser itself rejects an empty right-hand side.
            new Template(script("(movie, title) = ;")).parse();
            fail();
        } catch (ParseException expected) {
        }
        try {
            // This script parses. The unknown name is found only when MyVisitor walks the tree,
            // and the ParseException names it.
            new Template(script("(movie, title) = undefined ;")).parse().accept(new MyVisitor(MovieSchema.build()));
            fail();
        } catch (ParseException expected) {
            assertTrue(expected.getMessage().contains("undefined"));
        }
        try {
            // TemplateManager.parse throws the ParseException wrapped as the cause of a
            // RuntimeException.
            new TemplateManager(MovieSchema.build(), script("(movie, title) = ;")).parse();
            fail();
        } catch (RuntimeException expected) {
            assertTrue(expected.getCause() instanceof ParseException);
        }
    }
}
