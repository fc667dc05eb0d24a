/*
 * Runs one validation job end to end on a JPPF grid and reports the outcome. run marks the job as
 * working, hands the rule list to the provider, fetches the objects to validate and splits them
 * into bundles. Each bundle becomes a JPPF job of one Task per object, which is submitted and
 * awaited before the next bundle starts. Returned rule results are stored, weighted into a score
 * and counted into progress, after which the job is marked finished, the user is mailed and
 * listeners get done. Any exception instead marks the job as errored, mails the admin and calls
 * failed on the listeners.
 */
package gr.zaltelin.di.validator.jobs;

import gr.zaltelin.di.validator.api.IJob;
import gr.zaltelin.di.validator.api.JobActionsAPI;
import gr.zaltelin.di.validator.api.SgParameters;
import gr.zaltelin.di.validator.database.DbKit;
import gr.zaltelin.di.validator.jobs.types.OAIContentJob;
import gr.zaltelin.di.validator.jobs.types.OAIUsageJob;
import gr.zaltelin.di.validator.providers.GenericProvider;
import gr.zaltelin.di.validator.rules.Rule;
import gr.zaltelin.di.validatorweb.email.Emailer;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.sf.ehcache.CacheManager;

import org.apache.log4j.Logger;
import org.jppf.client.JPPFClient;
import org.jppf.client.JPPFJob;
import org.jppf.client.JPPFResultCollector;
import org.jppf.server.protocol.JPPFTask;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import se.kb.oai.pmh.Identification;
import se.kb.oai.pmh.OaiPmhServer;

public class Job implements IJob {

	private static Logger logger = Logger.getLogger(Job.class);

	private JPPFClient jppfClient;

	private DbKit dbkit = null;

	private Emailer emailer = null;

	/**
	 * Prefix of the results link in the completion mail; the job id is appended as a query
	 * parameter.
	 */
	private String baseUrl = null;

	/**
	 * Only the value "dnet" changes behaviour: repository admin addresses are looked up and the
	 * mail is sent with the flag set to true.
	 */
	private String mode = null;
	
	/**
	 * Sole recipient of the failure report, which carries the full stack trace.
	 */
	private String adminEmail = null;

	/**
	 * Number of validation objects per JPPF job, and so how often progress is written; the last
	 * bundle holds the remainder.
	 */
	private int BUNDLE_SIZE = 5;

	public static CacheManager manager = new CacheManager();

	private JobInfo job;

	private GenericProvider provider;
	
	private JobActionsAPI jobActionsAPI = null;

	private SgParameters params;

	private List<Integer> ruleIds;

	private List<Rule> rules;

	/**
	 * Address that receives the completion mail.
	 */
	private String user;

	/**
	 * Called in insertion order, with done after a successful run or failed after any exception.
	 */
	private List<JobListener> listeners = new ArrayList<JobListener>();

