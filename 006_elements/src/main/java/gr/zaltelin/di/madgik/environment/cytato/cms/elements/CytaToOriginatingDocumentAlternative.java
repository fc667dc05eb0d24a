package gr.zaltelin.di.madgik.environment.cytato.cms.elements;

import gr.zaltelin.di.madgik.environment.cms.elements.alternative.DocumentAlternative;

import java.io.InputStream;
import java.net.URI;

public class CytaToOriginatingDocumentAlternative extends DocumentAlternative {

	/*
	 * This implementation resolves only URL-resolvable contentLocators!
	 * If the contentLocator represents a non-resolvable URI value, then an exception is thrown!
	 */
	public InputStream ResolveContent() throws Exception {
		if(this.contentLocator == null) return null;
		// A relative URI fails in toURL with IllegalArgumentException, and a scheme without a URL
		// handler fails with MalformedURLException.
		return (new URI(this.contentLocator)).toURL().openStream();
	}

}
