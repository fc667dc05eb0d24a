package eu.bratavex.domain.enabling;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the outside vocabulary bean: a named list of terms, each an encoding (code) with its
 * English name.
 */
public class Vocabulary {

	private final String name;
	private final Map<String, String> namesByEncoding = new TreeMap<String, String>();

	public Vocabulary(String name, Map<String, String> namesByEncoding) {
		this.name = name;
		this.namesByEncoding.putAll(namesByEncoding);
	}

	public String getName() {
		return name;
	}

	/** The English names, sorted. */
	public List<String> getEnglishNames() {
		List<String> names = new ArrayList<String>(namesByEncoding.values());
		Collections.sort(names);
		return names;
	}

	/** The English name of an encoding, null if the vocabulary has no such term. */
	public String getEnglishName(String encoding) {
		return namesByEncoding.get(encoding);
	}

	/** The encoding of an English name, null if the vocabulary has no such term. */
	public String getEncoding(String englishName) {
		for (Map.Entry<String, String> term : namesByEncoding.entrySet())
			if (term.getValue().equals(englishName))
				return term.getKey();
		return null;
	}
}