	@Override
	@Transactional(readOnly = false, propagation = Propagation.SUPPORTS)
	public void run() {
		// One outer try covers the whole run, so an exception at any step, including result
		// storage, switches the job to the error path below.
		try {
			logger.debug("JobRunner run entered for job " + job.getId());

			// sets jobs status to working
			jobActionsAPI.setJobToWorkingStatus(job.getId());
			
			// Rules go to the provider before it is asked for objects, and the same list is set on
			// every task.
			provider.setRules(rules);

			// gets objects to be validated
			List<String> validationObjects = provider.getValidationObjects(job);

			// sum adds each successful rule's weight, weights adds every counted rule's weight,
			// and done counts returned tasks across all bundles.
			double sum = 0, weights = 0;

			int done = 0;

			// bundles of objects to send to each initialized task
			for (int i = 0; i < Math
					.ceil((double) validationObjects.size() / BUNDLE_SIZE); i++) {

				// One JPPF job per bundle: with 12 objects and a bundle size of 5, ceil(12 / 5) =
				// 3 bundles of 5, 5 and 2 tasks, each named after the job id.
				JPPFJob jppfJob = new JPPFJob();

				// the jppfJob id is the job id
				jppfJob.setName(job.getId() + "");

				// for each task, set their params (objects and rules)
				int items = 0;
				// j stops at the bundle size or at the end of the list; the object index is i *
				// BUNDLE_SIZE + j, so the third bundle of that example takes indexes 10 and 11.
				for (int j = 0; j < BUNDLE_SIZE
						&& (i * BUNDLE_SIZE) + j < validationObjects.size(); j++) {
					Task task = new Task();

					// only the very first task is marked as first
					if (i == 0 && j == 0) {
						task.setFirst(true);
					} else {
						task.setFirst(false);
					}

					// every task should get all the information needed to
					// perform the experiment
					task.setProvider(provider);
					task.setRules(rules);
					task.setValidationObject(validationObjects
							.get((i * BUNDLE_SIZE) + j));
					task.setProviderInformation(job);

					// after the task is initialized, we add it to jppfJob
					jppfJob.addTask(task, new Object[] {});
					items++;
				}

				// the results are collected here
				JPPFResultCollector collector = new JPPFResultCollector(jppfJob);
				jppfJob.setResultListener(collector);
				// Submission does not block, but waitForResults below does, so bundles run
				// strictly one after another.
				jppfJob.setBlocking(false);

				Calendar cal = Calendar.getInstance();
				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				// Taken once per bundle before submission, so every row stored for the bundle gets
				// the same start time while the end time comes from each task.
				String dateStarted = sdf.format(cal.getTime());
				logger.debug("Ready to submit job");
				// the job is submitted here. Tasks start running in the nodes
				jppfClient.submit(jppfJob);

				logger.debug("Waiting for job results");
				// waits until the job is ended
				List<JPPFTask> results = collector.waitForResults();
				logger.debug("Job results received");

				// collects the results from the nodes and stores them in the db
				for (JPPFTask jtask : results) {
					Task task = (Task) jtask;
					done++;
					for (int k = 0; k < task.getRules().size(); k++) {
						// Only rules whose objects are set are counted and stored; a rule with
						// null objects adds to neither sum nor weights.
						if (task.getRules().get(k).getObjects() != null) {
							int successful = (task.getRules().get(k).isSuccessful()) ? 1
									: 0;
							int ruleId = task.getRules().get(k).getId();
							String errorInfo = task.getRules().get(k).getErrorInfo();
							// A failed rule adds zero to sum but its weight still goes into
							// weights, which lowers the score.
							sum += successful
									* task.getRules().get(k).getWeight();
							weights += task.getRules().get(k).getWeight();
							jobActionsAPI.storeTaskParts(ruleId, dateStarted, successful,
									errorInfo, task.getDateEnded(), task
											.getValidationObject(), job.getId());
							// Clearing objects makes the null check above skip this rule if the
							// same instance is met again, so it is not stored or weighted twice.
							task.getRules().get(k).setObjects(null);
						}
					}
				}
				// updates the progress of the job in db for the user to
				// witness
				jobActionsAPI.updateJobProgress(done, validationObjects
						.size(), job.getId());
			}
			double score = 0;

			// if there are no rules, set score to 100%
			if (weights == 0) {
				// weights stays zero when nothing was counted, such as with an empty object list,
				// an empty rule list or only rules with null objects; this branch also avoids
				// dividing by zero.
				score = 100;
			} else {
				// Weighted pass rate as a whole percentage: weights 2 and 3 with only the first
				// rule passing give round(2 / 5 * 100) = 40.
				score = Math.round((sum / weights) * 100);
			}

			job.setScore(score);

			// sets job to finished status in db
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			String timeJobEnded = sdf.format(cal.getTime());
			// Finished status, score and end time are written before any mail, so a mail failure
			// leaves them in place.
			jobActionsAPI.setJobToFinishedStatus(score, timeJobEnded, job
					.getId());

			// sends mail to the user who initiated the job to let them know
			// that the job finished
			String mailTo = user;
			List<String> recipients = new ArrayList<String>();
			recipients.add(mailTo);
			String message = "The validation you have submitted has finished. You can "
					+ "retrieve the results by following this url: "
					+ this.baseUrl
					+ "/jsps/prepareSummary.action?jobId="
					+ job.getId();
			String subject = "Validation has finished";

			try {
				// Mail errors are caught here and only logged, so they never reach the outer catch
				// and listeners still get done.
				if (mode.equals("dnet")) {
					String baseUrl = null;
					List<String> repoAdminMails = null;
					// Only these two job kinds supply a repository base URL; for any other kind
					// the mail goes out with null admin addresses.
					if (job instanceof OAIContentJob) {
						baseUrl = ((OAIContentJob) job).getBaseUrl();
					} else if (job instanceof OAIUsageJob) {
						baseUrl = ((OAIUsageJob) job).getBaseUrl();
					}
					if (baseUrl != null) {
						OaiPmhServer harvester = new OaiPmhServer(baseUrl);
						Identification identify = null;
						try {
							// Admin addresses come from the OAI-PMH Identify response; an empty
							// list or any failure becomes null.
							identify = harvester.identify();
							repoAdminMails = identify.getAdminEmails();
							if (repoAdminMails.isEmpty()) {
								repoAdminMails = null;
							}
						} catch (Exception e) {
							logger.error(
									"couldnt retrieve admin mail for repo "
											+ baseUrl, e);
							repoAdminMails = null;
						}
					}
					emailer.sendMail(recipients, subject, message, true,
							repoAdminMails);
				} else {
					emailer.sendMail(recipients, subject, message, false, null);
				}
			} catch (Exception e) {
				logger.error("", e);
			}

			for (JobListener listener : listeners) {
				listener.done(job.getId(), score);
			}

		} catch (Exception e) {
			// Listeners hear of the failure before the error status is written.
			for (JobListener listener : listeners) {
				listener.failed(job.getId(), e);
			}

			logger.error(e, e);
			e.printStackTrace();
			try {
				//sets jobs status to error in the db
				Writer writer = new StringWriter();
				PrintWriter printWriter = new PrintWriter(writer);
				e.printStackTrace(printWriter);
				// The stack trace, rendered into a string writer, is stored with the error status
				// and reused as the mail body; failures here are only logged and cannot escape
				// run.
				jobActionsAPI.setJobStatusToError(writer, job.getId());
				
				// notifies the admin for the error
				List<String> recipients = new ArrayList<String>();
				recipients.add(adminEmail);

				String message = "Job " + job.getId()
						+ " finished unsuccessfully. Error stack trace follows: "
						+ writer.toString();
				String subject = "Automatic Bug Report";

				
				emailer.sendMail(recipients, subject, message, false, null);
			} catch (Exception ex) {
				logger.error("", ex);
			}
		}
	}

