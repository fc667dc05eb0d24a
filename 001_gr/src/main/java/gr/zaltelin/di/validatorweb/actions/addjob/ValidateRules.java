package gr.zaltelin.di.validatorweb.actions.addjob;

import gr.zaltelin.di.validator.api.SgParameters;
import gr.zaltelin.di.validator.api.ValidatorException;
import gr.zaltelin.di.validator.constants.FieldNames;
import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;
import gr.zaltelin.di.validatorweb.configs.Constants;

import java.util.ArrayList;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.struts2.interceptor.SessionAware;

/**
 * The class ValidateRules is for when a validation using all rules is requested.
 * It receives the rules that should be used in the validation and adds an
 * OAI content job and an OAI usage job through the validator, one for each
 * kind of chosen rules.
 */
public class ValidateRules extends BaseValidatorAction implements SessionAware {
	
	/** Content rules that should be used in the validation */
	private Map<Integer, Boolean> contentRules;
	
	/** Usage rules that should be used in the validation */
	private Map<Integer, Boolean> usageRules;
	

	private String baseUrl;
	private String baseUrl2;
	
	private String records;
	private String set;
	private boolean random;

	private String selection;
	
	//Internal
	Logger logger = Logger.getLogger(ValidateRules.class);
	private Map<String, Object> session;


	/**
	 * Submits up to two jobs, content first and then usage, each only when at least one of its
	 * rules is checked; the result is ERROR if a job cannot be added, else SUCCESS.
	 */
	public String execute() {
		
		SgParameters params = null;
		String result = SUCCESS;
		
		Integer[] crules = null;
		if (contentRules != null) {
			crules = getChosenRules(contentRules);
		}
		
		//IF Content rules have been chosen => FILTER THEM
		if (crules!=null && crules.length > 0) {
			
			params = new SgParameters();
			logger.debug("SELECTION " + selection);
			// "select" means the URL came from the list; any other selection uses the typed
			// baseUrl2.
			if (selection.equals("select"))
				params.addParam(FieldNames.JOB_OAICONTENT_BASEURL, baseUrl);
			else
				params.addParam(FieldNames.JOB_OAICONTENT_BASEURL, baseUrl2);				
			
			params.addParam(FieldNames.JOB_GENERAL_USER, (String) session.get(Constants.loggedInField));
			params.addParam(FieldNames.JOB_GENERAL_TYPE, "OAI Content Validation");
			params.addParam(FieldNames.JOB_OAICONTENT_RANDOM, random+"");
			params.addParam(FieldNames.JOB_OAICONTENT_RECORDS, records+"");
			// The "All Sets" choice is sent as a null set rather than as a set name.
			if(set != null && set.equals("All Sets")) set = null;
			params.addParam(FieldNames.JOB_OAICONTENT_SET, set);
			
			try {
				// A ValidatorException here is logged, the usage job is still tried, and the
				// action ends with ERROR.
				getValidator().addOaiContentJob(params, crules, -1);
			} catch (ValidatorException e) {
				logger.error("Error adding job", e);
				result = ERROR;
			}
			
		}
		
		Integer[] urules = null;
		if (usageRules != null) {
			urules = getChosenRules(usageRules);
		}
		
		
		//IF Usage rules have been chosen => FILTER THEM
		if (urules != null && urules.length > 0) {
			
			params = new SgParameters();
			
			params.addParam(FieldNames.JOB_GENERAL_USER, (String) session.get(Constants.loggedInField));
			params.addParam(FieldNames.JOB_GENERAL_TYPE, "OAI Usage Validation");
			// For usage, a non-blank typed URL wins unless a URL was picked from the list, as in
			// the content branch above.
			if (!"select".equals(selection) && baseUrl2 != null && ! baseUrl2.trim().isEmpty())
				params.addParam(FieldNames.JOB_OAICONTENT_BASEURL, baseUrl2);
			else{
				logger.debug("base url:" + baseUrl);
				params.addParam(FieldNames.JOB_OAICONTENT_BASEURL, baseUrl);
			}
			
			try {
				// Errors are logged and the action ends with ERROR.
				getValidator().addOaiUsageJob(params, urules, -1);
			} catch (ValidatorException e) {
				logger.error("Error adding job", e);
				result = ERROR;
			}
			
		}
		
		if (result.equals(ERROR))
			addActionError(getText("generic.error"));
		return result;
	}
	
	/**
	 * Exports only the chosen rules in an array of ints.
	 * @param map of all the rules (both chosen and not chosen)
	 * @return an array of ints with the ids of the chosen rules
	 */
	private Integer[] getChosenRules(Map<Integer, Boolean> map) {
		//Variable to hold the contents of the array
		ArrayList<Integer> array = new ArrayList<Integer>();
		
		//For all the chosen integers / ids in the map, place them in the new array
		for (Integer i : map.keySet()) {
			// Only true entries count, e.g. {2=true, 5=false} gives [2].
			if (map.get(i)) {
				array.add(i);
			}
		}
		
		//Return the array
		return array.toArray(new Integer[array.size()]);
	}
	
	/**
	 * When select to validate was pressed, performs necessary checks and sets status variables
	 */
	public void validate(){
		//Clear the action errors
		this.clearErrors();
		
		//If no rules have been selected
		if( (contentRules == null || contentRules.isEmpty() ) 
				&& ( usageRules == null || usageRules.isEmpty()) ){
			
			// Only empty or null maps count as no selection; a map with only false entries passes
			// here and then submits no job.
			addActionError( this.getText("requiredFieldNoValue"));
		}else if((contentRules != null && !contentRules.isEmpty())
				&& (records == null || records.isEmpty()) ) {
			//If content rules were chosen with no records specified
			addActionError(getText("requiredFieldNoValue"));
		}
		
	}
	
	public void setSession(Map<String, Object> session) {
		this.session = session;	
	}

	/**
	 * Sets all the rules, related to usage validation that have been chosen
	 * and must be used in the validation
	 * @param usageRules rules ids mapped to whether they are used or not (true/false respectively)
	 */
	public void setUsageRules(Map<Integer, Boolean> usageRules) {
		this.usageRules = usageRules;
	}
	
	/**
	 * @return usage rules mapped to their ids
	 * @see setUsageRules
	 */
	public Map<Integer, Boolean> getUsageRules() {
		return this.usageRules;
	}
	
	/********************************************************************
	 * Properties
	 ********************************************************************/

	public void setBaseUrl2(String baseUrl2) {
		this.baseUrl2 = baseUrl2;
	}

	public String getBaseUrl2() {
		return baseUrl2;
	}

	public Map<Integer, Boolean> getContentRules() {
		return contentRules;
	}

	public void setContentRules(Map<Integer, Boolean> contentRules) {
		this.contentRules = contentRules;
	}
	
	public String getBaseUrl() {
		return baseUrl;
	}
	
	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}
	
	public String getRecords() {
		return records;
	}
	
	public void setRecords(String records) {
		this.records = records;
	}
	
	public String getSet() {
		return set;
	}
	
	public void setSet(String set) {
		this.set = set;
	}
	
	public boolean isRandom() {
		return random;
	}
	
	public void setRandom(boolean random) {
		this.random = random;
	}
	
	public String getSelection() {
		return selection;
	}

	public void setSelection(String selection) {
		this.selection = selection;
	}
}
