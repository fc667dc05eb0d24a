/*
 * Runs one validation job. Each configured rule becomes one or more tasks, the tasks go to a JPPF
 * grid in bundles, and the weighted share of successful tasks becomes the job's score. Progress is
 * written to the jobs and tasks tables through DbKit, tasks are held in an Ehcache cache named
 * after the job id, and listeners and mail recipients learn the outcome. The collaborators, the
 * job, its parameters and its rule ids must be set through the setters before run is called. An
 * exception in the main body is caught, recorded as a finished job with score 0 and mailed to the
 * admin address.
 */
package gr.zaltelin.di.validator.jobs;

import gr.zaltelin.di.validator.api.IJob;
import gr.zaltelin.di.validator.api.SgParameters;
import gr.zaltelin.di.validator.constants.FieldNames;
import gr.zaltelin.di.validator.database.DbKit;
import gr.zaltelin.di.validator.jobs.echacher.EhcacheWrapper;
import gr.zaltelin.di.validator.jobs.types.OAIContentJob;
import gr.zaltelin.di.validator.jobs.types.OAIUsageJob;
import gr.zaltelin.di.validator.providers.GenericProvider;
import gr.zaltelin.di.validator.rules.Rule;
import gr.zaltelin.di.validator.rules.RuleFactory;
import gr.zaltelin.di.validatorweb.email.Emailer;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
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
import org.springframework.jdbc.datasource.DataSourceUtils;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import se.kb.oai.pmh.Identification;
import se.kb.oai.pmh.IdentifiersList;
import se.kb.oai.pmh.OaiPmhServer;
import se.kb.oai.pmh.ResumptionToken;

public class Job implements IJob
{
    private static Logger  logger      = Logger.getLogger(Job.class);

    /**
     * Grid client to which each bundle of tasks is submitted.
     */
    private JPPFClient  jppfClient;

    private DbKit          dbkit       = null;

    private Emailer        emailer     = null;

    /**
     * Prefix of the summary link in the completion mail; the prepareSummary.action path and the
     * job id are appended to it.
     */
    private String         baseUrl     = null;

    /**
     * Compared with "dnet" in run to decide whether repository admins are copied on the completion
     * mail; a null value throws there, and that exception is caught and logged.
     */
    private String         mode        = null;

    /**
     * Sole recipient of the bug report mailed when run fails.
     */
    private String         adminEmail  = null;

    /**
     * Maximum number of tasks in one JPPFJob; each bundle's results are collected before the next
     * bundle is sent.
     */
    private static int     BUNDLE_SIZE = 50;

    /**
     * Shared by every Job in the JVM; each run adds and removes a cache named "cache" plus the job
     * id, so two runs with the same job id must not overlap.
     */
    public static CacheManager manager = new CacheManager();

    /**
     * The job being validated; its id names the thread, the cache, the JPPF job and the rows
     * updated, and its concrete type decides where the OAI base URL comes from.
     */
    private JobInfo     job;

    private GenericProvider provider;

    private SgParameters params;

    /**
     * Database ids of the rules to apply; run reads each one's type from the rules table.
     */
    private List<Integer>  ruleIds;

    /**
     * Told done after the completion mail, or failed when the main body throws; addListener
     * appends without checking, so a listener added twice is called twice.
     */
    private List<JobListener> listeners = new ArrayList<JobListener>();

