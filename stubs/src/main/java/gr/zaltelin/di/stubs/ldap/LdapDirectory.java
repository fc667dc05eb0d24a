/*
 * Stand-in for the LDAP server the Joomla users are copied to (an outside server): the UnboundID SDK's
 * in-memory directory on 127.0.0.1, with the standard schema plus the auxiliary object class JoomlaUser
 * (JoomlaBlockUser, JoomlaGroup, JoomlaUserParams). It holds the base entry and the organizational units
 * named on start, and takes simple binds of one administrator. Entries live in memory only.
 * Usage: java gr.zaltelin.di.stubs.ldap.LdapDirectory <port> <base DN> <bind DN> <password> [<ou=...>...]
 */
package gr.zaltelin.di.stubs.ldap;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.DN;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.RDN;
import com.unboundid.ldap.sdk.schema.Schema;
import com.unboundid.ldif.LDIFException;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

public class LdapDirectory {

	private static final String JOOMLA_SCHEMA[] = {
		"dn: cn=schema",
		"objectClass: top",
		"objectClass: subschema",
		"cn: schema",
		"attributeTypes: ( JoomlaBlockUser-oid NAME 'JoomlaBlockUser' EQUALITY caseIgnoreMatch SYNTAX 1.3.6.1.4.1.1466.115.121.1.15 SINGLE-VALUE )",
		"attributeTypes: ( JoomlaGroup-oid NAME 'JoomlaGroup' EQUALITY caseIgnoreMatch SYNTAX 1.3.6.1.4.1.1466.115.121.1.15 )",
		"attributeTypes: ( JoomlaUserParams-oid NAME 'JoomlaUserParams' EQUALITY caseExactMatch SYNTAX 1.3.6.1.4.1.1466.115.121.1.15 SINGLE-VALUE )",
		"objectClasses: ( JoomlaUser-oid NAME 'JoomlaUser' SUP top AUXILIARY MAY ( JoomlaBlockUser $ JoomlaGroup $ JoomlaUserParams ) )"
	};

	private final String baseDN;
	private final List<String> units;
	private final InMemoryDirectoryServerConfig config;
	private InMemoryDirectoryServer server;

	/** @param units RDNs of the organizational units made under the base entry, e.g. "ou=users" */
	public LdapDirectory(String baseDN, String bindDN, String password, String... units) throws LDAPException, LDIFException {
		this.baseDN = baseDN;
		this.units = Arrays.asList(units);
		config = new InMemoryDirectoryServerConfig(baseDN);
		config.setSchema(Schema.mergeSchemas(Schema.getDefaultStandardSchema(), new Schema(new Entry(JOOMLA_SCHEMA))));
		config.addAdditionalBindCredentials(bindDN, password);
	}

	/** Starts listening on 127.0.0.1 (port 0: a free port) with the base entry and units; returns the port. */
	public int start(int port) throws LDAPException, LDIFException, UnknownHostException {
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getByName("127.0.0.1"), port, null));
		server = new InMemoryDirectoryServer(config);
		RDN top = new DN(baseDN).getRDN();
		server.add("dn: " + baseDN, "objectClass: top", "objectClass: domain",
				top.getAttributeNames()[0] + ": " + top.getAttributeValues()[0]);
		for (String unit : units)
			server.add("dn: " + unit + "," + baseDN, "objectClass: top", "objectClass: organizationalUnit",
					"ou: " + new RDN(unit).getAttributeValues()[0]);
		server.startListening();
		return server.getListenPort();
	}

	public void stop() {
		server.shutDown(true);
	}

	public static void main(String[] args) throws Exception {
		LdapDirectory directory = new LdapDirectory(args[1], args[2], args[3], Arrays.copyOfRange(args, 4, args.length));
		int port = directory.start(Integer.parseInt(args[0]));
		System.out.println("LDAP directory " + args[1] + " on ldap://127.0.0.1:" + port);
	}
}
