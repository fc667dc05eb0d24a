/*
 * Checks one synchronization run from the Joomla database into a directory started on a free port
 * for each test. Before each test the directory gets one existing user entry, and a Spring context
 * supplies the Joomla data source. The test wires Joomla2Ldap with the directory's address, port,
 * credentials and users DN, adds a second entry, runs synchronizeDatabase and reads the entries
 * back. After each test the context, the connection and the directory are closed in that order.
 */
package gr.zaltelin.di.validator.api.ldap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.LDAPConnection;
import com.unboundid.ldap.sdk.SearchScope;

import gr.zaltelin.di.stubs.ldap.LdapDirectory;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Joomla2Ldap copies the jos_users rows of the Joomla database (sql/joomla.sql, loaded by .ci/run; the
 * joomla.dataSource of the contexts main loads) into the LDAP directory stand-in: bob is new, alice is
 * already there, admin too under an earlier mail.
 */
public class Joomla2LdapTest {

	private static final String BASE = "dc=directory,dc=example";
	private static final String ADMIN = "cn=admin," + BASE;
	private static final String USERS = "ou=users," + BASE;

	private LdapDirectory directory;
	private LDAPConnection ldap;
	private ClassPathXmlApplicationContext context;

	@Before
	public void start() throws Exception {
		// Base DN, admin DN, password, and the branch under the base that holds the user entries.
		directory = new LdapDirectory(BASE, ADMIN, "secret", "ou=users");
		// start(0) returns the bound port, used both by the test's connection and by Joomla2Ldap.
		int port = directory.start(0);
		ldap = new LDAPConnection("127.0.0.1", port, ADMIN, "secret");
		// The prior entry holds values the sync must replace, among them an employeeNumber that is
		// expected to be gone afterwards.
		ldap.add("dn: uid=alice," + USERS, "objectClass: inetOrgPerson", "objectClass: JoomlaUser",
				"uid: alice", "cn: alice.smith", "mail: alice@localhost", "givenName: Alice", "sn: Smith",
				"userPassword: old", "JoomlaBlockUser: 1", "JoomlaGroup: Author", "employeeNumber: 0ld");
		// Only the properties and openaire contexts are loaded, which is enough for the
		// joomla.dataSource bean.
		context = new ClassPathXmlApplicationContext(new String[] {
				"classpath*:/gr/zaltelin/di/validator/api/standalone/springContext-properties.xml",
				"classpath*:/gr/zaltelin/di/validator/api/springContext-validator-openaire.xml" });
	}

	@After
	public void stop() {
		context.close();
		ldap.close();
		directory.stop();
	}

	@Test
	public void addsNewUsersAndModifiesExistingOnes() throws Exception {
		Joomla2Ldap joomla2ldap = new Joomla2Ldap();
		joomla2ldap.setJoomlaDatasource((DataSource) context.getBean("joomla.dataSource"));
		joomla2ldap.setLdapAddress("127.0.0.1");
		joomla2ldap.setLdapPort(ldap.getConnectedPort());
		joomla2ldap.setLdapUsername(ADMIN);
		joomla2ldap.setLdapPassword("secret");
		joomla2ldap.setLdapUsersDN(USERS);
		// A second prior entry whose mail differs from the database's; the givenName check at the
		// end shows it is still updated.
		ldap.add("dn: uid=admin," + USERS, "objectClass: inetOrgPerson", "objectClass: JoomlaUser", "uid: admin",
				"cn: admin", "mail: admin@old.example", "sn: Admin");
		joomla2ldap.synchronizeDatabase();

		// Three entries in all: one added, two modified in place rather than duplicated.
		assertEquals(3, ldap.search(USERS, SearchScope.ONE, "(objectClass=JoomlaUser)").getEntryCount());

		Entry bob = ldap.getEntry("uid=bob," + USERS);
		assertTrue(bob.hasObjectClass("inetOrgPerson") && bob.hasObjectClass("JoomlaUser"));
		assertEquals("bob", bob.getAttributeValue("cn"));
		assertEquals("bob@localhost", bob.getAttributeValue("mail"));
		assertEquals("Bob Jones", bob.getAttributeValue("givenName"));
		// displayName ends in a space that givenName does not have.
		assertEquals("Bob Jones ", bob.getAttributeValue("displayName"));
		assertEquals("9f8e7d6c5b4a3f2e1d0c9b8a7f6e5d4c:Jp4ZxV8nGt6Rm3Ks", bob.getAttributeValue("userPassword"));
		assertEquals("1", bob.getAttributeValue("JoomlaBlockUser"));
		assertEquals("Registered", bob.getAttributeValue("JoomlaGroup"));
		assertEquals("\n", bob.getAttributeValue("JoomlaUserParams"));
		// The new entry gets an employeeNumber, while the modified one loses its own below.
		assertEquals("5f1c2a9e8d7b6c3f4a0e1d2b3c4f5a6e", bob.getAttributeValue("employeeNumber"));

		// found by uid and modified: the synced attributes replaced, cn kept, no activation id left
		Entry alice = ldap.getEntry("uid=alice," + USERS);
		assertEquals("alice.smith", alice.getAttributeValue("cn"));
		assertEquals("Alice Smith", alice.getAttributeValue("givenName"));
		// sn is replaced with an empty string, not kept from the prior entry.
		assertEquals("", alice.getAttributeValue("sn"));
		assertEquals("0d9c8b7a6f5e4d3c2b1a0f9e8d7c6b5a:Hn7YcQ2sWk5Bt1Fr", alice.getAttributeValue("userPassword"));
		assertEquals("0", alice.getAttributeValue("JoomlaBlockUser"));
		assertEquals("Registered", alice.getAttributeValue("JoomlaGroup"));
		assertEquals("language=el-GR\ntimezone=2\n", alice.getAttributeValue("JoomlaUserParams"));
		assertNull(alice.getAttributeValue("employeeNumber"));
		// The entry with the earlier mail still takes its givenName from the database.
		assertEquals("Administrator", ldap.getEntry("uid=admin," + USERS).getAttributeValue("givenName"));
	}
}