	public void addListener(JobListener listener) {
		listeners.add(listener);
	}

	public JPPFClient getJppfClient() {
		return jppfClient;
	}

	public void setJppfClient(JPPFClient jppfClient) {
		this.jppfClient = jppfClient;
	}

	public DbKit getDbkit() {
		return dbkit;
	}

	public void setDbkit(DbKit dbkit) {
		this.dbkit = dbkit;
	}

	public SgParameters getParams() {
		return params;
	}

	public void setParams(SgParameters params) {
		this.params = params;
	}

	public List<Integer> getRuleIds() {
		return ruleIds;
	}

	public void setRuleIds(List<Integer> ruleIds) {
		this.ruleIds = ruleIds;
	}

	public JobInfo getJob() {
		return job;
	}

	public void setJob(JobInfo job) {
		this.job = job;
	}

	public GenericProvider getProvider() {
		return provider;
	}

	public void setProvider(GenericProvider provider) {
		this.provider = provider;
	}

	public Emailer getEmailer() {
		return emailer;
	}

	public void setEmailer(Emailer emailer) {
		this.emailer = emailer;
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getAdminEmail() {
		return adminEmail;
	}

	public void setAdminEmail(String adminEmail) {
		this.adminEmail = adminEmail;
	}

	public int getBUNDLE_SIZE() {
		return BUNDLE_SIZE;
	}

	public void setBUNDLE_SIZE(int bUNDLESIZE) {
		BUNDLE_SIZE = bUNDLESIZE;
	}

	public void setJobActionsAPI(JobActionsAPI jobActionsAPI) {
		this.jobActionsAPI = jobActionsAPI;
	}

	public JobActionsAPI getJobActionsAPI() {
		return jobActionsAPI;
	}

	public void setRules(List<Rule> rules) {
		this.rules = rules;
	}

	public List<Rule> getRules() {
		return rules;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getUser() {
		return user;
	}

}
