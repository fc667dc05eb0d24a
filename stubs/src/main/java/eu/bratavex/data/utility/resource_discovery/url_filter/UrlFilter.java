package eu.bratavex.data.utility.resource_discovery.url_filter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Stand-in for the outside URL filter: the MIME type ("type/subtype", lower case, no parameters) of the
 * document at a link, as its server names it (HTTP HEAD), else guessed from the link's file name; null
 * when neither tells.
 */
public class UrlFilter {

	private static final int TIMEOUT_MILLIS = 20000;

	public static String getMimeType(String link) {
		String type = null;
		try {
			URLConnection connection = new URL(link).openConnection();
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			if (connection instanceof HttpURLConnection)
				((HttpURLConnection) connection).setRequestMethod("HEAD");
			type = connection.getContentType();
			if (connection instanceof HttpURLConnection)
				((HttpURLConnection) connection).disconnect();
		} catch (IOException e) {
			type = null;
		}
		if (type == null)
			type = URLConnection.guessContentTypeFromName(link);
		return type == null ? null : type.split(";")[0].trim().toLowerCase();
	}
}
