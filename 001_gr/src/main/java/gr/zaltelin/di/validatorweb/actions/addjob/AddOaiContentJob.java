/*
 * Handles a request to add an OAI content validation job. validate() is meant to run first: it
 * rejects a request with neither rules nor a rule set, copies a non-blank typed URL from baseUrl2
 * over baseUrl, and defaults records to "10". execute() then turns the checked rules into an id
 * array, packs the user from the session and the form fields into SgParameters, and passes them
 * with the rule set id to the validator's addOaiContentJob.
 */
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

public class AddOaiContentJob extends BaseValidatorAction implements
		SessionAware {
	private static final long serialVersionUID = 7875991825713505508L;

	private static final Logger logger = Logger.getLogger(AddOaiContentJob.class);
	
	private Map<Integer, Boolean> rulesMap;
	/**
	 * Kept as Integer so that null means no set was submitted, which validate() checks; callers of
	 * the getter see 0 instead.
	 */
	private Integer chosenSet;
	private String baseUrl;
	private String baseUrl2;
	private String records;
	private String set;
	private boolean random;
	private Map<String, Object> session;
	
	public int getChosenSet() {
		return chosenSet == null ? 0 : chosenSet;
	}

	public void setChosenSet(int chosenSet) {
			this.chosenSet = chosenSet;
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

	@Override
	public String execute(){
		this.clearErrorsAndMessages();
		
		//Check if there are chosen rules
		Integer[] chosenRuleIds;
		// A non-null map, even an empty one, becomes an array that holds only the ids whose value
		// is true.
		if (rulesMap == null) {
			//If there are no chosen rules, pass null
			chosenRuleIds = null;
		}else {
			//If there are chosen rules, filter out the array
			chosenRuleIds = map2ArrayTransformator(rulesMap);
		}

		
		SgParameters params = new SgParameters();
		
		// The session must have been injected through setSession before execute runs, since the
		// user name is read from it.
		params.addParam(FieldNames.JOB_GENERAL_USER, (String) session.get(Constants.loggedInField));
		params.addParam(FieldNames.JOB_GENERAL_TYPE, "OAI Content Validation");
		params.addParam(FieldNames.JOB_OAICONTENT_BASEURL, baseUrl);
		params.addParam(FieldNames.JOB_OAICONTENT_RANDOM, random+"");
		params.addParam(FieldNames.JOB_OAICONTENT_RECORDS, records+"");
		params.addParam(FieldNames.JOB_OAICONTENT_SET, set);
		

		String ret = null;
		try {
			// The validator returns null on success or a message key on failure, and a thrown
			// ValidatorException is mapped to the key "generic.error".
			ret = getValidator().addOaiContentJob(params, chosenRuleIds, getChosenSet());
		} catch (ValidatorException e) {
			logger.error("Error adding job", e);
			ret = "generic.error";
		}

		// Any non-null key is resolved with getText and shown as an action error under the
		// "input-problem" result.
		if (ret != null) {
			addActionError(this.getText(ret));
			return "input-problem";
		}

		return SUCCESS;
	}
	
	@Override
	public void validate() {
		clearErrors();
		
		//Proceed only if rules or a rule set have been selected
		if( (rulesMap != null && rulesMap.size() != 0 ) || this.chosenSet != null ){
			
			// Reached only when the map has entries or a set id was sent; a map such as {5=false}
			// passes here even though it selects no rule.
			if (baseUrl2 != null && !baseUrl2.trim().equals("")) {
				baseUrl = baseUrl2;
			}
			
			if (records == null || records.trim().equals("")) {
				records = "10";
			}
		} else{		
			addActionError(getText("requiredFieldNoValue"));
		}
	}
	
	public void setSession(Map<String, Object> session) {
		this.session = session;	
	}

	public void setRulesMap(Map<Integer, Boolean> rulesMap) {
		this.rulesMap = rulesMap;
	}
	
	public Map<Integer, Boolean> getRulesMap() {
		return this.rulesMap;
	}

	private Integer[] map2ArrayTransformator(Map<Integer, Boolean> map) {
		ArrayList<Integer> array = new ArrayList<Integer>();
		for (Integer i : map.keySet()) {
			// Each value is unboxed, so every map value must be non-null.
			if (map.get(i)) {
				array.add(i);
			}
		}
		Integer[] dummy = new Integer[0];
		// The zero-length array only fixes the element type; toArray returns a new array sized to
		// the list.
		return array.toArray(dummy);
	}

	public void setBaseUrl2(String baseUrl2) {
		this.baseUrl2 = baseUrl2;
	}

	public String getBaseUrl2() {
		return baseUrl2;
	}
}
