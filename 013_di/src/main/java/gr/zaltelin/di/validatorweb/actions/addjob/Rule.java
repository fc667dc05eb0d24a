/*
 * Plain mutable bean with a numeric id, name, description and job type, all set through setters.
 * Task keeps its own rule id as a string beside a reference to one of these.
 */
package gr.zaltelin.di.validatorweb.actions.addjob;

/**
 * A rule as the job forms and task lists show it.
 */
public class Rule {

	private int id;
	private String name;
	private String description;
	private String jobType;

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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getJobType() {
		return jobType;
	}

	public void setJobType(String jobType) {
		this.jobType = jobType;
	}

}
