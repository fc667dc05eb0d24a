/*
 * Stand-in for an OAI-PMH 2.0 repository (an outside server the validator harvests): a small HTTP server
 * on 127.0.0.1 over the oai_dc records of a data file (default: classpath oai/records.xml). Base URL
 * http://127.0.0.1:<port>/oai; it also serves the classpath files oai/files/<name> at /files/<name>, and
 * "${server}" in the data file stands for http://127.0.0.1:<port>.
 */
package gr.zaltelin.di.stubs.oaipmh;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class OaiPmhRepository {

	static final String OAI = "http://www.openarchives.org/OAI/2.0/";
	static final String OAI_DC = "http://www.openarchives.org/OAI/2.0/oai_dc/";
	static final String DC = "http://purl.org/dc/elements/1.1/";
	static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	static final String SECONDS = "YYYY-MM-DDThh:mm:ssZ";

	private final URL data;
	private final Map<String, Query> tokens = new ConcurrentHashMap<String, Query>();
	private final AtomicInteger tokenCount = new AtomicInteger();
	private HttpServer server;
	private String serverUrl;
	private Element repository;
	private final List<Element> records = new ArrayList<Element>();
	private final List<Element> sets = new ArrayList<Element>();

	/** Serves the records of classpath oai/records.xml. */
	public OaiPmhRepository() {
		this(OaiPmhRepository.class.getResource("/oai/records.xml"));
	}

	/** Serves the records of the given data file (same form as oai/records.xml). */
	public OaiPmhRepository(URL data) {
		this.data = data;
	}

	/** Starts the server on 127.0.0.1 (port 0: a free port) and returns its base URL. */
	public String start(int port) throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		serverUrl = "http://127.0.0.1:" + server.getAddress().getPort();
		load();
		server.createContext("/oai", this::oai);
		server.createContext("/files/", this::file);
		server.start();
		return getBaseUrl();
	}

	public String getBaseUrl() {
		return serverUrl + "/oai";
	}

	public void stop() {
		server.stop(0);
	}

	/** Arguments: [port, default 8280] [data file]. */
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8280;
		OaiPmhRepository repository = args.length > 1 ? new OaiPmhRepository(new File(args[1]).toURI().toURL())
				: new OaiPmhRepository();
		System.out.println("OAI-PMH repository stand-in at " + repository.start(port));
	}

	private void load() throws Exception {
		String text;
		try (InputStream in = data.openStream()) {
			text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${server}", serverUrl);
		}
		repository = parse(text.getBytes(StandardCharsets.UTF_8)).getDocumentElement();
		records.addAll(children(repository, "record"));
		records.sort(Comparator.comparing(r -> Instant.parse(r.getAttribute("datestamp"))));
		sets.addAll(children(repository, "set"));
	}

	private void oai(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getRawQuery();
		if ("POST".equals(exchange.getRequestMethod()))
			query = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		byte[] answer;
		try {
			answer = write(answer(query == null ? "" : query));
		} catch (Exception e) {
			throw new IOException(e);
		}
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		send(exchange, answer);
	}

	private void file(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring("/files/".length());
		InputStream in = name.contains("..") ? null : OaiPmhRepository.class.getResourceAsStream("/oai/files/" + name);
		if (in == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		String type = URLConnection.guessContentTypeFromName(name);
		exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
		try (in) {
			send(exchange, in.readAllBytes());
		}
	}

	private static void send(HttpExchange exchange, byte[] body) throws IOException {
		boolean head = "HEAD".equals(exchange.getRequestMethod());
		exchange.sendResponseHeaders(200, head ? -1 : body.length);
		if (!head)
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		exchange.close();
	}

	/** The OAI-PMH answer to a request's arguments (URL-encoded, as in a query string). */
	Document answer(String query) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = doc.createElementNS(OAI, "OAI-PMH");
		root.setAttribute("xmlns", OAI);
		root.setAttribute("xmlns:xsi", XSI);
		root.setAttribute("xsi:schemaLocation", OAI + " http://www.openarchives.org/OAI/2.0/OAI-PMH.xsd");
		doc.appendChild(root);
		add(root, "responseDate", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
		Element request = add(root, "request", getBaseUrl());
		Map<String, String> args = new HashMap<String, String>();
		try {
			for (String pair : query.split("&")) {
				if (pair.isEmpty())
					continue;
				int eq = pair.indexOf('=');
				String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
				String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
				if (!name.matches("[A-Za-z]+"))
					throw new OaiError("badArgument", "illegal argument " + name);
				if (args.put(name, value) != null)
					throw new OaiError(name.equals("verb") ? "badVerb" : "badArgument", "repeated argument " + name);
				request.setAttribute(name, value);
			}
			answer(root, args);
		} catch (OaiError e) {
			if (e.code.equals("badVerb") || e.code.equals("badArgument"))
				while (request.getAttributes().getLength() > 0)
					request.removeAttribute(request.getAttributes().item(0).getNodeName());
			add(root, "error", e.getMessage()).setAttribute("code", e.code);
		}
		return doc;
	}

	private void answer(Element root, Map<String, String> args) throws OaiError {
		String verb = args.get("verb");
		if (verb == null)
			throw new OaiError("badVerb", "no verb given");
		switch (verb) {
		case "Identify":
			allow(args);
			Element identify = add(root, "Identify", null);
			add(identify, "repositoryName", repository.getAttribute("name"));
			add(identify, "baseURL", getBaseUrl());
			add(identify, "protocolVersion", "2.0");
			for (Element email : children(repository, "adminEmail"))
				add(identify, "adminEmail", email.getTextContent().trim());
			add(identify, "earliestDatestamp", datestamp(records.get(0)));
			add(identify, "deletedRecord", "persistent");
			add(identify, "granularity", repository.getAttribute("granularity"));
			return;
		case "ListMetadataFormats":
			allow(args, "identifier");
			if (args.containsKey("identifier"))
				record(args.get("identifier"));
			// Only oai_dc is ever listed, whatever the identifier, and GetRecord and the list
			// verbs refuse any other prefix with cannotDisseminateFormat. A repository may offer
			// further formats.
			Element format = add(add(root, "ListMetadataFormats", null), "metadataFormat", null);
			add(format, "metadataPrefix", "oai_dc");
			add(format, "schema", "http://www.openarchives.org/OAI/2.0/oai_dc.xsd");
			add(format, "metadataNamespace", OAI_DC);
			return;
		case "GetRecord":
			allow(args, "identifier", "metadataPrefix");
			Element record = record(required(args, "identifier"));
			format(required(args, "metadataPrefix"));
			writeRecord(add(root, "GetRecord", null), record, true);
			return;
		case "ListSets":
		case "ListIdentifiers":
		case "ListRecords":
			list(root, verb, args);
			return;
		default:
			throw new OaiError("badVerb", "illegal verb " + verb);
		}
	}

	private void list(Element root, String verb, Map<String, String> args) throws OaiError {
		Query query;
		if (args.containsKey("resumptionToken")) {
			allow(args, "resumptionToken");
			query = tokens.get(args.get("resumptionToken"));
			if (query == null || !query.verb.equals(verb))
				throw new OaiError("badResumptionToken", "unknown resumption token " + args.get("resumptionToken"));
		} else if (verb.equals("ListSets")) {
			allow(args);
			query = new Query(verb, null, null, null);
		} else {
			allow(args, "metadataPrefix", "from", "until", "set");
			format(required(args, "metadataPrefix"));
			String from = args.get("from"), until = args.get("until");
			if (from != null && until != null && from.length() != until.length())
				throw new OaiError("badArgument", "from and until of different granularities");
			query = new Query(verb, date(from, false), date(until, true), args.get("set"));
			if (query.from != null && query.until != null && query.from.isAfter(query.until))
				throw new OaiError("badArgument", "from is later than until");
		}
		if (sets.isEmpty() && (verb.equals("ListSets") || query.set != null))
			throw new OaiError("noSetHierarchy", "the repository has no sets");
		List<Element> items = verb.equals("ListSets") ? sets : new ArrayList<Element>();
		if (!verb.equals("ListSets"))
			for (Element record : records)
				if (query.matches(record))
					items.add(record);
		if (items.isEmpty())
			throw new OaiError("noRecordsMatch", "no records match the request");

		int pageSize = Integer.parseInt(repository.getAttribute("pageSize"));
		Element list = add(root, verb, null);
		int end = Math.min(items.size(), query.offset + pageSize);
		for (Element item : items.subList(query.offset, end))
			if (verb.equals("ListSets")) {
				Element set = add(list, "set", null);
				add(set, "setSpec", item.getAttribute("spec"));
				add(set, "setName", item.getAttribute("name"));
			} else
				writeRecord(list, item, verb.equals("ListRecords"));
		if (items.size() <= pageSize)
			return;
		Element token = add(list, "resumptionToken", null);
		token.setAttribute("completeListSize", String.valueOf(items.size()));
		token.setAttribute("cursor", String.valueOf(query.offset));
		if (end < items.size()) {
			// Tokens stay in the map until the process ends and can be sent again any number of
			// times. The expirationDate sent two days ahead is never checked against later
			// requests.
			String id = "token" + tokenCount.incrementAndGet();
			tokens.put(id, query.next(end));
			token.setTextContent(id);
			token.setAttribute("expirationDate", Instant.now().plus(2, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString());
		}
	}

	private void writeRecord(Element parent, Element record, boolean withMetadata) {
		boolean deleted = "true".equals(record.getAttribute("deleted"));
		Element header = add(withMetadata ? add(parent, "record", null) : parent, "header", null);
		if (deleted)
			header.setAttribute("status", "deleted");
		add(header, "identifier", record.getAttribute("identifier"));
		add(header, "datestamp", datestamp(record));
		for (Element setSpec : children(record, "setSpec"))
			add(header, "setSpec", setSpec.getTextContent().trim());
		if (!withMetadata || deleted)
			return;
		Document doc = parent.getOwnerDocument();
		Element dc = doc.createElementNS(OAI_DC, "oai_dc:dc");
		dc.setAttribute("xmlns:oai_dc", OAI_DC);
		dc.setAttribute("xmlns:dc", DC);
		dc.setAttribute("xsi:schemaLocation", OAI_DC + " http://www.openarchives.org/OAI/2.0/oai_dc.xsd");
		add((Element) header.getParentNode(), "metadata", null).appendChild(dc);
		for (Node field = record.getFirstChild(); field != null; field = field.getNextSibling())
			if (DC.equals(field.getNamespaceURI()))
				dc.appendChild(doc.importNode(field, true));
	}

	private String datestamp(Element record) {
		String datestamp = record.getAttribute("datestamp");
		return SECONDS.equals(repository.getAttribute("granularity")) ? datestamp : datestamp.substring(0, 10);
	}

	/** A from/until argument as an instant (an until day: the last second of the day); null if not given. */
	private Instant date(String value, boolean until) throws OaiError {
		if (value == null)
			return null;
		try {
			if (value.length() == 10) {
				LocalDate day = LocalDate.parse(value);
				return until ? day.plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC).minusSeconds(1)
						: day.atStartOfDay().toInstant(ZoneOffset.UTC);
			}
			if (value.length() == 20 && SECONDS.equals(repository.getAttribute("granularity")))
				return Instant.parse(value);
		} catch (DateTimeParseException e) {
			// refused below
		}
		throw new OaiError("badArgument", "illegal date " + value);
	}

	private Element record(String identifier) throws OaiError {
		for (Element record : records)
			if (record.getAttribute("identifier").equals(identifier))
				return record;
		throw new OaiError("idDoesNotExist", "no record " + identifier);
	}

	private static void format(String metadataPrefix) throws OaiError {
		if (!metadataPrefix.equals("oai_dc"))
			throw new OaiError("cannotDisseminateFormat", "no metadata format " + metadataPrefix);
	}

	private static String required(Map<String, String> args, String name) throws OaiError {
		if (!args.containsKey(name))
			throw new OaiError("badArgument", "missing argument " + name);
		return args.get(name);
	}

	private static void allow(Map<String, String> args, String... names) throws OaiError {
		for (String name : args.keySet())
			if (!name.equals("verb") && !Arrays.asList(names).contains(name))
				throw new OaiError("badArgument", "illegal argument " + name);
	}

	private static Element add(Element parent, String name, String text) {
		Element child = parent.getOwnerDocument().createElementNS(OAI, name);
		if (text != null)
			child.setTextContent(text);
		parent.appendChild(child);
		return child;
	}

	private static List<Element> children(Element parent, String name) {
		List<Element> found = new ArrayList<Element>();
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++)
			if (nodes.item(i) instanceof Element && name.equals(nodes.item(i).getLocalName()))
				found.add((Element) nodes.item(i));
		return found;
	}

	private static Document parse(byte[] xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
	}

	private static byte[] write(Document doc) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
		return out.toByteArray();
	}

	/** A list request: its verb and filters, and where its next page starts. */
	private static class Query {
		final String verb;
		final Instant from;
		final Instant until;
		final String set;
		int offset;

		Query(String verb, Instant from, Instant until, String set) {
			this.verb = verb;
			this.from = from;
			this.until = until;
			this.set = set;
		}

		Query next(int offset) {
			Query next = new Query(verb, from, until, set);
			next.offset = offset;
			return next;
		}

		boolean matches(Element record) {
			Instant datestamp = Instant.parse(record.getAttribute("datestamp"));
			if ((from != null && datestamp.isBefore(from)) || (until != null && datestamp.isAfter(until)))
				return false;
			if (set == null)
				return true;
			for (Element setSpec : children(record, "setSpec")) {
				String spec = setSpec.getTextContent().trim();
				if (spec.equals(set) || spec.startsWith(set + ":"))
					return true;
			}
			return false;
		}
	}

	private static class OaiError extends Exception {
		private static final long serialVersionUID = 1L;
		final String code;

		OaiError(String code, String message) {
			super(message);
			this.code = code;
		}
	}
}
