/*
 * Loads one job and its tasks for a details page, and shows them only to the job's owner or to an
 * admin. jobId arrives as a request parameter and the session supplies the user name. execute ends
 * in one of three results: SUCCESS with job and tasks filled, INPUT + "-problem" when the job
 * belongs to someone else, or INPUT after any exception.
 */
package gr.zaltelin.di.validatorweb.actions.browsejobs;

import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;
import gr.zaltelin.di.validatorweb.configs.Constants;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.struts2.interceptor.SessionAware;

public class PrepareJobDetails extends BaseValidatorAction implements SessionAware{

	private static final long serialVersionUID = -462318678652799883L;

	private static final Logger logger = Logger.getLogger(PrepareJobDetails.class);
	
	private String jobId;
	private Job job;
	private List<Task> tasks;
	private Map<String, Object> session;

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}
	
	public Job getJob() {
		return job;
	}

	public void setJob(Job job) {
		this.job = job;
	}

	public List<Task> getTasks() {
		return tasks;
	}

	public void setTasks(List<Task> tasks) {
		this.tasks = tasks;
	}

	public String execute() throws Exception
	{
		clearErrorsAndMessages();
		
		try {
			job = getValidator().getJob(jobId);

			String username = (String) session.get(Constants.loggedInField);
			
			// only admins may see jobs of other users
			if(!getUserAPI().isAdmin(username)){
				// A job with no recorded user is refused to every non-admin, so only admins can
				// open it.
				if(job.getUser() == null || !job.getUser().equals(username)){
					addActionError(getText("notBelongsToYou"));
					
					return INPUT + "-problem";
				}
			}
			
			// Tasks are fetched only after the ownership check passes, and the job already loaded
			// is passed along with its id.
			tasks = getValidator().getJobTasks(jobId, job);

			return SUCCESS;
		} catch (Exception e) {
			logger.error("Error preparing job details", e);
			addActionError(getText("generic.error"));

			return INPUT;
		}

	}

	public void setSession(Map<String, Object> session) {
		this.session = session;
	}

}
