/*
 * Action that saves a rule set from form fields, passing the chosen content and usage rule ids in
 * both cases. With funct create it builds a new set; with edit it rewrites the set whose id is
 * setId. validate flags an empty or missing rule list of either kind, and a missing funct. Any
 * exception while saving is logged, shown as a generic error, reported, and yields exception.
 */
package gr.zaltelin.di.validatorweb.actions.admin.rulesets;

import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;

import org.apache.log4j.Logger;

/**
 * this class is responsible for updating applied to the rule set
 * upon requests from front-end
 * 
 */
public class CreateRuleSet extends BaseValidatorAction {
	
	private static final long serialVersionUID = 5623461974078831740L;

	private String[] chosenContentRules = null;
	
	private String[] chosenUsageRules = null;
	
	private String name = null;
	
	private String shortName=null;
	
	private String description = null;
	
	private String guidelinesAcronym = null;
	
	private String visibility = null;
	
	private String funct = null;
	
	/**
	 * Id of the set to edit; it stays -1 unless the request sets it, and only the edit branch uses
	 * it.
	 */
	private int setId = -1;
	
	private static final Logger logger = Logger.getLogger(CreateRuleSet.class);
	
	@Override
	public String execute(){
		clearErrorsAndMessages();
		try {
			logger.debug("creating a new rule set " + name);
			// funct is the receiver of equals, so a null funct throws here and ends in exception.
			// A value other than create or edit saves nothing and still returns success, with no
			// message.
			if(funct.equals("create")){
				getOpenAIREValidator().createRuleSet(name,shortName, description,guidelinesAcronym,visibility,chosenContentRules,chosenUsageRules);
				addActionMessage(getText("createRuleSet.success"));
			}else if(funct.equals("edit")){
				getOpenAIREValidator().editRuleSet(setId,name, shortName,description,guidelinesAcronym,visibility, chosenContentRules,chosenUsageRules);
				addActionMessage(getText("createRuleSet.success"));
			}
		}catch(Exception e){
			logger.error("Error creating/editing ruleset",e);
			addActionError(getText("generic.error"));
			reportException(e);
			return "exception";
		}
		return "success";
	}
	
	@Override
	public void validate(){
		// Only errors are cleared here, so any action messages added earlier remain.
		clearErrors();
		// Both lists must hold at least one id: for example, two content rules with an empty usage
		// list still get the error.
		if(chosenContentRules == null || chosenContentRules.length<1 || chosenUsageRules==null || chosenUsageRules.length<1){
			addActionError(getText("createRuleSets.atLeastOneRule"));
		}
		if(funct==null){
			addActionError(getText("uknownError"));
		}
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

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

	public String[] getChosenContentRules() {
		return chosenContentRules;
	}

	public void setChosenContentRules(String[] chosenContentRules) {
		this.chosenContentRules = chosenContentRules;
	}

	public String[] getChosenUsageRules() {
		return chosenUsageRules;
	}

	public void setChosenUsageRules(String[] chosenUsageRules) {
		this.chosenUsageRules = chosenUsageRules;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVisibility() {
		return visibility;
	}

	public void setVisibility(String visibility) {
		this.visibility = visibility;
	}

	public String getGuidelinesAcronym() {
		return guidelinesAcronym;
	}

	public void setGuidelinesAcronym(String guidelinesAcronym) {
		this.guidelinesAcronym = guidelinesAcronym;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
		
}
