/*
 * Prepares the rule-set form. A setId of -1 means a new set: funct becomes "create", no rule ids
 * are preselected and every rule is listed. Any other setId sets funct to "edit", loads that set's
 * rule ids and name, and then loads the presentation rules for those ids. The two funct values
 * match the ones CreateRuleSet branches on.
 */
package gr.zaltelin.di.validatorweb.actions.rulesets;

import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class GetRules extends BaseValidatorAction{

	private static final long serialVersionUID = 3336444896590055688L;

	private int setId = -1;
	private List<Rule> rules;
	private List<String> ruleIds;
	private String funct = null;
	/**
	 * Starts empty so that a new set shows a blank name. Only the edit branch replaces it.
	 */
	private String name = "";
	
	private static final Logger logger = Logger.getLogger(GetRules.class);
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getFunct() {
		return funct;
	}

	public void setFunct(String funct) {
		this.funct = funct;
	}

	public int getSetId() {
		return setId;
	}

	public void setSetId(int setId) {
		this.setId = setId;
	}

	public List<Rule> getRules() {
		return rules;
	}

	public void setRules(List<Rule> rules) {
		this.rules = rules;
	}
	
	public List<String> getRuleIds() {
		return ruleIds;
	}

	public void setRuleIds(List<String> ruleIds) {
		this.ruleIds = ruleIds;
	}
	
	public String execute() {
		clearErrorsAndMessages();
		
		try {
			logger.debug("getting rules in rule set " + setId);
			
			if (setId == -1)
			{
				funct = "create";
				this.ruleIds = new ArrayList<String>();
		    	this.rules = getValidator().getAllRulesForPresentation();
		    	
			}
			else
			{
				funct = "edit";
				// ruleIds must be loaded before the next line, which builds the presentation rules
				// from them.
				this.ruleIds = getValidator().getRuleSetRuleIds(setId);
				this.rules = getValidator().getAllRulesForPresentationByRuleSet(ruleIds);
				this.name = getValidator().getRuleSetName(setId);
			}
			
			return SUCCESS;
		} catch (Exception e) {
			logger.error("Error getting rules",e);
			addActionError(getText("generic.error"));
			return "exception";
		}
	}

}
