/*
 * Reads and writes repository records in a relational database over JDBC, using the DataSource
 * injected through setOpenAireDataSource. getRepository builds a Repository from one datasources
 * row, its api rows, each api's apicollections rows and the first linked organization.
 * storeRepository and editRepository branch on datatype: "opendoar" updates an existing
 * datasources row and then inserts or updates each interface, while "journal" and "aggregator"
 * insert or rewrite the full datasources row plus interfaces, organization and
 * datasource_organization link. The compliance methods read openairecompatibilityclass as a
 * hyphen-joined list of levels, and updateRepositoryInterfaceCompliance merges a new level into
 * it. Each working method opens its own connection and closes it in finally, and write steps are
 * committed one by one, so a failure part way leaves the earlier steps stored.
 */
package eu.bratavex.repos;

import com.unboundid.util.Base64;

import eu.bratavex.domain.data.Repository;
import eu.bratavex.domain.data.RepositoryInterface;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.sql.DataSource;

import org.apache.log4j.Logger;

/**
 * Many of the RepoApi methods here either throw UnsupportedOperationException, return false or do
 * nothing. Only the methods that query the database carry behaviour.
 */
public class RepoApiDirectImpl implements RepoApi {

	
	private static Logger logger = Logger.getLogger(RepoApiDirectImpl.class);
	/**
	 * Null until setOpenAireDataSource is called. Every database method calls getConnection on it,
	 * so it must be set before any of them run, or they fail with a NullPointerException.
	 */
	private DataSource openAireDataSource = null;
	
	@Override
	public Repository getRepository(String id) throws Exception {
		// Passes null as the name. The two-argument overload looks rows up by id only and uses the
		// name just in log text, so the result is the same.
		return getRepository(null, id);
	}

