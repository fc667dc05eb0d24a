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
 * Job for OAI Content Validation.
 */
public class OAIContentJob extends JobInfo {

	private static final long serialVersionUID = 1283597608544367800L;
	private transient Logger log = Logger.getLogger(OAIContentJob.class);

	/** Repository base URL */
	private String baseUrl;
	
	/** Repository name */
	private String repositoryName;
	
	/** OAI Set name */
	private String setSpec;
	
	/** Number of records to fetch */
	private int records;
	
	/** Whether to randomly fetch */
	private boolean random;
	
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
	
	/**
	 * Gets the OAI repository name.
	 * @return The repository name
	 */
	public String getRepositoryName() {
		return repositoryName;
	}

	/**
	 * Sets the OAI repository name.
	 * @param repositoryName The repository name to set
	 */
	public void setRepositoryName(String repositoryName) {
		this.repositoryName = repositoryName;
	}

	/**
	 * Gets the OAI Set name.
	 * @return The OAI Set name
	 */
	public String getSetSpec() {
		return setSpec;
	}

	/**
	 * Sets the OAI Set name.
	 * @param setSpec The OAI Set name to set
	 */
	public void setSetSpec(String setSpec) {
		this.setSpec = setSpec;
	}

	/**
	 * Gets the number of records to fetch.
	 * @return The number of records
	 */
	public int getRecords() {
		return records;
	}

	/**
	 * Sets the number of records to fetch.
	 * @param records The number of records to set
	 */
	public void setRecords(int records) {
		this.records = records;
	}

	/**
	 * Checks if random selection of records.
	 * @return if it uses random fetch or not
	 */
	public boolean isRandom() {
		return random;
	}

	/**
	 * Sets if it should fetch a random set of records.
	 * @param random whether to fetch a random set
	 */
	public void setRandom(boolean random) {
		this.random = random;
	}
	
	@Override
	public String checkParams(SgParameters params) {
		log.debug("Checking params");
		
	    String recordsS = params.getParamByName(FieldNames.JOB_OAICONTENT_RECORDS);
        if(recordsS == null) {
        	return "OAI_Content_Job.records.error.message1";
        }
        try {
            Integer records = Integer.parseInt(recordsS);
            if(records.intValue()<0) {
            	return "OAI_Content_Job.records.error.message2";
            }
        }catch(Exception e) {
        	return "OAI_Content_Job.records.error.message3";
        }
		
        String random = params.getParamByName(FieldNames.JOB_OAICONTENT_RANDOM);
        if(random!=null && !random.toLowerCase().equals("false") && 
           !random.toLowerCase().equals("true")) {
        	return "OAI_Content_Job.random.error.message1";
        }
        	        
	    String baseUrlS = params.getParamByName(FieldNames.JOB_OAICONTENT_BASEURL);
	    try {
			new URL(baseUrlS);
		} catch(Exception e) {
			return "OAI_Content_Job.base_url.error.message1";
		}
		return null;
	}

	@Override
	public void store(SgParameters params, int id, DbKit dbkit)
			throws SQLException {
		log.debug("Storing");
		String table = TableNames.getTableNameByClass(OAIContentJob.class.getName());
		log.debug(table);
		dbkit.executeUpdate("insert into "+table+" ("
				+ "Jobs_id, "
				+FieldNames.JOB_OAICONTENT_BASEURL +", "
				+FieldNames.JOB_OAICONTENT_RECORDS+", "
				+FieldNames.JOB_OAICONTENT_REPOSITORYNAME+", "
				+FieldNames.JOB_OAICONTENT_RANDOM+", "
				+FieldNames.JOB_OAICONTENT_SET+") "
				+ "values ("+id+", "
				+"'" + DbKit.prepareString(params.getParamByName(FieldNames.JOB_OAICONTENT_BASEURL))+"', "
				+DbKit.prepareString(params.getParamByName(FieldNames.JOB_OAICONTENT_RECORDS))+", "
				+"'" + DbKit.prepareString(params.getParamByName(FieldNames.JOB_OAICONTENT_REPOSITORYNAME))+"', "
				+DbKit.prepareString(params.getParamByName(FieldNames.JOB_OAICONTENT_RANDOM))+", "
				+"'" + DbKit.prepareString(params.getParamByName(FieldNames.JOB_OAICONTENT_SET))+"'"
				+ ")");
		log.debug("Storing successful");
	}

    @Override
    public void initByParams(SgParameters params){
    	baseUrl = params.getParamByName(FieldNames.JOB_OAICONTENT_BASEURL);
        setSpec = params.getParamByName(FieldNames.JOB_OAICONTENT_SET);
        if(setSpec != null && ((setSpec.trim().toLowerCase().equals("null") || setSpec.trim().equals("")))) setSpec = null; 
        String randomS = params.getParamByName(FieldNames.JOB_OAICONTENT_RANDOM);
        random = randomS != null && Boolean.parseBoolean(randomS.trim().toLowerCase());
        records = Integer.parseInt(params.getParamByName(FieldNames.JOB_OAICONTENT_RECORDS));
    }
}
