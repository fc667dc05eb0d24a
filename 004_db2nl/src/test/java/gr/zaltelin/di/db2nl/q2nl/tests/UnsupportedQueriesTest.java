/*
 * Runs each query from a resource file through the query translator and expects it to be rejected
 * with a SupportException. parameters() loads the queries and wraps each in a one-element array,
 * so JUnit builds one test instance per query and passes it to the constructor. In the file,
 * queries are separated by lines that start with '#'.
 */
package gr.zaltelin.di.db2nl.q2nl.tests;

import gr.zaltelin.di.db2nl.q2nl.QueryTranslator;
import gr.zaltelin.di.db2nl.q2nl.algorithms.TranslationAlgorithm;
import gr.zaltelin.di.db2nl.q2nl.exceptions.SupportException;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;

@RunWith(Parameterized.class)
public class UnsupportedQueriesTest
{	
	private DataPoint currentDataPoint;
	
	//individual storage component
	private static List<DataPoint> dataPoints;


	public UnsupportedQueriesTest(DataPoint dataPoint)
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

	
	/**
	 * Builds each query from consecutive non-blank lines, each trimmed and prefixed with a
	 * newline, and a '#' line closes the current query. Blank lines and repeated '#' lines add
	 * nothing; for the lines "SELECT a", "FROM t", "#" the query is "\nSELECT a\nFROM t".
	 */
	private static void loadDataPoints() throws IOException
	{
		dataPoints = new LinkedList<DataPoint>();
		
		char delimiter = '#';
		
		InputStream queries = Utility.getInputStream("gr/zaltelin/di/tests/unsupportedQueries.txt");
		
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(queries));
		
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
					dataPoints.add(new DataPoint(query));
					query = "";
				}
			}
			else
				query += "\n" + line;
		}
		
		// The last query needs no closing '#'; it is added here once the file ends.
		if(!query.isEmpty())
			dataPoints.add(new DataPoint(query));
		
		queries.close();
	}

	
	/**
	 * The test passes as soon as one translate call throws SupportException; if every tried
	 * algorithm translates without it, the test fails.
	 */
	@Test(expected=SupportException.class)
	public final void testQueryTranslator() throws ClassNotFoundException, SQLException, UnsupportedEncodingException, ParseException
	{
		String query = currentDataPoint.getQuery();

		String[] dbschemas = {"eclass"};
		Language language = new English();

		// A new connection and schema graph are built for each query's test run.
		DatabaseConnection connection = new DatabaseConnection("db-host.example/", "eclass", "thesis", "<password>", "MySQL", dbschemas);
		SchemaGraphBuilder schemaGraphBuilder = new SchemaGraphBuilder(connection, language);
		
		for(TranslationAlgorithm translationAlgorithm: TranslationAlgorithm.values())
		{
			// TEMPLATE_COMPOSITION is skipped; every other algorithm is tried in enum order until
			// one throws.
			if(!translationAlgorithm.equals(TranslationAlgorithm.TEMPLATE_COMPOSITION))
			{
				QueryTranslator queryTranslator = new QueryTranslator(connection, schemaGraphBuilder, query, translationAlgorithm, language, true, true);
				queryTranslator.translate();
			}
		}
	}
}
