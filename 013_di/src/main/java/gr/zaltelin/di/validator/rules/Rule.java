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

/**
 * 
 * General rule object
 * 
 * 
 * Concrete rule types are implemented as subclasses of this class
 * 
 * Classes:
 * 
 * gr.zaltelin.di.validator.rules.Rule
 * gr.zaltelin.di.validator.rules.types.CardinalityRule
 * gr.zaltelin.di.validator.rules.types.RegularExpressionRule
 * 
 * stores general rule properties, info for field table rules
 * 
 * contains abstract methods which needs to be implemented
 *
 */
public abstract class Rule implements Serializable {

	/** general serial ID */
	private static final long serialVersionUID = 1743118073374869762L;
	
	/** logger object */
	private static Logger logger = Logger.getLogger(Rule.class);
	
	/** rule id */
	private int id;
	
	/** rule name */
	private String name;
	
	/** human readable rule description */
	private String description;
	
	/** rule type */
	private String type;
	
	/** rule mandatory or not */
	private boolean mandatory;
	
	/** criterion for success */
	private String success;
	
	/** weight of the rule */
	private int weight;
	
	/** information for the object / provider under check */
	private String providerInformation;
	
	/** list of objects to apply the rule on */
	private List<String> objects;
	
	/** type of job to apply rule on */
	private String jobType;
	
	/** information in case of failed rule */
	private String errorInfo;
	
	/** general rule successful or not */
	private boolean successful;
	
	/** rule assigned in an object */
	private boolean used;
	
	/** constructor */
	public Rule(){
		// Objects stay null until setObjects is called, and the apply implementations read them,
		// so setObjects must come before apply.
		this.objects =  null;
		this.used = false;
	}
	
	/**
	 * Retrieves list of objects to apply the rule on
	 * 
	 * @return the list of objects to apply the rule on
	 */
	public List<String> getObjects() {
		return objects;
	}

	/**
	 * Sets list of objects to apply the rule on and marks the rule as already in use
	 * 
	 * @param objects objects to apply the rule on
	 */
	public void setObjects(List<String> objects) {
		// Assigning objects is what marks the rule as used; only setUsed(false) clears the flag
		// again.
		this.objects = objects;
		this.used = true;
	}
	
	/**
	 * Checks if the rule has succeeded given the number of successful objects
	 * 
	 * @param numberOfSuccesses the number of successful objects on validation
	 * @return true if the rule has succeeded, false otherwise
	 * 
	 * @throws Exception in case of function internal errors
	 */
	public boolean isSuccessful(int numberOfSuccesses) throws Exception {
		// The criterion is 'a' (all objects) or one of '=', '>' or '<' followed by an integer.
		// Only the first character is examined, so "abc" also means all. An empty criterion throws
		// StringIndexOutOfBoundsException.
		char fc = success.charAt(0);
		
		if (fc == 'a') {
			// An empty object list passes "a" for any count, since the count is always at least 0.
			if (numberOfSuccesses >= objects.size())
				return true;
			else 
				return false;
		}
		
		// Comparisons are strict. For example, ">3" succeeds from 4 successes, "<3" for 0 to 2,
		// and "=0" only with none. A non-numeric remainder throws NumberFormatException. An
		// unknown first character with a numeric remainder returns false.
		String success = this.success.substring(1);
		int number = 0;
		number = Integer.parseInt(success);
		if (fc == '=' && number == numberOfSuccesses)
			return true;
		if (fc == '>' && numberOfSuccesses > number)
			return true;
		if (fc == '<' && numberOfSuccesses < number)
			return true;
		
		return false; 
	}
	
	/**
	 * Applies the rule on the objects
	 * 
	 * @return true if the rule has succeeded, false otherwise
	 * 
	 * @throws Exception in case of function internal errors
	 */
	public abstract boolean apply() throws Exception; 
	
	/**
	 * Retrieves parameters which correspond to an individual rule type by the database
	 * The parameters in database are stored in a table having as name that one mapped
	 * to the corresponding class name
	 * 
	 * @param id the rule id
	 * @param dbkit kit for database queries
	 * 
	 * @throws SQLException in case of database related errors
	 */
	public abstract void initByDb(int id, DbKit dbkit) throws SQLException;
	
	/**
	 * Retrieves and stores in memory parameters which are common among all the rule types by the database
	 * 
	 * @param id the rule id
	 * @param dbkit kit for database queries
	 * 
	 * @throws SQLException in case of database related errors
	 */
	@Transactional(readOnly=true, propagation = Propagation.REQUIRED)
	public void initGeneralByDb(int id, DbKit dbkit) throws SQLException {
		logger.debug("Retrieving rule with id " + id + " from database for storage in memory");
		// The id is assigned before the query, so it is set even if reading the row throws.
		this.id = id;
		String query = "select * from rules where id=" + id;
		ResultSet rs = dbkit.executeQuery(query);
		rs.next();
		this.name = rs.getString(FieldNames.RULE_NAME);
		this.description = rs.getString(FieldNames.RULE_DESCRIPTION);
		this.type = rs.getString(FieldNames.RULE_TYPE);
		this.mandatory = rs.getBoolean(FieldNames.RULE_MANDATORY);
		this.success = rs.getString(FieldNames.RULE_SUCCESS);
		this.weight = rs.getInt(FieldNames.RULE_WEIGHT);
		this.providerInformation = rs.getString(FieldNames.RULE_PROVIDER_INFORMATION);
		this.jobType = rs.getString(FieldNames.RULE_JOBTYPE);
	}
	
