/*
 * Reads repository, organization and country data from an injected DataSource with plain JDBC.
 * Each method opens its own connection, runs one or two queries and closes the connection in a
 * finally block. SQLExceptions from the queries are logged and rethrown, while failures to close
 * are only logged. The data source must be set through setOpenAireDataSource before any lookup.
 */
package gr.zaltelin.di.validator.database;

import gr.zaltelin.di.validatorweb.actions.registration.OpenDoarRepository;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.sql.DataSource;

import org.apache.log4j.Logger;

public class OpenDoarRepositoryFactoryImpl implements OpenDoarRepositoryFactory
{
    private static Logger logger                = Logger.getLogger(OpenDoarRepositoryFactoryImpl.class);

    /**
     * Source of every connection; each method calls getConnection on it, so while it is null every
     * lookup throws NullPointerException.
     */
    private DataSource   openAireDataSource = null;


	/**
	 * Returns null when no datasource row has the given official name, and maps only the first row
	 * when several match. A second query then fills the institution with the legal name of the
	 * first linked organization, leaving it unset when none is linked.
	 */
	public OpenDoarRepository getRepository(String officialName) throws SQLException
    {

        Connection conn = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        OpenDoarRepository repo = null;

        try {
            conn = openAireDataSource.getConnection();
            stm = conn.prepareStatement("SELECT * FROM datasources WHERE official_name = ?");
            stm.setString(1, officialName);
            rs = stm.executeQuery();
            if (rs.next())
            {
                repo = new OpenDoarRepository();
                repo.setDatasourceid(rs.getString("datasourceid"));
                repo.setContact_email(rs.getString("contact_email"));
                repo.setEnglish_name(rs.getString("english_name"));
                // JDBC getDouble and getFloat return 0 for SQL NULL, so a missing coordinate or
                // timezone reads as 0 rather than as absent.
                repo.setLatitude(rs.getDouble("latitude"));
                repo.setLogo_url(rs.getString("logo_url"));
                repo.setLongitude(rs.getDouble("longitude"));
                // Copied from the argument, which equals the column value under the query's
                // equality test.
                repo.setOfficial_name(officialName);
                repo.setOptional1(rs.getString("optional1"));
                repo.setOptional2(rs.getString("optional2"));
                repo.setTimezone(rs.getFloat("timezone"));
                repo.setWeb_site_url(rs.getString("web_site_url"));
                repo.setAccess_info_package(rs.getString("access_info_package"));
                repo.setTypology(rs.getString("typology"));
                repo.setDeposition_page_url(rs.getString("deposition_page_url"));
                repo.setOpenairecompliant(rs.getBoolean("openairecompliant"));
                repo.setOd_description(rs.getString("od_description"));
                repo.setOd_numberofitems(rs.getString("od_numberofitems"));
                repo.setOd_numberofitemsdate(rs.getString("od_numberofitemsdate"));
                repo.setOd_subjects(rs.getString("od_subjects"));
                repo.setOd_policies(rs.getString("od_policies"));
                repo.setOd_languages(rs.getString("od_languages"));
                repo.setOd_contenttypes(rs.getString("od_contenttypes"));
                repo.set_dnet_resource_identifier_(rs.getString("_dnet_resource_identifier_"));
                // The first result set and statement are closed before the statement variable is
                // reused for the organization query.
                rs.close();
                stm.close();
                // Joins datasources to organizations through the datasources_organizations link
                // table, matching again on the official name.
                stm = conn.prepareStatement("select legal_name from datasources, organizations, datasources_organizations where datasourceid=datasource and organizationid=organization and official_name = ?");
                stm.setString(1, officialName);
                rs = stm.executeQuery();
                if (rs.next()) repo.setInstitution(rs.getString(1));
                rs.close();
                stm.close();
            }
        } catch (SQLException e)
        {
            logger.error("Error loading repository info", e);
            throw e;
        } finally
        {
            // Runs on success and failure alike; an error while closing is logged and does not
            // replace the returned value or the rethrown exception.
            if (conn != null)
            {
                try
                {
                    conn.close();
                } catch (SQLException e)
                {
                    logger.error("Error closing connection", e);
                }
            }
        }
        return repo;
    }

