package gr.zaltelin.di.db2nl.q2nl.tests;

import gr.zaltelin.di.db2nl.q2nl.QueryTranslator;
import gr.zaltelin.di.db2nl.q2nl.algorithms.TranslationAlgorithm;
import gr.zaltelin.di.db2nl.q2nl.locale.English;
import gr.zaltelin.di.db2nl.q2nl.locale.Language;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ParseException;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.DatabaseConnection;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaGraphBuilder;

import org.junit.Assert;
import org.junit.Test;

/**
 * Template composition over the eclass sample and its two specific templates, a star projection
 * without factorization, and bad SQL.
 */
public class TemplateCompositionTest
{
	private static String translate(String query, TranslationAlgorithm translationAlgorithm) throws Exception
	{
		return translate(query, translationAlgorithm, true);
	}

	private static String translate(String query, TranslationAlgorithm translationAlgorithm, boolean factorization) throws Exception
	{
		String[] dbschemas = {"eclass"};
		Language language = new English();

		DatabaseConnection connection = new DatabaseConnection("db-host.example/", "eclass", "thesis", "<password>", "MySQL", dbschemas);
		SchemaGraphBuilder schemaGraphBuilder = new SchemaGraphBuilder(connection, language);

		return new QueryTranslator(connection, schemaGraphBuilder, query, translationAlgorithm, language, factorization, true).translate();
	}

	/** The value template names the matched value; the join template names the join. */
	@Test
	public void composesSpecificTemplates() throws Exception
	{
		String translation = translate("SELECT c.title FROM course c, professor p WHERE c.professor_id = p.id AND c.credits = 6",
				TranslationAlgorithm.TEMPLATE_COMPOSITION);

		Assert.assertEquals("Find courses taught by professors and worth 6 credits.", translation);
	}

	@Test(expected = ParseException.class)
	public void badSqlEndsInParseException() throws Exception
	{
		translate("SELECT s.name FROM student s WHERE", TranslationAlgorithm.BINARY_SEARCH_TREE);
	}

	/** Without factorization a star projection counts as one, so "and" comes before the last. */
	@Test
	public void starProjectionWithoutFactorization() throws Exception
	{
		Assert.assertEquals("Find everything about students, and the grades of enrollments, for students with enrollments.",
				translate("SELECT s.*, e.grade FROM student s, enrollment e WHERE s.id = e.student_id",
						TranslationAlgorithm.BINARY_SEARCH_TREE, false));
	}
}
