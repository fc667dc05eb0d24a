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
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public abstract class Rule implements Serializable {
	private static final long serialVersionUID = 1743118073374869762L;
	private transient Logger logger=Logger.getLogger(Rule.class);
	/**
	 * The id of the rule
	 */
	private int id;
	/**
	 * The name of the rule
	 */
	private String name;
	/**
	 * The description of the rule
	 */
	private String description;
	/**
	 * The type of the rule, will be used for implementation-dependent operations
	 * and not for user-presentation
	 */
	private String type;
	/**
	 * Indicates if it's mandatory to succeed for the underlying job to succeed
	 */
	private boolean mandatory;
	/**
	 * Indicates the success condition of the rule. Possible values: a,
	 * or an operator (=,<,>) followed by a value
	 */
	private String success;
	/**
	 * Refers to the importance of the rule
	 */
	private int weight;
	/**
	 * the information of the provider that is needed in order to run the rule
	 */
	private String providerInformation;
	
	private List<String> objects = null;
	/**
	 * The job type to which this rule applies
	 */
	private String jobType;
	
	/**
	 * @return a list of objects on which the rule will be applied
	 */
	public List<String> getObjects(){
		return objects;
	}
	
	public void setObjects(List<String> objects){
		this.objects = objects;
	}
	
	
	/**
	 * checks if the rule was successful, taking into consideration the number of successful objects
	 * @param numberOfSuccesses The number of successful objects
	 * @return true if the rule was successful, otherwise false
	 */
	public boolean isSuccessful(int numberOfSuccesses) throws Exception{
		char fc = success.charAt(0);
		//if the success parameter is "a", then all objects should be successful
		if(fc=='a'){
			if(numberOfSuccesses>=objects.size())
				return true;
			else
				return false;
		}
		
		String success = this.success.substring(1);
		int number = 0;
		try{
			number = Integer.parseInt(success);
		}catch(Exception e){
			throw e;
		}
		if(fc=='=' && number == numberOfSuccesses)
			return true;
		if(fc=='>' && numberOfSuccesses>number)
			return true;
		if(fc=='<' && numberOfSuccesses<number)
			return true;
		
		return false;
	}
	
	
	public abstract boolean apply() throws Exception;
	
	/**
	 * Inits the rule retrieving data from the database
	 * @param id The id of the rule
	 * @param dbkit  A DbKit object
	 */
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED)
	public void initGeneralByDb(int id, DbKit dbkit) throws SQLException {
		logger.debug("Retrieving rule with id "+id+" from database for storage in memory");
		this.id = id;
		ResultSet rs = dbkit.executeQuery("select * from rules where id="+id);
		rs.next();
		name = rs.getString(FieldNames.RULE_NAME);
		description = rs.getString(FieldNames.RULE_DESCRIPTION);
		type = rs.getString(FieldNames.RULE_TYPE);
		mandatory = rs.getBoolean(FieldNames.RULE_MANDATORY);
		success = rs.getString(FieldNames.RULE_SUCCESS);
		weight = rs.getInt(FieldNames.RULE_WEIGHT);
		providerInformation = rs.getString(FieldNames.RULE_PROVIDER_INFORMATION);
		jobType = rs.getString(FieldNames.RULE_JOBTYPE);
	}

	public abstract void initByDb(int id, DbKit dbkit) throws SQLException;
	
	/**
	 * Checks the validity of the given general parameters (parameters common to all rules)
	 * @param params A SgParameters object containing the parameters to be checked
	 * @return An error message if the checking fails or null if the checking is successful.
	 */
	public String checkGeneralParams(SgParameters params) {
		logger.debug("checking general params");
		if (params.getParamByName(FieldNames.RULE_NAME) == null) {
			return "rules.name.error.message1";
		}
		if (params.getParamByName(FieldNames.RULE_TYPE) == null) {
			return "rules.type.error.message1";
		}
		if (params.getParamByName(FieldNames.RULE_MANDATORY) == null) {
			return "rules.mandatory.error.message1";
		}
		if (params.getParamByName(FieldNames.RULE_SUCCESS) == null || params.getParamByName(FieldNames.RULE_SUCCESS).equals("")) {
			params.addParam(FieldNames.RULE_SUCCESS, "a");
		}
		String jobType = params.getParamByName(FieldNames.RULE_JOBTYPE);
		if(jobType==null){
			return "rules.job_type.error.message2";
		}
		boolean found = false;
		for(String type: JobTypes.getTypes()){
			if(type.equals(jobType)){
				found = true;
				break;
			}
		}
		if(!found){
			return "rules.job_type.error.message1";
		}
		String sweight = params.getParamByName(FieldNames.RULE_WEIGHT);
		if (sweight != null) {
			try {
				Integer.parseInt(sweight);
			} catch (Exception e) {
				return "rules.weight.error.message1";
			}
		}
		String success = params.getParamByName(FieldNames.RULE_SUCCESS);
		char fc = success.charAt(0);
		if(fc!='a'){
			if(fc!='=' && fc!='>' && fc!='<')
				return "rules.success.error.message2";
			//now check the rest of the parameter, the rest of the parameter should have the form "number" and "number" shold be an integer
			success = success.substring(1);
			try{
				Integer.parseInt(success);
			}catch(Exception e){
				return "rules.success.error.message3";
			}
		}
		logger.debug("general params checked successfully");
		return null;
	}
	
	/**
	 * Stores the general parameters (parameters common to all rules) in the database
	 * @param params A SgParameters object containing the parameters to be stored
	 * @param dbkit  A DbKit object
	 */
	public void storeGeneral(SgParameters params, DbKit dbkit) throws SQLException{
		logger.debug("Storing in Rule");
		dbkit.executeUpdate("insert into rules ("+
				FieldNames.RULE_MANDATORY+", "+
				FieldNames.RULE_NAME+", "+
				FieldNames.RULE_DESCRIPTION+", "+
				FieldNames.RULE_PROVIDER_INFORMATION+", "+
				FieldNames.RULE_SUCCESS+", "+
				FieldNames.RULE_JOBTYPE+", "+
				FieldNames.RULE_TYPE+", "+
				FieldNames.RULE_WEIGHT+
				") values ("+
				sqlLiteral(params.getParamByName(FieldNames.RULE_MANDATORY))+", '"+
				DbKit.prepareString(params.getParamByName(FieldNames.RULE_NAME))+"', '"+
				DbKit.prepareString(params.getParamByName(FieldNames.RULE_DESCRIPTION))+"', '"+
				DbKit.prepareString(params.getParamByName(FieldNames.RULE_PROVIDER_INFORMATION))+"', '"+
				DbKit.prepareString(params.getParamByName(FieldNames.RULE_SUCCESS))+"', '"+
				DbKit.prepareString(params.getParamByName(FieldNames.RULE_JOBTYPE))+"', '"+
				DbKit.prepareString(params.getParamByName(FieldNames.RULE_TYPE))+"', "+
				sqlLiteral(params.getParamByName(FieldNames.RULE_WEIGHT))+
				")");
		logger.debug("Storing in Rule was successful");
	}

	private static String sqlLiteral(String value) {
		if (value == null)
			return DbKit.prepareString(value);
		if (value.matches("[+-]?\\d+") || value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false"))
			return value;
		return "'" + DbKit.prepareString(value) + "'";
	}
	
	/**
	 * Checks the validity of the given parameters (type-specific parameters)
	 * @param params A SgParameters object containing the parameters to be checked
	 * @return An error message if the checking fails or null if the checking is successful.
	 */
	public abstract String checkParams(SgParameters params);
	
	/**
	 * Stores an object in the database, using the given parameters (when storing a rule, it's custom)
	 * @param params A SgParameters object containing the parameters to be read from for the storing
	 */
	public abstract void store(SgParameters params, DbKit dbkit) throws SQLException;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isMandatory() {
		return mandatory;
	}

	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}

	public String getSuccess() {
		return success;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public String getProviderInformation() {
		return providerInformation;
	}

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
