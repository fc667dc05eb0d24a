package gr.zaltelin.di.validatorweb.actions.rulesets;

/**
 * A rule on the rule set form; chosen marks the rules that are in the set.
 */
public class Rule {

	private String id;
	private String name;
	private boolean chosen;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isChosen() {
		return chosen;
	}

	public void setChosen(boolean chosen) {
		this.chosen = chosen;
	}

}
