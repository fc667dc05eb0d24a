/*
 * Action that deletes the rule named by ruleId through the validator and maps the outcome to one
 * of three results. An exception gives a generic error, an exception report and the result
 * exception. Otherwise a non-null return from deleteRule is used as a message key, shown as an
 * error with input-problem, while null means success with a confirmation message.
 */
package gr.zaltelin.di.validatorweb.actions.admin.rules;

import gr.zaltelin.di.validator.api.OpenAIREValidatorException;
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

	@Override
	public String execute() {
		clearErrorsAndMessages();
		logger.debug("deleting rule");
		String ret = null;
		try {
			logger.debug("deleting rule with id " + ruleId);
			ret = getOpenAIREValidator().deleteRule(ruleId);
		} catch (OpenAIREValidatorException e) {
			logger.error("Error deleting rule with id " + ruleId,e);
			addActionError(getText("generic.error"));
			reportException(e);
			return "exception";
		}
		if(ret!=null){
			addActionError(getText(ret));
			return "input-problem";
		}else{
			addActionMessage(getText("deleteRule.success"));
			return "success";
		}
	}
}
