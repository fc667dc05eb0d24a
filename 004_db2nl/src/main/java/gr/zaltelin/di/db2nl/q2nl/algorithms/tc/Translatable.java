/*
 * The contract for anything Part renders into text: a translation under a language and a set of
 * flags, plus an element count that feeds the part's cost.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc;

import gr.zaltelin.di.db2nl.q2nl.locale.Language;

import java.io.UnsupportedEncodingException;

public interface Translatable {

	public String translate(Language language,
			FactorizationConfiguration configuration) throws UnsupportedEncodingException;

	public int getNumberOfElements();

}
