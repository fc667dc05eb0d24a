/*
 * Reads repository (datasource) profiles, repository names and countries from the database behind
 * the injected DataSource. Each method opens its own connection, runs fixed SQL with a bound
 * parameter where a name or country is given, copies the rows into lists, maps or an
 * OpenDoarRepository, and closes the connection in finally. SQL errors are logged and rethrown,
 * while errors on close are only logged so they don't replace the result or the original
 * exception. Countries are reached from datasources through organizations and the
 * datasources_organizations join table. setOpenAireDataSource must be called before any query.
 */
package gr.zaltelin.di.validator.database;

import gr.zaltelin.di.validatorweb.actions.registration.OpenDoarRepository;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.sql.DataSource;

import org.apache.log4j.Logger;

/***********************************************************************************************************************************
 * Implementation of OpenDoarRepositoryFactory that fetches openaire profiles using the Spring DataSource provided.                 *
 ***********************************************************************************************************************************/

public class OpenDoarRepositoryFactoryImpl implements OpenDoarRepositoryFactory{

    private static Logger logger = Logger.getLogger(OpenDoarRepositoryFactoryImpl.class);
    private DataSource openAireDataSource = null;

    /**
     * Get a repository including profile details by name.
     * @param officialName
     */
    public OpenDoarRepository getRepository(String officialName) throws SQLException {
        Connection conn = null;
        // repo stays null when no datasource has this official name, and that null is returned.
        OpenDoarRepository repo = null;
        try {
            conn = openAireDataSource.getConnection();
            PreparedStatement stm = conn.prepareStatement("SELECT * FROM datasources WHERE official_name = ?");
            stm.setString(1, officialName);
            ResultSet rs = stm.executeQuery();

            // If several rows share the official name, only the first one is used.
            if (rs.next()) {
                repo = new OpenDoarRepository();
                repo.setDatasourceid(rs.getString("datasourceid"));
                repo.setContact_email(rs.getString("contact_email"));
                repo.setEnglish_name(rs.getString("english_name"));
                // getDouble, getFloat and getBoolean return 0 or false for SQL NULL, so a missing
                // latitude reads as 0.0 rather than null.
                repo.setLatitude(rs.getDouble("latitude"));
                repo.setLogo_url(rs.getString("logo_url"));
                repo.setLongitude(rs.getDouble("longitude"));
                // The official name is set from the argument, not read from the row.
                repo.setOfficial_name(officialName);
                repo.setOptional1(rs.getString("optional1"));
                repo.setOptional2(rs.getString("optional2"));
                repo.setTimezone(rs.getFloat("timezone"));
                repo.setWeb_site_url(rs.getString("web_site_url"));
                repo.setAccess_info_package(rs.getString("access_info_package"));
                repo.setTypology(rs.getString("typology"));
                repo.setDeposition_page_url(rs.getString("deposition_page_url"));
                repo.setOpenairecompliant(rs.getBoolean("openairecompliant"));


                // odp info
                repo.setOd_description(rs.getString("od_description"));
                repo.setOd_numberofitems(rs.getString("od_numberofitems"));
                repo.setOd_numberofitemsdate(rs.getString("od_numberofitemsdate"));
                repo.setOd_subjects(rs.getString("od_subjects"));
                repo.setOd_policies(rs.getString("od_policies"));
                repo.setOd_languages(rs.getString("od_languages"));
                repo.setOd_contenttypes(rs.getString("od_contenttypes"));
                repo.set_dnet_resource_identifier_(rs.getString("_dnet_resource_identifier_"));

                // These are closed before the variables are reused for the organization query.
                rs.close();
                stm.close();

                // load organization
                stm = conn.prepareStatement("select legal_name from datasources, organizations, datasources_organizations where datasourceid=datasource and organizationid=organization and official_name = ?");
                stm.setString(1, officialName);
                rs = stm.executeQuery();
                // Only the first linked organization's legal name is kept; if no organization is
                // linked, institution is left unset.
                if (rs.next()) {
                    repo.setInstitution(rs.getString(1));
                }
                rs.close();
                stm.close();

                // load country
                stm = conn.prepareStatement("SELECT c.name FROM countries c, organizations o, datasources d, datasources_organizations dor WHERE dor.datasource=d.datasourceid AND o.organizationid=dor.organization AND o.country_of_origin = c.countryid AND d.official_name=?");
                stm.setString(1, officialName);
                rs = stm.executeQuery();
                // The country comes from the linked organization's country_of_origin, and only the
                // first matching row counts.
                if (rs.next()) {
                    repo.setCountry(rs.getString(1));
                }
                rs.close();
                stm.close();

            }
        } catch (SQLException e) {
            logger.error("Error loading repository info", e);
            // The exception is rethrown after logging so callers see the failure, and finally
            // still closes the connection.
            throw e;
        } finally {
            if (conn != null) {
                try {
                    // Statements and result sets still open on this connection are released when
                    // it closes.
                    conn.close();
                } catch (SQLException e) {
                    logger.error("Error closing connection", e);
                }
            }
        }
        return repo;
    }

