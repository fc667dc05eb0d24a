/*
 * Restarts validation jobs left unfinished; it is a Spring bean given a JobSubmittedDAO and an
 * OpenAIREValidator through setters. deleteUncompleted reads the uncompleted jobs, removes them
 * from storage and returns the list it read. restore takes such a list and resubmits each
 * compatibility test with fixed connection properties, or re-runs the pre-registration validations
 * once per activation id. A checked failure with one job is logged and the loop goes on.
 */
package gr.zaltelin.di.validator.api;

import gr.zaltelin.di.validator.dao.jobs.JobForRegistration;
import gr.zaltelin.di.validator.dao.jobs.JobSubmitted;
import gr.zaltelin.di.validator.dao.jobs.JobSubmittedDAO;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Class-level REQUIRED propagation makes each public method join the caller's transaction or start
 * its own.
 */
@Transactional(propagation = Propagation.REQUIRED)
public class ValidatorRestore {

	private OpenAIREValidator openAIREValidator;

	private JobSubmittedDAO jobSubmittedDao;

	private static Logger logger = Logger.getLogger(ValidatorRestore.class);

	public List<JobSubmitted> deleteUncompleted() {
		logger.debug("Checking for uncompleted jobs");

		// clean up the uncompleted jobs
		List<JobSubmitted> unCompletedJobs = jobSubmittedDao.getUncompletedJobs();

		logger.debug("Uncompleted jobs found: " + unCompletedJobs.size());
		if (unCompletedJobs.size() > 0) {
			// Runs only after the jobs were fetched, so the caller still gets their data to
			// resubmit; with none found no delete is issued.
			jobSubmittedDao.deleteUncompletedJobs();
		}

		return unCompletedJobs;
	}

	public void restore(List<JobSubmitted> unCompletedJobs) {
		Properties pros = null;
		List<String> unCompletedRegJobs = new ArrayList<String>();
		for (JobSubmitted job : unCompletedJobs) {
			logger.debug("Restarting job: " + job.getId());
			try {
				// Job type matches ignoring case, but the validation type below must match
				// exactly; any other validation type is skipped silently.
				if (job.getJobType().equalsIgnoreCase("Compatibility Test")) {
					logger.debug("restoring compatibility test job");
					if (job.getValidationType().equals("OAI Content")) {
						pros = new Properties();
						pros.setProperty("BASEURL", job.getRepo());
						pros.setProperty("metadataPrefix", "oai_dc");
						// Content jobs get a timeout of 360000, six times the 60000 used for usage
						// jobs.
						pros.setProperty("TIMEOUT", "360000");
						pros.setProperty("DELAY", "1000");
						pros.setProperty("RETRY_DELAY", "60000");
						pros.setProperty("RETRY_EFFORTS", "3");
						// Properties rejects null values, so records, set and guidelines must be
						// present; a NullPointerException here escapes the per-job handler and
						// ends restore.
						pros.setProperty("records", job.getRecords());
						pros.setProperty("set", job.getSet());
						pros.setProperty("guidelines", job.getGuidelines());
						getOpenAIREValidator().submitContentJob(pros, job.getRules(), job.getUser(), job.getGroupBy_xpath(), null);	
					}
					else if (job.getValidationType().equals("OAI Usage")) {
						pros = new Properties();
						pros.setProperty("BASEURL", job.getRepo());
						pros.setProperty("TIMEOUT", "60000");
						pros.setProperty("DELAY", "1000");
						pros.setProperty("RETRY_DELAY", "60000");
						pros.setProperty("RETRY_EFFORTS", "3");
						pros.setProperty("guidelines", job.getGuidelines());
						getOpenAIREValidator().submitUsageJob(pros, job.getRules(), job.getUser(), null);						
					}
				}

				else if (job.getJobType().equalsIgnoreCase("Registration Request")) {
					logger.debug("restoring registration request job");

					String activationId = job.getActivation_id();

					// Several stored jobs can share one activation id; only the first one seen is
					// restored and the others are just logged.
					if (unCompletedRegJobs.contains(activationId)) {
						logger.debug("registration job already restored");
					} else {
						// clean up the uncompleted jobs
						// delete only the half submitted registration jobs
						// by using the activation id
						jobSubmittedDao.deleteSemiCompletedRegistrationJobs(activationId);
						
						// Recorded before the lookup, so later jobs with this id are skipped even
						// if the steps below fail.
						unCompletedRegJobs.add(activationId);
							
						JobForRegistration jobForReg = getOpenAIREValidator().getJobForRegistration(activationId);
						
						if (jobForReg!= null) {
							getOpenAIREValidator().preRegistrationValidations(jobForReg);
						}
						else {
							logger.debug("Activation-Id is wrong or Repository is already registered.");
						}						
					}
				}
			} catch (OpenAIREValidatorException e) {
				logger.error("Error adding job", e);
			}
		}
	}

	public OpenAIREValidator getOpenAIREValidator() {
		return openAIREValidator;
	}

	public void setOpenAIREValidator(OpenAIREValidator openAIREValidator) {
		this.openAIREValidator = openAIREValidator;
	}

	public JobSubmittedDAO getJobSubmittedDao() {
		return jobSubmittedDao;
	}

	public void setJobSubmittedDao(JobSubmittedDAO jobSubmittedDao) {
		this.jobSubmittedDao = jobSubmittedDao;
	}
}
