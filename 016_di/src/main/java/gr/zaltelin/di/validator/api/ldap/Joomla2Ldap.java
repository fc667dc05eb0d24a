/*
 * Copies user rows from a Joomla users table into an LDAP directory. synchronizeDatabase reads
 * every row of jos_users and asks usernameExists whether an entry with that uid already sits under
 * ldapUsersDN. It then calls addUser to create the entry or editUser to replace its attributes.
 * Each of the three LDAP methods opens, binds and closes its own connection from the shared
 * address, port, bind name and password fields, so every setter must run before
 * synchronizeDatabase. main fills those fields from Spring beans and fixed values, then runs one
 * synchronization.
 */
package gr.zaltelin.di.validator.api.ldap;

import com.unboundid.ldap.sdk.Attribute;
import com.unboundid.ldap.sdk.DN;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.Filter;
import com.unboundid.ldap.sdk.LDAPConnection;
import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModificationType;
import com.unboundid.ldap.sdk.RDN;
import com.unboundid.ldap.sdk.SearchRequest;
import com.unboundid.ldap.sdk.SearchResult;
import com.unboundid.ldap.sdk.SearchResultEntry;
import com.unboundid.ldap.sdk.SearchScope;

import gr.zaltelin.di.validator.api.config.CascadingPropertyLoader;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class Joomla2Ldap {

    private Logger logger = Logger.getLogger(Joomla2Ldap.class);

    /**
     * Supplies the JDBC connection that synchronizeDatabase reads from; it must be set first,
     * since getConnection is called on it directly.
     */
    private DataSource joomlaDatasource = null;

    /**
     * Stays zero until setLdapPort runs; main sets 389, the standard unencrypted LDAP port.
     */
    private int ldapPort = 0;

    /**
     * ldapUsername is used as the bind DN, not as a uid. ldapUsersDN is both the search base for
     * lookups and the parent of every DN that addUser builds.
     */
    private String ldapAddress, ldapUsername, ldapPassword, ldapUsersDN;


    public void synchronizeDatabase()
    {
        Connection conn = null;
        try
        {
            conn = joomlaDatasource.getConnection();
            // No WHERE clause is used, so each run revisits every user row, including users that
            // have not changed.
            String sql = "SELECT * FROM jos_users";
            PreparedStatement stm = conn.prepareStatement(sql);
            ResultSet rs = stm.executeQuery();
            while (rs.next())
            {
                String username = rs.getString("username");
                String email = rs.getString("email");
                String password = rs.getString("password");
                String firstName = rs.getString("name");
                // The single name column all goes to firstName and the surname stays empty. For
                // example, name "Ann Lee" gives givenName "Ann Lee", sn "" and displayName "Ann
                // Lee " with a trailing space.
                String lastName = "";
                String joomlaBlockUserb = rs.getString("block");
                String activationId = rs.getString("activation");
                String params = rs.getString("params");
                String group = rs.getString("usertype");
                // One LDAP lookup per row chooses between add and edit. An exception from the
                // lookup or from either branch leaves the loop, skips all remaining rows and lands
                // in the catch below.
                if(!usernameExists(username))
                {
                    // add details to ldap server
                    logger.debug("adding user " + username + " to ldap from joomla db");
                    addUser(username, email, password, firstName, lastName, joomlaBlockUserb, activationId, params, group);
                }
                else
                {
                    // edit details to ldap server
                    logger.debug("editing user " + username + " to ldap from joomla db");
                    // The uid lookup picks this branch, and editUser finds its entry by uid as
                    // well.
                    editUser(username, email, password, firstName, lastName, joomlaBlockUserb, activationId, params, group);
                }
            }
            stm.close();
            rs.close();

        }
        catch(Exception e)
        {
            // Errors are logged here and not rethrown, so synchronizeDatabase returns normally
            // even when it stopped partway.
            this.logger.error("Could not synchronize joomla db with ldap", e);
        }
        finally
        {
            // The JDBC connection is closed whether or not the loop failed; an error while closing
            // is only logged.
            try{ if (conn != null) conn.close();
            }catch (Exception e) {logger.error("", e);};
        }
    }


    /**
     * Builds a new entry named uid=username under ldapUsersDN, adds it over a fresh connection and
     * returns the activation id it was given, which synchronizeDatabase ignores. activationId must
     * be non-null because it is trimmed. Any failure, such as an entry that already exists, is
     * logged and rethrown.
     */
    public String addUser(String username, String email, String password, String firstName, String lastName, String joomlaBlockUserb, String activationId, String params, String group) throws Exception
    {
        logger.debug("adding user " + username + " " + email + " to ldap from joomla db");
        Attribute cn = new Attribute("cn", username);
        Attribute displayName = new Attribute("displayName", firstName +  " "+lastName);
        Attribute mail = new Attribute("mail", email);
        Attribute givenName = new Attribute("givenName", firstName);
        Attribute joomlaBlockUser = new Attribute("JoomlaBlockUser", joomlaBlockUserb);
        Attribute joomlaGroup = new Attribute("JoomlaGroup", group);
        // The three object class values go into one multi-valued attribute.
        Attribute objectClass = new Attribute("objectClass", "top", "inetOrgPerson", "JoomlaUser");
        // The Joomla password column is stored unchanged as userPassword.
        Attribute userPassword = new Attribute("userPassword", password);
        Attribute sn = new Attribute("sn", lastName);
        Attribute uid = new Attribute("uid", username);
        Attribute joomlaUserParams = new Attribute("JoomlaUserParams", params);
        Attribute x500UniqueIdentifier = null;
        // the activation id is stored in employeeNumber; without one, givenName is added again instead
        if(!activationId.trim().equals(""))
            x500UniqueIdentifier = new Attribute("employeeNumber", activationId);
        else x500UniqueIdentifier = new Attribute("givenName", firstName);
        LDAPConnection connection = null;
        try
        {
            // With username "ann" and ldapUsersDN "ou=users,dc=directory,dc=example", this yields
            // uid=ann,ou=users,dc=directory,dc=example. If ldapUsersDN does not parse as a DN, the
            // constructor throws before any connection opens.
            DN dn = new DN(new RDN("uid", username), new DN(ldapUsersDN));
            Entry entry = new Entry(dn.toNormalizedString(),
                    cn,
                    displayName,
                    mail,
                    givenName,
                    joomlaBlockUser,
                    joomlaGroup,
                    objectClass,
                    userPassword,
                    sn,
                    uid,
                    joomlaUserParams,
                    x500UniqueIdentifier
            );
            // This constructor connects and binds in one step, so a bad address or a bad
            // credential fails here, before the add.
            connection = new LDAPConnection(ldapAddress, ldapPort, ldapUsername, ldapPassword);
            connection.add(entry);
            return activationId;
        }
        catch (Exception e)
        {
            logger.error("", e);
            throw e;
        }
        finally
        {
            // The connection is released whether the add succeeded or threw.
            if(connection != null) connection.close();
        }
    }

    /**
     * Replaces the synced attributes on the entry whose uid equals username. Unlike addUser, it does
     * not touch cn, mail or uid.
     */
    public void editUser(String username, String email, String password, String firstName, String lastName, String joomlaBlockUserb, String activationId, String params, String group) throws Exception
    {
        LDAPConnection connection = null;
        try
        {
            logger.debug("editing user " + email);
            connection = new LDAPConnection(ldapAddress, ldapPort, ldapUsername, ldapPassword);
            Filter filter = Filter.createEqualityFilter("uid", username);
            // Only uid is requested to keep replies small; each result still carries its entry DN,
            // which is all the loop below reads.
            SearchRequest searchRequest = new SearchRequest(ldapUsersDN, SearchScope.SUB, filter, new String[] { "uid" });
            SearchResult searchResult = connection.search(searchRequest);
            String dn = null;
            // With several entries sharing the uid, the last one returned is modified. With none,
            // dn stays null.
            for (SearchResultEntry entry : searchResult.getSearchEntries())
                dn = entry.getDN();
            // Each REPLACE sets the attribute to exactly the given value and creates it if absent,
            // so the entry ends up matching the Joomla row.
            Modification mod1 = new Modification(ModificationType.REPLACE, "displayName", firstName +  " "+lastName);
            Modification mod2 = new Modification(ModificationType.REPLACE, "givenName", firstName);
            Modification mod3 = new Modification(ModificationType.REPLACE, "sn", lastName);
            Modification mod4 = new Modification(ModificationType.REPLACE, "JoomlaBlockUser", joomlaBlockUserb);
            Modification mod5 = new Modification(ModificationType.REPLACE, "JoomlaGroup", group);
            Modification mod6 = new Modification(ModificationType.REPLACE, "userPassword", password);
            Modification mod7 = new Modification(ModificationType.REPLACE, "JoomlaUserParams", params);
            Modification mod8 = null;
            // activationId must be non-null here as well, because it is trimmed.
            if(!activationId.trim().equals(""))
                mod8 = new Modification(ModificationType.REPLACE, "employeeNumber", activationId);
            else mod8 = new Modification(ModificationType.REPLACE, "employeeNumber");
            // All eight changes travel in one modify request, which LDAP applies to the entry as a
            // single atomic operation.
            connection.modify(dn, mod1, mod2, mod3, mod4, mod5, mod6, mod7, mod8);

        }
        catch (Exception e)
        {
            logger.error("", e);
            throw e;
        }
        finally
        {
            if(connection != null)
                connection.close();
        }
    }


    /**
     * Returns true when at least one entry under ldapUsersDN, at any depth, has a uid equal to
     * username. Lookup errors are rethrown rather than treated as "absent", so synchronizeDatabase
     * stops instead of attempting an add.
     */
    public boolean usernameExists(String username) throws Exception
    {
        LDAPConnection connection = null;
        try
        {
            logger.debug("checking if user " + username + " exists in ldap");
            connection = new LDAPConnection(ldapAddress, ldapPort, ldapUsername, ldapPassword);
            Filter filter = Filter.createEqualityFilter("uid", username);
            SearchRequest searchRequest = new SearchRequest(ldapUsersDN, SearchScope.SUB, filter, new String[] { "uid" });
            SearchResult searchResult = connection.search(searchRequest);

            if (!searchResult.getSearchEntries().isEmpty())
                return true;
            else return false;
        }
        catch (Exception e)
        {
            logger.error("", e);
            throw e;
        }
        finally
        {
            if(connection != null) connection.close();
        }
    }

    /**
     * Runs a single synchronization from the command line; args are not read.
     */
    public static void main(String args[])
    {
        ApplicationContext context = null;
        if(context == null)
            context = new ClassPathXmlApplicationContext(new String[] {"classpath*:/gr/zaltelin/di/validator/api/standalone/springContext-properties.xml", "classpath*:/gr/zaltelin/di/validator/api/springContext-validator-openaire.xml"});
        Joomla2Ldap joomla2ldap = new Joomla2Ldap();
        // The data source, the LDAP address and its password come from the Spring contexts loaded
        // above (the settings). The other LDAP settings are fixed here.
        Properties settings = ((CascadingPropertyLoader) context.getBean("propertyLoader")).getProperties();
        joomla2ldap.setJoomlaDatasource( (DataSource) context.getBean("joomla.dataSource"));
        joomla2ldap.setLdapAddress(settings.getProperty("services.validator.ldap.address"));
        joomla2ldap.setLdapPassword(settings.getProperty("services.validator.ldap.password"));
        joomla2ldap.setLdapPort(389);
        joomla2ldap.setLdapUsername("cn=admin,dc=directory,dc=example");
        joomla2ldap.setLdapUsersDN("ou=users,dc=directory,dc=example");
        joomla2ldap.synchronizeDatabase();
    }

    public DataSource getJoomlaDatasource()
    {
        return joomlaDatasource;
    }

    public void setJoomlaDatasource(DataSource joomlaDatasource)
    {
        this.joomlaDatasource = joomlaDatasource;
    }

    public int getLdapPort()
    {
        return ldapPort;
    }

    public void setLdapPort(int ldapPort)
    {
        this.ldapPort = ldapPort;
    }

    public String getLdapAddress()
    {
        return ldapAddress;
    }

    public void setLdapAddress(String ldapAddress)
    {
        this.ldapAddress = ldapAddress;
    }

    public String getLdapUsername()
    {
        return ldapUsername;
    }

    public void setLdapUsername(String ldapUsername)
    {
        this.ldapUsername = ldapUsername;
    }

    public String getLdapPassword()
    {
        return ldapPassword;
    }

    public void setLdapPassword(String ldapPassword)
    {
        this.ldapPassword = ldapPassword;
    }

    public String getLdapUsersDN()
    {
        return ldapUsersDN;
    }

    /**
     * The value is not checked here; a malformed DN only fails later, in a search or in addUser's
     * DN parsing.
     */
    public void setLdapUsersDN(String ldapUsersDN)
    {
        this.ldapUsersDN = ldapUsersDN;
    }
}
