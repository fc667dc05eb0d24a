package gr.zaltelin.di.validator.rules;

import gr.zaltelin.di.validator.api.SgParameters;
import gr.zaltelin.di.validator.constants.FieldNames;
import gr.zaltelin.di.validator.constants.JobTypes;
import gr.zaltelin.di.validator.database.DbKit;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 
 * Generic Rule object
 *
 */
public abstract class Rule implements Serializable{
	
	private static final long serialVersionUID = 1743118073374869762L;
	
	private transient Logger logger = Logger.getLogger(Rule.class);
	
	private int id;
	private String name;
	private String description;
	private String type;
	private boolean mandatory;
	private String success;
	private int weight;
	private String providerInformation;
	private List<String> objects;
	private String jobType;
	
	
	public List<String> getObjects(){
		return objects;
	}
	
	
	
	/**
	 * 
	 * Set objects field
	 * 
	 * @param objects
	 */
	public void setObjects(List<String> objects){
		this.objects = objects;
	}
	
	/**
	 * Checks the number of successes against the rule's success criterion
	 * ("a" for all objects, or "=", ">", "<" followed by a number)
	 * 
	 * @return true if the criterion is met
	 * @throws Exception
	 */
	public boolean isSuccessful(int numberOfSuccesses) throws Exception{
		
		char fc = success.charAt(0);
		
		if(fc=='a'){
			if(numberOfSuccesses>=objects.size()){
				return true;
			}else{
				return false;
			}
		}else{
			
			String succ = success.substring(1);
			
			int number = 0;
			
			number = Integer.parseInt(succ);
			
			if(fc=='='&& number==numberOfSuccesses){
				return true;
			}
			if(fc=='>' && numberOfSuccesses>number){
				return true;
			}
			if(fc=='<' && numberOfSuccesses<number){
				return true;
			}
			return false;			
		}
		
		
	}
	
	
	public abstract boolean apply() throws Exception;
	
	/**
	 * 
	 * Initializes all the general fields of the rule from the database
	 * 
	 * @param id
	 * @param dbkit
	 * @throws SQLException 
	 */
	public void initGeneralByDb(int id, DbKit dbkit) throws SQLException{
		logger.debug("Retrieving rule with id "+id+" from database for storage in memory");
		this.id = id;
		ResultSet rs = dbkit.executeQuery("select * from rules where id="+id);
		rs.next();
		name = rs.getString(FieldNames.RULE_NAME);
		description = rs.getString(FieldNames.RULE_DESCRIPTION);
		type = rs.getString(FieldNames.RULE_TYPE);
		mandatory = rs.getBoolean(FieldNames.RULE_MANDATORY);
		success = rs.getString(FieldNames.RULE_SUCCESS);
		weight  = rs.getInt(FieldNames.RULE_WEIGHT);
		providerInformation = rs.getString(FieldNames.RULE_PROVIDER_INFORMATION);
		jobType = rs.getString(FieldNames.RULE_JOBTYPE);
		
	}
	
	/**
	 * Initializes all the fields of the rule from the database
	 * 
	 * @param _id
	 * @param dbkit
	 * @throws SQLException
	 */
	public abstract void initByDb(int _id, DbKit dbkit) throws SQLException;
	
	
	
	/**
	 * Checks the validity of the rule's general parameters and their values
	 * 
	 * @param params
	 * @return null if the parameters are valid
	 * 
	 * 		   otherwise the key of the error message
	 */
	public String checkGeneralParams(SgParameters params){
		logger.debug("checking general params");
		if (params.getParamByName(FieldNames.RULE_NAME) == null) {
			return "rules.name.error.message1";
		}
		
		if (params.getParamByName(FieldNames.RULE_TYPE) == null) {
			return "rules.type.error.message1";
		}
		
		if(params.getParamByName(FieldNames.RULE_MANDATORY)==null){
			return "rules.mandatory.error.message1";
		}
		
		if(params.getParamByName(FieldNames.RULE_SUCCESS)==null || params.getParamByName(FieldNames.RULE_SUCCESS).equals("")){
			params.addParam(FieldNames.RULE_SUCCESS, "a");
		}
		
		String jobType = params.getParamByName(FieldNames.RULE_JOBTYPE);
		if(jobType==null){
			return "rules.job_type.error.message2";
		}else{
			boolean found=false;
			for(String type : JobTypes.getTypes()){
				if(type.equals(jobType)){
					found = true;
					break;
				}
			}
			if(!found){
				return "rules.job_type.error.message1";
			}
		}
		
		String sweight = params.getParamByName(FieldNames.RULE_WEIGHT);
		try{
			if (sweight != null){
				Integer.parseInt(sweight);
			}
		}catch(Exception e){
			return "rules.weight.error.message1";
		}

		
		String success = params.getParamByName(FieldNames.RULE_SUCCESS);
		char fc = success.charAt(0);
		if(fc!='a'){
			if(fc=='=' || fc=='>' || fc=='<'){
				success = success.substring(1);
				try{
					Integer.parseInt(success);
				}catch(Exception e){
					return "rules.success.error.message3";
				}
			}else{
				return "rules.success.error.message2";
			}
		}
		
		
		logger.debug("general params checked successfully");
				
		return null;
	}
	

