/*
 * Tests CachingEPManager against a back end that counts its calls and builds a new answer each
 * time. Entities and relations are fetched once and the same set is then returned. Dropbox
 * contents are kept per user, so two profile objects with the same resource id share one set.
 * Every other method reaches the back end on each call, and null answers and thrown exceptions are
 * not kept. setUp builds a fresh back end and manager for each test, so every count starts at
 * zero.
 */
package gr.zaltelin.di.web.utils.ep;

import static org.junit.Assert.*;

import eu.bratavex.domain.data.Document;
import eu.bratavex.domain.functionality.UserProfile;

import gr.zaltelin.di.web.utils.ep.domain.Entity;
import gr.zaltelin.di.web.utils.ep.domain.Graph;
import gr.zaltelin.di.web.utils.ep.domain.Node;
import gr.zaltelin.di.web.utils.ep.domain.RelatedNode;
import gr.zaltelin.di.web.utils.ep.domain.Relation;
import gr.zaltelin.di.web.utils.search.DocumentPage;

import java.util.*;

import org.junit.Before;
import org.junit.Test;

public class CachingEPManagerTest {

	/** The caller's back end: answers each call anew and counts the calls by method name. */
	static class CountingEPManager implements EPManager {
		/**
		 * Counts per method name; merge starts a name at 1 and adds 1 on each later call.
		 */
		final Map<String, Integer> calls = new HashMap<String, Integer>();
		/**
		 * Makes only getEntities and getRelations answer null.
		 */
		boolean answerNull = false;
		boolean fail = false;

		/**
		 * The call is counted before the failure is thrown, so a failed call still adds one to its
		 * method's count.
		 */
		private void count(String method) throws EPManagerException {
			calls.merge(method, 1, Integer::sum);
			if (fail)
				throw new EPManagerException("back end down");
		}

		int calls(String method) {
			return calls.getOrDefault(method, 0);
		}

		public Set<Entity> getEntities() throws EPManagerException {
			count("getEntities");
			// A new set on every call, so assertSame in the tests can only pass when the manager
			// hands back a set it kept.
			return answerNull ? null : new HashSet<Entity>(Collections.singleton(new Entity("paper", new HashSet<>(), "id", "type", "title", false, "Paper", 1, "box")));
		}

		public Set<Relation> getRelations() throws EPManagerException {
			count("getRelations");
			return answerNull ? null : new HashSet<Relation>(Collections.singleton(new Relation("cites", Set.of("paper"), Set.of("paper"), "n:m", "partial", "Cites", 1, 2)));
		}

		public Set<Map<String, List<String>>> getDropboxContents(UserProfile userProfile) throws EPManagerException {
			count("getDropboxContents");
			Map<String, List<String>> item = new HashMap<String, List<String>>();
			// The owner holds the resource id so a test can tell whose contents it received.
			item.put("owner", List.of(userProfile.getResourceId()));
			return new HashSet<Map<String, List<String>>>(Collections.singleton(item));
		}

		public Graph getGraph(String rootId) throws EPManagerException {
			count("getGraph");
			return new Graph();
		}

		public void saveGraph(UserProfile userProfile, String[] commands) throws EPManagerException {
			count("saveGraph");
		}

		public String saveEnhancedPublication(UserProfile userProfile, String description, String language, String subject, String title, String ePrintId, Set<String> nonEPrintIds) throws EPManagerException {
			count("saveEnhancedPublication");
			return "ep-" + ePrintId;
		}

		public String saveAggregationObject(UserProfile userProfile, String description, String language, String subject, String title, Set<String> contentIds) throws EPManagerException {
			count("saveAggregationObject");
			return "ao-" + title;
		}

		public DocumentPage getEnhancedPublications(int pageSize, int pageNumber) throws EPManagerException {
			count("getEnhancedPublications");
			return new DocumentPage();
		}

		public Document getEnhancedPublication(String id) throws EPManagerException {
			count("getEnhancedPublication");
			// Built through Node so the document's "id" is the given id, which the test checks as
			// List.of("p1").
			return new Node("paper", new HashMap<>(Map.of("objIdentifier", List.of(id)))).getDocument();
		}

		public Node getNode(String id) throws EPManagerException {
			count("getNode");
			return new Node("paper", new HashMap<>(Map.of("objIdentifier", List.of(id))));
		}

