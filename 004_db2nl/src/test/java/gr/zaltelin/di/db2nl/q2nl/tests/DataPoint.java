/*
 * Holds one test case: a query text, the translation algorithm to run it with, and the expected
 * translation. Only the query is set at construction; the other two stay null until their setters
 * run.
 */
package gr.zaltelin.di.db2nl.q2nl.tests;

import gr.zaltelin.di.db2nl.q2nl.algorithms.TranslationAlgorithm;

public class DataPoint
{
	private String query;
	private TranslationAlgorithm translationAlgorithm;
	private String expectedTranslation;
	
	DataPoint(String query)
	{
		this.query = query;
	}
	
	String getQuery()
	{
		return query;
	}
	
	TranslationAlgorithm getTraversalAlgorithm()
	{
		return translationAlgorithm;
	}
	
	String getExpectedTranslation()
	{
		return expectedTranslation;
	}
	
	public void setTraversalAlgorithm(TranslationAlgorithm translationAlgorithm)
	{
		this.translationAlgorithm = translationAlgorithm;
	}
	
	public void setExpectedTranslation(String expectedTranslation)
	{
		this.expectedTranslation = expectedTranslation;
	}
	
	@Override
	public String toString()
	{
		return "DataPoint [query=" + query + ", traversalAlgorithm=" + translationAlgorithm + ", expectedTranslation=" + expectedTranslation + "]";
	}
}