    /**
     * Runs a job. It creates a task for each rule, executes the tasks in
     * bundles and keeps the weighted sum of successful rules. At the end,
     * the score is saved to the database and the user is notified by e-mail.
     */
    @Transactional(readOnly=false, propagation=Propagation.REQUIRES_NEW)
    public void run() {
    	// The previous thread name is kept and set back at the end, so the job id shows in the
    	// name only while this job runs.
    	String tName = Thread.currentThread().getName();
    	Thread.currentThread().setName("jobHandler - " + job.getId());
        logger.debug("runnable class: " + this.getClass().getName());
        try {
            
        	// A records parameter of "0" means all records: the identifiers in the OAI set are
        	// counted, and the count is stored on the job, in its table row and in params so later
        	// steps see the real number. This path casts to OAIContentJob, so any other job type
        	// fails the cast and ends in the failure handling.
        	String allrecs = params.getParamByName(FieldNames.JOB_OAICONTENT_RECORDS);
        	if (allrecs!=null && allrecs.trim().equals("0")) {
        		OAIContentJob oaijob = (OAIContentJob)job;
            	int recnum = numberOfRecordsInSet(oaijob.getBaseUrl(), "ec_fundedresources");	        	
        		oaijob.setRecords(recnum);
        		dbkit.executeUpdate("update oai_content_job set "+FieldNames.JOB_OAICONTENT_RECORDS+"="+recnum+" where "+"jobs_id ="+job.getId());
        		params.addParam(FieldNames.JOB_OAICONTENT_RECORDS, ""+recnum);
        	}
        	
            // status job info
            dbkit.executeUpdate("update jobs set " + FieldNames.JOB_GENERAL_STATUS + "='working' where " + FieldNames.JOB_GENERAL_ID + "=" + job.getId());
        	
        	// Every rule gets the same number of tasks, chosen by the provider from the
        	// parameters; e.g. 3 rules with 2 tasks each fill positions 0 to 5, rule by rule.
        	int tasksPerRule = provider.numberOfTasksPerRule(params);
            String cacheName = "cache" + job.getId();
            manager.addCache(cacheName);
            EhcacheWrapper<Integer,Task> jobTasks = new EhcacheWrapper<Integer,Task>(cacheName, manager);
            
            int pos = 0;
	        for (int i=0; i<ruleIds.size(); i++)
		        for (int j=0; j<tasksPerRule; j++)
		        {
	                // The rule is looked up, built and loaded again for each of its tasks, so
	                // every task holds its own Rule object; an id with no row makes next return
	                // false and getString throw, which fails the job.
	                ResultSet ruleRs = dbkit.executeQuery("select type from rules where id="+ruleIds.get(i));
	                ruleRs.next();
	    	        Rule rule = RuleFactory.getRuleByType(ruleRs.getString(1));
	    	        ruleRs.close();
	    	        rule.initGeneralByDb(ruleIds.get(i), dbkit);
	                rule.initByDb(ruleIds.get(i), dbkit);
	                Task task = new Task();
	                task.setRule(rule);
		      	    // Stores the task row before caching it; the task id it carries later keys the
		      	    // task's status update.
		      	    task.store(job.getId(), ruleIds.get(i), dbkit);
		    	    logger.debug("creating task with id " + task.getTaskId() + " and putting it in " + pos + " position");
		            jobTasks.put(pos++, task);
		        }
            job.setTasks(jobTasks);
            
            logger.debug("JobRunner run entered for job " + job.getId());
        	
	        // Called only after setTasks, once the job carries its tasks.
	        provider.initializeRules(job);

	        EhcacheWrapper<Integer, Task> tasks = job.getTasks();

			double sum = 0;
	        double weights = 0;

            // Each bundle covers positions from down up to but not including up; e.g. 120 tasks
            // give bundles 0-49, 50-99 and 100-119, the second loop bound cutting the last one
            // short.
            int down = 0, up;
            while (down < tasks.size())
            {
                up = down + BUNDLE_SIZE;
                JPPFJob jppfJob = new JPPFJob();
                jppfJob.setId(""+job.getId());

                int items = 0;
                for (int i=down; i<up && i<tasks.size(); i++) {
                	jppfJob.addTask(tasks.get(i));
                	items++;
                }
            	down = up;
            	
                // Sized to the bundle's actual task count, so waitForResults returns once that
                // many tasks are back; the submission itself is non-blocking, and this wait is
                // what blocks.
                JPPFResultCollector collector = new JPPFResultCollector(items);
                jppfJob.setResultListener(collector);
                jppfJob.setBlocking(false);

                logger.debug("Ready to submit job");
                jppfClient.submit(jppfJob);

                logger.debug("Waiting for job results");
                List<JPPFTask> results = collector.waitForResults();
                logger.debug("Job results received");

                // A successful task adds its rule weight to both sums and a failed one only to
                // weights, e.g. weights 2 and 3 with only the first passing give 2 out of 5.
                for (JPPFTask jtask : results)
                {
                    Task task = (Task) jtask;
                	int successful = task.isSuccessful() ? 1 : 0;
                    sum += successful*task.getRule().getWeight();
                    weights += task.getRule().getWeight();
                	// The error text, end time and record identifier go in as bound parameters
                	// with null turned into an empty string; the numeric task id is appended
                	// directly.
                	executeParameterizedUpdate("update tasks set " +
		            		"status='finished', success=?" +
		            				", error_information=?," +
		            				" ended=?," +
									" record_identifier=?" +
									" where id="+task.getTaskId(),
									task.isSuccessful(),
									textValue(task.getErrorInfo()),
									textValue(task.getDateEnded()),
									textValue(task.getRecord_identifier()));
                }
            }

	        // Removed here on success, and in the catch block on failure.
	        manager.removeCache(cacheName);

	        //compute score
	        double score = 0;
	        // With no tasks, or only zero-weight rules, the score is 100; otherwise the percentage
	        // is rounded, e.g. 2 of 5 gives 40 and 2 of 3 gives 67.
	        if (weights == 0)
	            score = 100;
	        else
	        score = Math.round((sum/weights*100));
	        job.setScore(score);
               	
        	// update job info
            Calendar cal = Calendar.getInstance();
            // The same timestamp layout is used for the end time written on failure.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String timeJobEnded = sdf.format(cal.getTime());
	
            dbkit.executeUpdate("update jobs set " + FieldNames.JOB_GENERAL_ENDED + "='" + dbkit.prepareString(timeJobEnded) + "', " + FieldNames.JOB_GENERAL_STATUS
					+ "='finished', " + FieldNames.JOB_GENERAL_SCORE + "=" + score + " where " + FieldNames.JOB_GENERAL_ID + "=" + job.getId());
        
            // The user column holds the address the completion mail goes to; closing the statement
            // afterwards closes this result set too.
            ResultSet rs = dbkit.executeQuery("select user from jobs where id="+job.getId());
            rs.next();
            String mailTo = rs.getString(1);
            rs.getStatement().close();
                        
            List<String> recipients = new ArrayList<String>();
            recipients.add(mailTo);
            
            String message = "The validation you have submitted has finished. You can retrieve the results by following this url: " + this.baseUrl + "/jsps/prepareSummary.action?jobId="
			+ job.getId();
	        String subject = "Validation has finished";

	        try {
	            // In dnet mode the admin addresses from the repository's OAI-PMH Identify response
	            // are copied on the mail; an empty list, a job without an OAI base URL or a failed
	            // Identify call passes null instead.
	            if (mode.equals("dnet")) {
	            	String baseUrl = null;
	            	List<String> repoAdminMails = null;
	            	if (job instanceof OAIContentJob) baseUrl = ((OAIContentJob)job).getBaseUrl();
	            	else if (job instanceof OAIUsageJob) baseUrl = ((OAIUsageJob)job).getBaseUrl();
	            	if (baseUrl != null)
	            	{
	            		OaiPmhServer harvester = new OaiPmhServer(baseUrl);
	    				Identification identify = null;
	    				try {
	    		            identify = harvester.identify();
	    		            repoAdminMails = identify.getAdminEmails();
	    		            if (repoAdminMails.size() == 0) {
	    			    repoAdminMails = null;
	    		            }
	    				} catch (Exception e) {
	    					logger.error("couldnt retrieve admin mail for repo " + baseUrl, e); 
	    					repoAdminMails = null;
	    				}
	            	}

	            	emailer.sendMail(recipients, subject, message, true, repoAdminMails);	            
	            } else emailer.sendMail(recipients, subject, message, false, null);
	 	    } catch (Exception e) {
	 	    	// Mail failures are only logged, so listeners are still told the job is done.
	 	    	logger.error("", e);
	        }
            
            for (JobListener listener : listeners)
                listener.done(job.getId(), score);
        } catch (Exception e) {
            // The cache is dropped and listeners learn of the failure before the job row is marked
            // finished with score 0 and the stack trace as error text.
            manager.removeCache("cache" + job.getId());
            for (JobListener listener : listeners)
                listener.failed(job.getId(), e);
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        	logger.error(e, e);
        	e.printStackTrace();

        	// Errors while recording the failure or mailing the admin are only logged rather than
        	// propagated.
        	try {
                Writer writer = new StringWriter();
                PrintWriter printWriter = new PrintWriter(writer);
                e.printStackTrace(printWriter);
        		
                executeParameterizedUpdate("update jobs set " + FieldNames.JOB_GENERAL_ENDED + "=?, " + 
                        FieldNames.JOB_GENERAL_STATUS + "='finished', " + FieldNames.JOB_GENERAL_SCORE + "=" + 0 + ", " + 
                        FieldNames.JOB_GENERAL_ERRORINFORMATION + "=? " + "where " + 
                        FieldNames.JOB_GENERAL_ID + "=" + job.getId(),
                        textValue(sdf.format(cal.getTime())),
                        textValue(writer.toString()));

        		List<String> recipients = new ArrayList<String>();
        		recipients.add(adminEmail);
        		String message = "Job " + job.getId() + " finished unsuccessfully. Error stack trace follows: " + writer.toString();
        		String subject = "Automatic Bug Report";
        		emailer.sendMail(recipients, subject, message, false, null);
        	} catch (Exception ex) {
        		logger.error("", ex);
        	}
    	}
    	Thread.currentThread().setName(tName);
    }



