/*
 * Loads the jobs of the logged-in user for a browsing page. Struts injects the session map through
 * setSession before execute runs, and execute reads the user name stored under
 * Constants.loggedInField to query the validator.
 */
package gr.zaltelin.di.validatorweb.actions.browsejobs;

import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;
import gr.zaltelin.di.validatorweb.configs.Constants;

import java.util.List;
import java.util.Map;

import org.apache.struts2.interceptor.SessionAware;

public class PrepareJobBrowsing extends BaseValidatorAction implements SessionAware {

	private static final long serialVersionUID = 7391643068980907156L;
	
	private List<Job> jobs;
	private Map<String, Object> session;
	

	public List<Job> getJobs() {
		return jobs;
	}

	public void setJobs(List<Job> jobs) {
		this.jobs = jobs;
	}

	public String execute() throws Exception
	{
		clearErrorsAndMessages();

		// If the session holds no logged-in user, a null user name is passed to getJobsOfUser.
		jobs = getValidator().getJobsOfUser((String) session.get(Constants.loggedInField));
		
		return SUCCESS;
	}

	public void setSession(Map<String, Object> session) {
		this.session = session;
	}
}
