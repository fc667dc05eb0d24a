/*
 * Loads all rules as RulePair values into rules for the view to list.
 */
package gr.zaltelin.di.validatorweb.actions.admin.rules;

import gr.zaltelin.di.validator.dao.rules.RulePair;
import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;

import java.util.List;

import org.apache.log4j.Logger;

public class PopulateRuleList extends BaseValidatorAction {

    private static final long serialVersionUID = -4035025449768015129L;
    private List<RulePair> rules;


    private static final Logger logger = Logger.getLogger(PopulateRuleList.class);

    public PopulateRuleList() {
    }

    @Override
    public String execute() {
        // Clearing first means only problems raised by this run are shown.
        clearErrorsAndMessages();
        try {
            logger.debug("populating rule list");
            rules = getOpenAIREValidator().getAllRulesToRulePair();
            return "success";
        } catch (Exception e) {
            logger.error("Error redirecting to job", e);
            addActionError(getText("generic.error"));
            reportException(e);
            return "exception";
        }
    }

    public List<RulePair> getRules() {
        return rules;
    }

    public void setRules(List<RulePair> rules) {
        this.rules = rules;
    }
}
