/*
 * Action that loads one stored rule by ruleId and copies what the edit form needs into its fields:
 * the rule's value pairs, type, job type, entity type and mandatory flag. When the rule is a chain
 * rule, it also loads the full rule list. Any failure outside the chain-rule lookup is logged,
 * shown as a generic error, reported, and yields exception.
 */
package gr.zaltelin.di.validatorweb.actions.admin.rules;

import gr.zaltelin.di.validator.api.OpenAIREValidatorException;
import gr.zaltelin.di.validator.dao.RulePair;
import gr.zaltelin.di.validator.dao.RuleStored;
import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;

import java.util.List;

import org.apache.log4j.Logger;

public class PrepareEditRule extends BaseValidatorAction {

	private static final long serialVersionUID = 8825889540939707747L;
	
	private String ruleId;
	
	private String type;
	
	private String jobType;
	
	private String entityType;
	
	private List<RulePair> rules;
	
	/**
	 * Field name and value pairs of the rule, fetched with a second validator call separate from
	 * the rule itself.
	 */
	private List<FieldPair> ruleValues;
	
	/**
	 * Mandatory flag exactly as the stored rule gives it, kept as a string.
	 */
	private String mandatory;
	
	private static final Logger logger = Logger
			.getLogger(PrepareEditRule.class);
	
	@Override
	public String execute() {
		clearErrorsAndMessages();
		try {
			logger.debug("preparing edit of rule");
			logger.debug("preparing edit of rule " + ruleId);
			// If getRule returns null, the getType call below throws NullPointerException, which
			// the outer catch turns into the result exception.
			RuleStored rule = getOpenAIREValidator().getRule(ruleId);
			ruleValues = getOpenAIREValidator().getRuleValuePairs(ruleId);
			type = rule.getType();
			// Only chain rules get the full rule list; for other types rules stays null. A failure
			// here is logged and reported, and returns error.
			if(type.equals("ChainRule")){
				try {
					rules = getOpenAIREValidator().getAllRulesToRulePair();
				} catch (OpenAIREValidatorException e) {
					logger.error("loading rule list for chain rule " + ruleId, e);
					addActionError(getText("generic.error"));
					reportException(e);
					return "error";
				}
			}
			jobType = rule.getJob_type();
			entityType = rule.getEntity_type();
			// The stored job type is replaced by a display label. Only the exact value content
			// maps to the content label; every other value, usage or anything else, gets the usage
			// label. A null job type throws here and ends in exception.
			if(jobType.equals("content")){
				jobType = "OAI Content Validation";
			}else{
				jobType = "OAI Usage Validation";
			}
			mandatory = rule.getMandatory();
		}catch (Exception e){
			logger.error("preparing edit of rule " + ruleId, e);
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

	public String getJobType() {
		return jobType;
	}

	public void setJobType(String jobType) {
		this.jobType = jobType;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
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

	public void setMandatory(String mandatory) {
		this.mandatory = mandatory;
	}

	public String getMandatory() {
		return mandatory;
	}
	
}
