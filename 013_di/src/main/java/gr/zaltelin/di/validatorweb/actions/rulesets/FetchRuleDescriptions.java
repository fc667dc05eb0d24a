/*
 * Builds the rules shown for one rule set, each with name, description and job type, plus a
 * message key for the set's description. The set is named by ruleSetId as text. An id that does
 * not parse, or one with no stored name, falls back to -1, which lists every rule under the name
 * "All". Each rule id is resolved one by one through getRule, and its parameters are copied into a
 * Rule bean.
 */
package gr.zaltelin.di.validatorweb.actions.rulesets;

import gr.zaltelin.di.validator.api.SgParameters;
import gr.zaltelin.di.validator.constants.FieldNames;
import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;
import gr.zaltelin.di.validatorweb.actions.addjob.Rule;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class FetchRuleDescriptions extends BaseValidatorAction{

	private static final long serialVersionUID = -2095636309367991598L;

	private List<Rule> rules;
	private String ruleSetDescription;
	private String ruleSetId;
	
	private static final Logger logger = Logger.getLogger(FetchRuleDescriptions.class);
	
	public String execute() {	
		clearErrorsAndMessages();
		
		String ruleSetResourceName = null;
		int id;
		List<String> ruleIds = new ArrayList<String>();
		
		try {
			// For example, "7" gives 7, while "abc" or null throws NumberFormatException and gives
			// -1.
			id = Integer.parseInt(ruleSetId);
		}
		catch (NumberFormatException nfe)
		{
			id = -1;
		}
		
		try {
			// This lookup also runs for -1, so a missing name is what routes unknown ids to the
			// fallback below.
			ruleSetResourceName = getValidator().getRuleSetName(id);
			
			// unknown rule set: fall back to all rules
			if (ruleSetResourceName == null)
      			id = -1;
				
			if (id == -1) {
				ruleSetResourceName = "All";
				ruleIds = getValidator().getAllRuleIds();
			}
			else {
				ruleSetResourceName = getValidator().getRuleSetName(id);
				ruleIds = getValidator().getRuleSetRuleIds(id);
			}
			// The list is assigned before it is filled. If any lookup throws, execute returns
			// "exception" and leaves rules partly built.
			rules = new ArrayList<Rule>();
			for (String s: ruleIds) {
				SgParameters par = getValidator().getRule(s);
				Rule rule = new Rule();
				rule.setName(par.getParamByName(FieldNames.RULE_NAME));
				rule.setDescription(par.getParamByName(FieldNames.RULE_DESCRIPTION));
				rule.setJobType(par.getParamByName(FieldNames.RULE_JOBTYPE));
				rules.add(rule);
			}
			// This is the message key itself, not resolved text. For example, the fallback yields
			// "ruleSetInfo.All".
			ruleSetDescription = "ruleSetInfo." + ruleSetResourceName;
			logger.debug("ruleset descr " + ruleSetDescription);
			logger.debug("rules"+ rules.size());
			
		} catch (Exception e) {
			logger.error("Error fetching rule descriptions", e);
			addActionError(getText("generic.error"));
			return "exception";
		}
		return SUCCESS;
	}

	public List<Rule> getRules() {
		return rules;
	}

	public void setRules(List<Rule> rules) {
		this.rules = rules;
	}
	
	public void setRuleSetDescription(String description)
	{
		ruleSetDescription = description;
	}
	
	public String getRuleSetDescription()
	{
		return this.ruleSetDescription;
	}

	public String getRuleSetId() {
		return ruleSetId;
	}

	public void setRuleSetId(String ruleSetId) {
		this.ruleSetId = ruleSetId;
	}
}
