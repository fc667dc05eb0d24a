package gr.zaltelin.di.madgik.environment.cytato.cms.elements;

import gr.zaltelin.di.madgik.environment.cms.elements.metadata.DocumentMetadata;

import java.io.InputStream;
import java.net.URI;

public class CytaToOriginatingDocumentMetadata extends DocumentMetadata {

	/*
	 * This implementation resolves only URL-resolvable contentLocators!
	 * If the contentLocator represents a non-resolvable URI value, then an exception is thrown!
	 */
	public InputStream ResolveContent() throws Exception {
		if(this.contentLocator == null) return null;
		// Malformed locator text fails while parsing the URI, with URISyntaxException, before any
		// connection is attempted.
		return (new URI(this.contentLocator)).toURL().openStream();
	}	
}