    /**
     * Get the names of all repositories.
     */
    public List<String> getRepositoryNames() throws SQLException {
        Connection conn = null;
        List<String> res = new ArrayList<String>();
        try {
            conn = openAireDataSource.getConnection();
            // The IS NOT NULL filter keeps null entries out of the list; duplicate names are not
            // removed, and the order is whatever the database returns.
            ResultSet rs = conn.createStatement().executeQuery("SELECT official_name FROM datasources WHERE official_name is NOT NULL");
            while (rs.next()) {
                res.add(rs.getString(1));
            }
        } catch (SQLException e) {
            logger.error("Error getting repository names", e);
            throw e;
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.error("Error closing connection", e);
                }
            }
        }
        return res;
    }

    /**
     * Get a list with all registered countries.
     */
    public List<String> getCountries() throws SQLException {
        Connection conn = null;
        List<String> countries = new ArrayList<String>();
        try {
            conn = openAireDataSource.getConnection();
            // DISTINCT keeps a country that has several organizations to a single entry; the order
            // is not specified.
            ResultSet rs = conn.createStatement().executeQuery("SELECT DISTINCT c.name FROM countries c, organizations o where o.country_of_origin = c.countryid");
            while (rs.next()) {
                countries.add(rs.getString(1));
            }
        } catch (SQLException e) {
            logger.error("Error getting countries", e);
            throw e;
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.error("Error closing connection", e);
                }
            }
        }
        return countries;

    }

    /**
     * Get the names of all repositories in a particular country.
     * @param country
     */
    public List<String> getRepoOfficialNamesInCountry(String country) throws SQLException {
        Connection conn = null;
        List<String> res = new ArrayList<String>();
        try {
            conn = openAireDataSource.getConnection();
            PreparedStatement ps = conn.prepareStatement("SELECT d.official_name FROM countries c, organizations o, datasources d, datasources_organizations dor WHERE dor.datasource=d.datasourceid AND o.organizationid=dor.organization AND o.country_of_origin = c.countryid AND c.name=?");
            // The country must match c.name exactly as stored. A repository appears once for each
            // linked organization in that country, so two such organizations list it twice.
            ps.setString(1, country);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                res.add(rs.getString(1));
            }
        } catch (SQLException e) {
            logger.error("Error getting repository names by country", e);
            throw e;
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.error("Error closing connection", e);
                }
            }
        }
        return res;
    }

    /**
     * Returns a map from country name to repo names and urls. Repositories are grouped by country
     */
    public TreeMap<String, List<Map<String, String>>> getRepositoriesByCountry() throws SQLException {
        Connection conn = null;
        TreeMap<String, List<Map<String, String>>> res = new TreeMap<String, List<Map<String, String>>>();
        try {
            conn = openAireDataSource.getConnection();
            // Rows are ordered by country and then by official name, so each country's list comes
            // out sorted; the TreeMap also keeps the countries themselves sorted.
            PreparedStatement ps = conn.prepareStatement("SELECT d.official_name, c.name, d.web_site_url FROM countries c, organizations o, datasources d, datasources_organizations dor WHERE dor.datasource=d.datasourceid AND o.organizationid=dor.organization AND o.country_of_origin = c.countryid order by c.name, d.official_name");
            ResultSet rs = ps.executeQuery();
            List<Map<String, String>> repos;
            Map<String, String> repo;
            while (rs.next()) {
                String country = rs.getString(2);
                // The first row of a new country creates its list, and later rows for that country
                // append to it.
                repos = res.get(country);
                if (repos == null) {
                    repos = new ArrayList<Map<String, String>>();
                    res.put(country, repos);
                }

                // Each row gets a new map with the keys "name" and "url", and a null web_site_url
                // is stored as null. For example, rows (A, Greece, u1) and (B, Greece, u2) give
                // {Greece=[{name=A, url=u1}, {name=B, url=u2}]}.
                repo = new HashMap<String, String>();
                repo.put("name", rs.getString(1));
                repo.put("url", rs.getString(3));
                repos.add(repo);
            }
        } catch (SQLException e) {
            logger.error("Error getting repository names by country", e);
            throw e;
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.error("Error closing connection", e);
                }
            }
        }
        return res;
    }

    public DataSource getOpenAireDataSource() {
        return openAireDataSource;
    }

    /**
     * Every query method calls getConnection on this DataSource, so it must be set before use.
     */
    public void setOpenAireDataSource(DataSource openAireDataSource) {
        this.openAireDataSource = openAireDataSource;
    }
}
