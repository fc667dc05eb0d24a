package gr.zaltelin.di.madgik.environment.cytato.cms.elements;

import gr.zaltelin.di.madgik.environment.cms.elements.annotation.DocumentAnnotation;

import java.io.InputStream;
import java.net.URI;

public class CytaToOriginatingDocumentAnnotation extends DocumentAnnotation {

	/*
	 * This implementation resolves only URL-resolvable contentLocators!
	 * If the contentLocator represents a non-resolvable URI value, then an exception is thrown!
	 */
	public InputStream ResolveContent() throws Exception {
		if(this.contentLocator == null) return null;
		// Each call opens a fresh connection, and the caller owns the returned stream and must
		// close it.
		return (new URI(this.contentLocator)).toURL().openStream();
	}

}
