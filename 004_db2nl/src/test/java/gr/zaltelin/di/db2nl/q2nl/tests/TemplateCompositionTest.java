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
 * Template composition over the eclass sample and its two specific templates, and bad SQL.
 */
public class TemplateCompositionTest
{
	private static String translate(String query, TranslationAlgorithm translationAlgorithm) throws Exception
	{
		String[] dbschemas = {"eclass"};
		Language language = new English();

		DatabaseConnection connection = new DatabaseConnection("db-host.example/", "eclass", "thesis", "<password>", "MySQL", dbschemas);
		SchemaGraphBuilder schemaGraphBuilder = new SchemaGraphBuilder(connection, language);

		return new QueryTranslator(connection, schemaGraphBuilder, query, translationAlgorithm, language, true, true).translate();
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
}
