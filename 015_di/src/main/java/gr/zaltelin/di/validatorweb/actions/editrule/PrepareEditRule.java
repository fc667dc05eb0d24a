/*
 * Prefills the rule-editing form. It loads a rule's parameters, turns them into field/value pairs
 * for display, and copies the rule's type, job type and mandatory flag into the properties the
 * form reads. Any exception is logged and leads to INPUT with a generic error.
 */
package gr.zaltelin.di.validatorweb.actions.editrule;

import gr.zaltelin.di.validator.api.SgParameters;
import gr.zaltelin.di.validator.constants.FieldNames;
import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;

import java.util.List;

import org.apache.log4j.Logger;

public class PrepareEditRule extends BaseValidatorAction {

	private static final long serialVersionUID = 8825889540939707747L;

	private String ruleId;
	private String type;
	private String jobType;
	private List<FieldPair> ruleValues;
	private String mandatory;


	private static final Logger logger = Logger.getLogger(PrepareEditRule.class);

	public String getJobType() {
		return jobType;
	}

	public void setJobType(String jobType) {
		this.jobType = jobType;
	}

	public List<FieldPair> getRuleValues() {
		return ruleValues;
	}

	public void setRuleValues(List<FieldPair> ruleValues) {
		this.ruleValues = ruleValues;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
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

		try
		{
			SgParameters rparams = getValidator().getRule(ruleId);
			// The pairs are built from the same parameter set fetched above, so getRule must
			// succeed before anything else is read.
			ruleValues = getValidator().getRuleValuePairs(rparams);
			type = rparams.getParamByName(FieldNames.RULE_TYPE);
			jobType = rparams.getParamByName(FieldNames.RULE_JOBTYPE);
			mandatory = rparams.getParamByName(FieldNames.RULE_MANDATORY);
			
			// A stored "1" becomes "true" and any other value becomes "false", which gives the
			// form a boolean string. If getParamByName returns null, equals throws and the catch
			// block returns INPUT.
			if(mandatory.equals("1"))
				mandatory = "true";
			else
				mandatory = "false";
			
			return SUCCESS;

		} catch (Exception e) {
			logger.error("Error redirecting to job", e);
			addActionError(getText("generic.error"));

			return INPUT;
		}

	}

	public void setMandatory(String mandatory) {
		this.mandatory = mandatory;
	}

	public String getMandatory() {
		return mandatory;
	}
}
