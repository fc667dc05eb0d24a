/*
 * Loads a job and its summary entries, and builds a URL prefix that links each entry to its record
 * in the job's repository. jobId comes from the request. On any failure the error is logged, a
 * generic message is added and INPUT is returned.
 */
package gr.zaltelin.di.validatorweb.actions.browsejobs;

import gr.zaltelin.di.validator.api.Entry;
import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;

import java.util.List;

import org.apache.log4j.Logger;

public class PrepareSummary extends BaseValidatorAction {

	private static final long serialVersionUID = -462318678652799883L;

	private static final Logger logger = Logger.getLogger(PrepareSummary.class);
	
	private String jobId;
	private Job job;
	private List<Entry> entries;
	
	private String urlPrefix = null;
	private String errorMessage = "";

	public String getUrlPrefix() {
		return urlPrefix;
	}

	public void setUrlPrefix(String urlPrefix) {
		this.urlPrefix = urlPrefix;
	}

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

	public List<Entry> getEntries() {
		return entries;
	}

	public void setEntries(List<Entry> entries) {
		this.entries = entries;
	}

	public String execute() throws Exception
	{
		clearErrorsAndMessages();
		
		try {
			job = getValidator().getJob(jobId);
			
			urlPrefix = job.getRepo() + "?verb=GetRecord&metadataPrefix=oai_dc&identifier=";
			entries = getValidator().getJobSummary(jobId);

			return SUCCESS;
		} catch (Exception e) {
			logger.error("Error redirecting to job", e);
			addActionError(getText("generic.error"));

			return INPUT;
		}

	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
