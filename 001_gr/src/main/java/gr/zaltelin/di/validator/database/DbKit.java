/*
 * Runs SQL strings against a Spring-managed DataSource and escapes text for embedding in such
 * strings. Connections come from DataSourceUtils, so inside a Spring transaction the connection
 * bound to that transaction is reused instead of a new one being opened. The @Transactional
 * annotations take effect only when calls go through a Spring proxy. executeQuery hands back an
 * open ResultSet for the caller to close, while executeUpdate closes its own statement.
 */
package gr.zaltelin.di.validator.database;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.owasp.esapi.ESAPI;
import org.owasp.esapi.codecs.MySQLCodec;
import org.springframework.jdbc.datasource.DataSourceUtils;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class DbKit
{
    private Logger logger = Logger.getLogger(DbKit.class);
    private DataSource datasource = null;

    /*
     * Returns a Connection
     */
    public Connection getConnection() throws SQLException
    {
        // Returns the transaction-bound connection when one exists; setDatasource must have run
        // first.
        return DataSourceUtils.getConnection(datasource);
    }

    public static String prepareString(String text)
    {
        // A null input becomes an empty string rather than the text "null".
        if (text == null)
            return "";
        // ESAPI's MySQL codec escapes the text, and the two replaceAll calls then remove the
        // backslash it puts before _ and %. For example, "a_b" ends as "a_b" rather than "a\_b",
        // so these characters act as wildcards in a LIKE pattern.
        return ESAPI.encoder().encodeForSQL(new MySQLCodec(0),text).replaceAll("\\\\_", "_").replaceAll("\\\\%", "%");
    }


    /**
     * Execute a sql query
     * @param query
     * @throws SQLException
     */

    @Transactional(readOnly = true, propagation = Propagation.REQUIRED)
    public ResultSet executeQuery(String query) throws SQLException
    {
        logger.debug("executing query: " + query);
        // The ResultSet is handed back open, and the caller reads it. Closing it closes its
        // statement too.
        Statement st = this.getConnection().createStatement();
        st.closeOnCompletion();
        ResultSet rs1 = st.executeQuery(query);
        return rs1;
    }

    /**
     * Execute a sql insert/update
     * @param query
     * @throws SQLException
     */
    @Transactional(readOnly = false, propagation= Propagation.REQUIRED)
    public void executeUpdate(String query) throws SQLException
    {
        logger.debug("executing insert/update: " + query);
        // The finally block closes the statement even when the update throws.
        Statement st = getConnection().createStatement();
        try {
            st.executeUpdate(query);
        } finally {
            st.close();
        }
    }


    public DataSource getDatasource() {
        return datasource;
    }

    public void setDatasource(DataSource datasource) {
        this.datasource=datasource;
    }


}
