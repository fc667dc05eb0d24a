/*
 * Mutable bean carrying one job's fields as strings, filled through setters and read through
 * getters. It holds no logic, so any parsing or formatting of these strings is up to the code that
 * sets or reads them.
 */
package gr.zaltelin.di.validatorweb.actions.browsejobs;

/**
 * A job as the job lists and the summary show it; all values are display text.
 */
public class Job {

	private String id;
	private String type;
	private String user;
	private String repo;
	private String ruleset;
	private String status;
	/**
	 * Kept as text; the tests read it with Double.parseDouble on finished jobs, so it must hold a
	 * plain number there.
	 */
	private String score;
	private String started;
	private String ended;
	/**
	 * For a finished job the tests expect this to differ from "--".
	 */
	private String duration;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getRepo() {
		return repo;
	}

	public void setRepo(String repo) {
		this.repo = repo;
	}

	public String getRuleset() {
		return ruleset;
	}

	public void setRuleset(String ruleset) {
		this.ruleset = ruleset;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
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

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

}
