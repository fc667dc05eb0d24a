// Stand-in for the outside vocabulary loader (no registry serves it).
package gr.zaltelin.di.driver.enabling.vocabulary;

import eu.bratavex.domain.enabling.Vocabulary;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the outside vocabulary loader: reads the vocabulary "name" from the classpath resource
 * vocabularies/&lt;name&gt;.properties (UTF-8, one "encoding=English name" line a term). The stand-in keeps
 * English names only, whatever the locales asked for.
 */
public class VocabularyLoader {

	public Vocabulary getVocabulary(String name, Locale locale, Locale encodingLocale) {
		String resource = "vocabularies/" + name + ".properties";
		InputStream in = VocabularyLoader.class.getClassLoader().getResourceAsStream(resource);
		if (in == null)
			throw new IllegalArgumentException("no vocabulary resource " + resource);
		Properties terms = new Properties();
		try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			terms.load(reader);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		Map<String, String> namesByEncoding = new HashMap<String, String>();
		for (String encoding : terms.stringPropertyNames())
			namesByEncoding.put(encoding, terms.getProperty(encoding));
		return new Vocabulary(name, namesByEncoding);
	}
}
