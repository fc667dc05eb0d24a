/*
 * Restarts validation jobs left unfinished. deleteUncompleted fetches the uncompleted jobs through
 * the DAO, deletes them from storage and returns the fetched list. restore then resubmits that
 * list through OpenAIREValidator: compatibility tests are rebuilt from each job's stored repo,
 * rules and settings, and registration requests are replayed from their stored JobForRegistration.
 * restore depends on the list from deleteUncompleted because the stored rows are already gone by
 * then. REQUIRED propagation makes each public method join the caller's transaction or start its
 * own.
 */
package gr.zaltelin.di.validator.api;

import gr.zaltelin.di.validator.dao.JobForRegistration;
import gr.zaltelin.di.validator.dao.JobSubmitted;
import gr.zaltelin.di.validator.dao.JobSubmittedDAO;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Transactional(propagation = Propagation.REQUIRED)
public class ValidatorRestore {

    private OpenAIREValidator openAIREValidator;
    private JobSubmittedDAO jobSubmittedDao;


    private static Logger logger = Logger.getLogger(ValidatorRestore.class);

    public List<JobSubmitted> deleteUncompleted() {
        logger.debug("Checking for uncompleted jobs");

        List<JobSubmitted> unCompletedJobs = jobSubmittedDao.getUncompletedJobs();
        logger.debug("Uncompleted jobs found: " + unCompletedJobs.size());
        // The bulk delete runs only when the query found jobs. The returned list still holds them
        // for resubmission.
        if (unCompletedJobs.size() > 0) {
            jobSubmittedDao.deleteUncompletedJobs();
        }

        return unCompletedJobs;
    }

    public void restore(List<JobSubmitted> unCompletedJobs) {
        // This is reassigned for each job. A job whose type or validation type matches no branch
        // is skipped without resubmission.
        Properties pros = null;
        List<String> unCompletedRegJobs = new ArrayList<String>();

        for (JobSubmitted job : unCompletedJobs) {
            logger.debug("Restarting job: " + job.getId());
            try {
                // Job type is compared case-insensitively, but validation type uses exact equals,
                // so only "OAI Content" and "OAI Usage" spelled exactly are resubmitted.
                if (job.getJobType().equalsIgnoreCase("Compatibility Test")) {
                    logger.debug("restoring compatibility test job");
                    if (job.getValidationType().equals("OAI Content")) {

                        pros = new Properties();
                        pros.setProperty("BASEURL", job.getRepo());
                        pros.setProperty("metadataPrefix", "oai_dc");
                        // Content jobs get a TIMEOUT of 360000 against 60000 for usage jobs.
                        // DELAY, RETRY_DELAY and RETRY_EFFORTS match in both branches.
                        pros.setProperty("TIMEOUT", "360000");
                        pros.setProperty("DELAY", "1000");
                        pros.setProperty("RETRY_DELAY", "60000");
                        pros.setProperty("RETRY_EFFORTS", "3");
                        pros.setProperty("records", job.getRecords());
                        pros.setProperty("set", job.getSet());
                        pros.setProperty("guidelines", job.getGuidelines());

                        // A null listener is passed, so the resubmitted job has no registration
                        // listener attached.
                        getOpenAIREValidator().submitContentJob(pros, job.getRules(), job.getUser(), job.getGroupBy_xpath(), null);

                    } else if (job.getValidationType().equals("OAI Usage")) {
                        pros = new Properties();
                        pros.setProperty("BASEURL", job.getRepo());
                        pros.setProperty("TIMEOUT", "60000");
                        pros.setProperty("DELAY", "1000");
                        pros.setProperty("RETRY_DELAY", "60000");
                        pros.setProperty("RETRY_EFFORTS", "3");
                        pros.setProperty("guidelines", job.getGuidelines());
                        getOpenAIREValidator().submitUsageJob(pros, job.getRules(), job.getUser(), null);
                    }
                } else if (job.getJobType().equalsIgnoreCase("Registration Request")) {
                    logger.debug("restoring registration request job");
                    String activationId = job.getActivation_id();
                    // Several uncompleted jobs can share one activation id. The list makes cleanup
                    // and revalidation run once per id, so three jobs with id A lead to one
                    // preRegistrationValidations call.
                    if (unCompletedRegJobs.contains(activationId)) {
                        logger.debug("registration job already restored");
                    } else {
                        // Semi-completed jobs for the id are deleted before revalidation. The id
                        // is recorded before the lookup, so if a later step throws, later jobs
                        // with the same id are still skipped.
                        jobSubmittedDao.deleteSemiCompletedRegistrationJobs(activationId);
                        unCompletedRegJobs.add(activationId);
                        JobForRegistration jobForReg = getOpenAIREValidator().getJobForRegistration(activationId);

                        if (jobForReg != null) {
                            getOpenAIREValidator().preRegistrationValidations(jobForReg);
                        } else {
                            logger.debug("Activation-Id is wrong or Repository is already registered.");
                        }


                    }

                }
            } catch (OpenAIREValidatorException e) {
                // Catching per job means one failed resubmission is logged and the loop moves on
                // to the next job.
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