	/**
	 * Gets its connection the same way DbKit does, so it can share a transaction-bound connection;
	 * values bind in order to the ? placeholders through setObject.
	 */
	private void executeParameterizedUpdate(String query, Object... values) throws SQLException {
		logger.debug("executing insert/update: " + query);
		Connection conn = DataSourceUtils.getConnection(dbkit.getDatasource());
		PreparedStatement ps = conn.prepareStatement(query);
		try {
			for (int i = 0; i < values.length; i++)
				ps.setObject(i + 1, values[i]);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	/**
	 * Maps null to an empty string, so absent values are stored as empty text.
	 */
	private static String textValue(String text) {
		return text == null ? "" : text;
	}

	/**
	 * Counts identifiers in one set with the oai_dc prefix, following resumption tokens page by
	 * page until none is returned; e.g. pages of 100, 100 and 37 give 237.
	 */
	private int numberOfRecordsInSet(String baseUrl, String set) throws Exception {
        OaiPmhServer harvester = new OaiPmhServer(baseUrl);
		IdentifiersList idlist = harvester.listIdentifiers("oai_dc", null, null, set);
		int ret = idlist.asList().size();
		ResumptionToken token = null;
        while ((token = idlist.getResumptionToken()) != null)
        {
        	idlist = harvester.listIdentifiers(token);
        	ret += idlist.asList().size();
        }
		return ret;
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

}
