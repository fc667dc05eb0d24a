/*
 * Wraps a StringBuilder behind a chainable API that adds cleanup steps: trimming trailing
 * whitespace, dropping a trailing comma, deleting the last character and clearing.
 */
package gr.zaltelin.di.db2nl.utility;

public class MyStringBuilder {

	private StringBuilder stringBuilder;

	public MyStringBuilder() {
		stringBuilder = new StringBuilder();
	}

	public MyStringBuilder append( char c ) {
		stringBuilder.append( c );
		return this;
	}

	public MyStringBuilder append( String str ) {
		stringBuilder.append( str );
		return this;
	}

	public MyStringBuilder append( StringBuffer stringBuffer ) {
		stringBuilder.append( stringBuffer );
		return this;
	}

	@Override
	public String toString() {
		return stringBuilder.toString();
	}

	/**
	 * Cuts only trailing whitespace and keeps leading whitespace; it walks back from the end to
	 * the last non-whitespace character and truncates after it, so an all-whitespace buffer ends
	 * up empty.
	 */
	public MyStringBuilder trim() {
		int i = stringBuilder.length() - 1;
		while( i >= 0 && Character.isWhitespace( stringBuilder.charAt( i ) ) ) {
			i--;
		}
		stringBuilder.setLength( i + 1 );
		return this;
	}

	public boolean isEmpty() {
		return stringBuilder.length() == 0;
	}

	public MyStringBuilder appendAndSpace( String str ) {
		stringBuilder.append( str ).append( " " );
		return this;
	}

	/**
	 * Appends the other builder's text as it is at this moment, so later changes to that builder
	 * do not show up here.
	 */
	public MyStringBuilder append( MyStringBuilder myStringBuilder ) {
		return append( myStringBuilder.toString() );
	}

	public int length() {
		return stringBuilder.length();
	}

	public void clear() {
		stringBuilder.setLength( 0 );
	}

	/**
	 * Throws StringIndexOutOfBoundsException when the buffer is empty.
	 */
	public void deleteLastChar() {
		stringBuilder.deleteCharAt( stringBuilder.length() - 1 );
	}

	/*
	 * Removes the last non-whitespace character if it is a comma.
	 */
	public MyStringBuilder removeComma() {
		// Whitespace after the comma is kept, so "a, b,  " becomes "a, b  ".
		int i = stringBuilder.length() - 1;
		while( i >= 0 ) {
			char ch = stringBuilder.charAt( i );

			if( Character.isWhitespace( ch ) ) {
				i--;
			}
			else {

				if( ch == ',' ) {
					stringBuilder.deleteCharAt( i );
				}
				break;
			}
		}
		return this;
	}

}
