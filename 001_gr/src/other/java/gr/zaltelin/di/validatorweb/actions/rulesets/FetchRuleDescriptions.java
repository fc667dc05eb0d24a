/*
 * Loads the rules of one rule set, or of every rule, for display. A caller sets ruleSetId, calls
 * execute, then reads rules and ruleSetDescription through the getters. Execute turns the id into
 * an int and falls back to -1, meaning all rules, when it does not parse or names no known set. It
 * then fetches each rule's name, description and job type into Rule objects. It returns SUCCESS,
 * or INPUT with a generic error message if any validator call fails.
 */
package gr.zaltelin.di.validatorweb.actions.rulesets;

import gr.zaltelin.di.validator.api.SgParameters;
import gr.zaltelin.di.validator.constants.FieldNames;
import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;
import gr.zaltelin.di.validatorweb.actions.addjob.Rule;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class FetchRuleDescriptions extends BaseValidatorAction {

    private static final long serialVersionUID = -2095636309367991598L;

    private List<Rule> rules;
    private String ruleSetDescription;
    private String ruleSetId;

    private static final Logger logger = Logger.getLogger(FetchRuleDescriptions.class);

    public String execute() {
        clearErrorsAndMessages();

        String ruleSetName = null;
        List<String> ruleIds = new ArrayList<String>();

        // A null or non-numeric id such as "abc" makes parseInt throw, and the id becomes -1.
        int id;
        try {
            id = Integer.parseInt(ruleSetId);
        }
        catch (NumberFormatException nfe) {
            id = -1;
        }

        try {
            // The lookup runs even for -1, and a null name from it also forces the all-rules
            // branch.
            ruleSetName = getValidator().getRuleSetName(id);
            if (ruleSetName == null) {
                id = -1;
            }

            if (id == -1) {
                ruleSetName = "All";
                ruleIds = getValidator().getAllRuleIds();
            }
            else {
                // The name is fetched a second time here, so both branches leave ruleSetName set
                // before the description key is built.
                ruleSetName = getValidator().getRuleSetName(id);
                ruleIds = getValidator().getRuleSetRuleIds(id);
            }

            // A fresh list replaces any earlier result, so rules is only partly filled if a lookup
            // in the loop throws.
            rules = new ArrayList<Rule>();

            for (String ruleId : ruleIds) {
                SgParameters params = getValidator().getRule(ruleId);
                Rule rule = new Rule();
                rule.setName(params.getParamByName(FieldNames.RULE_NAME));
                rule.setDescription(params.getParamByName(FieldNames.RULE_DESCRIPTION));
                rule.setJobType(params.getParamByName(FieldNames.RULE_JOBTYPE));
                rules.add(rule);
            }

            // Prefixes the set name, so a set named "Registration" gives
            // "ruleSetInfo.Registration" and the fallback gives "ruleSetInfo.All".
            ruleSetDescription = "ruleSetInfo." + ruleSetName;
            
            logger.debug("ruleset descr " + ruleSetDescription);        
            logger.debug("rules" + rules.size());

            return SUCCESS;
        }
        catch (Exception e) {
            logger.error("Error redirecting to job", e);
            addActionError(getText("generic.error"));
            return INPUT;
        }
    }

    public List<Rule> getRules() {
        return rules;
    }

    public void setRules(List<Rule> rules) {
        this.rules = rules;
    }

    public void setRuleSetDescription(String ruleSetDescription) {
        this.ruleSetDescription = ruleSetDescription;
    }

    public String getRuleSetDescription() {
        return ruleSetDescription;
    }

    public String getRuleSetId() {
        return ruleSetId;
    }

    public void setRuleSetId(String ruleSetId) {
        this.ruleSetId = ruleSetId;
    }
}
