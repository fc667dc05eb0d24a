package gr.zaltelin.di.madgik.environment.cytato.cms.elements;

import gr.zaltelin.di.madgik.environment.cms.elements.document.Document;

import java.io.InputStream;
import java.net.URI;

public class CytaToOriginatingDocument extends Document {

	/*
	 * This implementation resolves only URL-resolvable contentLocators!
	 * If the contentLocator represents a non-resolvable URI value, then an exception is thrown!
	 */
	public InputStream ResolveContent() throws Exception {
		// A missing locator yields null rather than an exception, so callers must check the result
		// before reading from it.
		if(this.contentLocator == null) return null;
		return (new URI(this.contentLocator)).toURL().openStream();
	}
	
}
