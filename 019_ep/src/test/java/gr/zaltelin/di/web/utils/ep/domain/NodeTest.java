/*
 * Checks that a Node sets its map's "id" to a one-element list holding the first objIdentifier
 * value. It also checks that the Node's Document carries that same map object. An existing "id"
 * stays when objIdentifier is empty or absent.
 */
package gr.zaltelin.di.web.utils.ep.domain;

import static org.junit.Assert.*;

import eu.bratavex.domain.data.Document;

import java.util.*;

import org.junit.Test;

public class NodeTest {

	private static Map<String, List<String>> record(String key, String... values) {
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		// Every record starts with "id" set to "old", so a test can see whether Node replaced it.
		map.put("id", new ArrayList<String>(List.of("old")));
		map.put(key, new ArrayList<String>(Arrays.asList(values)));
		return map;
	}

	@Test
	public void documentMapTakesTheIdFromTheFirstObjIdentifier() {
		Node node = new Node("paper", record("objIdentifier", "oai:a", "oai:b"));

		Map<String, List<String>> map = node.getDocumentMap();

		assertEquals("paper", node.getEntity());
		assertEquals(List.of("oai:a"), map.get("id"));
		assertEquals(List.of("oai:a", "oai:b"), map.get("objIdentifier"));
	}

	@Test
	public void documentCarriesTheMapWithTheIdFromTheFirstObjIdentifier() {
		Map<String, List<String>> record = record("objIdentifier", "oai:a", "oai:b");
		Document document = new Node("paper", record).getDocument();

		assertSame(record, document.getMap());
		assertEquals(List.of("oai:a"), document.getMap().get("id"));
	}

	@Test
	public void idStaysWithoutAnObjIdentifier() {
		// An empty objIdentifier list and a missing key both leave "id" as it was.
		assertEquals(List.of("old"), new Node("paper", record("objIdentifier")).getDocumentMap().get("id"));
		assertEquals(List.of("old"), new Node("paper", record("title", "T")).getDocument().getMap().get("id"));
	}
}
