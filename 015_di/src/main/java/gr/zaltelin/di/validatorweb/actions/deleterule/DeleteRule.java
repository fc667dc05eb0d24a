/*
 * Deletes a rule and reports the outcome. deleteRule returns a message key on failure and null on
 * success. A ValidatorException is mapped to "generic.error", and any key leads to INPUT +
 * "-problem".
 */
package gr.zaltelin.di.validatorweb.actions.deleterule;

import gr.zaltelin.di.validator.api.ValidatorException;
import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;

import org.apache.log4j.Logger;

public class DeleteRule extends BaseValidatorAction {

	private static final long serialVersionUID = -2888943921398211370L;

	private static final Logger logger = Logger.getLogger(DeleteRule.class);

	private String ruleId;

	public String getRuleId() {
		return ruleId;
	}

	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}

	public String execute() throws Exception 
	{
		clearErrorsAndMessages();

		// Only the text before the first dot is used as the id, so "12.xml" gives "12". An id
		// without a dot is used whole.
		String[] splitted = ruleId.split("\\.");
		String id = splitted[0];

		String ret = null;

		try {
			ret = getValidator().deleteRule(id);
		} catch (ValidatorException e) {
			logger.error("Error adding job", e);

			ret = "generic.error";
		}

		if(ret != null){
			addActionError(getText(ret));
			return INPUT + "-problem";
		} else {
			addActionMessage(getText("deleteRule.success"));


			return SUCCESS;
		}
	}
}
