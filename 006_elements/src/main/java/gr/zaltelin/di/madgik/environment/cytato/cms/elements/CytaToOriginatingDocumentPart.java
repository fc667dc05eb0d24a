package gr.zaltelin.di.madgik.environment.cytato.cms.elements;

import gr.zaltelin.di.madgik.environment.cms.elements.part.DocumentPart;

import java.io.InputStream;
import java.net.URI;

public class CytaToOriginatingDocumentPart extends DocumentPart {

	/*
	 * This implementation resolves only URL-resolvable contentLocators!
	 * If the contentLocator represents a non-resolvable URI value, then an exception is thrown!
	 */
	public InputStream ResolveContent() throws Exception {
		if(this.contentLocator == null) return null;
		// Nothing is read here, and the returned stream stays open until the caller closes it.
		return (new URI(this.contentLocator)).toURL().openStream();
	}

}
