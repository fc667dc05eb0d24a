/*
 * Mutable bean tying a job id to a rule and a record, with status, success and times as strings.
 * ruleId and rule are set independently, and the class does not check that they agree.
 */
package gr.zaltelin.di.validatorweb.actions.browsejobs;

import gr.zaltelin.di.validatorweb.actions.addjob.Rule;

/**
 * A task of a job as the job details show it: one rule applied on one record.
 */
public class Task {

	private String jobId;
	private String ruleId;
	/**
	 * The full rule for display; it stays null until a caller sets it, since no constructor fills
	 * it.
	 */
	private Rule rule;
	private String recordIdentifier;
	private String recordUrl;
	private String status;
	/**
	 * Success is text rather than a boolean, so whatever value the caller passes is stored as
	 * given.
	 */
	private String success;
	private String started;
	private String ended;

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public String getRuleId() {
		return ruleId;
	}

	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}

	public Rule getRule() {
		return rule;
	}

	public void setRule(Rule rule) {
		this.rule = rule;
	}

	public String getRecordIdentifier() {
		return recordIdentifier;
	}

	public void setRecordIdentifier(String recordIdentifier) {
		this.recordIdentifier = recordIdentifier;
	}

	public String getRecordUrl() {
		return recordUrl;
	}

	public void setRecordUrl(String recordUrl) {
		this.recordUrl = recordUrl;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSuccess() {
		return success;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	public String getStarted() {
		return started;
	}

	public void setStarted(String started) {
		this.started = started;
	}

	public String getEnded() {
		return ended;
	}

	public void setEnded(String ended) {
		this.ended = ended;
	}

}
