/*
 * Builds SpecificTemplate labels from template text over hand-made nodes, and checks that the
 * QueryTemplate parser rejects truncated input.
 */
package gr.zaltelin.di.db2nl.q2nl.templates;

import static org.junit.Assert.assertEquals;

import gr.zaltelin.di.db2nl.q2nl.graph.edges.MembershipEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.AttributeNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.SpecificTemplate;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * Template labels through the generated QueryTemplate parser, evaluated by the shipped visitors.
 */
public class QueryTemplateTest {

    @Test
    public void labelOfRelationsAndAttributes() throws Exception {
        SpecificTemplate template = new SpecificTemplate("\"the \" movie.title \" of every \" movie");
        // movie is printed by its label, film.
        RelationNode movie = new RelationNode("movie", "film", true);
        AttributeNode title = new AttributeNode("title", false);
        title.setLabel("name");
        // The membership edge links title to movie, so movie.title resolves to title's label,
        // name.
        template.addEdge(new MembershipEdge(), title, movie);

        assertEquals("the name of every film", template.getLabel());
    }

    @Test(expected = ParseException.class)
    public void syntaxError() throws ParseException {
        // The input stops right after "movie.", so parsing fails.
        new QueryTemplate(new ByteArrayInputStream("\"the \" movie.".getBytes(StandardCharsets.UTF_8))).parse();
    }
}
