/*
 * Serves an OAI-PMH endpoint at /oai and fixed pages at other paths from an HttpServer on a free
 * local port, for the rule tests. Every request goes through handle: /oai is answered by oai()
 * from the query parameters, other paths come from pages, and anything unknown gets an empty 404.
 * The package-private fields are read on each request, so a test can change records or flags
 * between two calls of a rule and the next answer follows them.
 */
package gr.zaltelin.di.validator.rules;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * A small OAI-PMH repository and web site on 127.0.0.1 for the rule tests. It answers Identify and
 * ListIdentifiers (from/until, pages of pageSize with a resumption token) and serves fixed pages.
 * Its flags make it behave well or badly.
 */
class FakeRepository implements AutoCloseable {

	/**
	 * Only the 10-character day granularity turns on the badArgument check for finer from/until
	 * values.
	 */
	String granularity = "YYYY-MM-DD";
	String earliest = "2000-01-01";
	/** identifier to datestamp */
	Map<String, String> records = new LinkedHashMap<String, String>();
	int pageSize = 100;
	/** expirationDate of the tokens, none when null */
	String tokenExpiration = null;
	/**
	 * When false, every record is listed whatever from and until say.
	 */
	boolean honoursDates = true;
	/** refuse a from/until finer than the declared granularity */
	boolean strictGranularity = true;
	boolean acceptsTokens = true;
	/** path to {content type, body} of other pages */
	Map<String, String[]> pages = new HashMap<String, String[]>();

	private final HttpServer server;

	FakeRepository() throws Exception {
		// Port 0 lets the system pick a free port, and url() reads back the one chosen.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	String baseUrl() {
		return url("/oai");
	}

	@Override
	public void close() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws java.io.IOException {
		String path = exchange.getRequestURI().getPath();
		String[] page = path.equals("/oai") ? new String[] { "text/xml", oai(query(exchange)) } : pages.get(path);
		byte[] body = page == null ? new byte[0] : page[1].getBytes("UTF-8");
		if (page != null)
			exchange.getResponseHeaders().set("Content-Type", page[0]);
		// A HEAD answer sends length -1, meaning no body, and writes nothing.
		boolean head = exchange.getRequestMethod().equals("HEAD");
		exchange.sendResponseHeaders(page == null ? 404 : 200, head ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			if (!head)
				out.write(body);
		}
	}

	private static Map<String, String> query(HttpExchange exchange) throws java.io.IOException {
		Map<String, String> params = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		// The name ends at the first "=" and the value is the rest. A pair without "=" gets the
		// whole pair as its value, since indexOf gives -1.
		if (query != null)
			for (String pair : query.split("&"))
				params.put(URLDecoder.decode(pair.split("=")[0], "UTF-8"), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
		return params;
	}

	private String oai(Map<String, String> params) {
		String verb = params.get("verb");
		if ("Identify".equals(verb))
			return envelope("<Identify><repositoryName>Test</repositoryName><baseURL>" + baseUrl() + "</baseURL>"
					+ "<protocolVersion>2.0</protocolVersion><adminEmail>admin@repo.example</adminEmail>"
					+ "<earliestDatestamp>" + earliest + "</earliestDatestamp><deletedRecord>no</deletedRecord>"
					+ "<granularity>" + granularity + "</granularity></Identify>");
		if (!"ListIdentifiers".equals(verb))
			return error("badVerb");
		int start = 0;
		String from = params.get("from"), until = params.get("until");
		if (params.containsKey("resumptionToken")) {
			if (!acceptsTokens)
				return error("badResumptionToken");
			// Tokens read start~from~until. The -1 limit keeps empty trailing fields, so "2~~"
			// still gives three parts, and an empty part means no bound.
			String[] token = params.get("resumptionToken").split("~", -1);
			start = Integer.parseInt(token[0]);
			from = token[1].isEmpty() ? null : token[1];
			until = token[2].isEmpty() ? null : token[2];
		} else if (strictGranularity && granularity.length() == 10
				&& ((from != null && from.length() > 10) || (until != null && until.length() > 10)))
			return error("badArgument");
		List<String> headers = new ArrayList<String>();
		for (Map.Entry<String, String> record : records.entrySet()) {
			// Only the day is compared, and datestamps, from and until must be at least 10
			// characters. A datestamp at noon on the until day is still in range.
			String day = record.getValue().substring(0, 10);
			if (!honoursDates || ((from == null || day.compareTo(from.substring(0, 10)) >= 0)
					&& (until == null || day.compareTo(until.substring(0, 10)) <= 0)))
				headers.add("<header><identifier>" + record.getKey() + "</identifier><datestamp>" + record.getValue()
						+ "</datestamp></header>");
		}
		if (headers.isEmpty())
			return error("noRecordsMatch");
		StringBuilder sb = new StringBuilder("<ListIdentifiers>");
		// With 3 matches and pageSize 2, the first answer holds headers 0 and 1 with token
		// "2~from~until", and the second holds header 2 and no token.
		for (int i = start; i < Math.min(headers.size(), start + pageSize); i++)
			sb.append(headers.get(i));
		if (start + pageSize < headers.size())
			sb.append("<resumptionToken").append(tokenExpiration == null ? "" : " expirationDate=\"" + tokenExpiration + "\"")
					.append(">").append(start + pageSize).append('~').append(from == null ? "" : from).append('~')
					.append(until == null ? "" : until).append("</resumptionToken>");
		return envelope(sb.append("</ListIdentifiers>").toString());
	}

	private String error(String code) {
		return envelope("<error code=\"" + code + "\">" + code + "</error>");
	}

	private String envelope(String content) {
		// The response date is fixed, so a test's token expirationDate lies at a known distance
		// from it.
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><OAI-PMH xmlns=\"http://www.openarchives.org/OAI/2.0/\">"
				+ "<responseDate>2024-01-10T10:00:00Z</responseDate><request>" + baseUrl() + "</request>" + content
				+ "</OAI-PMH>";
	}
}
