/*
 * Handles a request to add an OAI usage validation job. validate() runs first to reject a request
 * with neither rules nor a rule set and to let a non-blank typed URL in baseUrl2 replace baseUrl.
 * execute() collects the checked rule ids, sends only the session user, the job type and the base
 * URL as SgParameters, and returns "input-problem" with a message when the validator reports a
 * problem.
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

public class AddOaiUsageJob extends BaseValidatorAction implements SessionAware {

	private static final long serialVersionUID = -1687852883966521515L;
	private Map<Integer, Boolean> rulesMap;
	/**
	 * Null means no rule set was sent; validate() relies on that, while getChosenSet reports 0 for
	 * it.
	 */
	private Integer chosenSet;
	private String baseUrl;
	private String baseUrl2;
	private String records;
	private String set;
	private boolean random;
	private Map<String, Object> session;

    private static final Logger logger = Logger.getLogger(AddOaiUsageJob.class);
	
	public int getChosenSet(){
		return this.chosenSet == null ? 0 : this.chosenSet;
	}
	
	public void setChosenSet( int cs ){
		this.chosenSet = cs;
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
	public String execute() throws Exception {
		this.clearErrorsAndMessages();
		
		//Check if there are chosen rules
			Integer[] chosenRuleIds;
			// A null map sends null ids; otherwise only keys mapped to true are sent, so {3=true,
			// 4=false} sends [3].
			if (rulesMap == null) {
				//If there are no chosen rules, pass null
				chosenRuleIds = null;
			}else {
				//If there are chosen rules, filter out the array
				chosenRuleIds = map2ArrayTransformator(rulesMap);
			}
			
			SgParameters params = new SgParameters();
			
			// The session must already be set through setSession, as the user name is taken from
			// it under Constants.loggedInField.
			params.addParam(FieldNames.JOB_GENERAL_USER, (String) session.get(Constants.loggedInField));
			params.addParam(FieldNames.JOB_GENERAL_TYPE, "OAI Usage Validation");
			params.addParam(FieldNames.JOB_OAIUSAGE_BASEURL, baseUrl);
			
			String ret = null;
			try {
				// A null return means the job was added; any other value is a message key, and a
				// ValidatorException becomes "generic.error".
				ret = getValidator().addOaiUsageJob(params, chosenRuleIds, getChosenSet());
			} catch (ValidatorException e) {
				logger.error("Error adding job", e);
				ret = "generic.error";
			}
			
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
			
			// Only reached when rules or a set were given; a blank or whitespace-only baseUrl2
			// leaves the selected baseUrl in place.
			if (baseUrl2 != null && !baseUrl2.trim().equals("")) {
				baseUrl = baseUrl2;
			}
		} else{	
			// An empty rule map with no set id also lands here, because size() is 0.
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
			// Each value is unboxed, so all values in the map must be non-null.
			if (map.get(i)) {
				array.add(i);
			}
		}
		Integer[] dummy = new Integer[0];
		return array.toArray(dummy);
	}
	
	public void setBaseUrl2(String baseUrl2) {
		this.baseUrl2 = baseUrl2;
	}

	public String getBaseUrl2() {
		return baseUrl2;
	}
	
	
}
