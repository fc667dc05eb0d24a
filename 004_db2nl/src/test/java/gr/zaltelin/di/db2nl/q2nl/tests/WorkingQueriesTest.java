/*
 * Checks query translations against expected text. loadDataPoints reads queries from one resource
 * file and expected translations from a second, pairing them by position, and parameters() turns
 * each DataPoint into one JUnit test run. Each run builds a translator with that DataPoint's
 * algorithm and asserts that the trimmed output equals the expected translation exactly.
 */
package gr.zaltelin.di.db2nl.q2nl.tests;

import gr.zaltelin.di.db2nl.q2nl.QueryTranslator;
import gr.zaltelin.di.db2nl.q2nl.algorithms.TranslationAlgorithm;
import gr.zaltelin.di.db2nl.q2nl.locale.English;
import gr.zaltelin.di.db2nl.q2nl.locale.Language;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ParseException;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.DatabaseConnection;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaGraphBuilder;
import gr.zaltelin.di.db2nl.utility.Utility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;

@RunWith(Parameterized.class)
public class WorkingQueriesTest
{	
	private DataPoint currentDataPoint;
	
	//individual storage component
	private static List<DataPoint> dataPoints;


	public WorkingQueriesTest(DataPoint dataPoint)
	{
		this.currentDataPoint = dataPoint;
	}

	
	@Parameterized.Parameters
	public static Collection<Object[]> parameters() throws IOException
	{
		loadDataPoints();
	
		Collection<Object[]> data = new LinkedList<Object[]>();
		
		for(DataPoint dataPoint: dataPoints)
		{
			Object[] objectArray =
			{
				dataPoint
			};
			
			data.add(objectArray);
		}
		
		return data;
	}

	
	private static void loadDataPoints() throws IOException
	{
		dataPoints = new LinkedList<DataPoint>();
		
		char delimiter = '#';
		
		InputStream queries = Utility.getInputStream("gr/zaltelin/di/db2nl/q2nl/tests/workingQueries.txt");
		
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(queries));
		
		// Each query is stored once per algorithm, counting all algorithms but one:
		// values().length - 1. The same count is the modulus that later picks the algorithm for
		// each translation.
		int traversalAlgorithmsNumber = TranslationAlgorithm.values().length - 1;
		
		String line, query = "";
		
		while((line = bufferedReader.readLine()) != null)
		{
			line = line.trim();
			
			if(line.isEmpty())
				continue;
	
			if(line.charAt(0) == delimiter)
			{
				if(!query.isEmpty())
				{	
					// Copies are added one after another, so with a count of 2 the list holds q0,
					// q0, q1, q1, and so on; the translations file must follow the same order.
					for(int i = 0; i < traversalAlgorithmsNumber; i++)
						dataPoints.add(new DataPoint(query));
					
					query = "";
				}
			}
			else
				query += "\n" + line;
		}
		
		if(!query.isEmpty())
			for(int i = 0; i < traversalAlgorithmsNumber; i++)
				dataPoints.add(new DataPoint(query));
		
		queries.close();
		
		InputStream translations = Utility.getInputStream("gr/zaltelin/di/db2nl/q2nl/tests/workingQueriesTranslations.txt");
		
		bufferedReader = new BufferedReader(new InputStreamReader(translations));

		// Within each query's copies the algorithms cycle in this order, because data point i gets
		// traversalAlgorithms[i % count]. With a count of 2, points 0 and 1 get BINARY_SEARCH_TREE
		// and MULTIPLE_REFERENCE_POINTS for the first query, and points 2 and 3 get them for the
		// second.
		TranslationAlgorithm[] traversalAlgorithms = new TranslationAlgorithm[2];
		
		traversalAlgorithms[0] = TranslationAlgorithm.BINARY_SEARCH_TREE;
		traversalAlgorithms[1] = TranslationAlgorithm.MULTIPLE_REFERENCE_POINTS;
		
		// i walks through dataPoints in step with the translations read, so a translations file
		// with more entries than data points makes get(i) throw IndexOutOfBoundsException.
		int i = 0;
		
		String  translation = "";
		
		// Unlike query lines, translation lines are trimmed and joined with no separator, so an
		// expected text spread over several lines becomes one line.
		while((line = bufferedReader.readLine()) != null)
		{
			line = line.trim();
			
			if(line.isEmpty())
				continue;
	
			if(line.charAt(0) == delimiter)
			{
				if(!translation.isEmpty())
				{
					DataPoint dataPoint = dataPoints.get(i);
					
					dataPoint.setExpectedTranslation(translation);

					dataPoint.setTraversalAlgorithm(traversalAlgorithms[i++ % traversalAlgorithmsNumber]);
					
					translation = "";
				}
			}
			else
				translation += line;
		}
		
		translations.close();
		
		// A final translation with no closing '#' is still assigned here.
		if(!translation.isEmpty())
		{
			DataPoint dataPoint = dataPoints.get(i);
			
			dataPoint.setExpectedTranslation(translation);

			dataPoint.setTraversalAlgorithm(traversalAlgorithms[i++ % traversalAlgorithmsNumber]);
		}
	}

	
	@Test
	public final void testQueryTranslator() throws ClassNotFoundException, SQLException, UnsupportedEncodingException, ParseException
	{
		String query = currentDataPoint.getQuery();

		String[] dbschemas = {"eclass"};
		Language language = new English();

		DatabaseConnection connection = new DatabaseConnection("db-host.example/", "eclass", "thesis", "<password>", "MySQL", dbschemas);
		SchemaGraphBuilder schemaGraphBuilder = new SchemaGraphBuilder(connection, language);
		
		TranslationAlgorithm translationAlgorithm = currentDataPoint.getTraversalAlgorithm();
		
		QueryTranslator queryTranslator = new QueryTranslator(connection, schemaGraphBuilder, query, translationAlgorithm, language, true, true);
		// Only the actual output is trimmed as a whole; the expected text keeps the form it was
		// read in.
		String translation = queryTranslator.translate().trim();
		
		String expectedTranslation = currentDataPoint.getExpectedTranslation();
		
		// On a mismatch both texts are printed before the assertion fails, so the difference can
		// be seen in the output.
		if(!translation.equals(expectedTranslation))
		{
			System.out.println("Real translation:");
			System.out.println(translation);
			
			System.out.println("Excpected translation:");
			System.out.println(expectedTranslation + "\n");
		}
		
		Assert.assertTrue(translation.equals(expectedTranslation));
	}
}
