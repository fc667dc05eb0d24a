/*
 * Static helpers that read classpath resources and streams into text, turn identifiers into
 * lowercase spaced words, and rewrite SQL text: a MATCH AGAINST test becomes an equality test, AS
 * aliases are detected or dropped, and parentheses after WHERE are stripped. The methods share no
 * state, and the SQL rewrites use plain substring and regex matching rather than parsing the
 * query.
 */
package gr.zaltelin.di.db2nl.utility;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;

public class Utility {

	/**
	 * Returns null when the classpath has no resource at that path.
	 */
	public static InputStream getInputStream( String filePath ) {
		return Utility.class.getClassLoader().getResourceAsStream( filePath );
	}

	public static InputStream convertToInputStream( String inputString )
			throws UnsupportedEncodingException {
		return new ByteArrayInputStream( inputString.getBytes( "UTF-8" ) );
	}

	/**
	 * Every line, the last one included, gets a trailing newline; the given stream is closed
	 * afterwards, and bytes are decoded with the platform default charset.
	 */
	public static String convertStreamToString( InputStream inputStream )
			throws IOException {
		BufferedReader reader = new BufferedReader( new InputStreamReader( inputStream ) );
		StringBuilder stringBuilder = new StringBuilder();
		String line = null;
		while( (line = reader.readLine()) != null ) {
			stringBuilder.append( line + "\n" );
		}
		inputStream.close();
		return stringBuilder.toString();
	}

	/**
	 * Example: "user_firstName" becomes "user  first Name" after the first two steps, then "user
	 * first name" once it is lowercased and its spaces are squeezed.
	 */
	public static String humanizeString( String string ) {
		String noUnderScores = string.replace( '_', ' ' );
		String noCamelCase = splitCamelCase( noUnderScores );
		String lowercase = noCamelCase.toLowerCase();
		String noWhiteSpaces = removeExtraWhiteSpace( lowercase );
		return noWhiteSpaces;
	}

	/**
	 * Inserts a space at three kinds of boundary: before the last capital of a run that is
	 * followed by lowercase ("XMLParser" to "XML Parser"), before any capital that follows a
	 * non-capital, and between a letter and a non-letter.
	 */
	private static String splitCamelCase( String string ) {
		return string.replaceAll(
				String.format( "%s|%s|%s",
						"(?<=[A-Z])(?=[A-Z][a-z])",
						"(?<=[^A-Z])(?=[A-Z])",
						"(?<=[A-Za-z])(?=[^A-Za-z])" ),
				" " );
	}

	private static String removeExtraWhiteSpace( String string ) {
		StringTokenizer stringTokenizer = new StringTokenizer( string );
		String result = new String();
		while( stringTokenizer.hasMoreElements() ) {
			result = result + stringTokenizer.nextToken();
			result = result + " ";
		}
		return result.trim();
	}

	/**
	 * Throws StringIndexOutOfBoundsException on an empty string.
	 */
	public static String capitalizeFirst( String string ) {
		return capitalize( string, 0 );
	}

	private static String capitalize( String string, int index ) {
		StringBuilder stringBuilder = new StringBuilder( string );
		char first = string.charAt( index );
		stringBuilder.setCharAt( index, Character.toUpperCase( first ) );
		return stringBuilder.toString();
	}

	/**
	 * Needs "match(" in any case and two parenthesis pairs, else substring throws. Example: "WHERE
	 * MATCH(title) AGAINST('+foo -bar')" gives column "title" and value "foo bar" once the quotes,
	 * plus and minus signs are stripped, and returns "WHERE title='foo bar';".
	 */
	public static String removeMatchAgainst( String string ) {
		int matchIndex = string.toLowerCase().indexOf( "match(" );
		String beforeMatch = string.substring( 0, matchIndex );
		String afterMatch = string.substring( matchIndex, string.length() );

		int matchOpenParenthesisIndex = afterMatch.indexOf( "(" );
		int matchCloseParenthesisIndex = afterMatch.indexOf( ")" );
		String column = afterMatch.substring( matchOpenParenthesisIndex + 1, matchCloseParenthesisIndex );

		int againstOpenParenthesisIndex = afterMatch.indexOf( "(", afterMatch.indexOf( "(" ) + 1 );
		int againstCloseParenthesisIndex = afterMatch.indexOf( ")", afterMatch.indexOf( ")" ) + 1 );
		String value = afterMatch.substring( againstOpenParenthesisIndex + 1, againstCloseParenthesisIndex );
		value = value.substring( value.indexOf( '\'' ) + 1, value.lastIndexOf( '\'' ) );
		value = value.replace( "+", "" ).replace( "-", "" ).replace( "\"", "" );

		String afterMatchAgainstClause = "";
		if( ( afterMatch.length() > againstCloseParenthesisIndex + 1 ) ) {
			afterMatchAgainstClause = afterMatch.substring( againstCloseParenthesisIndex + 1, afterMatch.length() );
		}
		String newWhereClause = column + "=" + "'" + value + "'";
		return beforeMatch + newWhereClause + afterMatchAgainstClause + ";";
	}

	/**
	 * Looks for " as " in the text before the first " from " and in the text from there up to the
	 * first " where ", so an alias after WHERE is not counted.
	 */
	public static boolean containAliases( String query ) {
		query = query.toLowerCase()
				.replace( "\n", " " )
				.replace( "\t", " " );
		if( !query.contains( " from " ) ) {
			return false;
		}
		String selectStmt = query.substring( 0, query.indexOf( " from " ) );
		String fromStmt = query.substring( query.indexOf( " from " ),
				(query.contains( " where " ) ? query.indexOf( " where " ) : query.length()) );
		return selectStmt.contains( " as " ) ? true : fromStmt.contains( " as " );
	}

	/**
	 * Requires " from ", else substring throws. The output is lowercased; "SELECT u.name AS n FROM
	 * users AS u" becomes "select u.name from users u", which keeps table aliases but drops column
	 * aliases.
	 */
	public static String replaceAliases( String query ) {
		query = query.toLowerCase()
				.replace( "\n", " " )
				.replace( "\t", " " );
		String selectStmt = query.substring( 0, query.indexOf( " from " ) );
		String fromStmt = query.substring( query.indexOf( " from " ),
				(query.contains( " where " ) ? query.indexOf( " where " ) : query.length()) );
		String whereStmt = query.contains( " where " )
				? query.substring( query.indexOf( " where " ), query.length() )
				: "";

		query = selectStmt.replaceAll( " as \\w+", "" )
				+ fromStmt.replaceAll( " as ", " " )
				+ whereStmt;
		return query;
	}

	/**
	 * Requires "where " in any case; every parenthesis from that point to the end is removed,
	 * including any after the WHERE clause itself.
	 */
	public static String removeParenthesesInWhereClause( String string ) {
		int whereIndex = string.toLowerCase().indexOf( "where " );
		String beforeWhere = string.substring( 0, whereIndex );
		String afterWhere = string.substring( whereIndex, string.length() );

		return beforeWhere + afterWhere.replaceAll( "[()]", "" );
	}

}