	/**
	 * Returns null when no datasources row has the given id. Otherwise returns a Repository whose
	 * interfaces come from api and apicollections and whose organization and country come from the
	 * first joined organization row. SQL errors are logged and rethrown.
	 */
	@Override
	public Repository getRepository(String officialName, String id)
			throws SQLException {
		Connection conn = null;
		Repository repo = null;
		
		try {
			logger.info("getting repository " + officialName + " from openaire db");
			conn = openAireDataSource.getConnection();
			ResultSet rs = null;
			PreparedStatement stm = null;
			PreparedStatement stm1 = null;
			
			// Only the first matching row is read. If none matches, repo stays null and none of
			// the api or organization queries run.
			stm = conn.prepareStatement("SELECT * FROM datasources d WHERE d.id = ?");
			stm.setString(1, id);
			rs = stm.executeQuery();
			if (rs.next()) {
				repo = new Repository();
				repo.setId(rs.getString("Id"));
				repo.setOfficialName(rs.getString("officialname"));
				repo.setEnglishName(rs.getString("englishname"));
				repo.setWebsiteUrl(rs.getString("websiteurl"));
				repo.setLogoUrl(rs.getString("logourl"));
				repo.setContactEmail(rs.getString("contactemail"));
				// ResultSet.getDouble returns 0 for SQL NULL, so a missing latitude, longitude or
				// timezone comes back as 0.0, not as an absent value.
				repo.setLatitude(rs.getDouble("latitude"));
				repo.setLongitude(rs.getDouble("longitude"));
				repo.setTimezone(rs.getDouble("timezone"));
				
				repo.setNamespacePrefix(rs.getString("namespaceprefix"));
				repo.setDescription(rs.getString("description"));
				repo.setCollectedFrom(rs.getString("collectedfrom"));
				repo.setActivationId(rs.getString("activationid"));
				repo.setTypology(rs.getString("typology"));
				
				repo.setDatasourceClass(rs.getString("datasourceClass"));
				repo.setProvenanceActionClass(rs.getString("provenanceactionclass"));
				repo.setDateOfCollection(rs.getDate("dateofcollection"));
				
				//ISSN
				repo.setIssn(rs.getString("issn"));
				repo.setEissn(rs.getString("eissn"));
				repo.setLissn(rs.getString("lissn"));
				
				//CLOSE ResultSet and PreparedStatement
				rs.close();
				stm.close();

				// Interfaces are added in the order of the api id column, so the list order is
				// stable between calls.
				stm = conn.prepareStatement("SELECT * FROM api a WHERE a.datasource = ? ORDER BY id");
				stm.setString(1, repo.getId());
				rs = stm.executeQuery();
				String apiId; 
				String setEdited;
				logger.debug("searching api");		
				while(rs.next()) {
					RepositoryInterface iFace = new RepositoryInterface();
					// When useedited is true, the edited URL and protocol replace the original
					// ones. storeRepository and editRepository set this flag when a submitted URL
					// or protocol differs from the stored original.
					if (rs.getBoolean("useedited")) {
						iFace.setBaseUrl(rs.getString("edited"));
						iFace.setAccessProtocol(rs.getString("editedprotocolclass"));
					} else {
						iFace.setBaseUrl(rs.getString("original"));
						iFace.setAccessProtocol(rs.getString("originalprotocolclass"));

					}
					
					iFace.setId(rs.getString("id"));
					apiId = rs.getString("id");
					logger.debug("apiId: "+apiId);
					
					// A fresh statement is prepared for every api row, so a datasource with n
					// interfaces costs n extra queries. stm1 and rs1 are closed at the end of each
					// pass.
					stm1 = conn.prepareStatement("SELECT * FROM apicollections ac WHERE ac.api = ?");
					stm1.setString(1, apiId);
					ResultSet rs1 = stm1.executeQuery();
					setEdited = null;
					// Defaults to "none" so that an interface with no SET row still gets a value.
					// It then falls through to the "notCompatible" compliance below.
					iFace.setAccessSet("none"); 
					logger.debug("searching apicollections");		
					while(rs1.next()) {
						// Only SET, SET_EDITED and FORMAT parameters are used. Any other
						// accessparam value is ignored. If several SET rows exist, the last one
						// read wins.
						if (rs1.getString("accessparam").equals("SET")) {
							iFace.setAccessSet(rs1.getString("accessvalue"));
						} else if (rs1.getString("accessparam").equals("SET_EDITED")) {
							setEdited = rs1.getString("accessvalue");
						} else if (rs1.getString("accessparam").equals("FORMAT")) {
							iFace.setAccessFormat(rs1.getString("accessvalue"));
						}					
					} 
					// SET_EDITED is applied after the loop, so it overrides SET whatever the row
					// order. Example: SET=driver and SET_EDITED=openaire give access set openaire
					// and compliance "OpenAIRE 3.0".
					if (setEdited!=null)
						iFace.setAccessSet(setEdited);
					
					// Maps the access set to a compliance label, ignoring case. driver gives
					// "Driver", ec_fundedresources gives "OpenAIRE 2.0", openaire and
					// openaire_data give "OpenAIRE 3.0", none gives "notCompatible", and any other
					// set gives "UNKNOWN".
					if (iFace.getAccessSet().equalsIgnoreCase("driver"))
						iFace.setCompliance("Driver");
					else if (iFace.getAccessSet().equalsIgnoreCase("ec_fundedresources"))
						iFace.setCompliance("OpenAIRE 2.0");
					else if (iFace.getAccessSet().equalsIgnoreCase("openaire"))
						iFace.setCompliance("OpenAIRE 3.0");
					else if (iFace.getAccessSet().equalsIgnoreCase("openaire_data"))
						iFace.setCompliance("OpenAIRE 3.0");
					else if (iFace.getAccessSet().equalsIgnoreCase("none"))
						iFace.setCompliance("notCompatible");
					else 
						iFace.setCompliance("UNKNOWN");
					
					//CLOSE ResultSet and PreparedStatement for apicollections (rs1, stm1)
					rs1.close();
					stm1.close();
					
					// The interface is appended to the list returned by getInterfaces, so it only
					// takes effect if that list is the one the Repository keeps.
					repo.getInterfaces().add(iFace);
					
				}
				
				//CLOSE ResultSet and PreparedStatement for api (rs, stm)
				rs.close();
				stm.close();
				
				// Joins through datasource_organization. If several organizations are linked, only
				// the first returned row sets organization and country code.
				stm = conn.prepareStatement("SELECT o.legalname, o.countryclass FROM datasources d, organizations o, datasource_organization dor WHERE dor.datasource=d.id AND o.id=dor.organization AND d.id = ?");
				stm.setString(1, id);
				rs = stm.executeQuery();
				if (rs.next()) {
					repo.setOrganization(rs.getString(1));	
					repo.setCountryCode(rs.getString(2));
				}
				
				//CLOSE ResultSet and PreparedStatement for organizations (rs, stm)
				rs.close();
				stm.close();
			}
		} catch (SQLException e) {
			logger.error("Error getting repo " + officialName + " from openaire db", e);
			// Rethrown after logging so the caller sees the failure. The finally block still
			// closes the connection.
			throw e;
		} finally {
			if (conn != null) { try {conn.close();} catch (SQLException e) {logger.error("Error closing connection", e);} }
		}

		return repo;
	}
	
	
	/**
	 * The return value is non-null only in the journal/aggregator branch, when the repository
	 * already exists. Any datatype other than opendoar, journal or aggregator just opens and
	 * closes a connection. interfacesToRegister is not read; the interfaces come from
	 * repo.getInterfaces().
	 */
	@Override
	public String storeRepository(Repository repo, String datatype,
			List<RepositoryInterface> interfacesToRegister) throws Exception {
		
		String retMessage = null;
		Connection conn = null;
		try {
			conn = openAireDataSource.getConnection();
			PreparedStatement stm = null;
			ResultSet rs = null;
			logger.info("storing " + datatype + " repository..");
			
			if (datatype.equalsIgnoreCase("opendoar")) {
				
				logger.debug("updating datasources values..");
				// The opendoar branch expects the datasources row to exist already and changes
				// only these six columns by id. If no row matches, nothing is changed and the
				// interface steps still run.
				stm = conn.prepareStatement("UPDATE datasources SET englishname = ?, logourl = ?, timezone = ?, optional1 = ?, activationid = ?, contactemail = ? WHERE id = ?");
				stm.setString(1, repo.getEnglishName());
				stm.setString(2, repo.getLogoUrl());
				stm.setDouble(3, repo.getTimezone());	
				// optional1 holds the registering user. getRepositoriesOfUser and getUrlsOfRepos
				// match a user on optional1 or contactemail.
				stm.setString(4, repo.getRegisteredBy());
				stm.setString(5, repo.getActivationId());
				stm.setString(6, repo.getContactEmail());
				stm.setString(7, repo.getId());
				// The commit happens only when at least one row changed. The later steps run
				// either way.
				if(stm.executeUpdate()>0)
				{
					logger.debug("finished updating values in datasources..");
					stm.close();
					conn.commit();
				}
				
				// The current api row count seeds the numeric suffix of new interface ids.
				// Example: a datasource with 2 api rows gives new interfaces the ids
				// api_________::<id>::2, then ::3.
				int noCurrentInApi = 0;
				logger.debug("checking current values in api..");
				stm = conn.prepareStatement("SELECT COUNT(*) FROM api WHERE datasource = ?");
				stm.setString(1, repo.getId());
				rs = stm.executeQuery();
				if (rs.next()) noCurrentInApi = rs.getInt(1);
				
				//CLOSE ResultSet and PreparedStatement 
				stm.close();
				rs.close();
								
				for (RepositoryInterface iFace : repo.getInterfaces()) {
					logger.debug("checking if interface : " + iFace.getId() + " already exists in api..");
					// The lookup is by datasource and interface id. An interface whose id is not
					// stored for this datasource, including one with a null id, takes the insert
					// path.
					stm = conn.prepareStatement("SELECT * FROM api WHERE datasource = ? AND id = ?");
					stm.setString(1, repo.getId());
					stm.setString(2, iFace.getId());
					rs = stm.executeQuery();
					if (!rs.next()) {
						logger.debug("not exist..");
						
						//CLOSE Resultset and PreparedStatement
						stm.close();
						rs.close();
						
						stm = conn.prepareStatement("INSERT INTO api (id, typology, originalprotocolclass, original, datasource, _dnet_resource_identifier_)  VALUES (?,?,?,?,?,?)");
						// Overwrites the id on the caller's RepositoryInterface, so after the call
						// the caller can read the generated id.
						iFace.setId("api_________::"+repo.getId()+"::"+noCurrentInApi);
						logger.debug("creating new api_id: " + iFace.getId());
						noCurrentInApi++;
						String apiTypology = "UNKNOWN";
						// Insert-path typology rule: openaire3.0, openaire2.0_data or openaire2.0
						// (any case) give "openaire". Any level containing "driver"
						// (case-sensitive) gives "driver". Everything else gives "UNKNOWN".
						if (iFace.getDesiredCompatibilityLevel().equalsIgnoreCase("openaire3.0") ||
								iFace.getDesiredCompatibilityLevel().equalsIgnoreCase("openaire2.0_data") ||
								iFace.getDesiredCompatibilityLevel().equalsIgnoreCase("openaire2.0")  
								)
							apiTypology = "openaire";
						else if (iFace.getDesiredCompatibilityLevel().contains("driver"))
							apiTypology = "driver";
						
						stm.setString(1, iFace.getId());
						stm.setString(2, apiTypology);
						stm.setString(3, iFace.getAccessProtocol());
						stm.setString(4, iFace.getBaseUrl());
						stm.setString(5, repo.getId());
						// The resource identifier column is given the same value as the api id.
						stm.setString(6, iFace.getId());
						
						if(stm.executeUpdate()>0)
						{
							logger.debug(iFace.getId()+ " inserted in api..");
							logger.debug("now inserting in apicollections..");
							
							//CLOSE Resultset and PreparedStatement for api(rs, stm)
							stm.close();
							rs.close();
							conn.commit();
							
							// Both parameter rows go in one batch. Each identifier has the form
							// PARAM@@value@@apiId, for example "SET@@openaire@@api_________::x::0"
							// for set openaire on interface x::0.
							stm = conn.prepareStatement("INSERT INTO apicollections (accessparam, accessvalue, api, _dnet_resource_identifier_)  VALUES (?,?,?,?)");
							stm.setString(1, "FORMAT");
							stm.setString(2, iFace.getAccessFormat());
							stm.setString(3, iFace.getId());
							stm.setString(4, "FORMAT@@"+iFace.getAccessFormat()+"@@"+iFace.getId());
							stm.addBatch();
							
							stm.setString(1, "SET");
							stm.setString(2, iFace.getAccessSet());
							stm.setString(3, iFace.getId());
							stm.setString(4, "SET@@"+iFace.getAccessSet()+"@@"+iFace.getId());
							stm.addBatch();
							
							// Only the first batch count is checked, and only to decide whether to
							// write a log line. The commit below runs regardless.
							if (stm.executeBatch()[0]>0)
								logger.debug(iFace.getId()+ " inserted in apicollections.");
							logger.debug("finished updating set + format values in apicollections.");
							stm.close();
							conn.commit();
						}
					} else {
						logger.debug("exists..");						
						boolean edited = false;
						if ((rs.getString("original") == null) || (rs.getString("originalprotocolclass") == null)) {
							edited = true;
						} else if (!rs.getString("original").equalsIgnoreCase(iFace.getBaseUrl())  
								|| !rs.getString("originalprotocolclass").equalsIgnoreCase(iFace.getAccessProtocol())) {
							edited = true;
						}
						logger.debug("updating edited values in api..");
						
						//CLOSE ResultSet and PreparedStatement FOR API
						stm.close();
						rs.close();
						
						// The update path maps only openaire3.0 and openaire2.0 to "openaire".
						// Here openaire2.0_data yields "UNKNOWN", unlike the insert path above.
						String apiTypology = "UNKNOWN";
						if (iFace.getDesiredCompatibilityLevel().equalsIgnoreCase("openaire3.0") || 
								iFace.getDesiredCompatibilityLevel().equalsIgnoreCase("openaire2.0"))
							apiTypology = "openaire";
						else if (iFace.getDesiredCompatibilityLevel().contains("driver"))
							apiTypology = "driver";
							
						stm = conn.prepareStatement("UPDATE api SET typology = ?, edited = ?, editedprotocolclass = ?, useedited = ?  WHERE datasource = ? AND id = ? ");
						stm.setString(1, apiTypology);
						if (edited) {
							stm.setString(2, iFace.getBaseUrl());
							stm.setString(3, iFace.getAccessProtocol());
							stm.setBoolean(4, true);
						} else {
							// When the submitted values match the originals, the edited columns
							// are cleared and useedited is false. getRepository then reads the
							// original URL and protocol.
							stm.setString(2, null);
							stm.setString(3, null);
							stm.setBoolean(4, false);
						}
						stm.setString(5, repo.getId());
						stm.setString(6, iFace.getId());
						
						if(stm.executeUpdate()>0)
						{
							logger.debug("finished updating values in api..");
							stm.close();
							conn.commit();
						}
						
						logger.debug("updating apicollections..");
						
						logger.debug("deleting current values from apicollections..");
						// Removes every apicollections row of the interface, including any
						// SET_EDITED row, before FORMAT and SET are inserted again. The previous
						// set override is therefore lost.
						stm = conn.prepareStatement("DELETE FROM apicollections WHERE api = ?");
						stm.setString(1, iFace.getId());
						
						if(stm.executeUpdate()>0)
						{
							logger.debug("values for interface "+iFace.getId()+ " deleted from api_collections..");
							
							//CLOSE ResultSet and PreparedStatement FOR APICOLLECTIONS 
							stm.close();
							rs.close();
							conn.commit();
						}
						
						logger.debug("now inserting in apicollections..");
						stm = conn.prepareStatement("INSERT INTO apicollections (accessparam, accessvalue, api, _dnet_resource_identifier_)  VALUES (?,?,?,?)");
						stm.setString(1, "FORMAT");
						stm.setString(2, iFace.getAccessFormat());
						stm.setString(3, iFace.getId());
						stm.setString(4, "FORMAT@@"+iFace.getAccessFormat()+"@@"+iFace.getId());
						stm.addBatch();
						
						stm.setString(1, "SET");
						stm.setString(2, iFace.getAccessSet());
						stm.setString(3, iFace.getId());
						stm.setString(4, "SET@@"+iFace.getAccessSet()+"@@"+iFace.getId());
						stm.addBatch();
						
						if (stm.executeBatch()[0]>0)
							logger.debug(iFace.getId()+ " inserted in apicollections.");
						logger.debug("finished updating set + format values in apicollections.");
						stm.close();
						conn.commit();
					}
					logger.debug("interface : " + iFace.getId() + " inserted successfully..");
				}
			} else  if (datatype.equalsIgnoreCase("journal") || datatype.equalsIgnoreCase("aggregator")) {
				logger.debug("looking if " + datatype + " " + repo.getOfficialName() + " is already in datasources");
				// A match on either the official name or the id counts as existing. The method
				// then only returns the message and inserts nothing.
				stm = conn.prepareStatement("SELECT * FROM datasources WHERE officialname = ? OR id = ?");
				stm.setString(1, repo.getOfficialName());
				stm.setString(2, repo.getId());
				rs = stm.executeQuery();
				
				if (rs.next()) {
					retMessage = datatype + " " + repo.getOfficialName() + " is already in datasources.";
					logger.debug(retMessage);
					
					//CLOSE ResultSet and PreparedStatement
					stm.close();
					rs.close();
				} else {
					logger.debug(datatype + " " + repo.getOfficialName() + " is not in datasources. Inserting..");
					stm = conn.prepareStatement("INSERT INTO datasources(id, officialname, englishname, websiteurl, logourl, contactemail, latitude, longitude, timezone, namespaceprefix, collectedfrom, activationid, typology, datasourceclass, provenanceactionclass, _dnet_resource_identifier_, optional1, issn, eissn, lissn, description)" 
							+ " VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
					stm.setString(1, repo.getId());
					stm.setString(2, repo.getOfficialName());
					stm.setString(3, repo.getEnglishName());
					stm.setString(4, repo.getWebsiteUrl());
					stm.setString(5, repo.getLogoUrl());
					stm.setString(6, repo.getContactEmail());
					stm.setDouble(7, repo.getLatitude());
					stm.setDouble(8, repo.getLongitude());
					// Timezone is bound as its string form, so 1.0 is stored as "1.0". The
					// opendoar branch binds it with setDouble instead.
					stm.setString(9, repo.getTimezone()+"");
					stm.setString(10, repo.getNamespacePrefix());
					stm.setString(11, repo.getCollectedFrom());
					stm.setString(12, repo.getActivationId());
					stm.setString(13, repo.getTypology());
					stm.setString(14, repo.getDatasourceClass());
					stm.setString(15, repo.getProvenanceActionClass());
					stm.setString(16, repo.getId());
					stm.setString(17, repo.getRegisteredBy());
					stm.setString(18, repo.getIssn());
					stm.setString(19, repo.getEissn());
					stm.setString(20, repo.getLissn());
					stm.setString(21, repo.getDescription());

					if(stm.executeUpdate()>0)
					{
						logger.debug(datatype + " " + repo.getOfficialName() + " inserted in datasources.");
						logger.debug("inserting in api..");
						stm.close();
						conn.commit();

						// The counter starts at 0 because the datasource was just inserted.
						// Interfaces get ids ::0, ::1 and so on, in list order.
						int noCurrentInApi = 0;
						for (RepositoryInterface iFace : repo.getInterfaces()) {
							stm = conn.prepareStatement("INSERT INTO api (id, typology, originalprotocolclass, original, datasource, _dnet_resource_identifier_)  VALUES (?,?,?,?,?,?)");
							iFace.setId("api_________::"+repo.getId()+"::"+noCurrentInApi);
							logger.debug("creating new api_id: " + iFace.getId());
							noCurrentInApi++;
							String apiTypology = "UNKNOWN";
							// This branch uses the update-path rule: "driver" must match exactly
							// (ignoring case), not as a substring, and openaire2.0_data gives
							// "UNKNOWN".
							if (iFace.getDesiredCompatibilityLevel().equalsIgnoreCase("openaire3.0") || 
									iFace.getDesiredCompatibilityLevel().equalsIgnoreCase("openaire2.0"))
								apiTypology = "openaire";
							else if (iFace.getDesiredCompatibilityLevel().equalsIgnoreCase("driver"))
								apiTypology = "driver";							

							stm.setString(1, iFace.getId());
							stm.setString(2, apiTypology);
							stm.setString(3, iFace.getAccessProtocol());
							stm.setString(4, iFace.getBaseUrl());
							stm.setString(5, repo.getId());
							stm.setString(6, iFace.getId());
							
							if(stm.executeUpdate()>0)
							{
								logger.debug(iFace.getId()+ " inserted in api..");

								logger.debug("now inserting in apicollections..");
								
								//CLOSE ReusltSet and PreparedStatement
								stm.close();
								rs.close();
								conn.commit();

								stm = conn.prepareStatement("INSERT INTO apicollections (accessparam, accessvalue, api, _dnet_resource_identifier_)  VALUES (?,?,?,?)");
								stm.setString(1, "FORMAT");
								stm.setString(2, iFace.getAccessFormat());
								stm.setString(3, iFace.getId());
								stm.setString(4, "FORMAT@@"+iFace.getAccessFormat()+"@@"+iFace.getId());
								stm.addBatch();

								stm.setString(1, "SET");
								stm.setString(2, iFace.getAccessSet());
								stm.setString(3, iFace.getId());
								stm.setString(4, "SET@@"+iFace.getAccessSet()+"@@"+iFace.getId());
								stm.addBatch();

								if (stm.executeBatch()[0]>0)
									logger.debug(iFace.getId()+ " inserted in apicollections.");
								logger.debug("finished updating set + format values in apicollections.");
								
								//CLOSE PREPAREDSTATEMENT (apicollections)
								stm.close();
								conn.commit();
							}
							logger.debug("interface : " + iFace.getId() + " inserted successfully..");
						}

						logger.debug("inserting in organizations..");
						stm = conn.prepareStatement("SELECT * FROM organizations WHERE id = ?");
						// The organization id is "openaire____::" plus the Base64 encoding of the
						// legal name. The same name always yields the same id, so datasources
						// naming the same organization share one organizations row.
						stm.setString(1, "openaire____::" + Base64.encode(repo.getOrganization()));
						ResultSet rs1 = stm.executeQuery();
						boolean exists = rs1.next();
						rs1.close();
						
						if (!exists) {
							// A missing country code is stored as "UNKNOWN" before the
							// organization row is inserted.
							if (repo.getCountryCode() == null)
								repo.setCountryCode("UNKNOWN");

							stm = conn.prepareStatement("INSERT INTO organizations (legalname, countryclass, id, legalshortname, collectedfrom, provenanceactionclass, _dnet_resource_identifier_) " +
									"VALUES (?,?,?,?,?,?,?)");

							stm.setString(1, repo.getOrganization());
							stm.setString(2, repo.getCountryCode());
							stm.setString(3, "openaire____::" + Base64.encode(repo.getOrganization()));
							stm.setString(4, repo.getOrganization());
							stm.setString(5, repo.getCollectedFrom());
							stm.setString(6, repo.getProvenanceActionClass());
							stm.setString(7, "openaire____::" + Base64.encode(repo.getOrganization()));
							stm.executeUpdate();
							logger.debug("organization openaire____::" + Base64.encode(repo.getOrganization()) + " inserted in organizations.");

							//CLOSE PreparedStatement for organizations
							stm.close();
							conn.commit();
						} else {
							logger.debug("Organization " + repo.getOrganization() + " already exists");
						}
						
						logger.debug("inserting in datasource-organizations..");
						// The link row is inserted whether the organization was just created or
						// already existed. Its identifier is the datasource id, "@@", and the
						// organization id.
						stm = conn.prepareStatement("INSERT INTO datasource_organization (organization, datasource, _dnet_resource_identifier_)" +
								" VALUES (?,?,?)");
						stm.setString(1, "openaire____::" + Base64.encode(repo.getOrganization()));
						stm.setString(2, repo.getId());
						stm.setString(3, repo.getId() + "@@openaire____::" + Base64.encode(repo.getOrganization()));
						if(stm.executeUpdate()>0)
						{
							logger.debug("organizationopenaire____::" + Base64.encode(repo.getOrganization()) + " inserted in datasource-organizations.");
							stm.close();
							conn.commit();
						}
						
					}
					logger.debug("Finished storing "+ datatype + " repository..");
				}
				
				
			}
		} catch (SQLException e) {
			logger.error("Error storing repo " + repo.getOfficialName() + " in openaire db", e);
			throw e;
		} finally {
			if (conn != null) { try {conn.close();} catch (SQLException e) {logger.error("Error closing connection", e);} }
		}

		return retMessage;
	}


	/**
	 * Returns a TreeMap keyed by country name, so countries come back in sorted order. Each list
	 * keeps the query's official-name order. Each repository map holds keys name, url and id.
	 */
	@Override
	public TreeMap<String, List<Map<String, String>>> getRepositoriesByCountry(
			String collectedFrom) throws SQLException {
		Connection conn = null;
		TreeMap<String, List<Map<String, String>>> res = new TreeMap<String, List<Map<String, String>>>();
		
		try {
			logger.info("getting repos by country from openaire db");
			String collFrom = null;
			// Only "opendoar" and "re3data" (any case) set a source. For any other value collFrom
			// stays null, and in SQL "collectedfrom = NULL" matches no row, so the result is an
			// empty map.
			if (collectedFrom.equalsIgnoreCase("opendoar")) {
				logger.debug("populating doar list");
				collFrom = "openaire____::opendoar";
			} else if (collectedFrom.equalsIgnoreCase("re3data")) {
				logger.debug("populating re3data list");
				collFrom = "openaire____::re3data";
			}
			
			conn = openAireDataSource.getConnection();
			// DISTINCT removes the duplicate rows that the joins produce when the same datasource,
			// country and URL combination appears more than once.
			PreparedStatement ps = conn.prepareStatement("SELECT DISTINCT d.id, d.officialname, c.name, d.websitEurl FROM datasources d, organizations o, datasource_organization dor, class c WHERE dor.datasource=d.id AND o.id=dor.organization AND o.countryclass=c.code AND d.collectedfrom=? ORDER BY c.name, d.officialname");
			ps.setString(1, collFrom);
			ResultSet rs = ps.executeQuery();
			
			while(rs.next()) {
				String country = rs.getString(3);
				// Creates a country's list the first time that country is seen and reuses it for
				// the following rows.
				List<Map<String, String>> repos = res.get(country);
				if (repos == null) {
					repos = new ArrayList<Map<String,String>>();
					res.put(country, repos);						
				}
				Map<String, String> repo = new HashMap<String, String>();
				repo.put("name", rs.getString(2));
				repo.put("url", rs.getString(4));
				repo.put("id", rs.getString(1));						
				repos.add(repo);
			}		

		} catch (SQLException e) {
			logger.error("Error getting repositories from openaire db", e);
			throw e;
		} finally {
			if (conn != null) { try {conn.close();} catch (SQLException e) {logger.error("Error closing connection", e);} }
		}

		return res;
	}
	

	@Override
	public Map<String, List<Repository>> getRepositoriesPerCountry(
			String collectedFrom) throws Exception {
		// Like the other methods that throw UnsupportedOperationException, this one cannot be used
		// through this class.
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Repository> getRepositoriesOfCountry(String collectedFrom,
			String country) throws Exception {
		throw new UnsupportedOperationException();
	}
	

	public DataSource getOpenAireDataSource() {
		return openAireDataSource;
	}

	/**
	 * Must be called before any database method.
	 */
	public void setOpenAireDataSource(DataSource openAireDataSource) {
		this.openAireDataSource = openAireDataSource;
	}

	/**
	 * repoAdmin is not read. A repository belongs to the user when either contactemail or
	 * optional1 equals the given mail. Only id and officialName are filled in. Any exception is
	 * logged and swallowed, so the caller gets whatever was collected, possibly an empty list, and
	 * never an exception.
	 */
	@Override
	public List<Repository> getRepositoriesOfUser(String user_mail, Boolean repoAdmin)
			throws SQLException{
		Connection conn = null;
		Repository repo = null;
		List<Repository> retRepos = new ArrayList<Repository>();
		try {
			logger.info("getting repositories registered by user: " + user_mail + " from openaire db");
			conn = openAireDataSource.getConnection();
			ResultSet rs = null;
			PreparedStatement stm = null;			
			// optional1 is the column that storeRepository fills with getRegisteredBy().
			stm = conn.prepareStatement("SELECT * FROM datasources d WHERE contactemail = ? OR optional1 = ?");
			stm.setString(1, user_mail);
			stm.setString(2, user_mail);
			rs = stm.executeQuery();
			
			while (rs.next()) {
				repo = new Repository();
				repo.setId(rs.getString("id"));
				repo.setOfficialName(rs.getString("officialname"));
				retRepos.add(repo);
			}
			
			rs.close();
			stm.close();
		} catch (Exception e) {
			logger.error("error getting repositories registered by user: " + user_mail + " from openaire db", e);
		} finally {			
			try { if (conn != null) conn.close(); } catch (Exception e) {logger.warn("could not close openaire db connection", e);}
		}
		return retRepos;
	}
	

	/**
	 * Returns each distinct, non-empty original or edited base URL over all api rows of the user's
	 * repositories, in first-seen order. repoAdmin is not read. Errors are logged and an empty or
	 * partial list is returned.
	 */
	@Override
	public List<String> getUrlsOfRepos(String user_mail, Boolean repoAdmin) throws SQLException {
		Connection conn = null;
		List<String> urls = new ArrayList<String>();
		try {
			logger.info("getting url from repositories registered by user: " + user_mail + " from openaire db");
			conn = openAireDataSource.getConnection();
			ResultSet rs = null;
			PreparedStatement stm = null;			
			stm = conn.prepareStatement("SELECT a.original, a.edited FROM datasources d, api a WHERE a.datasource=d.id AND ( d.optional1=? OR d.contactemail=?)");
			stm.setString(1, user_mail);
			stm.setString(2, user_mail);
			rs = stm.executeQuery();
			
			while (rs.next()) {				
				// Both the original and the edited URL of a row can be added. List.contains
				// removes repeats, so a URL shared by two interfaces appears once.
				if (rs.getString(1)!=null && !rs.getString(1).isEmpty() && !urls.contains(rs.getString(1)))
					urls.add(rs.getString(1));
				if (rs.getString(2)!=null && !rs.getString(2).isEmpty() && !urls.contains(rs.getString(2)))
					urls.add(rs.getString(2));
			}
			
			rs.close();
			stm.close();
		} catch (Exception e) {
			logger.error("error getting url from repositories registered by user: " + user_mail + " from openaire db", e);
		} finally {			
			try { if (conn != null) conn.close(); } catch (Exception e) {logger.warn("could not close openaire db connection", e);}
		}
		return urls;
	}
	
	@Override
	public boolean insertPubFileInterface(String dsId, RepositoryInterface iFace) throws Exception {
		// Returns false without touching the database. The same holds for updatePubFileInterface
		// and unregisterRepository.
		return false;
	}
	
	@Override
	public boolean updatePubFileInterface(String dsId, RepositoryInterface iFace) throws Exception {

		return false;
	}

	@Override
	public Map<String, Repository> getRepositoriesAsMap(String collectedFrom)
			throws Exception {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Repository> getRepositories(String collectedFrom)
			throws Exception {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getNextScheduledExecution(String mode) throws Exception {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getListLatestUpdate(String mode) throws Exception {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Repository> getReposByIds(List<String> datasourceIds)
			throws Exception {
		throw new UnsupportedOperationException();
	}

	/**
	 * Does nothing; the Repository passed in is left unchanged.
	 * deleteRepositoryInterfacesWithoutChecks is likewise empty.
	 */
	@Override
	public void getRepositoryStats(Repository repo) throws Exception {

	}

	@Override
	public String updateRepositoryInformation(Repository repo) throws Exception {
		throw new UnsupportedOperationException();
	}

	@Override
	public String deleteRepositoryInterfaces(String dsId,
			List<RepositoryInterface> interfaces) throws Exception {
		throw new UnsupportedOperationException();
	}

	@Override
	public void deleteRepositoryInterfacesWithoutChecks(String dsId,
			List<RepositoryInterface> interfaces, String datatype) throws Exception {

	}

	@Override
	public String updateRepositoryInterfaces(String dsId,
			List<RepositoryInterface> interfaces,
			List<RepositoryInterface> interfacesOld, String datatype,
			List<RepositoryInterface> interfacesToRegister) throws Exception {
		throw new UnsupportedOperationException();
	}

	@Override
	public RepositoryInterface updateRepositoryInterfaceWithoutChecks(
			String dsId, RepositoryInterface iFace, String datatype)
			throws Exception {
		throw new UnsupportedOperationException();
	}

	@Override
	public String insertRepositoryInterfaces(String dsId,
			List<RepositoryInterface> interfaces,
			List<RepositoryInterface> interfacesOld, String datatype,
			List<RepositoryInterface> interfacesToRegister) throws Exception {
		throw new UnsupportedOperationException();
	}

	@Override
	public RepositoryInterface insertRepositoryInterfaceWithoutChecks(
			String dsId, RepositoryInterface iFace, String datatype)
			throws Exception {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean unregisterRepository(Repository repo) throws Exception {
		return false;
	}
	
	@Override
	public List<Map<String, String>> getRegisteredReposByOthers(String string) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Map<String, String>> getRepositoriesOfUser(String user_mail)
			throws Exception {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Looks the repository up by official name and reads the first row only. It returns true
	 * unless that row's class is exactly "UNKNOWN" or "notCompatible" (case-sensitive). Example:
	 * "driver-openaire2.0" gives true. No row or any error gives false, and errors are only
	 * logged.
	 */
	@Override
	public boolean repoIsCompliant(String officialName) throws SQLException {
		boolean retCompliant = false;
		Connection conn = null;
		try {	
			logger.info("checking if " + officialName + " is openaire compliant");		
			conn = openAireDataSource.getConnection();
			
			PreparedStatement stm = null;
			
			stm = conn.prepareStatement("SELECT openairecompatibilityclass FROM datasources WHERE officialname = ?");
			stm.setString(1, officialName);
			ResultSet rs = stm.executeQuery();
			
			if (rs.next()) {
				// The check is an exact, case-sensitive string match against just two values, so
				// every other stored class counts as compliant.
				if (rs.getString(1).equals("UNKNOWN") || rs.getString(1).equals("notCompatible"))
					retCompliant = false;
				else
					retCompliant = true;
			}
			
			stm.close();
			rs.close();		
			logger.debug(officialName + " is openaire compliant");
			
		} catch (Exception e) {
			logger.error("error connecting to openaire db to get openairecompliant for " + officialName, e);
		} finally {			
			try { if (conn != null) conn.close(); } catch (Exception e) {logger.warn("could not close openaire db connection", e);}
		}
		return retCompliant;
	}
		
	
	
	/**
	 * Splits the stored class on "-" and maps each known level name to its access-set name, for
	 * example "driver-openaire2.0" to {driver=driver, openaire2.0=ec_fundedresources,
	 * openaire2.0_data=openaire_data}. Returns an empty map when no row has the id. officialName
	 * is used only in log text.
	 */
	@Override
	public Map<String, String> getRepoCompatibility(String officialName, String datasourceId) throws Exception {
		Map<String, String> compMap = null;
		
		Connection conn = null;
		
		try {
			logger.info("getting repository " + officialName + " compatibility from openaire db");
			conn = openAireDataSource.getConnection();
			ResultSet rs = null;
			PreparedStatement stm = null;
			
			stm = conn.prepareStatement("SELECT openairecompatibilityclass FROM datasources d WHERE d.id = ?");
			stm.setString(1, datasourceId);
			rs = stm.executeQuery();
			
			compMap = new HashMap<String, String>();
			
			if (rs.next()) {
				
				// openaire2.0 adds two entries, one for each of its access sets. Level names not
				// listed below are skipped.
				String[] comp = rs.getString("openairecompatibilityclass").split("-");
				for (String c : comp) {
					if (c.equalsIgnoreCase("driver"))
						compMap.put("driver", "driver");
					else if (c.equalsIgnoreCase("openaire2.0")) {
						compMap.put("openaire2.0", "ec_fundedresources");
						compMap.put("openaire2.0_data", "openaire_data");
					} else if (c.equalsIgnoreCase("openaire3.0")) {
						compMap.put("openaire3.0", "openaire");
					} else if (c.equalsIgnoreCase("notCompatible")) {
						compMap.put("notCompatible", "notCompatible");
					} else if (c.equalsIgnoreCase("UNKNOWN")) {
						compMap.put("UNKNOWN", "UNKNOWN");
					}
				}
			}
			
			//CLOSE ResultSet and PreparedStatement 
			rs.close();
			stm.close();
			
		} catch (SQLException e) {
			logger.error("Error getting repo " + officialName + " compatibility from openaire db", e);
			throw e;
		} finally {
			if (conn != null) { try {conn.close();} catch (SQLException e) {logger.error("Error closing connection", e);} }
		}
		
		return compMap;
	}
	
	/**
	 * Always returns null, because retMessage is never assigned. The opendoar branch updates three
	 * columns and then inserts or updates the interfaces the same way storeRepository does. The
	 * journal/aggregator branch rewrites the datasources row found by the old name and id, then
	 * its interfaces, organization and link. Other datatypes change nothing.
	 */
	@Override
	public String editRepository(Repository repo, String officialNameOld, String idOld, String datatype)
			throws Exception {

		String retMessage = null;
		// The connection is obtained before the try, so a failure here reaches the caller
		// directly, without the error log.
		Connection conn = openAireDataSource.getConnection();
		PreparedStatement stm = null;
		ResultSet rs = null;
		logger.info("editing " + datatype + " repository..");
		try {
		
		if (datatype.equalsIgnoreCase("opendoar")) {
			
			logger.debug("updating datasources values for id:" + repo.getId() + " + name:" + repo.getOfficialName());
			// Unlike storeRepository, the row must match both the official name and the id, and
			// activationid, optional1 and contactemail are left unchanged.
			stm = conn.prepareStatement("UPDATE datasources SET englishname = ?, logourl = ?, timezone = ? WHERE officialname = ? AND id = ?");
			stm.setString(1, repo.getEnglishName());
			stm.setString(2, repo.getLogoUrl());
			stm.setDouble(3, repo.getTimezone());	
			stm.setString(4, repo.getOfficialName());	
			stm.setString(5, repo.getId());	
			if(stm.executeUpdate()>0)
			{
				logger.debug("finished updating values in datasources..");
				stm.close();
				conn.commit();
			}
			
			// Seeds the suffix for ids of newly added interfaces from the current api row count,
			// exactly as in storeRepository.
			int noCurrentInApi = 0;
			logger.debug("checking current values in api..");
			stm = conn.prepareStatement("SELECT COUNT(*) FROM api WHERE datasource = ?");
			stm.setString(1, repo.getId());
			rs = stm.executeQuery();
			if (rs.next()) noCurrentInApi = rs.getInt(1);
			
			//CLOSE ResultSet and PreparedStatement 
			stm.close();
			rs.close();

			
			for (RepositoryInterface iFace : repo.getInterfaces()) {
				logger.debug("checking if interface : " + iFace.getId() + " already exists in api..");
				stm = conn.prepareStatement("SELECT * FROM api WHERE datasource = ? AND id = ?");
				stm.setString(1, repo.getId());
				stm.setString(2, iFace.getId());
				rs = stm.executeQuery();
				if (!rs.next()) {
					logger.debug("not exist..");
					
					//CLOSE Resultset and PreparedStatement
					stm.close();
					rs.close();
					
					stm = conn.prepareStatement("INSERT INTO api (id, typology, originalprotocolclass, original, datasource, _dnet_resource_identifier_)  VALUES (?,?,?,?,?,?)");
					iFace.setId("api_________::"+repo.getId()+"::"+noCurrentInApi);
					logger.debug("creating new api_id: " + iFace.getId());
					noCurrentInApi++;
					String apiTypology = "UNKNOWN";
					if (iFace.getDesiredCompatibilityLevel().equalsIgnoreCase("openaire3.0") ||
							iFace.getDesiredCompatibilityLevel().equalsIgnoreCase("openaire2.0"))
						apiTypology = "openaire";
					else if (iFace.getDesiredCompatibilityLevel().equalsIgnoreCase("driver"))
						apiTypology = "driver";							

					stm.setString(1, iFace.getId());
					stm.setString(2, apiTypology);
					stm.setString(3, iFace.getAccessProtocol());
					stm.setString(4, iFace.getBaseUrl());
					stm.setString(5, repo.getId());
					stm.setString(6, iFace.getId());
					
					if(stm.executeUpdate()>0)
					{
						logger.debug(iFace.getId()+ " inserted in api..");
						logger.debug("now inserting in apicollections..");
						
						//CLOSE Resultset and PreparedStatement for api(rs, stm)
						stm.close();
						rs.close();
						conn.commit();
						
						stm = conn.prepareStatement("INSERT INTO apicollections (accessparam, accessvalue, api, _dnet_resource_identifier_)  VALUES (?,?,?,?)");
						stm.setString(1, "FORMAT");
						stm.setString(2, iFace.getAccessFormat());
						stm.setString(3, iFace.getId());
						stm.setString(4, "FORMAT@@"+iFace.getAccessFormat()+"@@"+iFace.getId());
						stm.addBatch();
						
						stm.setString(1, "SET");
						stm.setString(2, iFace.getAccessSet());
						stm.setString(3, iFace.getId());
						stm.setString(4, "SET@@"+iFace.getAccessSet()+"@@"+iFace.getId());
						stm.addBatch();
						
						if (stm.executeBatch()[0]>0)
							logger.debug(iFace.getId()+ " inserted in apicollections.");
						logger.debug("finished updating set + format values in apicollections.");
						stm.close();
						conn.commit();
					}
				} else {
					logger.debug("exists..");						
					boolean edited = false;
					if ((rs.getString("original") == null) || (rs.getString("originalprotocolclass") == null)) {
						edited = true;
					} else if (!rs.getString("original").equalsIgnoreCase(iFace.getBaseUrl())  
							|| !rs.getString("originalprotocolclass").equalsIgnoreCase(iFace.getAccessProtocol())) {
						edited = true;
					}
					logger.debug("updating edited values in api..");
					
					//CLOSE ResultSet and PreparedStatement FOR API
					stm.close();
					rs.close();
					
					String apiTypology = "UNKNOWN";
					if (iFace.getDesiredCompatibilityLevel().equalsIgnoreCase("openaire3.0") || 
							iFace.getDesiredCompatibilityLevel().equalsIgnoreCase("openaire2.0"))
						apiTypology = "openaire";
					else if (iFace.getDesiredCompatibilityLevel().equalsIgnoreCase("driver"))
						apiTypology = "driver";
						
					stm = conn.prepareStatement("UPDATE api SET typology = ?, edited = ?, editedprotocolclass = ?, useedited = ?  WHERE datasource = ? AND id = ? ");
					stm.setString(1, apiTypology);
					if (edited) {
						stm.setString(2, iFace.getBaseUrl());
						stm.setString(3, iFace.getAccessProtocol());
						stm.setBoolean(4, true);
					} else {
						stm.setString(2, null);
						stm.setString(3, null);
						stm.setBoolean(4, false);
					}
					stm.setString(5, repo.getId());
					stm.setString(6, iFace.getId());
					
					if(stm.executeUpdate()>0)
					{
						logger.debug("finished updating values in api..");
						stm.close();
						conn.commit();
					}
					
					logger.debug("updating apicollections..");
					
					logger.debug("deleting current values from apicollections..");
					stm = conn.prepareStatement("DELETE FROM apicollections WHERE api = ?");
					stm.setString(1, iFace.getId());
					
					if(stm.executeUpdate()>0)
					{
						logger.debug("values for interface "+iFace.getId()+ " deleted from api_collections..");
						
						//CLOSE ResultSet and PreparedStatement FOR APICOLLECTIONS 
						stm.close();
						rs.close();
						conn.commit();
						
					}
					
					logger.debug("now inserting in apicollections..");
					stm = conn.prepareStatement("INSERT INTO apicollections (accessparam, accessvalue, api, _dnet_resource_identifier_)  VALUES (?,?,?,?)");
					stm.setString(1, "FORMAT");
					stm.setString(2, iFace.getAccessFormat());
					stm.setString(3, iFace.getId());
					stm.setString(4, "FORMAT@@"+iFace.getAccessFormat()+"@@"+iFace.getId());
					stm.addBatch();
					
					stm.setString(1, "SET");
					stm.setString(2, iFace.getAccessSet());
					stm.setString(3, iFace.getId());
					stm.setString(4, "SET@@"+iFace.getAccessSet()+"@@"+iFace.getId());
					stm.addBatch();
					
					if (stm.executeBatch()[0]>0)
						logger.debug(iFace.getId()+ " inserted in apicollections.");
					logger.debug("finished updating set + format values in apicollections.");
					stm.close();
					conn.commit();
				}
				logger.debug("interface : " + iFace.getId() + " inserted successfully..");
			}
		} else  if (datatype.equalsIgnoreCase("journal") || datatype.equalsIgnoreCase("aggregator")) {		

			try {

				// The WHERE clause uses the old name and id, while the SET clause may change both.
				// The api queries that follow then use the new id from repo.getId().
				stm = conn.prepareStatement("UPDATE datasources SET id = ?, officialname = ?, englishname = ?, websiteurl = ?, logourl = ?, contactemail = ?, "
						+ "latitude = ?, longitude = ?, timezone = ?, namespaceprefix = ?, collectedfrom = ?, typology = ?, datasourceclass = ?, "
						+ "provenanceactionclass = ?, _dnet_resource_identifier_ = ? WHERE officialname = ? AND id = ?");
				stm.setString(1, repo.getId());
				stm.setString(2, repo.getOfficialName());
				stm.setString(3, repo.getEnglishName());
				stm.setString(4, repo.getWebsiteUrl());
				stm.setString(5, repo.getLogoUrl());
				stm.setString(6, repo.getContactEmail());
				stm.setDouble(7, repo.getLatitude());
				stm.setDouble(8, repo.getLongitude());
				stm.setString(9, repo.getTimezone()+"");
				stm.setString(10, repo.getNamespacePrefix());
				stm.setString(11, repo.getCollectedFrom());
				stm.setString(12, repo.getTypology());
				stm.setString(13, repo.getDatasourceClass());
				stm.setString(14, repo.getProvenanceActionClass());
				stm.setString(15, repo.getId());
				stm.setString(16, officialNameOld);
				stm.setString(17, idOld);

				// The row count is not checked, so if the old name and id match nothing, the
				// method continues with the interface and organization steps.
				stm.executeUpdate();
				logger.debug(datatype + " " + repo.getOfficialName() + " inserted in datasources.");
				//CLOSE PREPAREDSTATEMENT (datasources)
				stm.close();
				conn.commit();


				//BEGIN insert in api for journals and aggregators
				int noCurrentInApi = 0;
				logger.debug("checking current values in api..");
				// The count is taken after any id change, so it counts api rows attached to the
				// new id.
				stm = conn.prepareStatement("SELECT COUNT(*) FROM api WHERE datasource = ?");
				stm.setString(1, repo.getId());
				rs = stm.executeQuery();
				if (rs.next()) noCurrentInApi = rs.getInt(1);

				//CLOSE ResultSet and PreparedStatement 
				stm.close();
				rs.close();


				for (RepositoryInterface iFace : repo.getInterfaces()) {
					logger.debug("checking if interface : " + iFace.getId() + " already exists in api..");
					stm = conn.prepareStatement("SELECT * FROM api WHERE datasource = ? AND id = ?");
					stm.setString(1, repo.getId());
					stm.setString(2, iFace.getId());
					rs = stm.executeQuery();
					if (!rs.next()) {
						logger.debug("not exist..");

						//CLOSE Resultset and PreparedStatement
						stm.close();
						rs.close();

						stm = conn.prepareStatement("INSERT INTO api (id, typology, originalprotocolclass, original, datasource, _dnet_resource_identifier_)  VALUES (?,?,?,?,?,?)");
						iFace.setId("api_________::"+repo.getId()+"::"+noCurrentInApi);
						logger.debug("creating new api_id: " + iFace.getId());
						noCurrentInApi++;
						String apiTypology = "UNKNOWN";
						if (iFace.getDesiredCompatibilityLevel().equalsIgnoreCase("openaire3.0") || 
								iFace.getDesiredCompatibilityLevel().equalsIgnoreCase("openaire2.0"))
							apiTypology = "openaire";
						else if (iFace.getDesiredCompatibilityLevel().equalsIgnoreCase("driver"))
							apiTypology = "driver";							

						stm.setString(1, iFace.getId());
						stm.setString(2, apiTypology);
						stm.setString(3, iFace.getAccessProtocol());
						stm.setString(4, iFace.getBaseUrl());
						stm.setString(5, repo.getId());
						stm.setString(6, iFace.getId());

						if(stm.executeUpdate()>0)
						{
							logger.debug(iFace.getId()+ " inserted in api..");

							logger.debug("now inserting in apicollections..");

							//CLOSE Resultset and PreparedStatement for api(rs, stm)
							stm.close();
							rs.close();
							conn.commit();

							stm = conn.prepareStatement("INSERT INTO apicollections (accessparam, accessvalue, api, _dnet_resource_identifier_)  VALUES (?,?,?,?)");
							stm.setString(1, "FORMAT");
							stm.setString(2, iFace.getAccessFormat());
							stm.setString(3, iFace.getId());
							stm.setString(4, "FORMAT@@"+iFace.getAccessFormat()+"@@"+iFace.getId());
							stm.addBatch();

							stm.setString(1, "SET");
							stm.setString(2, iFace.getAccessSet());
							stm.setString(3, iFace.getId());
							stm.setString(4, "SET@@"+iFace.getAccessSet()+"@@"+iFace.getId());
							stm.addBatch();

							if (stm.executeBatch()[0]>0)
								logger.debug(iFace.getId()+ " inserted in apicollections.");
							logger.debug("finished updating set + format values in apicollections.");
							stm.close();
							conn.commit();
						}
					} else {
						logger.debug("exists..");						
						boolean edited = false;
						if ((rs.getString("original") == null) || (rs.getString("originalprotocolclass") == null)) {
							edited = true;
						} else if (!rs.getString("original").equalsIgnoreCase(iFace.getBaseUrl())  
								|| !rs.getString("originalprotocolclass").equalsIgnoreCase(iFace.getAccessProtocol())) {
							edited = true;
						}
						logger.debug("updating edited values in api..");

						//CLOSE ResultSet and PreparedStatement FOR API
						stm.close();
						rs.close();

						String apiTypology = "UNKNOWN";
						if (iFace.getDesiredCompatibilityLevel().equalsIgnoreCase("openaire3.0") || 
								iFace.getDesiredCompatibilityLevel().equalsIgnoreCase("openaire2.0"))
							apiTypology = "openaire";
						else if (iFace.getDesiredCompatibilityLevel().equalsIgnoreCase("driver"))
							apiTypology = "driver";
						stm = conn.prepareStatement("UPDATE api SET typology = ?, edited = ?, editedprotocolclass = ?, useedited = ?  WHERE datasource = ? AND id = ? ");
						stm.setString(1, apiTypology);
						if (edited) {
							stm.setString(2, iFace.getBaseUrl());
							stm.setString(3, iFace.getAccessProtocol());
							stm.setBoolean(4, true);
						} else {
							stm.setString(2, null);
							stm.setString(3, null);
							stm.setBoolean(4, false);
						}
						stm.setString(5, repo.getId());
						stm.setString(6, iFace.getId());

						if(stm.executeUpdate()>0)
						{
							logger.debug("finished updating values in api..");
							stm.close();
							conn.commit();
						}

						logger.debug("updating apicollections..");

						logger.debug("deleting current values from apicollections..");
						stm = conn.prepareStatement("DELETE FROM apicollections WHERE api = ?");
						stm.setString(1, iFace.getId());

						if(stm.executeUpdate()>0)
						{
							logger.debug("values for interface "+iFace.getId()+ " deleted from api_collections..");

							//CLOSE ResultSet and PreparedStatement FOR APICOLLECTIONS 
							stm.close();
							rs.close();
							conn.commit();

						}

						logger.debug("now inserting in apicollections..");
						stm = conn.prepareStatement("INSERT INTO apicollections (accessparam, accessvalue, api, _dnet_resource_identifier_)  VALUES (?,?,?,?)");
						stm.setString(1, "FORMAT");
						stm.setString(2, iFace.getAccessFormat());
						stm.setString(3, iFace.getId());
						stm.setString(4, "FORMAT@@"+iFace.getAccessFormat()+"@@"+iFace.getId());
						stm.addBatch();

						stm.setString(1, "SET");
						stm.setString(2, iFace.getAccessSet());
						stm.setString(3, iFace.getId());
						stm.setString(4, "SET@@"+iFace.getAccessSet()+"@@"+iFace.getId());
						stm.addBatch();

						if (stm.executeBatch()[0]>0)
							logger.debug(iFace.getId()+ " inserted in apicollections.");
						logger.debug("finished updating set + format values in apicollections.");
						stm.close();
						conn.commit();
					}
					logger.debug("interface : " + iFace.getId() + " inserted successfully..");
				}
				
				//END insert in api for journals and aggregators

				logger.debug("inserting in organizations..");
				stm.close();
				conn.commit();
				
				stm = conn.prepareStatement("SELECT * FROM organizations WHERE id = ?");
				stm.setString(1, "openaire____::" + Base64.encode(repo.getOrganization()));
				ResultSet rs1 = stm.executeQuery();
				boolean exists = rs1.next();
				rs1.close();

				if (!exists) {
					// The country code is looked up in the class table by country name. When no
					// name matches it stays "UNKNOWN".
					stm = conn.prepareStatement("SELECT code FROM class WHERE name = ?");
					stm.setString(1, repo.getCountryName());
					rs1 = stm.executeQuery();
					
					String countryCode = "UNKNOWN";
					if (rs1.next()) {
						countryCode = rs1.getString(1);
						stm.close();
					}
					
					stm = conn.prepareStatement("INSERT INTO organizations (legalname, countryclass, id, legalshortname, _dnet_resource_identifier_) " +
							"VALUES (?,?,?,?,?)");

					stm.setString(1, repo.getOrganization());
					stm.setString(2, countryCode);
					stm.setString(3, "openaire____::" + Base64.encode(repo.getOrganization()));
					stm.setString(4, repo.getOrganization());
					stm.setString(5, "openaire____::" + Base64.encode(repo.getOrganization()));
					stm.executeUpdate();
					logger.debug("organizationopenaire____::" + Base64.encode(repo.getOrganization()) + " inserted in organizations.");
					
					//CLOSE PreparedStatement for organizations
					stm.close();
					conn.commit();
				} else {
					logger.debug("Organization " + repo.getOrganization() + " already exists");
				}

				logger.debug("inserting in datasource-organizations..");
				// Updates the link row keyed by the old datasource id, pointing it at the new id
				// and organization. If no link row exists, none is created.
				stm = conn.prepareStatement("UPDATE datasource_organization SET organization = ? , datasource = ? , _dnet_resource_identifier_ = ? " +
						"WHERE datasource = ? ");
				stm.setString(1, "openaire____::" + Base64.encode(repo.getOrganization()));
				stm.setString(2, repo.getId());
				stm.setString(3, repo.getId() + "@@openaire____::" + Base64.encode(repo.getOrganization()));
				stm.setString(4, idOld);

				if(stm.executeUpdate()>0)
				{
					logger.debug("organizationopenaire____::" +Base64.encode(repo.getOrganization()) + " inserted in datasource-organizations.");
					stm.close();
					conn.commit();
				}

				logger.debug("Finished updating " + datatype + " repository..");
			} catch (SQLException e) {
				logger.error("Error updating repo " + repo.getOfficialName() + " from openaire db", e);
				throw e;
			} finally {
				// Closes the connection when the journal/aggregator branch ends. The outer finally
				// closes it again, and by JDBC rules closing an already closed connection does
				// nothing.
				if (conn != null) { try {conn.close();} catch (SQLException e) {logger.error("Error closing connection", e);} }
			}
		}
		} finally {
			if (conn != null) { try {conn.close();} catch (SQLException e) {logger.error("Error closing connection", e);} }
		}
		
		return retMessage;
	}
	
	/**
	 * Only officialName, datasourceId and compliance are read; interfaceId, set, baseUrl and oldId
	 * are not. It merges the requested level into the stored hyphen-joined class and stamps
	 * dateofvalidation with the current time. Returns true on success and rethrows SQL errors.
	 */
	@Override
	public boolean updateRepositoryInterfaceCompliance(String officialName, String datasourceId, String interfaceId, String compliance, String set, String baseUrl, String oldId) throws Exception {
		boolean ret = true;
		Connection conn = null;
		
		try {
			logger.info("updating repository " + officialName  +" compliance to : " + compliance);
			conn = openAireDataSource.getConnection();
			PreparedStatement stm = null;
			
			// activationid is set to null and the scheme to a fixed value on every call.
			stm = conn.prepareStatement("UPDATE datasources SET openairecompatibilityclass=?, dateofvalidation=?, activationid = ? , openairecompatibilityscheme = ? WHERE id = ?");
			
			Date utilDate = new Date();
			Timestamp date = new Timestamp(utilDate.getTime());
			
			// Reads the current levels through getRepoCompatibility, which uses its own
			// connection. The merge below tests the map's values, which are access-set names, not
			// level names.
			Map<String, String> compMap = getRepoCompatibility(officialName, datasourceId);
			String newCompliance = "";
			// The result always lists levels in the order driver, openaire2.0, openaire3.0.
			// Example: stored "driver" with request openaire2.0 gives {driver=driver}, which
			// contains "driver" but not "openaire", so the result is "driver-openaire2.0".
			if (compliance.equalsIgnoreCase("openaire2.0") || compliance.equalsIgnoreCase("openaire2.0_data")) {
				if (compMap.containsValue("driver") && compMap.containsValue("openaire"))
					newCompliance = "driver-openaire2.0-openaire3.0";
				else if (compMap.containsValue("driver"))
					newCompliance = "driver-openaire2.0";
				else if (compMap.containsValue("openaire"))
					newCompliance = "openaire2.0-openaire3.0";
				else
					newCompliance = "openaire2.0";
			} else if (compliance.equalsIgnoreCase("driver")) {
				// A stored openaire2.0 shows up as the value ec_fundedresources. Example: stored
				// "openaire2.0" with request driver gives "driver-openaire2.0".
				if (compMap.containsValue("ec_fundedresources") && compMap.containsValue("openaire"))
					newCompliance = "driver-openaire2.0-openaire3.0";
				else if (compMap.containsValue("ec_fundedresources"))
					newCompliance = "driver-openaire2.0";
				else if (compMap.containsValue("openaire"))
					newCompliance = "driver-openaire3.0";
				else
					newCompliance = "driver";
			} else if (compliance.equalsIgnoreCase("openaire3.0")) {
				// Example: stored "driver-openaire2.0" with request openaire3.0 contains both
				// ec_fundedresources and driver, so the result is
				// "driver-openaire2.0-openaire3.0".
				if (compMap.containsValue("ec_fundedresources") && compMap.containsValue("driver"))
					newCompliance = "driver-openaire2.0-openaire3.0";
				else if (compMap.containsValue("ec_fundedresources"))
					newCompliance = "openaire2.0-openaire3.0";
				else if (compMap.containsValue("driver"))
					newCompliance = "driver-openaire3.0";
				else
					newCompliance = "openaire3.0";
			} else if (compliance.equalsIgnoreCase("openaire2.0_data"))
				newCompliance = "openaire2.0";
			else if (compliance.equalsIgnoreCase("notCompatible")) {
				// notCompatible removes nothing: the stored levels are kept and rebuilt in
				// canonical order. Only when none are found is "notCompatible" written. Example:
				// stored "openaire3.0" stays "openaire3.0".
				if (compMap.containsValue("ec_fundedresources") && compMap.containsValue("driver") && compMap.containsValue("openaire"))
					newCompliance = "driver-openaire2.0-openaire3.0";
				else if (compMap.containsValue("ec_fundedresources") && compMap.containsValue("driver"))
					newCompliance = "driver-openaire2.0";
				else if (compMap.containsValue("ec_fundedresources") && compMap.containsValue("openaire"))
					newCompliance = "openaire2.0-openaire3.0";
				else if (compMap.containsValue("driver") && compMap.containsValue("openaire"))
					newCompliance = "driver-openaire3.0";
				else if (compMap.containsValue("openaire"))
					newCompliance = "openaire3.0";
				else if (compMap.containsValue("ec_fundedresources"))
					newCompliance = "openaire2.0";
				else if (compMap.containsValue("driver"))
					newCompliance = "driver";
				else
					newCompliance = "notCompatible";
			}
			
			// For a compliance value matching none of the branches, newCompliance stays an empty
			// string and that empty string is written.
			stm.setString(1, newCompliance);
			stm.setTimestamp(2, date);
			stm.setString(3, null);	
			stm.setString(4, "dnet:compatibilityLevel");
			stm.setString(5, datasourceId);
			stm.executeUpdate();
			
			//CLOSE PreparedStatement
			stm.close();
			conn.commit();
			logger.debug(officialName + " set as openaire compliant: " + compliance);
		} catch (SQLException e) {
			logger.error("error connecting to openaire db to set a repo as openaire compliant " + officialName, e);
			ret = false;
			throw e;
		} finally {			
			// A failure while closing the connection sets ret to false but is not rethrown, so the
			// method then returns false after a successful update.
			try { if (conn != null) conn.close(); } catch (SQLException e) {ret = false; logger.error("Error closing connection", e);}
			
		}
		
		return ret;
	}
	
	
}
