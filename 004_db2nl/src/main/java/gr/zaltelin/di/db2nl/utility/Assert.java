/*
 * Throws SystemException when the checked condition is false and returns silently when it is true.
 */
package gr.zaltelin.di.db2nl.utility;

import gr.zaltelin.di.db2nl.q2nl.exceptions.SystemException;

public class Assert {

	public static void that( boolean value ) {
		if( !value ) {
			throw new SystemException();
		}
	}
}
