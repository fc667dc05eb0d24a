/*
 * Holds the repository base URL for an OAI usage validation job. checkParams only verifies that
 * the base URL parameter parses as a URL. initByParams copies that parameter into the field, and
 * store inserts it into the table mapped to this class, next to the job id.
 */
package gr.zaltelin.di.validator.jobs.types;

import gr.zaltelin.di.validator.api.SgParameters;
import gr.zaltelin.di.validator.constants.FieldNames;
import gr.zaltelin.di.validator.constants.TableNames;
import gr.zaltelin.di.validator.database.DbKit;
import gr.zaltelin.di.validator.jobs.JobInfo;

import java.net.URL;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Job for OAI Usage Validation.
 *
 */
public class OAIUsageJob extends JobInfo {

	private static final long serialVersionUID = -6869419724710891840L;
	private transient Logger log = Logger.getLogger(OAIUsageJob.class);
	
	/** Repository base URL */
	private String baseUrl; 
	
	/**
	 * Gets the OAI repository base URL.
	 * @return The base URL
	 */
	public String getBaseUrl() {
		return baseUrl;
	}

	/**
	 * Sets the OAI repository base URL.
	 * @param baseUrl The base URL to set
	 */
	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	@Override
	public String checkParams(SgParameters params) throws Exception {
		log.debug("Checking params");
		String baseUrlS = params.getParamByName(FieldNames.JOB_OAIUSAGE_BASEURL);
	    try {
			// The URL object is thrown away: it is built only as a syntax check, and a missing
			// (null) or malformed parameter ends up in the catch below with the same message key.
			new URL(baseUrlS);
		} catch(Exception e) {
			return "OAI_Content_Job.base_url.error.message1";
		}
		// A null result means the parameters passed; any other return value is a message key.
		return null;
	}

	@Override
	public void initByParams(SgParameters params) {
		baseUrl = params.getParamByName(FieldNames.JOB_OAIUSAGE_BASEURL);
	}

	@Override
	public void store(SgParameters params, int id,
			DbKit dbkit) throws SQLException {
		log.debug("Storing");
		String table = TableNames.getTableNameByClass(OAIUsageJob.class.getName());
		log.debug(table);
		// The id is written straight into the SQL as a number, while the base URL goes through
		// DbKit.prepareString and is wrapped in single quotes.
		dbkit.executeUpdate("insert into "+table+" ("
				+ "Jobs_id, "
				+FieldNames.JOB_OAICONTENT_BASEURL+") "
				+ "values ("+id+", "
				+"'" + DbKit.prepareString(params.getParamByName(FieldNames.JOB_OAIUSAGE_BASEURL))+"')");
		log.debug("Storing successful");

	}

}
