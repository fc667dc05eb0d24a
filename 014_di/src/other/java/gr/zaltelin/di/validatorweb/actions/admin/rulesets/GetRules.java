/*
 * Prepares the rule-set form in one of two modes chosen by setId. With the default -1 it sets
 * funct to create, leaves both selected-id lists empty and loads every rule for content and for
 * usage jobs. With any other id it sets funct to edit, fetches that set's rule ids per job type,
 * loads the rules for presentation from those ids and copies the set's name, description, short
 * name, guidelines acronym and visibility. Any exception is logged, adds the generic error, is
 * reported and returns exception.
 */
package gr.zaltelin.di.validatorweb.actions.admin.rulesets;

import gr.zaltelin.di.validator.dao.Utilities;
import gr.zaltelin.di.validator.dao.rules.RuleSet;
import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class GetRules extends BaseValidatorAction {

    private static final long serialVersionUID = 3336444896590055688L;

    /**
     * -1 marks that no existing rule set was requested; any other value, even another negative one
     * or 0, is treated as an id to edit.
     */
    private int setId = -1;
    private List<RuleS> rulesContent;
    private List<RuleS> rulesUsage;
    private List<String> ruleIdsContent;
    private List<String> ruleIdsUsage;
    private String funct = null;
    private String name = null;
    private String description = null;
    private String shortName = null;
    private String guidelinesAcronym = null;
    private String visibility = null;

    private static final Logger logger = Logger.getLogger(GetRules.class);

    public GetRules() {

    }

    @Override
    public String execute() {
        clearErrorsAndMessages();
        try {
            logger.debug("getting rules in rule set " + setId);
            if (setId == -1) {
                funct = "create";
                // Empty, rather than null, id lists let create mode expose the same fields as edit
                // mode without nulls.
                ruleIdsContent = new ArrayList<String>();
                rulesContent = getOpenAIREValidator().getAllRulesForPresentationByJobType("content");
                ruleIdsUsage = new ArrayList<String>();
                rulesUsage = getOpenAIREValidator().getAllRulesForPresentationByJobType("usage");
            } else {
                funct = "edit";

                // Each job type's ids are fetched before its rules, since the presentation lookup
                // takes that id list as input.
                ruleIdsContent = getOpenAIREValidator().getRuleSetRuleIdsByJobType(setId, "content");
                rulesContent = getOpenAIREValidator().getAllRulesForPresentationByJobTypeByRuleSet(ruleIdsContent, "content");
                ruleIdsUsage = getOpenAIREValidator().getRuleSetRuleIdsByJobType(setId, "usage");
                rulesUsage = getOpenAIREValidator().getAllRulesForPresentationByJobTypeByRuleSet(ruleIdsUsage, "usage");
                // Fetched last, so a failure here leaves the rule lists filled but the set's
                // metadata null when the exception result is returned.
                RuleSet set = getOpenAIREValidator().getRuleSet(setId);

                this.name = set.getName();
                this.description = set.getDescription();
                this.guidelinesAcronym = set.getGuidelinesAcronym();
                // The set's visibility list is flattened into a single String by
                // Utilities.convertListToString.
                this.visibility = Utilities.convertListToString(set.getVisibility());
                this.shortName = set.getShortName();
            }
            // Both branches return success after filling their fields; the view can tell them
            // apart by funct.
            return "success";
        } catch (Exception e) {
            logger.error("Error getting rules", e);
            addActionError(getText("generic.error"));
            reportException(e);
            return "exception";
        }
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
