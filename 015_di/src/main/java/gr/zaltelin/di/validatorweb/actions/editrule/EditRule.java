/*
 * Saves edits to a rule from the request fields ruleId, type, jobType and inputs. The validator
 * call returns a message key on failure and null on success. A ValidatorException becomes
 * "generic.error", and any key is shown as an action error with result INPUT + "-problem".
 */
package gr.zaltelin.di.validatorweb.actions.editrule;

import gr.zaltelin.di.validator.api.ValidatorException;
import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;

import org.apache.log4j.Logger;

public class EditRule extends BaseValidatorAction {

	private static final long serialVersionUID = -8296545383286127915L;

	private String ruleId;
	private String[] inputs;
	private String type;
	private String jobType;

	private static final Logger logger = Logger.getLogger(EditRule.class);

	public String getJobType() {
		return jobType;
	}

	public void setJobType(String jobType) {
		this.jobType = jobType;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String[] getInputs() {
		return inputs;
	}

	public void setInputs(String[] inputs) {
		this.inputs = inputs;
	}

	public String getRuleId() {
		return ruleId;
	}

	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}

	public String execute() throws Exception 
	{
		clearErrorsAndMessages();

		String ret = null;

		try {
			// inputs holds the rule's field values as posted, and they are forwarded unchanged
			// together with type and jobType.
			ret = getValidator().editRule(ruleId, type, jobType, inputs);
		} catch (ValidatorException e) {
			logger.error("Error adding job", e);

			ret = "generic.error";
		}

		if(ret != null){
			addActionError(getText(ret));
			return INPUT + "-problem";
		} else {
			addActionMessage(getText("editRule.success"));

			return SUCCESS;
		}
	}
}
