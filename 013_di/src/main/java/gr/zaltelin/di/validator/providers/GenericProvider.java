package gr.zaltelin.di.validator.providers;

import gr.zaltelin.di.validator.jobs.JobInfo;
import gr.zaltelin.di.validator.rules.Rule;

import java.io.Serializable;
import java.util.List;

/**
 * Gives a job the objects to validate and, on the node that runs a task, fills the rules of the
 * task with the values of one object. Subclasses are made by ProviderFactory from their class
 * name, so they need a public no-argument constructor. A provider travels with each task to the
 * nodes, so it is serializable.
 */
public abstract class GenericProvider implements Serializable {

	private static final long serialVersionUID = 4185373362187604715L;

	/** the rules of the job */
	private List<Rule> rules;

	public List<Rule> getRules() {
		return rules;
	}

	public void setRules(List<Rule> rules) {
		this.rules = rules;
	}

	/**
	 * @param info the information of the job
	 * @return the identifiers of the objects to validate, one task each
	 * @throws Exception when the objects cannot be retrieved; the job then fails
	 */
	public abstract List<String> getValidationObjects(JobInfo info) throws Exception;

	/**
	 * Sets on each rule the values of the validation object it is applied on. A rule that cannot
	 * be filled gets its error information, is marked unsuccessful and used; no exception leaves
	 * this method.
	 *
	 * @param validationObject the object of the task
	 * @param rules the rules of the task
	 * @param info the information of the job
	 * @param other provider specific information (the first-task flag for the tasks of a job)
	 */
	public abstract void initRules(String validationObject, List<Rule> rules, JobInfo info, Object other);
}
