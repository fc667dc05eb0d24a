/*
 * Job settings for an OAI content job, checked, loaded and saved from user request parameters.
 * checkParams tests records (required, non-negative integer), random (optional, true or false) and
 * the base URL (must parse as a URL), and returns the resource key of the first failing check or
 * null. initByParams copies the parameters into fields, and store inserts them into the table that
 * TableNames maps to this class, linked by Jobs_id to the general job row. checkParams has to pass
 * first, because both initByParams and store call Integer.parseInt on records and would throw on
 * bad input.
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
public class OAIContentJob extends JobInfo {

	private Logger log = Logger.getLogger(OAIContentJob.class);

	private String baseUrl;
	private String repositoryName;
	private String setSpec;
	/**
	 * Number of records; once checkParams has passed it is zero or more.
	 */
	private int records;
	private boolean random;

	public String getBaseUrl() {
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public String getRepositoryName() {
		return repositoryName;
	}

	public void setRepositoryName(String repositoryName) {
		this.repositoryName = repositoryName;
	}

	public String getSetSpec() {
		return setSpec;
	}

	public void setSetSpec(String setSpec) {
		this.setSpec = setSpec;
	}

	public int getRecords() {
		return records;
	}

	public void setRecords(int records) {
		this.records = records;
	}

	public boolean isRandom() {
		return random;
	}

	public void setRandom(boolean random) {
		this.random = random;
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, so a request with no records and
	 * a bad URL reports only the records key.
	 */
	@Override
	public String checkParams(SgParameters params) {
		log.debug("Checking params");

		// check records parameter
		String recordsS = params.getParamByName(FieldNames.JOB_OAICONTENT_RECORDS);
		
		// mandatory field
		if (recordsS == null)
			return "OAI_Content_Job.records.error.message1";
		
		// should be a valid integer
		try {
			// Rejects "12a", " 5" and anything outside the int range with message3; "-3" parses
			// and then fails the next check with message2.
			Integer records = Integer.parseInt(recordsS);
			// not negative
			if (records < 0) {
				return "OAI_Content_Job.records.error.message2";
			}
		} catch (Exception e) {
			return "OAI_Content_Job.records.error.message3";
		}
		
		// check random parameter
		String random = params.getParamByName(FieldNames.JOB_OAICONTENT_RANDOM);
		// it may be null that is correct, but if not should be within values
		if (random != null && 
				(!random.toLowerCase().equals("false") && !random.toLowerCase().equals("true")))
			return "OAI_Content_Job.random.error.message1";

		// check base url parameter
		String baseUrlS = params.getParamByName(FieldNames.JOB_OAICONTENT_BASEURL);
		
		// mandatory field
		// test if valid URL
		try {
			// A missing parameter passes null here, and new URL(null) throws
			// MalformedURLException, so a missing URL gets the same key as a malformed one.
			new URL(baseUrlS);
		} catch (Exception e) {
			return "OAI_Content_Job.base_url.error.message1";
		}
		
		return null;
	}

	@Override
	public void store(SgParameters params, int id, DbKit dbkit) throws SQLException {
		log.debug("Storing");
		String table = TableNames.getTableNameByClass(OAIContentJob.class.getName());
		log.debug(table);
		// records is written as a bare number, random as a bare true/false/null literal, and the
		// text fields quoted after DbKit.prepareString.
		dbkit.executeUpdate(
				new StringBuilder("insert into ")
				.append(table).append(" (")
				.append("Jobs_id, ")
				.append(FieldNames.JOB_OAICONTENT_BASEURL).append(", ")
				.append(FieldNames.JOB_OAICONTENT_RECORDS).append(", ")
				.append(FieldNames.JOB_OAICONTENT_REPOSITORYNAME).append(", ")
				.append(FieldNames.JOB_OAICONTENT_RANDOM).append(", ")
				.append(FieldNames.JOB_OAICONTENT_SET).append(") values (")
				.append(id).append(", '")
				.append(DbKit.prepareString(params.getParamByName(FieldNames.JOB_OAICONTENT_BASEURL))).append("', ")
				.append(Integer.parseInt(params.getParamByName(FieldNames.JOB_OAICONTENT_RECORDS))).append(", '")
				.append(DbKit.prepareString(params.getParamByName(FieldNames.JOB_OAICONTENT_REPOSITORYNAME))).append("', ")
				.append(booleanLiteral(params.getParamByName(FieldNames.JOB_OAICONTENT_RANDOM))).append(", '")
				.append(DbKit.prepareString(params.getParamByName(FieldNames.JOB_OAICONTENT_SET))).append("')")
				.toString()
				);
		log.debug("Storing successful");
	}

	/**
	 * Maps a missing value to SQL null and anything else to true or false; only "true" in any case
	 * counts as true, so "yes" is stored as false.
	 */
	private static String booleanLiteral(String value) {
		if (value == null)
			return "null";
		return String.valueOf(Boolean.parseBoolean(value.trim()));
	}

	@Override
	public void initByParams(SgParameters params) {
		baseUrl = params.getParamByName(FieldNames.JOB_OAICONTENT_BASEURL);
		setSpec = params.getParamByName(FieldNames.JOB_OAICONTENT_SET);
		// "null" in any case, with or without spaces, or a blank value both mean that no set is
		// given, so setSpec becomes null.
		if (setSpec != null && (setSpec.trim().toLowerCase().equals("null") || setSpec.trim().equals("")))
			setSpec = null;
		// random is optional, a missing value means false
		String randomS = params.getParamByName(FieldNames.JOB_OAICONTENT_RANDOM);
		// Example: "TRUE " gives true, while null or "no" gives false.
		random = randomS != null && Boolean.parseBoolean(randomS.trim().toLowerCase());
		records = Integer.parseInt(params.getParamByName(FieldNames.JOB_OAICONTENT_RECORDS));
	}
}
