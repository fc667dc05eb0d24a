package gr.zaltelin.di.madgik.environment.cms.elements.part;

import java.io.InputStream;

public abstract class DocumentPart {

	/** Where the element's content lives, as a URI string; null when it has none. */
	public String contentLocator;

	/** Opens the content behind contentLocator; each kind of store resolves it in its own way. */
	public abstract InputStream ResolveContent() throws Exception;
}