	/**
	 * 
	 * checks parameter values corresponding to a specific rule type
	 * 
	 * @param params parameter list provided by API which include specific information for the specific rule type
	 * @return the specific error message code if check fails, else null
	 */
	public abstract String checkParams(SgParameters params);
	
	/**
	 * 
	 * checks parameter values which correspond to the general rule
	 * 
	 * The parameters provided are the following:
	 * 
	 * name: name of the rule
	 * type: type of the rule
	 * description: description of the rule
	 * job type: job where rule will be applied
	 * provider information: provider which will be checked
	 * mandatory: mandatory or not
	 * success: criterion for success
	 * weight: weight of rule
	 * 
	 * @param params parameter list provided by API which include specific information for the general rule
	 * @return the specific error message code if check fails, else null
	 */
	public String checkGeneralParams(SgParameters params){
		// Checks run in a fixed order and the first failure returns its message key. Name, type
		// and mandatory must be present, and job type must be present and known. Weight is
		// optional but must be an integer. Success defaults to "a".
		logger.debug("checking general params of rule " + params.getParamByName(FieldNames.RULE_NAME));
		
		
		if (params.getParamByName(FieldNames.RULE_NAME) == null)
		{
			return "rules.name.error.message1";
		}
		if (params.getParamByName(FieldNames.RULE_TYPE) == null)
		{
			return "rules.type.error.message1";
		}
		if (params.getParamByName(FieldNames.RULE_MANDATORY) == null)
		{
			return "rules.mandatory.error.message1";
		}

		// This writes into params before the later checks run, so the default stays there even
		// when a later check fails. storeGeneral relies on this so it never stores an empty
		// criterion.
		if (params.getParamByName(FieldNames.RULE_SUCCESS) == null || params.getParamByName(FieldNames.RULE_SUCCESS).equals("")) {
			params.addParam(FieldNames.RULE_SUCCESS, "a");
		}
		
		String jobType = params.getParamByName(FieldNames.RULE_JOBTYPE);
		if (jobType == null) 
		{
			return "rules.job_type.error.message2";
		}
		boolean found = false;
		// The job type must equal one of the known types exactly, case included.
		for (String type: JobTypes.getTypes()) {
			if (type.equals(jobType)) {
				found = true;
				break;
			}
		}
		
		if (!found) {
			return "rules.job_type.error.message1";
		}

		//checks if weight is a number
		String sweight = params.getParamByName(FieldNames.RULE_WEIGHT);
		// A missing weight is allowed and is stored as SQL null.
		if (sweight != null)
		{
			try {
				Integer.parseInt(sweight);
			} catch (Exception e) {
				return "rules.weight.error.message1";
			}
		}
		
		String success = params.getParamByName(FieldNames.RULE_SUCCESS);
		// Success is never null or empty here, because of the default set above.
		char fc = success.charAt(0);
		
		if (fc == 'a') { //nothing more to check
			return null;
		}
		
		// For example, "=5" is accepted, "5" fails with message2, and "=x" fails with message3.
		if (fc != '=' && fc != '>' && fc != '<') {
			return "rules.success.error.message2";
		}
		
		// A bare operator such as "=" leaves an empty remainder, which fails to parse and returns
		// message3. Negative numbers such as "<-1" are accepted.
		success = success.substring(1);
		try {
			Integer.parseInt(success);
		} catch (Exception e) {
			return "rules.success.error.message3";
		}

		return null;
	}
	
	/**
	 * stores parameters which correspond to an individual rule type into the database
	 * The parameters in database are stored in a table having as name that one mapped
	 * to the corresponding class name
	 * 
	 * @param params parameter list provided by API which include specific information for the specific rule type
	 * @param dbkit kit for database queries
	 * 
	 * @throws SQLException in case of database related errors
	 */
	public abstract void store(SgParameters params, DbKit dbkit) throws SQLException;
	
