/*
 * Action that fills rules with every rule, as RulePair entries from the validator, for the front
 * end to list. Errors and messages are cleared first. Any exception is logged, shown as a generic
 * error, reported, and yields exception, with rules left unchanged.
 */
package gr.zaltelin.di.validatorweb.actions.admin.rules;

import gr.zaltelin.di.validator.dao.RulePair;
import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;

import java.util.List;

import org.apache.log4j.Logger;

public class PopulateRuleList extends BaseValidatorAction {
	
	private static final long serialVersionUID = -4035025449768015129L;

	private List<RulePair> rules;
	
	private static final Logger logger = Logger.getLogger(PopulateRuleList.class);
	
	@Override
	public String execute() {
		clearErrorsAndMessages();
		try {
			logger.debug("populating rule list");
			rules = getOpenAIREValidator().getAllRulesToRulePair();
  		} catch (Exception e) {
  			logger.error("Error redirecting to job",e);
  			addActionError(getText("generic.error"));
  			reportException(e);
  			return "exception";
  		}
		return "success";
	}

	public List<RulePair> getRules() {
		return rules;
	}

	public void setRules(List<RulePair> rules) {
		this.rules = rules;
	}
}
