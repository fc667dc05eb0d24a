/*
 * Action that loads the list of rule type names from the validator into ruleTypes, which callers
 * read through getRuleTypes. Errors and messages are cleared first. Any exception is logged only
 * at debug level and yields error, leaving ruleTypes as it was.
 */
package gr.zaltelin.di.validatorweb.actions.admin.rules;

import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * this class populates rule category field upon requests from
 * front-end
 * 
 */
public class PopulateRuleCategories extends BaseValidatorAction {

	private static final long serialVersionUID = 3845749201114926778L;

	private Logger logger = Logger.getLogger(PopulateRuleCategories.class);

	private List<String> ruleTypes;

	public List<String> getRuleTypes() {
		return ruleTypes;
	}

	public void setRuleTypes(List<String> ruleTypes) {
		this.ruleTypes = ruleTypes;
	}

	@Override
	public String execute() {
		clearErrorsAndMessages();
		logger.debug("populating rule categories");
		try {
			ruleTypes = getValidator().getRuleTypes();
		} catch (Exception e) {
			logger.debug("error populating rule categories", e);
			return "error";
		}
		return "success";
	}
}
