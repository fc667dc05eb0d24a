// Stand-in for the outside web robot (no registry serves it).
package net.matuschek.spider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.matuschek.http.DownloadRuleSet;

/**
 * Stand-in for the outside web robot: walks from a start page, fetching each page over HTTP and
 * following the links (href/src) of HTML pages down to the maximum depth (0 = the start page only).
 * It keeps the documents its download rules allow, and returns their addresses in the order visited.
 */
public class WebRobot {

	private static final int TIMEOUT_MILLIS = 20000;
	private static final Pattern LINK = Pattern.compile("(?i)(?:href|src)\\s*=\\s*[\"']([^\"'#]+)");

	private int maxDepth;
	private DownloadRuleSet downloadRuleSet = new DownloadRuleSet();

	public void setMaxDepth(int maxDepth) {
		this.maxDepth = maxDepth;
	}

	public void setDownloadRuleSet(DownloadRuleSet downloadRuleSet) {
		this.downloadRuleSet = downloadRuleSet;
	}

	/** The addresses of the documents reached from start and allowed by the download rules. */
	public Vector<String> walk(String start) {
		Vector<String> visited = new Vector<String>();
		Set<String> seen = new HashSet<String>();
		LinkedList<String> queue = new LinkedList<String>();
		LinkedList<Integer> depths = new LinkedList<Integer>();
		queue.add(start);
		depths.add(0);
		seen.add(start);
		while (!queue.isEmpty()) {
			String address = queue.poll();
			int depth = depths.poll();
			String page;
			try {
				page = fetch(address, visited, depth < maxDepth);
			} catch (IOException e) {
				continue;
			}
			if (page == null)
				continue;
			Matcher link = LINK.matcher(page);
			while (link.find()) {
				try {
					String target = new URL(new URL(address), link.group(1).trim()).toString();
					if (target.startsWith("http") && seen.add(target)) {
						queue.add(target);
						depths.add(depth + 1);
					}
				} catch (IOException e) {
					// not a link to follow
				}
			}
		}
		return visited;
	}

	/** Adds an allowed document to visited; gives the page text when it is HTML to be followed. */
	private String fetch(String address, Vector<String> visited, boolean follow) throws IOException {
		URLConnection connection = new URL(address).openConnection();
		connection.setConnectTimeout(TIMEOUT_MILLIS);
		connection.setReadTimeout(TIMEOUT_MILLIS);
		try {
			String type = connection.getContentType();
			if (type == null)
				type = URLConnection.guessContentTypeFromName(address);
			if (!downloadRuleSet.downloadAllowed(type, connection.getContentLengthLong()))
				return null;
			visited.add(address);
			if (!follow || type == null || !type.toLowerCase().startsWith("text/html"))
				return null;
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;)
					bytes.write(buffer, 0, n);
				return new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
			}
		} finally {
			if (connection instanceof HttpURLConnection)
				((HttpURLConnection) connection).disconnect();
		}
	}
}
