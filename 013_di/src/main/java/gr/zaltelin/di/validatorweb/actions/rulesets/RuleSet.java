package gr.zaltelin.di.validatorweb.actions.rulesets;

import java.util.List;

/**
 * A rule set: its id, its name and the ids of its rules.
 */
public class RuleSet {

	private int id;
	private String name;
	private List<String> ruleIds;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<String> getRuleIds() {
		return ruleIds;
	}

	public void setRuleIds(List<String> ruleIds) {
		this.ruleIds = ruleIds;
	}

}
