/*
 * An ordered list of translatable items that also keeps a running total of their element counts,
 * which subclasses expose as cost. Translation renders the items in list order and joins them as a
 * natural-language enumeration. The overloads without a configuration use one with every flag
 * cleared.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc;

import gr.zaltelin.di.db2nl.q2nl.locale.Language;
import gr.zaltelin.di.db2nl.utility.MyStringBuilder;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.LinkedList;

public abstract class Part<T extends Translatable> {

	private LinkedList<T> list;
	/**
	 * Kept in step with the list only by add and clear; it is protected so that subclasses can
	 * report it.
	 */
	protected int totalElements;

	public Part() {
		list = new LinkedList<T>();
		totalElements = 0;
	}

	public void add(T t) {
		addLast(t);
	}

	public void addFirst(T t) {
		add(t, true);
	}

	public void addLast(T t) {
		add(t, false);
	}

	private void add(T t, boolean firstPosition) {
		if (firstPosition) {
			list.addFirst(t);
		} else {
			list.addLast(t);
		}
		totalElements += t.getNumberOfElements();
	}

	public boolean isEmpty() {
		return list.isEmpty();
	}

	public void clear() {
		list.clear();
		totalElements = 0;
	}

	public String translate(Language language) throws UnsupportedEncodingException {
		FactorizationConfiguration defaultConfiguration = new FactorizationConfiguration();
		return translate(language, defaultConfiguration);
	}

	public String translate(Language language,
			FactorizationConfiguration configuration) throws UnsupportedEncodingException {
		Iterator<T> iterator = list.iterator();
		return translate(iterator, language, configuration);
	}

	public static String translate(Iterator<? extends Translatable> iterator,
			Language language) throws UnsupportedEncodingException {
		FactorizationConfiguration defaultConfiguration = new FactorizationConfiguration();
		return translate(iterator, language, defaultConfiguration);
	}

	public static String translate(Iterator<? extends Translatable> iterator,
			Language language, FactorizationConfiguration configuration) throws UnsupportedEncodingException {
		// Example with items A, B and C. B is preceded by a comma, with the builder trimmed first
		// so the comma follows A directly. C, the last item, is preceded by the language's
		// coordinating conjunction, giving "A, B and C" when that conjunction is "and". A single
		// item gets no separator, and an empty iterator gives an empty string.
		if (iterator.hasNext()) {
			MyStringBuilder translation = new MyStringBuilder();
			boolean first = true;
			while (iterator.hasNext()) {
				Translatable current = iterator.next();
				if (!first) {
					if (iterator.hasNext()) {
						translation.trim().appendAndSpace(",");
					} else {
						translation.appendAndSpace(language
								.getCoordinatingConjunction());
					}
				} else {
					first = false;
				}
				String currentTranslation = current.translate(language,
						configuration);
				translation.appendAndSpace(currentTranslation);
			}
			return translation.toString().trim();
		} else {
			return "";
		}
	}

	public Iterator<T> iterator() {
		return list.iterator();
	}

	public int size() {
		return list.size();
	}

}