	/**
	 * 
	 * Stores the general rule parameters
	 * 
	 * @param params
	 * @throws SQLException 
	 */
	public void storeGeneral(SgParameters params, DbKit dbkit) throws SQLException{
		logger.debug("Storing in Rule");
		
		String sweight = params.getParamByName(FieldNames.RULE_WEIGHT);
		String weightValue = (sweight == null) ? DbKit.prepareString(sweight) : String.valueOf(Integer.parseInt(sweight));
		
		dbkit.executeUpdate("insert into rules ("+
				FieldNames.RULE_MANDATORY+", "+
				FieldNames.RULE_NAME+", "+
				FieldNames.RULE_DESCRIPTION+", "+
				FieldNames.RULE_PROVIDER_INFORMATION+", "+
				FieldNames.RULE_SUCCESS+", "+
				FieldNames.RULE_JOBTYPE+", "+
				FieldNames.RULE_TYPE+", "+
				FieldNames.RULE_WEIGHT+") values ('"+
				DbKit.prepareString(params.getParamByName(FieldNames.RULE_MANDATORY))+"', '"+
				DbKit.prepareString(params.getParamByName(FieldNames.RULE_NAME))+"', '"+
				DbKit.prepareString(params.getParamByName(FieldNames.RULE_DESCRIPTION))+"', '"+
				DbKit.prepareString(params.getParamByName(FieldNames.RULE_PROVIDER_INFORMATION))+"', '"+
				DbKit.prepareString(params.getParamByName(FieldNames.RULE_SUCCESS))+"', '"+
				DbKit.prepareString(params.getParamByName(FieldNames.RULE_JOBTYPE))+"', '"+
				DbKit.prepareString(params.getParamByName(FieldNames.RULE_TYPE))+"', "+
				weightValue+")");
		logger.debug("Storing in Rule was successful");
	}
	
	
	/**
	 * Checks the validity of the parameters
	 * 
	 * @param params
	 * @return null if parameters are valid
	 * 
	 * 		   otherwise the field that has the wrong value
	 */
	public abstract String checkParams(SgParameters params);
	
	
	/**
	 * Stores all rule parameters in database
	 * 
	 * @param params
	 * @throws SQLException 
	 */
	public abstract void store(SgParameters params, DbKit dbkit) throws SQLException;

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the mandatory
	 */
	public boolean isMandatory() {
		return mandatory;
	}

	/**
	 * @param mandatory the mandatory to set
	 */
	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}

	/**
	 * @return the success
	 */
	public String getSuccess() {
		return success;
	}

	/**
	 * @param success the success to set
	 */
	public void setSuccess(String success) {
		this.success = success;
	}

	/**
	 * @return the weight
	 */
	public int getWeight() {
		return weight;
	}

	/**
	 * @param weight the weight to set
	 */
	public void setWeight(int weight) {
		this.weight = weight;
	}

	/**
	 * @return the providerInformation
	 */
	public String getProviderInformation() {
		return providerInformation;
	}

	/**
	 * @param providerInformation the providerInformation to set
	 */
	public void setProviderInformation(String providerInformation) {
		this.providerInformation = providerInformation;
	}

	public String getJobType() {
		return jobType;
	}

	public void setJobType(String jobType) {
		this.jobType = jobType;
	}
	
	
	
}
