/*
 * Checks each of the five element kinds. ResolveContent yields null while contentLocator is unset,
 * and yields the file's bytes once contentLocator holds a file URI.
 */
package gr.zaltelin.di.madgik.environment.cytato.cms.elements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ResolveContentTest {

	/**
	 * TemporaryFolder creates a fresh directory for each test and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void resolvesFileLocatorAndGivesNullWithoutLocator() throws Exception {
		File content = folder.newFile("content.txt");
		Files.write(content.toPath(), "element content".getBytes(StandardCharsets.UTF_8));
		// A file: URI string, used as the locator for all five elements.
		String locator = content.toURI().toString();

		CytaToOriginatingDocument document = new CytaToOriginatingDocument();
		CytaToOriginatingDocumentAlternative alternative = new CytaToOriginatingDocumentAlternative();
		CytaToOriginatingDocumentAnnotation annotation = new CytaToOriginatingDocumentAnnotation();
		CytaToOriginatingDocumentMetadata metadata = new CytaToOriginatingDocumentMetadata();
		CytaToOriginatingDocumentPart part = new CytaToOriginatingDocumentPart();

		// With no locator set, each call returns null instead of throwing.
		assertNull(document.ResolveContent());
		assertNull(alternative.ResolveContent());
		assertNull(annotation.ResolveContent());
		assertNull(metadata.ResolveContent());
		assertNull(part.ResolveContent());

		document.contentLocator = locator;
		alternative.contentLocator = locator;
		annotation.contentLocator = locator;
		metadata.contentLocator = locator;
		part.contentLocator = locator;

		// All five share the same locator, and each read opens its own stream.
		assertEquals("element content", read(document.ResolveContent()));
		assertEquals("element content", read(alternative.ResolveContent()));
		assertEquals("element content", read(annotation.ResolveContent()));
		assertEquals("element content", read(metadata.ResolveContent()));
		assertEquals("element content", read(part.ResolveContent()));
	}

	private static String read(InputStream in) throws Exception {
		// try-with-resources closes the stream after readAllBytes, even when reading fails.
		try (InputStream stream = in) {
			return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
