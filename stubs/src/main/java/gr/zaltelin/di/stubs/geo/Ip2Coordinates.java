/*
 * Stand-in for the ip2coordinates web service (an outside server): GET /ip2coordinates/<ip> answers
 * {"<ip>": {"latitude": <n>, "longitude": <n>, ...}} from a table of address prefixes given on start
 * ("prefix=latitude,longitude;..."; the longest matching prefix wins), 404 for an unknown address.
 * Usage: java gr.zaltelin.di.stubs.geo.Ip2Coordinates <port> [table]; it listens on 127.0.0.1.
 */
package gr.zaltelin.di.stubs.geo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Ip2Coordinates {

	private final Map<String, double[]> table = new LinkedHashMap<String, double[]>();
	private HttpServer server;

	/** @param table "prefix=latitude,longitude" entries separated by ";" */
	public Ip2Coordinates(String table) {
		for (String entry : table.split(";")) {
			if (entry.trim().isEmpty())
				continue;
			String[] parts = entry.trim().split("=", 2);
			String[] position = parts[1].split(",");
			this.table.put(parts[0], new double[] { Double.parseDouble(position[0]), Double.parseDouble(position[1]) });
		}
	}

	/** The position of an address, null if no prefix of the table matches it. */
	public double[] locate(String ip) {
		String best = null;
		for (String prefix : table.keySet())
			if (ip.startsWith(prefix) && (best == null || prefix.length() > best.length()))
				best = prefix;
		return best == null ? null : table.get(best);
	}

	public void start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/ip2coordinates/", this::answer);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		String ip = exchange.getRequestURI().getPath().substring("/ip2coordinates/".length());
		double[] position = locate(ip);
		byte[] body = (position == null ? "{\"" + ip + "\": null}"
				: "{\"" + ip + "\": {\"latitude\": " + position[0] + ", \"longitude\": " + position[1] + ", \"country_code\": null}}")
				.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(position == null ? 404 : 200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		Ip2Coordinates service = new Ip2Coordinates(args.length > 1 ? args[1] : "127.=37.968,23.728;0:0:0:0:0:0:0:1=37.968,23.728");
		service.start(Integer.parseInt(args[0]));
		System.out.println("ip2coordinates on http://127.0.0.1:" + service.getPort() + "/ip2coordinates/");
	}
}
