// Stand-in for the outside OAI-PMH harvester's ListIdentifiers reader (no registry serves it).
package ORG.oclc.oai.harvester.io;

import ORG.oclc.oai.harvester.verb.Header;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the outside OAI-PMH harvester's ListIdentifiers reader: asks a repository for
 * ListIdentifiers over HTTP (from, until and set when given), hands out the headers one by one and
 * asks for the next page with the resumption token until the repository gives none. An OAI-PMH error
 * other than noRecordsMatch is thrown.
 */
public class ListIdentifiersReader {

	private static final int TIMEOUT_MILLIS = 60000;

	private final String baseURL;
	private final LinkedList<Header> page = new LinkedList<Header>();
	private String nextRequest;

	public ListIdentifiersReader(URL baseURL, String from, String until, String set, String metadataPrefix) {
		this.baseURL = baseURL.toString();
		StringBuilder request = new StringBuilder(this.baseURL).append("?verb=ListIdentifiers");
		request.append("&metadataPrefix=").append(URLEncoder.encode(metadataPrefix, StandardCharsets.UTF_8));
		if (from != null)
			request.append("&from=").append(URLEncoder.encode(from, StandardCharsets.UTF_8));
		if (until != null)
			request.append("&until=").append(URLEncoder.encode(until, StandardCharsets.UTF_8));
		if (set != null)
			request.append("&set=").append(URLEncoder.encode(set, StandardCharsets.UTF_8));
		nextRequest = request.toString();
	}

	/** The next header, null when the repository has no more. */
	public Header readNext() throws Exception {
		while (page.isEmpty() && nextRequest != null)
			readPage(nextRequest);
		return page.poll();
	}

	public void close() {
		page.clear();
		nextRequest = null;
	}

	private void readPage(String request) throws Exception {
		Document answer;
		HttpURLConnection connection = (HttpURLConnection) new URL(request).openConnection();
		connection.setConnectTimeout(TIMEOUT_MILLIS);
		connection.setReadTimeout(TIMEOUT_MILLIS);
		try (InputStream in = connection.getInputStream()) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			answer = factory.newDocumentBuilder().parse(in);
		} finally {
			connection.disconnect();
		}
		nextRequest = null;
		NodeList errors = answer.getElementsByTagNameNS("*", "error");
		if (errors.getLength() > 0) {
			Element error = (Element) errors.item(0);
			if ("noRecordsMatch".equals(error.getAttribute("code")))
				return;
			throw new IOException("OAI-PMH error " + error.getAttribute("code") + ": " + error.getTextContent().trim());
		}
		NodeList headers = answer.getElementsByTagNameNS("*", "header");
		for (int i = 0; i < headers.getLength(); i++)
			page.add(new Header((Element) headers.item(i)));
		NodeList tokens = answer.getElementsByTagNameNS("*", "resumptionToken");
		String token = tokens.getLength() > 0 ? tokens.item(0).getTextContent().trim() : "";
		if (!token.isEmpty())
			nextRequest = baseURL + "?verb=ListIdentifiers&resumptionToken=" + URLEncoder.encode(token, StandardCharsets.UTF_8);
	}
}
