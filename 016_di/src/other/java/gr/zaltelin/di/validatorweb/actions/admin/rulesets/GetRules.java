/*
 * Action that prepares the rule set form. A setId of -1 sets funct to create and loads every rule
 * of each job type, with empty selected-id lists. Any other id sets funct to edit and loads that
 * set's content and usage rule ids, the presentation rules for those ids, and the set's name,
 * description, short name, guidelines acronym and visibility. The funct values match the two
 * CreateRuleSet acts on. Any exception is logged, shown as a generic error, reported, and yields
 * exception.
 */
package gr.zaltelin.di.validatorweb.actions.admin.rulesets;

import gr.zaltelin.di.validator.dao.RuleSet;
import gr.zaltelin.di.validator.dao.Utilities;
import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * this class gets the previous rule set configuration from the database
 * to update it upon requests from front-end
 * 
 */
public class GetRules extends BaseValidatorAction {

	private static final long serialVersionUID = 3336444896590055688L;
	
	/**
	 * -1 marks a new set; it stays -1 unless the request supplies an id.
	 */
	private int setId=-1;
	
	private List<RuleS> rulesContent;
	
	private List<RuleS> rulesUsage;
	
	/**
	 * Ids of the content rules already in the set being edited; empty when creating.
	 */
	private List<String> ruleIdsContent;
	
	private List<String> ruleIdsUsage;
	
	private String funct = null;
	
	private String name = null;
	
	private String description = null;
	
	private String shortName = null;
	
	private String guidelinesAcronym = null;
	
	private String visibility = null;
	
	private static final Logger logger = Logger.getLogger(GetRules.class);
	
	@Override
	public String execute(){
		clearErrorsAndMessages();
		try {
			logger.debug("getting rules in rule set " + setId);
			// Only exactly -1 means create; any other value, including other negatives such as -5,
			// is looked up as an existing set.
			if (setId == -1){
				funct = "create";
				// Empty rather than null, so getRuleIdsContent and getRuleIdsUsage return lists
				// after a successful create run.
				ruleIdsContent = new ArrayList<String>();
				rulesContent = getOpenAIREValidator().getAllRulesForPresentationByJobType("content");
				ruleIdsUsage = new ArrayList<String>();
				rulesUsage = getOpenAIREValidator().getAllRulesForPresentationByJobType("usage");
			} else {
				funct = "edit";
				ruleIdsContent = getOpenAIREValidator().getRuleSetRuleIdsByJobType(setId,"content");
				// The set's content ids are fetched first because this presentation lookup takes
				// them as input; the usage pair below follows the same order.
				rulesContent = getOpenAIREValidator().getAllRulesForPresentationByJobTypeByRuleSet(ruleIdsContent, "content");
				ruleIdsUsage = getOpenAIREValidator().getRuleSetRuleIdsByJobType(setId,"usage");
				rulesUsage = getOpenAIREValidator().getAllRulesForPresentationByJobTypeByRuleSet(ruleIdsUsage, "usage");
				// If getRuleSet returns null, the getters below throw and the action ends in
				// exception, even though the rule lists are already filled.
				RuleSet set = getOpenAIREValidator().getRuleSet(setId);
				name = set.getName();
				description = set.getDescription();
				guidelinesAcronym = set.getGuidelinesAcronym();
				// The visibility value from the set is turned into a single string by
				// convertListToString, matching the String field.
				visibility = Utilities.convertListToString(set.getVisibility());
				shortName = set.getShortName();
			}
		} catch (Exception e){
			logger.error("Error getting rules", e);
			addActionError(getText("generic.error"));
			reportException(e);
			return "exception";
		}
		return "success";
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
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

	public List<RuleS> getRulesContent() {
		return rulesContent;
	}

	public void setRulesContent(List<RuleS> rulesContent) {
		this.rulesContent = rulesContent;
	}

	public List<RuleS> getRulesUsage() {
		return rulesUsage;
	}

	public void setRulesUsage(List<RuleS> rulesUsage) {
		this.rulesUsage = rulesUsage;
	}

	public List<String> getRuleIdsContent() {
		return ruleIdsContent;
	}

	public void setRuleIdsContent(List<String> ruleIdsContent) {
		this.ruleIdsContent = ruleIdsContent;
	}

	public List<String> getRuleIdsUsage() {
		return ruleIdsUsage;
	}

	public void setRuleIdsUsage(List<String> ruleIdsUsage) {
		this.ruleIdsUsage = ruleIdsUsage;
	}

	public String getGuidelinesAcronym() {
		return guidelinesAcronym;
	}

	public void setGuidelinesAcronym(String guidelinesAcronym) {
		this.guidelinesAcronym = guidelinesAcronym;
	}

	public String getVisibility() {
		return visibility;
	}

	public void setVisibility(String visibility) {
		this.visibility = visibility;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
	

}
