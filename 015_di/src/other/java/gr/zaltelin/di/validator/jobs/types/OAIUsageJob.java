/*
 * Job settings for an OAI usage job, holding only a base URL. checkParams rejects a missing or
 * unparseable URL, initByParams copies it into baseUrl, and store inserts it with the general job
 * id into the table that TableNames gives for this class.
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
 * OAIJob configuration that is used by the user sending job to the endpoint
 */
public class OAIUsageJob extends JobInfo {

	private Logger log = Logger.getLogger(OAIUsageJob.class);

	private String baseUrl;

	public String getBaseUrl() {
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	/**
	 * Returns the same resource key as the content job for a bad URL; a null parameter also ends
	 * up there, because new URL(null) throws.
	 */
	@Override
	public String checkParams(SgParameters params) throws Exception {
		log.debug("Checking params");

		// check base url parameter
		String baseUrlS = params.getParamByName(FieldNames.JOB_OAIUSAGE_BASEURL);
		
		// mandatory field
		// test if valid URL
		try {
			new URL(baseUrlS);
		} catch (Exception e) {
			return "OAI_Content_Job.base_url.error.message1";
		}
		
		return null;
	}

	@Override
	public void initByParams(SgParameters params) {
		baseUrl = params.getParamByName(FieldNames.JOB_OAIUSAGE_BASEURL);
	}
	/**
	 * Writes a Jobs_id plus one quoted text column, so the id has to come from an earlier
	 * storeGeneral call.
	 */
	@Override
	public void store(SgParameters params, int id, DbKit dbkit) throws SQLException {
		log.debug("Storing");
		String table = TableNames.getTableNameByClass(OAIUsageJob.class.getName());
		log.debug(table);
		dbkit.executeUpdate(
				new StringBuilder("insert into ")
				.append(table).append(" (")
				.append("Jobs_id, ")
				.append(FieldNames.JOB_OAICONTENT_BASEURL).append(") values (")
				.append(id).append(", '")
				.append(DbKit.prepareString(params.getParamByName(FieldNames.JOB_OAIUSAGE_BASEURL))).append("')")
				.toString()
				);
		log.debug("Storing successful");
	}
}