	/**
	 * stores parameters which correspond to the general rule into the database
	 * 
	 * for details on the list of parameters see @see Rule#checkGeneralParams
	 * 
	 * @param params parameter list provided by API which include specific information for the general rule
	 * @param dbkit kit for database queries
	 * 
	 * @throws SQLException in case of database related errors
	 */
	public void storeGeneral(SgParameters params, DbKit dbkit) throws SQLException {
		logger.debug("Storing rule " + params.getParamByName(FieldNames.RULE_NAME));
		// The column list and the value list must stay in the same order. Mandatory and weight are
		// written unquoted, the rest as quoted strings.
		String insertQuery = "insert into rules (" + FieldNames.RULE_MANDATORY +  ", " + FieldNames.RULE_NAME + ", " +
		FieldNames.RULE_DESCRIPTION + ", " + FieldNames.RULE_PROVIDER_INFORMATION + ", " + FieldNames.RULE_SUCCESS + 
		", " + FieldNames.RULE_JOBTYPE + ", " + FieldNames.RULE_TYPE + ", " + FieldNames.RULE_WEIGHT +  
		") values (" + 
	
		toBooleanLiteral(params.getParamByName(FieldNames.RULE_MANDATORY)) +  ", '" + 
		DbKit.prepareString(params.getParamByName(FieldNames.RULE_NAME)) + "', '" + 
		DbKit.prepareString(params.getParamByName(FieldNames.RULE_DESCRIPTION)) + "', '" + 
		DbKit.prepareString(params.getParamByName(FieldNames.RULE_PROVIDER_INFORMATION)) + "', '" + 
		DbKit.prepareString(params.getParamByName(FieldNames.RULE_SUCCESS)) + "', '" + 
		DbKit.prepareString(params.getParamByName(FieldNames.RULE_JOBTYPE)) + "', '" +
		DbKit.prepareString(params.getParamByName(FieldNames.RULE_TYPE)) + "', " +  
		toIntegerLiteral(params.getParamByName(FieldNames.RULE_WEIGHT)) + ")"; 
		
		// Both literal helpers run while the string is built, so an invalid mandatory or weight
		// throws before any row is written.
		dbkit.executeUpdate(insertQuery);
	}
	
	/**
	 * A null value becomes SQL null. "true" and "false" pass through in their original case, in
	 * any mix of case. Any other value must be an integer, such as "1", or SQLException is thrown.
	 */
	private static String toBooleanLiteral(String value) throws SQLException {
		if (value == null)
			return "null";
		if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false"))
			return value;
		return toIntegerLiteral(value);
	}
	
	/**
	 * The value is re-parsed and printed back, so "+07" is written as 7. A non-numeric or
	 * out-of-range value such as "3000000000" throws SQLException. A null value becomes SQL null.
	 */
	private static String toIntegerLiteral(String value) throws SQLException {
		if (value == null)
			return "null";
		try {
			return String.valueOf(Integer.parseInt(value));
		} catch (NumberFormatException e) {
			throw new SQLException("Invalid numeric value: " + value);
		}
	}
	

	/**
	 * @return id the rule id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id the rule id
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @return name the rule name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the rule name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return description the human readable rule description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description the human readable rule description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return type the rule type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type the rule type
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return mandatory rule mandatory or not
	 */
	public boolean isMandatory() {
		return mandatory;
	}

	/**
	 * @param mandatory rule mandatory or not
	 */
	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}

	/**
	 * @return success criterion for success
	 */
	public String getSuccess() {
		return success;
	}

	/**
	 * @param success criterion for success
	 */
	public void setSuccess(String success) {
		this.success = success;
	}

	/**
	 * @return weight weight of the rule
	 */
	public int getWeight() {
		return weight;
	}

	/**
	 * @param weight weight of the rule
	 */
	public void setWeight(int weight) {
		this.weight = weight;
	}

	/**
	 * @return providerInformation the provider information for the object / provider under check
	 */
	public String getProviderInformation() {
		return providerInformation;
	}

	/**
	 * @param providerInformation the provider information for the object / provider under check
	 */
	public void setProviderInformation(String providerInformation) {
		this.providerInformation = providerInformation;
	}

	/**
	 * @return jobType the type of job to apply rule on
	 */
	public String getJobType() {
		return jobType;
	}

	/**
	 * @param jobType the type of job to apply rule on
	 */
	public void setJobType(String jobType) {
		this.jobType = jobType;
	}

	/**
	 * @return errorInfo the information for a failed rule
	 */
	public String getErrorInfo() {
		return errorInfo;
	}

	/**
	 * @param errorInfo the information for a failed rule
	 */
	public void setErrorInfo(String errorInfo) {
		this.errorInfo = errorInfo;
	}

	/**
	 * @return is the rule succesful
	 */
	public boolean isSuccessful() {
		// This returns the stored flag, which only setSuccessful changes. It differs from
		// isSuccessful(int), which evaluates the criterion.
		return successful;
	}

	/**
	 * @param successful is the rule succesful
	 */
	public void setSuccessful(boolean successful) {
		this.successful = successful;
	}

	/**
	 * @return has the rule been used in an object
	 */
	public boolean isUsed() {
		return used;
	}

	/**
	 * @param used has the rule been used in an object
	 */
	public void setUsed(boolean used) {
		this.used = used;
	}
	
}
