/*
 * Holds the settings of a content job (base URL, repository name, set spec, record count and
 * random flag) and turns request parameters into them. checkParams validates the parameters and
 * returns a message key for the first problem, or null. store inserts a row for the job, and
 * initByParams fills the fields from the same parameters. store and initByParams parse the records
 * value without guarding against bad input, so they depend on checkParams having accepted it.
 * OAIContentProvider later reads these fields to choose which records to harvest.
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

public class OAIContentJob extends JobInfo
{
	private static final long	serialVersionUID	= 1283597608544367800L;
	/**
	 * Marked transient, so it is left out when the job is serialized.
	 */
	private transient Logger	log					= Logger.getLogger(OAIContentJob.class);

	private String				baseUrl;
	private String				repositoryName;
	private String				setSpec;
	private int					records;
	private boolean				random;

	public String getBaseUrl()
	{
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl)
	{
		this.baseUrl = baseUrl;
	}

	public String getRepositoryName()
	{
		return repositoryName;
	}

	public void setRepositoryName(String repositoryName)
	{
		this.repositoryName = repositoryName;
	}

	public String getSetSpec()
	{
		return setSpec;
	}

	public void setSetSpec(String setSpec)
	{
		this.setSpec = setSpec;
	}

	public int getRecords()
	{
		return records;
	}

	public void setRecords(int records)
	{
		this.records = records;
	}

	public boolean isRandom()
	{
		return random;
	}

	public void setRandom(boolean random)
	{
		this.random = random;
	}

	@Override
	public String checkParams(SgParameters params)
	{
		log.debug("Checking params for oai content job");
		// Checks run in the order records, random, base URL, and only the first failure's key is
		// returned; records is the only parameter that must be present.
		String recordsS = params.getParamByName(FieldNames.JOB_OAICONTENT_RECORDS);
		if (recordsS == null)
			return "OAI_Content_Job.records.error.message1";
		else
		{
			try
			{
				// For example "-3" gives message2, "abc" gives message3, and "0" passes.
				Integer records = Integer.parseInt(recordsS);
				if (records < 0)
					return "OAI_Content_Job.records.error.message2";
			}
			catch (Exception e)
			{
				return "OAI_Content_Job.records.error.message3";
			}
		}

		String random = params.getParamByName(FieldNames.JOB_OAICONTENT_RANDOM);
		if (random != null)
		{
			// random is optional, but if present it must be true or false in any letter case:
			// "TRUE" passes, "yes" gives message1.
			if (!random.toLowerCase().equals("false") && !random.toLowerCase().equals("true"))
				return "OAI_Content_Job.random.error.message1";
		}

		String baseUrlS = params.getParamByName(FieldNames.JOB_OAICONTENT_BASEURL);
		try
		{
			// The URL is built only to check its syntax and no connection is made; a missing base
			// URL also ends in the catch and gives message1.
			URL baseUrl = new URL(baseUrlS);
		}
		catch (Exception e)
		{
			return "OAI_Content_Job.base_url.error.message1";
		}

		// null tells the caller that all parameters are valid.
		return null;
	}

	@Override
	public void store(SgParameters params, int id, DbKit dbkit) throws SQLException
	{
		log.debug("Storing oai content job " + id + " in db");
		String table = TableNames.getTableNameByClass(OAIContentJob.class.getName());
		// Throws NumberFormatException if records was not validated first.
		int recordsValue = Integer.parseInt(params.getParamByName(FieldNames.JOB_OAICONTENT_RECORDS));
		String randomParam = params.getParamByName(FieldNames.JOB_OAICONTENT_RANDOM);
		// An absent random is written as SQL null; otherwise Boolean.parseBoolean maps "TRUE " to
		// true and anything other than "true" to false.
		String randomValue = (randomParam == null) ? "null" : String.valueOf(Boolean.parseBoolean(randomParam.trim()));
		// String values pass through DbKit.prepareString and are quoted, while the id, records and
		// random values are inserted unquoted.
		dbkit.executeUpdate("insert into " + table + " (" + "Jobs_id, " + FieldNames.JOB_OAICONTENT_BASEURL + ", " + FieldNames.JOB_OAICONTENT_RECORDS + ", "
				+ FieldNames.JOB_OAICONTENT_REPOSITORYNAME + ", " + FieldNames.JOB_OAICONTENT_RANDOM + ", " + FieldNames.JOB_OAICONTENT_SET + ") values (" + id + ", '"
				+ DbKit.prepareString(params.getParamByName(FieldNames.JOB_OAICONTENT_BASEURL)) + "', " + recordsValue
				+ ", '" + DbKit.prepareString(params.getParamByName(FieldNames.JOB_OAICONTENT_REPOSITORYNAME)) + "', "
				+ randomValue + ", '" + DbKit.prepareString(params.getParamByName(FieldNames.JOB_OAICONTENT_SET)) + "')");
	}

	@Override
	public void initByParams(SgParameters params)
	{
		log.debug("initializing job object by params");
		baseUrl = params.getParamByName(FieldNames.JOB_OAICONTENT_BASEURL);
		setSpec = params.getParamByName(FieldNames.JOB_OAICONTENT_SET);
		// A blank set or the text "null" is stored as no set, so the provider passes null and
		// lists identifiers without a set restriction.
		if (setSpec != null)
			if (setSpec.trim().toLowerCase().equals("null") || setSpec.trim().equals(""))
				setSpec = null;
		// A missing random parameter means false.
		random = params.getParamByName(FieldNames.JOB_OAICONTENT_RANDOM) != null && Boolean.parseBoolean(params.getParamByName(FieldNames.JOB_OAICONTENT_RANDOM).trim().toLowerCase());
		// repositoryName is not filled from the parameters here.
		records = Integer.parseInt(params.getParamByName(FieldNames.JOB_OAICONTENT_RECORDS));
	}

}
