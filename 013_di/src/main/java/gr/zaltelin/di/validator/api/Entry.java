package gr.zaltelin.di.validator.api;

import java.util.List;

/**
 * One line of a job summary: a rule of the job, how many of its tasks succeeded and the records on
 * which it failed.
 */
public class Entry {

	private String name;
	private String description;
	/** "successes/total", or "--" when no task finished */
	private String successes;
	private int weight;
	private int ruleId;
	private boolean hasErrors;
	/** record identifiers of the failed tasks */
	private List<String> errors;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getSuccesses() {
		return successes;
	}

	public void setSuccesses(String successes) {
		this.successes = successes;
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public int getRuleId() {
		return ruleId;
	}

	public void setRuleId(int ruleId) {
		this.ruleId = ruleId;
	}

	public boolean isHasErrors() {
		return hasErrors;
	}

	public void setHasErrors(boolean hasErrors) {
		this.hasErrors = hasErrors;
	}

	public List<String> getErrors() {
		return errors;
	}

	public void setErrors(List<String> errors) {
		this.errors = errors;
	}
}
