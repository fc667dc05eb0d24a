/*
 * Prepares the form for a job of the requested type. validate() rejects a missing type, then
 * execute() loads the rule sets, the rules for that type and the repository base URLs, and stores
 * in the request a map from each rule set name to its rules of that type. The type picks the
 * result "oai-content" or "oai-usage", any other type gives ERROR, and any exception gives INPUT
 * with a generic error.
 */
package gr.zaltelin.di.validatorweb.actions.addjob;

import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;
import gr.zaltelin.di.validatorweb.actions.rulesets.RuleSet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.struts2.interceptor.RequestAware;

public class RedirectToJob extends BaseValidatorAction implements RequestAware {

	private static final long serialVersionUID = 770100664701749956L;

	private String type;

	private String[] repositories;

	private List<RuleSet> sets;

	private static final Logger logger = Logger.getLogger(RedirectToJob.class);
	
	private List<Rule> rules;
	
	Map<String,Object> request;

	public String execute() throws Exception {
		// Sets are keyed by name, so two sets with the same name keep only the later one's rules.
		Map<String,List<Rule>> setRuleMap=new HashMap<String,List<Rule>>();
		
		try {
			this.clearErrorsAndMessages();
			sets = getValidator().getRuleSets();
			rules=getValidator().getRulesByJobType(type);
			List<RuleSet> rulesets=getValidator().getAllRuleSets();
			for(RuleSet set:rulesets){
				setRuleMap.put(set.getName(), getValidator().getRules(type,set.getId()));
			}
			// Added after the loop, so "custom" holds all rules of the type and replaces any set
			// named "custom".
			setRuleMap.put("custom", getValidator().getRulesByJobType(type));
			request.put("setRuleMap", setRuleMap);
			repositories = getRepoAPI().getBaseUrls();

			// The type is compared exactly, so a value that differs only in case gives ERROR.
			if (type.equals("OAI Content Validation")) {
				return "oai-content";
			}else if (type.equals("OAI Usage Validation")) {
				return "oai-usage";
			}

			return ERROR;
		} catch (Exception e) {
			logger.error("Error redirecting to job", e);
			addActionError(getText("generic.error"));
			return INPUT;
		}
	}

	public void validate() {
		clearErrors();

		if (type == null) {
			addActionError(getText("requiredFieldNoValue"));
			return;
		}
	}

	public List<RuleSet> getSets() {
		return sets;
	}

	public void setSets(List<RuleSet> sets) {
		this.sets = sets;
	}

	public String[] getRepositories() {
		return repositories;
	}

	public void setRepositories(String[] repositories) {
		this.repositories = repositories;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<Rule> getRules() {
		return rules;
	}

	public void setRules(List<Rule> rules) {
		this.rules = rules;
	}

	public void setRequest(Map<String, Object> request) {
		this.request=request;
	}
}
