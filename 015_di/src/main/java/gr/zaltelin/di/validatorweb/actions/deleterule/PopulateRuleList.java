/*
 * Fetches every rule from the validator as a list of strings for a selection page. It returns
 * SUCCESS with the list filled, or logs any exception and returns INPUT with a generic error.
 */
package gr.zaltelin.di.validatorweb.actions.deleterule;

import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;

import java.util.List;

import org.apache.log4j.Logger;

public class PopulateRuleList extends BaseValidatorAction {

	private static final long serialVersionUID = -4035025449768015129L;

	private List<String> rules;

	private static final Logger logger = Logger.getLogger(PopulateRuleList.class);

	public List<String> getRules() {
		return rules;
	}

	public void setRules(List<String> rules) {
		this.rules = rules;
	}

	public String execute() throws Exception
	{
		clearErrorsAndMessages();

		try
		{
			rules = getValidator().getAllRules();
			
			return SUCCESS;

		} catch (Exception e) {
			logger.error("Error redirecting to job", e);
			addActionError(getText("generic.error"));

			return INPUT;
		}

	}
}