		public Set<RelatedNode> getParents(Node node) throws EPManagerException {
			count("getParents");
			// The parent wraps the node it was given, so assertSame in the test shows the manager
			// passed that same node to the back end.
			return new HashSet<RelatedNode>(Collections.singleton(new RelatedNode("cites", node)));
		}

		public Set<RelatedNode> getChildren(Node node) throws EPManagerException {
			count("getChildren");
			return new HashSet<RelatedNode>();
		}
	}

	private CountingEPManager backEnd;
	private CachingEPManager manager;

	private static UserProfile user(String resourceId) {
		UserProfile user = new UserProfile();
		user.setResourceId(resourceId);
		return user;
	}

	@Before
	public void setUp() {
		backEnd = new CountingEPManager();
		manager = new CachingEPManager();
		manager.setEpManager(backEnd);
	}

	@Test
	public void entitiesAndRelationsComeFromTheBackEndOnce() throws EPManagerException {
		Set<Entity> entities = manager.getEntities();
		Set<Relation> relations = manager.getRelations();

		assertEquals("paper", entities.iterator().next().getName());
		assertEquals("cites", relations.iterator().next().getName());
		// assertSame plus a count of 1 shows the second call was answered from the manager, not
		// the back end.
		assertSame(entities, manager.getEntities());
		assertSame(relations, manager.getRelations());
		assertEquals(1, backEnd.calls("getEntities"));
		assertEquals(1, backEnd.calls("getRelations"));
	}

	@Test
	public void dropboxContentsAreCachedPerUser() throws EPManagerException {
		Set<Map<String, List<String>>> anna = manager.getDropboxContents(user("anna"));
		Set<Map<String, List<String>>> bob = manager.getDropboxContents(user("bob"));

		assertEquals(List.of("anna"), anna.iterator().next().get("owner"));
		assertEquals(List.of("bob"), bob.iterator().next().get("owner"));
		// A new profile with the same resource id gets the stored set: anna once and bob once make
		// 2 back end calls, not 3.
		assertSame(anna, manager.getDropboxContents(user("anna")));
		assertEquals(2, backEnd.calls("getDropboxContents"));
	}

	@Test
	public void otherCallsGoToTheBackEndEachTime() throws EPManagerException {
		UserProfile anna = user("anna");
		for (int i = 0; i < 2; i++) {
			assertNotNull(manager.getGraph("root"));
			manager.saveGraph(anna, new String[] { "add" });
			assertEquals("ep-e1", manager.saveEnhancedPublication(anna, "d", "en", "s", "t", "e1", Set.of("x")));
			assertEquals("ao-t", manager.saveAggregationObject(anna, "d", "en", "s", "t", Set.of("x")));
			assertNotNull(manager.getEnhancedPublications(10, 1));
			assertEquals(List.of("p1"), manager.getEnhancedPublication("p1").getMap().get("id"));
			Node node = manager.getNode("p2");
			assertEquals(List.of("p2"), node.getDocumentMap().get("id"));
			assertSame(node, manager.getParents(node).iterator().next().getNode());
			assertTrue(manager.getChildren(node).isEmpty());
		}
		// Two rounds give a count of 2 for each method; any kept answer would leave a 1.
		for (String method : List.of("getGraph", "saveGraph", "saveEnhancedPublication", "saveAggregationObject",
				"getEnhancedPublications", "getEnhancedPublication", "getNode", "getParents", "getChildren"))
			assertEquals(method, 2, backEnd.calls(method));
	}

	@Test
	public void nullAnswersAndFailuresAreNotCached() throws EPManagerException {
		backEnd.answerNull = true;
		assertNull(manager.getEntities());
		assertNull(manager.getRelations());

		backEnd.answerNull = false;
		// answerNull is reset first because the failing call should throw, not return null.
		backEnd.fail = true;
		try {
			manager.getDropboxContents(user("anna"));
			fail("the back end's exception must reach the caller");
		} catch (EPManagerException expected) {
			assertEquals("back end down", expected.getMessage());
		}

		backEnd.fail = false;
		assertNotNull(manager.getEntities());
		assertNotNull(manager.getRelations());
		assertNotNull(manager.getDropboxContents(user("anna")));
		// Each count is 2: the null or failed call plus the later one, so neither first outcome
		// was kept.
		assertEquals(2, backEnd.calls("getEntities"));
		assertEquals(2, backEnd.calls("getRelations"));
		assertEquals(2, backEnd.calls("getDropboxContents"));
	}
}
