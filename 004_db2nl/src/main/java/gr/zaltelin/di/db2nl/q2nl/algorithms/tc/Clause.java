/*
 * Wraps an already-rendered text fragment as a single translatable item; translation ignores the
 * language and configuration and returns the fragment unchanged, counting as one element.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc;

import gr.zaltelin.di.db2nl.q2nl.locale.Language;

import java.io.UnsupportedEncodingException;

public class Clause implements Translatable {

	String clause;

	public Clause(String clause) {
		this.clause = clause;
	}

	@Override
	public String translate(Language language,
			FactorizationConfiguration configuration)
			throws UnsupportedEncodingException {
		return clause;
	}

	@Override
	public int getNumberOfElements() {
		return 1;
	}

	@Override
	public String toString() {
		return clause;
	}

}