    /**
     * Lists every non-null official name in the order the database returns them; an empty table
     * gives an empty list, not null.
     */
    public List<String> getRepositoryNames() throws SQLException {
        Connection conn = null;
        Statement st = null;
        ResultSet rs = null;
        List<String> res = new ArrayList<String>();
        try {
            conn = openAireDataSource.getConnection();
            st = conn.createStatement();
            rs = st.executeQuery("SELECT official_name FROM datasources WHERE official_name is NOT NULL");
            while (rs.next())
            {
                res.add(rs.getString(1));
            }
        } catch (SQLException e)
        {
            logger.error("Error getting repository names", e);
            throw e;
        } finally
        {
            // Statement and connection are each closed in their own try, so a failure closing the
            // statement still lets the connection close.
            if (st != null)
            {
                try
                {
                    st.close();
                } catch (SQLException e)
                {
                    logger.error("Error closing statement", e);
                }
            }
            if (conn != null)
            {
                try
                {
                    conn.close();
                } catch (SQLException e)
                {
                    logger.error("Error closing connection", e);
                }
            }
        }

        return res;
    }

    public List<String> getCountries() throws SQLException {
        Connection conn = null;
        Statement st = null;
        ResultSet rs = null;
        List<String> countries = new ArrayList<String>();
        try {
            conn = openAireDataSource.getConnection();
            st = conn.createStatement();
            // The join keeps only countries that have at least one organization, and DISTINCT
            // lists each such country once, in database order.
            rs = st.executeQuery("SELECT DISTINCT c.name FROM countries c, organizations o where o.country_of_origin = c.countryid");
            while (rs.next())
            {
                countries.add(rs.getString(1));
            }
        } catch (SQLException e)
        {
            logger.error("Error getting countries", e);
            throw e;
        } finally
        {
            if (st != null)
            {
                try
                {
                    st.close();
                } catch (SQLException e)
                {
                    logger.error("Error closing statement", e);
                }
            }
            if (conn != null)
            {
                try
                {
                    conn.close();
                } catch (SQLException e)
                {
                    logger.error("Error closing connection", e);
                }
            }
        }
        return countries;
    }

    /**
     * Returns official names of datasources linked to an organization whose country name equals
     * the argument exactly; a datasource linked to several organizations in that country appears
     * once per link, and an unknown country gives an empty list.
     */
    public List<String> getRepoOfficialNamesInCountry(String country) throws SQLException
    {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        List<String> res = new ArrayList<String>();

        try {
            conn = openAireDataSource.getConnection();
            ps = conn.prepareStatement("SELECT d.official_name " +
                    "FROM countries c, organizations o, datasources d, datasources_organizations dor " +
                    "WHERE dor.datasource=d.datasourceid AND o.organizationid=dor.organization AND o.country_of_origin = c.countryid AND c.name=?");
            ps.setString(1, country);
            rs = ps.executeQuery();
            while (rs.next())
            {
                res.add(rs.getString(1));
            }

        } catch (SQLException e)
        {
            logger.error("Error getting repository names by country", e);
            throw e;
        } finally
        {
            if (conn != null)
            {
                try
                {
                    conn.close();
                } catch (SQLException e)
                {
                    logger.error("Error closing connection", e);
                }
            }
        }

        return res;
    }


    /**
     * Builds a map from country name to the official names of the datasources linked to
     * organizations in that country.
     */
    public TreeMap<String, List<String>> getRepositoriesByCountry() throws SQLException {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        TreeMap<String, List<String>> res = new TreeMap<String, List<String>>();

        try {
            conn = openAireDataSource.getConnection();
            // ORDER BY makes each country's names arrive sorted, so every list is filled in sorted
            // order; the TreeMap orders the keys by itself.
            ps = conn.prepareStatement("SELECT d.official_name, c.name " +
                    "FROM countries c, organizations o, datasources d, datasources_organizations dor " +
                    "WHERE dor.datasource=d.datasourceid AND o.organizationid=dor.organization AND o.country_of_origin = c.countryid " +
                    "order by c.name, d.official_name");
            rs = ps.executeQuery();
            while (rs.next())
            {
                String country = rs.getString(2);
                // The first row for a country creates its list and later rows append, e.g. rows
                // (A, Greece), (B, Greece), (C, Italy) give {Greece=[A, B], Italy=[C]}.
                List<String> repos = res.get(country);
                if (repos == null) {
                    repos = new ArrayList<String>();
                    res.put(country, repos);
                }
                repos.add(rs.getString(1));
            }

        } catch (SQLException e)
        {
            logger.error("Error getting repository names by country", e);
            throw e;
        } finally
        {
            if (conn != null)
            {
                try
                {
                    conn.close();
                } catch (SQLException e)
                {
                    logger.error("Error closing connection", e);
                }
            }
        }

        return res;
    }



    public DataSource getOpenAireDataSource()
    {
        return openAireDataSource;
    }
    public void setOpenAireDataSource(DataSource openAireDataSource)
    {
        this.openAireDataSource = openAireDataSource;
    }


}
