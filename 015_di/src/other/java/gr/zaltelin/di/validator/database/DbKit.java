/*
 * Runs raw SQL strings against an injected DataSource, borrowing connections through Spring's
 * DataSourceUtils so they can join a transaction bound to the current thread. The datasource must
 * be set before any query runs, and prepareString escapes text for embedding inside MySQL string
 * literals.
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

public class DbKit
{
    private Logger             logger     = Logger.getLogger(DbKit.class);
    private DataSource         datasource = null;

    private Connection getConnection() throws SQLException {
		return DataSourceUtils.getConnection(datasource);
	}

	public static String prepareString(String text) {
		if (text == null)
			return "";
		// Escapes for MySQL in standard mode, then undoes the backslash escaping of underscore and
		// percent so those characters stay as written, e.g. a_b stays a_b rather than a\_b.
		return ESAPI.encoder().encodeForSQL(new MySQLCodec(0), text).replaceAll("\\\\_", "_").replaceAll("\\\\%", "%");

	}

    /**
     * The caller owns the returned ResultSet and must close it. Closing it closes its statement too.
     */
    public ResultSet executeQuery(String query) throws SQLException {
    	logger.debug("executing query: " + query);
        Statement st = getConnection().createStatement();
        st.closeOnCompletion();
        ResultSet rs = st.executeQuery(query);
        return rs;
    }
    
    public void executeUpdate(String query) throws SQLException {
    	logger.debug("executing insert/update: " + query);
		Connection con = getConnection();
		Statement st = null;
		try {
			st = con.createStatement();
			st.executeUpdate(query);
		} finally {
			try {
				if (st != null)
					st.close();
			} finally {
				// The nested finally runs the release even when closing the statement throws;
				// DataSourceUtils only gives the connection back when it is not bound to an active
				// transaction.
				DataSourceUtils.releaseConnection(con, datasource);
			}
		}
    }

	public DataSource getDatasource() {
		return datasource;
	}

	public void setDatasource(DataSource datasource) {
		this.datasource = datasource;
	}

}
