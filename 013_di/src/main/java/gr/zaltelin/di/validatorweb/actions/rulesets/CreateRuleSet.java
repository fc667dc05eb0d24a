/*
 * Saves a rule set from a form. validate adds errors when no rule is chosen or when funct is
 * missing. execute then either creates a new set or rewrites the set numbered setId, depending on
 * whether funct is "create" or "edit".
 */
package gr.zaltelin.di.validatorweb.actions.rulesets;

import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;

import org.apache.log4j.Logger;

public class CreateRuleSet extends BaseValidatorAction{

	private static final long serialVersionUID = 5623461974078831740L;
	
	private String[] chosenRules = null;
	private String name = null;
	private String funct = null;
	/**
	 * Holds -1 unless it is set; it is read only in "edit" mode, where it picks the row to
	 * rewrite.
	 */
	private int setId = -1;
	
	private static final Logger logger = Logger.getLogger(CreateRuleSet.class);
   
	public int getSetId() {
		return setId;
	}
    
	public void setSetId(int setId) {
		this.setId = setId;
	}
	 
	public String getFunct() {
		return funct;
	}
    
	public void setFunct(String funct) {
		this.funct = funct;
	}
	
	public String[] getChosenRules() {
		return chosenRules;
	}
	
	public void setChosenRules(String[] chosenRules) {
		this.chosenRules = chosenRules;
	}
	
	public String getName()
	{
		return name;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public String execute() {
		clearErrorsAndMessages();
		
		try {
			logger.debug("creating a new rule set " + name);
			
			// Any other funct value changes nothing and still returns "success". A null funct
			// throws here, and the catch turns that into "exception".
			if (funct.equals("create"))
			{
				getValidator().createRuleSet(name, chosenRules);
				addActionMessage(getText("createRuleSet.success"));
			}
			else if (funct.equals("edit"))
			{
				getValidator().editRuleSet(setId, name, chosenRules);
				addActionMessage(getText("createRuleSet.success"));
			}
			
			return "success";
		} catch (Exception e) {
			logger.error("Error redirecting to job",e);
			addActionError(getText("generic.error"));
			return "exception";
		}
	}

	public void validate()
	{
		clearErrors();
		
		// Null and zero-length arrays are both rejected, because the API's join reads the last
		// element, ruleIds[length-1], which fails on an empty array.
		if(chosenRules == null || chosenRules.length < 1)
			addActionError(getText("createRuleSets.atLeastOneRule"));
		if (funct == null)
			addActionError(getText("uknownError"));
	}
}
