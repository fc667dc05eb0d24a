/*
 * Implements the validator service facade that the web layer calls. Most methods hand off to the
 * job, rule and rule-set collaborators injected through setters, turn their SgParameters results
 * into web beans (Job, Task, Rule, FieldPair), and log any failure before rethrowing it as
 * ValidatorException. Job-creating methods resolve rule ids, persist the job with
 * jobActionsAPI.addNewJob and then pass it to jobRunner.startJob, so both collaborators must be
 * set first. OAI-PMH repositories are queried directly for their sets and Identify responses.
 * Pre-registration validation starts up to two jobs that share one PreRegistrationListener, which
 * mails the outcome and, on failure, removes the repository and clears its compliance flag.
 */
package gr.zaltelin.di.validator.api;

import static gr.zaltelin.di.validator.constants.FieldNames.*;

import gr.zaltelin.di.validator.constants.FieldsAndDetails;
import gr.zaltelin.di.validator.constants.JobTypes;
import gr.zaltelin.di.validator.constants.RuleTypes;
import gr.zaltelin.di.validator.constants.TableNames;
import gr.zaltelin.di.validator.constants.fielddetails.FieldDetails;
import gr.zaltelin.di.validator.database.DbKit;
import gr.zaltelin.di.validator.jobs.JobListener;
import gr.zaltelin.di.validatorweb.actions.addjob.Rule;
import gr.zaltelin.di.validatorweb.actions.browsejobs.Job;
import gr.zaltelin.di.validatorweb.actions.browsejobs.Task;
import gr.zaltelin.di.validatorweb.actions.editrule.FieldPair;
import gr.zaltelin.di.validatorweb.actions.rulesets.RuleSet;
import gr.zaltelin.di.validatorweb.api.ExtendedAPI;
import gr.zaltelin.di.validatorweb.configs.Constants;
import gr.zaltelin.di.validatorweb.email.Emailer;

import java.io.BufferedReader;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;
import javax.xml.namespace.NamespaceContext;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.log4j.Logger;
import org.dom4j.DocumentException;
import org.dom4j.io.DOMWriter;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.w3c.dom.Document;

import se.kb.oai.OAIException;
import se.kb.oai.pmh.Identification;
import se.kb.oai.pmh.OaiPmhServer;
import se.kb.oai.pmh.ResumptionToken;
import se.kb.oai.pmh.Set;
import se.kb.oai.pmh.SetsList;

/**
 * Lapithes Validator API implementation
 * 
 */
@Transactional(readOnly=true, propagation=Propagation.REQUIRED)
public class ValidatorImpl implements Validator{
    
    /**
     * Validator's database connector
     */
    private DbKit dbKit = null;
    /**
     * Connector to the rule sets use cases
     */
    private ExtendedAPI extendedAPI = null;
    /**
     * Connector to the use cases about jobs
     */
    private JobActionsAPI jobActionsAPI = null;
    /**
     * Connector to the use cases about rules
     */
    private RuleActionsAPI ruleActionsAPI = null;
    
    /**
     * Within this class only the listener's criticalFailure calls it, to delete a repository by
     * its official name.
     */
    private IRepoActions repoAPI = null;
    
    /**
     * Sends every pre-registration notification; addressed messages pass false as the boolean
     * argument, while messages with an empty recipient list pass true.
     */
    private Emailer emailer = null;
    
    /**
     * Prefix for activation, summary and logo links in mail bodies; paths starting with "/" are
     * appended directly, so a value ending in a slash yields a double slash.
     */
    private String valBaseUrl = null;

    /**
     * Users listed here see every job in getJobsOfUser instead of only their own; filled by
     * setRepoRegistrationOverride, which appends, so repeated calls accumulate entries.
     */
    private List<String> repoRegistrationOverride = new ArrayList<String>();
    
    /**
     * Starts jobs that are already persisted; each job-creating method here calls startJob only
     * after jobActionsAPI.addNewJob has returned the job.
     */
    private JobRunner jobRunner = null;
    
    // JPPF ManagementConnector host
    private String jppfManagementHost = null;
    private int jppfManagementPort = 0;
    
    // the rule set of tests used for pre registration validations
    private String regValRuleSet = null;
    
    // open AIRE data source
    private DataSource openaireDataSource = null;
    
    /**
     * Logger
     */
    private static Logger logger = Logger.getLogger(ValidatorImpl.class);
    
    public void setValBaseUrl(String valBaseUrl) {
		this.valBaseUrl = valBaseUrl;
	}
    
    /**
     * Restarts pending jobs
     * @throws ValidatorException in case of a database failure
     */
    public void init() throws ValidatorException{
    	// The pending jobs are looked up first and only then handed to the runner, so a database
    	// failure during the lookup throws before any job is restarted.
    	restartJobs(getPendingJobs());
    }
    
    public void shutdown() throws ValidatorException{
        // Stopping is delegated entirely to jobActionsAPI; the job runner is not called on
        // shutdown.
        stopJobs();
    }
    
    @Override
    @Transactional(readOnly=false, propagation=Propagation.REQUIRED)
    public void stopJobs() throws ValidatorException{
        jobActionsAPI.stopJobs();
    }
    
    @Override
    @Transactional(readOnly=false, propagation=Propagation.REQUIRED)
    public List<IJob> getPendingJobs() throws ValidatorException {
        return jobActionsAPI.getPendingJobs();
    }
    
    @Override
    public void restartJobs(List<IJob> jobs) {
        // Unlike startJob, an unchecked exception from the runner is not wrapped here, and it ends
        // the loop so later jobs in the list are not started.
        for (IJob job: jobs)
            this.jobRunner.startJob(job);
    }
    
    @Override
    @Transactional(readOnly=false)
    public void startJob(IJob job) throws ValidatorException {
		try {
			this.jobRunner.startJob(job);
		}catch (Exception e) {
			// Any exception, unchecked ones included, is logged and rewrapped so callers only ever
			// see ValidatorException.
			logger.error("Error starting job", e);
			throw new ValidatorException(e);
		}
    }
    
    @Override
    @Transactional(readOnly=false)
    public IJob addNewJob(SgParameters params, List<Integer> ruleIds) throws ValidatorException {
        try {
            // The job is only persisted here, not started; callers must pass the returned job to
            // startJob themselves.
            return jobActionsAPI.addNewJob(params, ruleIds);
        }catch (Exception e) {
            logger.error("Error adding new job", e);
            throw new ValidatorException(e);
        }
    }
    
    @Override
    @Transactional(readOnly=false)
    public String addOaiContentJob(SgParameters params, Integer[] chosenRuleIds, int chosenSet) throws ValidatorException {
    	logger.debug("adding oai content job");
		try {
			List<Integer> ruleIds = new ArrayList<Integer>();
			// A null array and an empty array both fall through to the rule-set branch; chosenSet
			// is ignored whenever explicit ids are given.
			if ((chosenRuleIds != null) && (chosenRuleIds.length>0)) {
				params.addParam(JOB_GENERAL_RULESET, "Custom");
				for (int ruleId:chosenRuleIds) {
					ruleIds.add(ruleId);
				}
			}else {
				List<String> setRuleIds = extendedAPI.getRuleSetRuleIds(chosenSet);
				ResultSet rs1 = dbKit.executeQuery("select name from rule_sets where id=" + chosenSet);
				// The rule-set row is assumed to exist; if chosenSet matches no row, reading the
				// column fails and the whole call ends in ValidatorException.
				rs1.next();
				params.addParam(JOB_GENERAL_RULESET, rs1.getString(1));
				for (String ruleId: setRuleIds) {
					int iRuleId = Integer.parseInt(ruleId);
					ResultSet rs = dbKit.executeQuery("select job_type, visible from rules where id=" + iRuleId);
					rs.next();
					// Column 2 is the visible flag and column 1 the job type; both must pass, and
					// the type must match the string exactly, case included.
					if (rs.getBoolean(2)&&rs.getString(1).equals("OAI Content Validation"))
						ruleIds.add(iRuleId);
				}
			}
			// An empty ruleIds list is still passed on, for example when the set holds no visible
			// content rules.
			IJob job = jobActionsAPI.addNewJob(params, ruleIds);
            // Starting happens in the same call, unlike addNewJob, so a runner failure here also
            // surfaces as ValidatorException.
            jobRunner.startJob(job);
            // Success is signalled by null; failures surface only as exceptions.
            return null;
		}catch (Exception e) {
			logger.error("Error adding job", e);
			throw new ValidatorException(e);
		}
    }
    
    @Override
    @Transactional(readOnly=false)
    public String addOaiUsageJob(SgParameters params, Integer[] chosenRuleIds, int chosenSet) throws ValidatorException {
        try {
            logger.debug("adding oai usage job");
            List<Integer> ruleIds = new ArrayList<Integer>();
            if ((chosenRuleIds != null) && (chosenRuleIds.length>0)) {
                params.addParam(JOB_GENERAL_RULESET, "Custom");
                for (int ruleId:chosenRuleIds) {
                    ruleIds.add(ruleId);
                }
            }else {
                List<String> setRuleIds = extendedAPI.getRuleSetRuleIds(chosenSet);
                ResultSet rs1 = dbKit.executeQuery("select name from rule_sets where id=" + chosenSet);
                rs1.next();
                params.addParam(JOB_GENERAL_RULESET, rs1.getString(1));
                for (String ruleId: setRuleIds) {
                    int iRuleId = Integer.parseInt(ruleId);
                    ResultSet rs = dbKit.executeQuery("select job_type, visible from rules where id=" + iRuleId);
                    rs.next();
                    if (rs.getBoolean(2)&&rs.getString(1).equals("OAI Usage Validation"))
                        ruleIds.add(iRuleId);
                }
            }
            IJob job = jobActionsAPI.addNewJob(params, ruleIds);
            jobRunner.startJob(job);
            return null;
        }catch (Exception e) {
            logger.error("Error adding job", e);
            throw new ValidatorException(e);
        }
    }
    
	@Override
	public List<String> getJobTypes() {
		logger.debug("getting all available job types");
		// The types are copied into a fresh list, so changing the result does not touch the array
		// that JobTypes returns.
		List<String> jobTypes = new ArrayList<String>();
		for (String job: JobTypes.getTypes())
			jobTypes.add(job);
		return jobTypes;
	}


    @Override
    public List<Rule> getRulesByJobType(String jobType) throws ValidatorException {
        try {
            List<SgParameters> srules = ruleActionsAPI.getAllRulesByJobType(jobType);
            List<Rule> rules = new ArrayList<Rule>();
            for (SgParameters srule: srules) {
                Rule rule = new Rule();
                rule.setName(srule.getParamByName(RULE_NAME));
                rule.setDescription(srule.getParamByName(RULE_DESCRIPTION));
                rule.setId(Integer.parseInt(srule.getParamByName(RULE_ID)));
                rules.add(rule);
            }
            return rules;
        } catch (Exception e) {
            logger.error("Error getting rules by job type", e);
            throw new ValidatorException(e);
        } 
    }
    
    @Override
    public List<RuleSet> getRuleSets() throws ValidatorException{
        try {
            return extendedAPI.getRuleSets();
        }catch (Exception e) {
            logger.error("Error get rule sets from db", e);
            throw new ValidatorException(e);
        }
    }


	@Override
	public List<String> getSetsOfRepo(String baseUrl)throws ValidatorException {
		try {
			logger.debug("getting sets of repository " + baseUrl);
			OaiPmhServer harvester = new OaiPmhServer(baseUrl);
			SetsList setsList = harvester.listSets();
			List<Set> sets = setsList.asList();
			ResumptionToken token = setsList.getResumptionToken();
			// A null token marks the last page; each response's token drives the next request.
			while (token!=null) {
				setsList = harvester.listSets(token);
				sets.addAll(setsList.asList());
				token = setsList.getResumptionToken();
			}
			List<String> setNames = new ArrayList<String>();
			for (Set set: sets)
				setNames.add(set.getName());
			return setNames;
		}catch (Exception e) {
			logger.error("Error getting sets of repository " + baseUrl, e);
			throw new ValidatorException(e);
		}
    }
	
	@Override
	@Transactional(readOnly=false)
	public String addNewRule(SgParameters params)throws ValidatorException {
		try {
			return ruleActionsAPI.addNewRule(params);
		}catch (Exception e) {
			logger.error("Error adding new rule", e);
			throw new ValidatorException(e);
		}
    }
	
	@Override
	@Transactional(readOnly=false)
	public String addNewRule(String type, String jobType, String[] inputs)throws ValidatorException {
		try {
			logger.debug("adding new rule using the inputs of the user");
		    List<String> fields = new ArrayList<String>();
	        List<FieldDetails> generalFields = FieldsAndDetails.getFieldsAndDetails("Rules");
	        // The type-specific table is found through the class registered for the rule type; the
	        // lookup can give null, which is handled below.
	        List<FieldDetails> subFields = FieldsAndDetails.getFieldsAndDetails(TableNames.getTableNameByClass(RuleTypes.getClassOfType(type)));
	        for (FieldDetails field : generalFields) {
	            if ((!field.isForDet())|| (field.getFieldName().equals(RULE_TYPE))|| (field.getFieldName().equals(RULE_JOBTYPE)))
	                continue;
	            fields.add(field.getFieldName());
	        }
	        // A null list means the rule type has no extra fields, so only the general ones are
	        // mapped.
	        if (subFields != null)
	            for (FieldDetails field : subFields) {
	                if (!field.isForDet())
	                    continue;
	                fields.add(field.getFieldName());
	            }
	        SgParameters params = new SgParameters();
	        for (int i = 0; i < inputs.length; i++) {
   	            // Vocabulary words are normalised line by line: every line ending (\r\n, \n or \r)
   	            // becomes \n and the last one is dropped. Example: "a\r\nb\r\n" is read as lines
   	            // "a" and "b", built into "a\nb\n" and cut to "a\nb".
   	            if(fields.get(i).equals(RULE_VOCABULARY_WORDS)) {
        	    	String words = "";
        	    	BufferedReader bf = new BufferedReader(new StringReader(inputs[i]));
        	    	String line = null;
        	    	while((line = bf.readLine())!=null)
        	    		words = words + line + "\n";
        	    	// Guards the empty input, where no line was read and lastIndexOf would return
        	    	// -1.
        	    	if (words.length() > 0)
        	    		words = words.substring(0, words.lastIndexOf('\n'));
   		       		params.addParam(fields.get(i), words);
        	    }else {
        	    	params.addParam(fields.get(i), inputs[i]);
        	    }
	        	
	        	
	        }
	        // Type and job type come from the method arguments, never from the positional inputs.
	        params.addParam(RULE_TYPE, type);
	        params.addParam(RULE_JOBTYPE, jobType);
            return ruleActionsAPI.addNewRule(params);
		}catch (Exception e) {
			logger.error("Error adding new rule", e);
			throw new ValidatorException(e);
		}
    }

	@Override
	public List<String> getRuleTypes() {
		logger.debug("getting all rule types");
		List<String> ruleTypes = new ArrayList<String>();
		for (String rule: RuleTypes.getTypes()) {
			ruleTypes.add(rule);
		}
		return ruleTypes;
	}
	
	@Override
	public List<String> getRuleLabels(String type) {
		logger.debug("getting rule labels for type " + type);
        List<String> labels = new ArrayList<String>();
        List<FieldDetails> generalFields = FieldsAndDetails.getFieldsAndDetails("Rules");
        List<FieldDetails> subFields = FieldsAndDetails.getFieldsAndDetails(TableNames.getTableNameByClass(RuleTypes
                .getClassOfType(type)));
        for (FieldDetails field : generalFields) {
            if(field.isForDet() && !field.getFieldName().equals(RULE_TYPE) && !field.getFieldName().equals(RULE_JOBTYPE))
                labels.add(field.getTableName() + "." + field.getFieldName());
        }
        // Early return when the rule type has no type-specific fields.
        if (subFields == null)
            return labels;
        for (FieldDetails field : subFields) {
            if (!field.isForDet())
                continue;
            labels.add(field.getTableName() + "." + field.getFieldName());
        }
        return labels;
    }

	@Override
	public String[] getJobTypesAsArray() {
		logger.debug("getting job types as array");
		return JobTypes.getTypes();
	}
	
	@Override
	public List<String> getValidationErrors(int jobId, int ruleId) throws ValidatorException {
		try {
			logger.debug("getting validation errors of job "+ jobId + " and rule " + ruleId);
			List<String> valErrors = null;
			int successes = 0;
			int total = 0;
			valErrors = new ArrayList<String>();
			ResultSet rs = dbKit
					.executeQuery("select success, record_identifier from tasks where job_id="
							+ jobId + " and rule_id=" + ruleId);
			while (rs.next()) {
				total++;
				if (rs.getBoolean(1))
					successes++;
				else
					valErrors.add(rs.getString(2));
			}
			return valErrors;
		}catch (Exception e) {
			logger.error("Error getting validation errors of job " + jobId + " and rule " + ruleId, e);
			throw new ValidatorException(e);
		}
	}
	
	@Override
	public List<Job> getJobsOfUser(String user) throws ValidatorException {
		try {
			logger.debug("getting jobs of user " + user);
			List<Job> jobs = new ArrayList<Job>();
			List<Integer> ids;
			// Users named in the override list get every job id; all others get only the ids of
			// their own jobs.
			if(userOverridesRepoRegistration(user)) {
				ids = extendedAPI.jobIds();
			}
			else {
				ids = extendedAPI.jobIdsOfUser(user);
			}
			for (int id: ids) {
				SgParameters params = new SgParameters();
				params.addParam(JOB_GENERAL_ID, id + "");
				// Each job is loaded with a separate getJob call, so the number of lookups equals
				// the number of ids.
				SgParameters ps = jobActionsAPI.getJob(params);
				Job job = new Job();
				job.setEnded(ps.getParamByName(JOB_GENERAL_ENDED));
				job.setStarted(ps.getParamByName(JOB_GENERAL_STARTED));
				job.setStatus(ps.getParamByName(JOB_GENERAL_STATUS));
				job.setType(ps.getParamByName(JOB_GENERAL_TYPE));
				job.setScore(ps.getParamByName(JOB_GENERAL_SCORE));
				job.setId(ps.getParamByName(JOB_GENERAL_ID));
				job.setUser(ps.getParamByName(JOB_GENERAL_USER));
				// The repository URL is shortened for display through Constants.makeCollapsable
				// with 20 as its argument; getJob keeps the full URL.
				job.setRepo(Constants.makeCollapsable(ps.getParamByName(JOB_OAICONTENT_BASEURL), 20));
				job.setRuleset(ps.getParamByName(JOB_GENERAL_RULESET));
				// A running job shows its progress, so status "working" with progress 40 becomes
				// "working (40%)"; trim lets padded status values match too.
				if (job.getStatus().trim().equals("working")) 
					job.setStatus("working (" + ps.getParamByName(JOB_GENERAL_PROGRESS) + "%)");
				// Duration is computed only for ended jobs: both timestamps are parsed as
				// yyyy-MM-dd HH:mm:ss and subtracted. Example: a start at 10:00:00 and an end at
				// 11:02:05 give 3,725,000 ms, which is shown as "1 hours 2 mins 5 secs".
				if (job.getEnded() != null){
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date started = formatter.parse(job.getStarted());
					Date ended = formatter.parse(job.getEnded());
					long diff = ended.getTime() - started.getTime();
					// Passing through Calendar leaves the value unchanged, so mills equals diff.
					Calendar cDiff = Calendar.getInstance();cDiff.setTimeInMillis(diff);
					long mills = cDiff.getTimeInMillis();
					job.setDuration(formatTime(mills));
				}else {
					job.setDuration("--");
				}
				jobs.add(job);
			}
			return jobs;
		}catch (Exception e) {
			logger.error("Error getting jobs of user " + user, e);
			throw new ValidatorException(e);
		}
	}
	
	@Override
	public Job getJob(String jobId)throws ValidatorException {
		try {
			logger.debug("getting job with id " + jobId);
			Job job = new Job();
			SgParameters params = new SgParameters();
			params.addParam(JOB_GENERAL_ID, jobId);
			SgParameters ps = jobActionsAPI.getJob(params);
			job = new Job();
			job.setEnded(ps.getParamByName(JOB_GENERAL_ENDED));
			job.setStarted(ps.getParamByName(JOB_GENERAL_STARTED));
			job.setStatus(ps.getParamByName(JOB_GENERAL_STATUS));
			job.setType(ps.getParamByName(JOB_GENERAL_TYPE));
			job.setScore(ps.getParamByName(JOB_GENERAL_SCORE));
			job.setUser(ps.getParamByName(JOB_GENERAL_USER));
			job.setRepo(ps.getParamByName(JOB_OAICONTENT_BASEURL));
			job.setRuleset(ps.getParamByName(JOB_GENERAL_RULESET));
			job.setId(jobId);
			if (job.getStatus().trim().equals("working")) {
				job.setStatus("working (" + ps.getParamByName(JOB_GENERAL_PROGRESS) + "%)");
			}
			// A null end time means the job has not finished, and its duration is shown as "--".
			if (job.getEnded() != null) {
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date started = formatter.parse(job.getStarted());
				Date ended = formatter.parse(job.getEnded());
				long diff = ended.getTime() - started.getTime();
				Calendar cDiff = Calendar.getInstance();cDiff.setTimeInMillis(diff);
				long mills = cDiff.getTimeInMillis();
				job.setDuration(formatTime(mills));
			} else {
				job.setDuration("--");
			}
			return job;
		}catch (Exception e) {
			logger.error("Error getting job " + jobId, e);
			throw new ValidatorException(e);
		}
	}
	
	@Override
	public List<Task> getJobTasks(String jobId, Job job)throws ValidatorException {
		try {
			List<SgParameters> parTasks = jobActionsAPI.getTasksOfJob(Integer.parseInt(jobId));
			List<Task> tasks = new ArrayList<Task>();
			for (SgParameters parTask: parTasks) {
				Task task = new Task();
				task.setEnded(parTask.getParamByName(TASK_ENDED));
				task.setJobId(parTask.getParamByName(TASK_JOBID));
				task.setRecordIdentifier(parTask.getParamByName("record_identifier"));
				// A link is built only when both the repository and the record identifier are
				// known: the repository URL, then
				// ?verb=GetRecord&metadataPrefix=oai_dc&identifier=, then the identifier.
				// Otherwise the URL is set to an empty string rather than null.
				if (job.getRepo() != null && task.getRecordIdentifier() != null) {
					task.setRecordUrl(job.getRepo() + "?verb=GetRecord&metadataPrefix=oai_dc&identifier=" + parTask.getParamByName("record_identifier"));
				}else {
					task.setRecordUrl("");
				}
				task.setRuleId(parTask.getParamByName(TASK_RULEID));
				task.setStarted(parTask.getParamByName(TASK_STARTED));
				task.setStatus(parTask.getParamByName(TASK_STATUS));
				task.setSuccess(parTask.getParamByName(TASK_SUCCESS));
				// Rule details are fetched once per task, so tasks that share a rule repeat the
				// same lookup.
				SgParameters forRule = new SgParameters();
				forRule.addParam(RULE_ID , task.getRuleId());
				SgParameters parRule = ruleActionsAPI.getRule(forRule);
				Rule rule = new Rule();
				rule.setName(parRule.getParamByName(RULE_NAME));
				rule.setDescription(parRule.getParamByName(RULE_DESCRIPTION));
				task.setRule(rule);
				tasks.add(task);
			}
			return tasks;
		}catch (Exception e) {
			logger.error("Error getting job tasks of job " + jobId, e);
			throw new ValidatorException(e);
		}
	}

	@Override
	public List<Entry> getJobSummary(String jobId) throws ValidatorException {
		try {
			// jobId must be numeric; a parse failure surfaces as ValidatorException like any
			// collaborator error.
			return jobActionsAPI.getJobSummary(Integer.parseInt(jobId));
		}catch (Exception e) {
			logger.error("Error getting job summary of " + jobId, e);
			throw new ValidatorException(e);
		}
	}
	
	@Override
	@Transactional(readOnly=false)
	public String deleteRule(String id) throws ValidatorException {
		try {
			SgParameters params = new SgParameters();
			params.addParam(RULE_ID, id);
			// The delete's String result is returned unchanged; editRule treats a non-null result
			// as a failure message and stops.
			return ruleActionsAPI.deleteRule(params);
		}catch (Exception e) {
			logger.error("Error deleting rule " + id, e);
			throw new ValidatorException(e);
		}
	}

	@Override
	public List<String> getAllRules() throws ValidatorException {
		try {
			List<String> rules = new ArrayList<String>();
			List<SgParameters> params = ruleActionsAPI.getAllRules();
			for (SgParameters ruleParams: params) 
				rules.add(ruleParams.getParamByName(RULE_ID) + ". " + ruleParams.getParamByName(RULE_NAME));
			return rules;
		}catch (Exception e) {
			logger.error("Error getting all rules from db", e);
			throw new ValidatorException(e);
		}
	}

    @Override
    public List<String> getAllRuleIds() throws ValidatorException {
        try {
            List<String> rules = new ArrayList<String>();
            // Same source and order as getAllRules, but only the id strings.
            List<SgParameters> params = ruleActionsAPI.getAllRules();
            for (SgParameters ruleParams: params) 
                rules.add(ruleParams.getParamByName(RULE_ID));
            return rules;
        }catch (Exception e) {
            logger.error("Error getting all rule ids from db", e);
            throw new ValidatorException(e);
        }
    }

    @Override
    @Transactional(readOnly=false)
    public String editRule(String ruleId, String type, String jobType, String[] inputs)
            throws ValidatorException {
        try {
            logger.debug("editing rule "+ ruleId + " using user inputs");
            // One-element array read back after addNewRule as the id of the newly created rule.
            Integer[] newRuleId = new Integer[1];
            List<String> fields = new ArrayList<String>();
            List<FieldDetails> generalFields = FieldsAndDetails.getFieldsAndDetails("Rules");
            List<FieldDetails> subFields = FieldsAndDetails.getFieldsAndDetails(TableNames.getTableNameByClass
                    (RuleTypes.getClassOfType(type)));
            for (FieldDetails field : generalFields) {
                if ((!field.isForDet())|| (field.getFieldName().equals(RULE_TYPE))|| (field.getFieldName().equals(RULE_JOBTYPE)))
                    continue;
                fields.add(field.getFieldName());
            }
            if (subFields != null)
                for (FieldDetails field : subFields) {
                    if (!field.isForDet())
                        continue;
                    fields.add(field.getFieldName());
                }
            SgParameters params = new SgParameters();
            // Inputs are mapped by position onto the field list, as in addNewRule, but vocabulary
            // words are stored without line normalisation.
            for (int i = 0; i < inputs.length; i++)
                    params.addParam(fields.get(i), inputs[i]);
            params.addParam(RULE_TYPE, type);
            params.addParam(RULE_JOBTYPE, jobType);

            // add new rule
            String ret = ruleActionsAPI.addNewRule(params, newRuleId);
            if (ret != null)
                return ret;
            
            // delete old rule
            params = new SgParameters();
            // ruleId may carry a display suffix after a period, as produced by getAllRules ("12.
            // Title"); only the part before the first period is used as the id.
            String[] splitted = ruleId.split("\\.");
            String id = splitted[0];
            params.addParam(RULE_ID, id);
            ret = ruleActionsAPI.deleteRule(params);
            if (ret != null)
                return ret;
            
            // edit sets if necessary
            List<RuleSet> ruleSets = extendedAPI.getRuleSets();
            for (RuleSet ruleSet : ruleSets) {
                // Membership is tested on string ids, so the id must match the set's stored form
                // exactly.
                if (ruleSet.getRuleIds().contains(id)) {
                    List<String> ruleIdsMinusPreviousRulePlusEditedRule = new ArrayList<String>();
                    ruleIdsMinusPreviousRulePlusEditedRule.addAll(ruleSet.getRuleIds());
                    // remove(Object) drops the matching string and the new id is appended at the
                    // end. Example: a set [3, 12, 20] with rule 12 edited into new rule 31 becomes
                    // [3, 20, 31].
                    ruleIdsMinusPreviousRulePlusEditedRule.remove(id);
                    ruleIdsMinusPreviousRulePlusEditedRule.add(newRuleId[0]+"");
                    // The zero-length array only tells toArray the element type; a correctly sized
                    // array is returned.
                    String[] dummy = new String[0];
                    extendedAPI.editRuleSet(ruleSet.getId(), ruleSet.getName(), ruleIdsMinusPreviousRulePlusEditedRule.toArray(dummy));
                }
            }
            return null;
        } catch (Exception e) {
            logger.error("Error editing rule " + ruleId + " using user inputs", e);
            throw new ValidatorException(e);
        }
    }

	@Override
	public SgParameters getRule(String id) throws ValidatorException {
		SgParameters params = new SgParameters();
		params.addParam(RULE_ID, id);
		try {
			return ruleActionsAPI.getRule(params);
		}catch (Exception e) {
			logger.error("Error getting rule " + id, e);
			throw new ValidatorException(e);
		}
	}

	@Override
	public List<Rule> getRules(String jobType, int rulesetId) throws ValidatorException {
		List<Rule> ret = new ArrayList<Rule>();
		List<Rule> rules = getRulesByJobType(jobType);
		List<String> ruleIdsInSet = getRuleSetRuleIds(rulesetId);
		for (Rule rule: rules)
			if (ruleIdsInSet.contains(rule.getId()+""))
				ret.add(rule);
		return ret;
	}

	@Override
	public List<FieldPair> getRuleValuePairs(SgParameters rparams)throws ValidatorException {
		try {
			logger.debug("getting rule value pairs");
			List<String> labels = new ArrayList<String>();
	        List<FieldDetails> generalFields = FieldsAndDetails.getFieldsAndDetails("Rules");
	        List<FieldDetails> subFields = FieldsAndDetails.getFieldsAndDetails(TableNames.getTableNameByClass(RuleTypes
	                .getClassOfType(rparams.getParamByName(RULE_TYPE))));
	        for (FieldDetails field : generalFields) {
	            if(field.isForDet() && !field.getFieldName().equals(RULE_TYPE) && !field.getFieldName().equals(RULE_JOBTYPE))
	                labels.add(field.getTableName() + "." + field.getFieldName());
	        }
	        if (subFields != null)
	            for (FieldDetails field : subFields) {
	                if (!field.isForDet())
	                    continue;
	                labels.add(field.getTableName() + "." + field.getFieldName());
	            }
	        List<FieldPair> ruleValues = new ArrayList<FieldPair>();
	        for (String fieldName: labels) {
	        	FieldPair pair = new FieldPair();
	        	pair.setFieldName(fieldName);
	        	// The part after the period is the parameter name, so a label T.f reads parameter
	        	// f.
	        	pair.setFieldValue(rparams.getParamByName(fieldName.split("\\.")[1]));
	        	ruleValues.add(pair);
	        }
	        return ruleValues;
		}catch (Exception e) {
			logger.error("Error getting ruleValue pairs", e);
			throw new ValidatorException(e);
		}
	}
    
	@Override
	@Transactional(readOnly=false)
    public void createRuleSet(String name, String[] chosenRules)
            throws ValidatorException {
        try {
            extendedAPI.createRuleSet(name, chosenRules);
        } catch (Exception e) {
            logger.error("Error creating rule set " + name, e);
            throw new ValidatorException(e);
        }
    }

	@Override
	@Transactional(readOnly=false)
    public void editRuleSet(int setId, String name, String[] chosenRules)
            throws ValidatorException {
        try {
            extendedAPI.editRuleSet(setId, name, chosenRules);
        } catch (Exception e) {
            logger.error("Error editing rule set " + name, e);
            throw new ValidatorException(e);
        }
    }

	@Override
	@Transactional(readOnly=false)
    public void deleteRuleSet(int setId) throws ValidatorException {
        try {
            extendedAPI.deleteRuleSet(setId);
        } catch (Exception e) {
            logger.error("Error deleting rule set " + setId, e);
            throw new ValidatorException(e);
        }
    }

    @Override
    public List<RuleSet> getAllRuleSets() throws ValidatorException {
        try {
            return extendedAPI.getRuleSets();
        } catch (Exception e) {
            logger.error("Error getting all rule sets from db", e);
            throw new ValidatorException(e);
        }
    }

    @Override
    public List<String> getRuleSetRuleIds(int ruleSetId) throws ValidatorException {
        try {
            return extendedAPI.getRuleSetRuleIds(ruleSetId);
        } catch (Exception e) {
            logger.error("Error getting rule ids from ruleset " + ruleSetId, e);
            throw new ValidatorException(e);
        }
    }

    @Override
    public List<gr.zaltelin.di.validatorweb.actions.rulesets.Rule> getAllRulesForPresentation()
            throws ValidatorException {
        try {
            logger.debug("getting all rules for front-end presentation");
            List<gr.zaltelin.di.validatorweb.actions.rulesets.Rule> rules = new ArrayList<gr.zaltelin.di.validatorweb.actions.rulesets.Rule>();
            List<SgParameters> pRules = ruleActionsAPI.getAllRules();
            for (SgParameters pRule: pRules) {
                gr.zaltelin.di.validatorweb.actions.rulesets.Rule rule = new gr.zaltelin.di.validatorweb.actions.rulesets.Rule();
                rule.setName(pRule.getParamByName(RULE_NAME));
                rule.setId(pRule.getParamByName(RULE_ID));
                rule.setChosen(false);
                rules.add(rule);
            }
            return rules;
        } catch (Exception e) {
            logger.error("Error getting all rules for front-end presentation", e);
            throw new ValidatorException(e);
        }
    }
    
    @Override
    public List<RuleSet> getRuleSetIdNames()throws ValidatorException {
        try {
            return extendedAPI.getRuleSetIdNames();
        }catch (Exception e) {
            logger.error("Error getting all rules set id names", e);
            throw new ValidatorException(e);
        } 
    }
    
    @Override
    public List<gr.zaltelin.di.validatorweb.actions.rulesets.Rule> getAllRulesForPresentationByRuleSet(List<String> ruleIds)
            throws ValidatorException {
        try {
            logger.debug("getting all rules for front-end presentation sorted by ruleset");
            List<gr.zaltelin.di.validatorweb.actions.rulesets.Rule> rules = new ArrayList<gr.zaltelin.di.validatorweb.actions.rulesets.Rule>();
            List<SgParameters> pRules = ruleActionsAPI.getAllRules();
            for (SgParameters pRule: pRules) {
                gr.zaltelin.di.validatorweb.actions.rulesets.Rule rule = new gr.zaltelin.di.validatorweb.actions.rulesets.Rule();
                rule.setName(pRule.getParamByName(RULE_NAME));
                if (ruleIds.contains(pRule.getParamByName(RULE_ID)))
                    rule.setChosen(true);
                else
                    rule.setChosen(false);
                rule.setId(pRule.getParamByName(RULE_ID));
                rules.add(rule);
            }
            return rules;
        } catch (Exception e) {
            logger.error("Error getting all rules for presentation by rule set" , e);
            throw new ValidatorException(e);
        }
    }

    @Override
    public String getRuleSetName(int setId) throws ValidatorException {
        try {
            return extendedAPI.getRuleSetName(setId);
        } catch (Exception e) {
            logger.error("Error getting rule set name" , e);
            throw new ValidatorException(e);
        }
    }

    @Override
    @Transactional(readOnly=false)
    public String preRegistrationValidations(String baseUrl, String officialName, String activationId, String user, List<String>adminEmails)
            throws ValidatorException {
        try {
            logger.debug("initiating preregistration validations on repo "+baseUrl + " for user " + user);
         // a list to put rule ids
            List<Integer> ruleIds = new ArrayList<Integer>();
            // retrieve rule ids of the rule set used for registration validations    
            for(RuleSet ruleset: extendedAPI.getRuleSets())
                if (ruleset.getName().equals(regValRuleSet)) {
                    // Every rule set bearing the configured name contributes its ids, so several
                    // sets with that name would have their rules merged.
                    for (String ruleIdS: ruleset.getRuleIds())
                        ruleIds.add(Integer.parseInt(ruleIdS));
                }
            
            // if the rule set was empty, we have a critical success
            if (ruleIds.size() == 0) {
                // Mail errors are only logged, and the method returns after this block even
                // when sending fails.
                try{
                    logger.debug("Critical Success of preseregistration validations on repo "+baseUrl + " for user " + user + " because there were no rules in the 'Registration' set");
                    // Mail failures in this block are only logged, so the caller still gets null.
                    emailer.sendMail(adminEmails, "OpenAIRE Repository Registration", "A request has been sent to add your repository to the OpenAIRE compliant list of repositories. Please confirm by following this link:" + valBaseUrl + "/activateRepo.action?activationId=" + activationId, false, null);
                    List<String> rec = new ArrayList<String>();
                    rec.add(user);
                    emailer.sendMail(rec , "OpenAIRE Repository Registration", "The pre-registration validations on your repository were successful. An email has been send to the repository's administrators containing an activation link. When your repository is activated, it will be added to the list of OpenAIRE compliant repositories.", false, null);
                    rec.clear();
                    emailer.sendMail(rec , "OpenAIRE Repository Registration", "A new repository is ready to be added in the list of OpenAIRE compliant repositories: " + officialName + " Base URL: " +baseUrl, true, null);
                }catch (Exception e) {
                    logger.error("error during preregistration validations" , e);
                }
                return null;
            }

            List<Integer> contentRules = new ArrayList<Integer>();
            List<Integer> usageRules = new ArrayList<Integer>();
            for (int ruleId: ruleIds) {
                SgParameters rule = getRule(ruleId+"");
                // Only rules whose visible flag reads "1" count; hidden rules and rules of any
                // other job type are ignored.
                if (rule.getParamByName(RULE_VISIBLE).equals("1")) {
                    String jobType = rule.getParamByName(RULE_JOBTYPE);
                    if (jobType.equals("OAI Content Validation"))
                        contentRules.add(ruleId);
                    else if (jobType.equals("OAI Usage Validation"))
                        usageRules.add(ruleId);
                }
            }
            // if no specified rules were found, we have a critical success
            if (contentRules.size() == 0 && usageRules.size() == 0) {
                try{
                    logger.debug("Critical Success of preseregistration validations on repo "+baseUrl + " for user " + user + " because there were no content or usage rules in the 'Registration' set");
                    emailer.sendMail(adminEmails, "OpenAIRE Repository Registration", "A request has been sent to add your repository to the OpenAIRE compliant list of repositories. Please confirm by following this link:" + valBaseUrl + "/activateRepo.action?activationId=" + activationId, false, null);
                    List<String> rec = new ArrayList<String>();
                    rec.add(user);
                    emailer.sendMail(rec , "OpenAIRE Repository Registration", "The pre-registration validations on your repository were successful. An email has been send to the repository's administrators containing an activation link. When your repository is activated, it will be added to the list of OpenAIRE compliant repositories.", false, null);
                    rec.clear();
                    emailer.sendMail(rec , "OpenAIRE Repository Registration", "A new repository is ready to be added in the list of OpenAIRE compliant repositories: " + officialName, true, null);
                }catch (Exception e) {
                	logger.error("" , e);
                }
            }
            
            // create a job for each kind of rules found in the set
            SgParameters params = new SgParameters();
            // The usage job needs only user, type and base URL; the params object is rebuilt for
            // the content job so the two jobs share no parameter object.
            params.addParam(JOB_GENERAL_USER, user);
            params.addParam(JOB_GENERAL_TYPE, "OAI Usage Validation");
            params.addParam(JOB_OAIUSAGE_BASEURL, baseUrl);
            IJob job1 = null;
            if (usageRules.size()>0)
            	job1 = jobActionsAPI.addNewJob(params, usageRules);
            
            params = new SgParameters();
            params.addParam(JOB_GENERAL_USER, user);
            params.addParam(JOB_GENERAL_TYPE, "OAI Content Validation");
            params.addParam(JOB_OAICONTENT_BASEURL, baseUrl);
            // The content job is configured with random "false", records "1000000" and set
            // ec_fundedresources, all passed as strings.
            params.addParam(JOB_OAICONTENT_RANDOM, "false");
            params.addParam(JOB_OAICONTENT_RECORDS, "1000000");
            params.addParam(JOB_OAICONTENT_SET, "ec_fundedresources");
            IJob job2 = null;
            if (contentRules.size()>0)
                job2 = jobActionsAPI.addNewJob(params, contentRules);
            
            // -1 stands for an absent job, which PreRegistrationListener treats as already done
            // and fully compliant.
            int job1Id = -1;
            int job2Id = -1;
            if (job1 != null)
                job1Id = job1.getJob().getId();
            if (job2 != null)
                job2Id = job2.getJob().getId();
            // One listener is shared by both jobs so it can wait until each has reported before
            // deciding the outcome.
            PreRegistrationListener listener = new PreRegistrationListener(job1Id, job2Id, officialName, activationId, user, adminEmails, baseUrl);
            // Listeners are attached before either job starts, so even a job that ends at once
            // reports to the listener.
            if (job1 != null)
                job1.addListener(listener);
            if (job2 != null)
                job2.addListener(listener);
            if (job1 != null)
            	jobRunner.startJob(job1);
            if (job2 != null)
            	jobRunner.startJob(job2);
            return null;
        } catch (Exception e) {
            logger.error("Error running preregistration validations", e);
            throw new ValidatorException(e);
        }
    }
    
	/* (non-Javadoc)
	 * @see gr.zaltelin.di.validator.api.Validator#listSetNames(java.lang.String)
	 */
	@Override
	public List<String> listSetNames(String baseUrl) throws ValidatorException {
		try {
			logger.debug("getting set names from " + baseUrl);
			OaiPmhServer harvester = new OaiPmhServer(baseUrl);
			SetsList setList = harvester.listSets();
			ResumptionToken token = setList.getResumptionToken();
			List<Set> sets = new ArrayList<Set>();
			sets.addAll(setList.asList());
			while (token != null) {
				setList = harvester.listSets(token);
				token = setList.getResumptionToken();
				sets.addAll(setList.asList());
			}
			List<String> ret = new ArrayList<String>();
			for (Set set : sets)
				ret.add(set.getSpec());
			return ret;
		}catch (Exception e) {
			logger.error("Error listing sets for repository " + baseUrl, e);
			throw new ValidatorException(e);
		}
	}

    /* (non-Javadoc)
     * @see gr.zaltelin.di.validator.api.Validator#identifyRepository(java.lang.String)
     */
    @Override
    public boolean identifyRepository(String baseUrl) {
    	logger.debug("sending identify request to repo " + baseUrl);
		OaiPmhServer harvester = new OaiPmhServer(baseUrl);
		// an empty base url is never queried
		if (baseUrl.trim().isEmpty())
		    return false;
		Identification identification;
		try {
			identification = harvester.identify();
			DOMWriter d4Writer = new DOMWriter();
			// The XPath API works on W3C DOM nodes, so the dom4j response tree is written out to
			// one first.
			Document d = d4Writer.write(identification.getResponse());
			return verifyIdentify(d);
		} catch (OAIException e) {
			logger.debug("Could not get response form " + baseUrl);
			return false;
		} catch (XPathExpressionException e) {
			logger.debug("Error verifying identify response", e);
			return false;
		} catch (DocumentException e) {
			logger.debug("Error verifying identify response", e);
			return false;
		}
    }
    
    
	/**
	 * Returns true when the string value of an Identify element under the OAI-PMH root is
	 * non-empty. Only the "oai" prefix resolves, to the OAI-PMH 2.0 namespace; any other prefix
	 * maps to null. Example: an Identify response whose repositoryName has text yields that text
	 * and so true. An error response without Identify yields "" and so false.
	 */
	private static boolean verifyIdentify(Document doc)
			throws XPathExpressionException {
		NamespaceContext ctx = new NamespaceContext() {

			@Override
			public String getNamespaceURI(String prefix) {
				String uri;
				if (prefix.equals("oai"))
					uri = "http://www.openarchives.org/OAI/2.0/";
				else
					uri = null;
				return uri;
			}

			// Dummy implementation - not used!
			@Override
			public Iterator<String> getPrefixes(String val) {
				return null;
			}

			// Dummy implemenation - not used!
			@Override
			public String getPrefix(String uri) {
				return null;
			}
		};

		String xpathStr = "//oai:OAI-PMH/oai:Identify";
		XPathFactory xpathFact = XPathFactory.newInstance();
		XPath xpath = xpathFact.newXPath();
		xpath.setNamespaceContext(ctx);

		// evaluate returns the string value of the first matching node, or an empty string when no
		// node matches.
		String result = xpath.evaluate(xpathStr, doc);

		if (result != null && !result.equals(""))
		{
			return true;
		} else
		{
			return false;
		}

	}
	
	@Override
	public boolean userOverridesRepoRegistration(String user) throws ValidatorException {
		logger.debug("checking if user " + user + " overrides repo registration procedures");
		if (repoRegistrationOverride.contains(user))
			return true;
		return false;
	}
	
		
	/**
	 * Renders a millisecond span at the coarsest unit needed, truncating any remainder: under a
	 * minute only seconds, under an hour minutes and seconds, otherwise hours, minutes and
	 * seconds. Examples: 59,999 ms gives "59 secs", and 125,000 ms gives secs 125 and mins 2, then
	 * secs 5, so "2 mins 5 secs".
	 */
	private String formatTime(long mills) {
		long secs = mills / 1000;
		long mins = secs / 60;
		if (mins == 0)
			return secs + " secs";
		secs = secs % 60;
		long hours = mins / 60;
		if (hours == 0)
			return mins + " mins " + secs + " secs";
		mins = mins % 60;
		return hours + " hours " + mins + " mins " + secs + " secs";
	}
	
	public DbKit getDbKit() {
		return dbKit;
	}
	public void setDbKit(DbKit dbKit) {
		this.dbKit = dbKit;
	}
	public ExtendedAPI getExtendedAPI() {
		return extendedAPI;
	}
	public void setExtendedAPI(ExtendedAPI extendedAPI) {
		this.extendedAPI = extendedAPI;
	}
    public JobActionsAPI getJobActionsAPI() {
        return jobActionsAPI;
    }
    public void setJobActionsAPI(JobActionsAPI jobActionsAPI) {
        this.jobActionsAPI = jobActionsAPI;
    }

    public void setRuleActionsAPI(RuleActionsAPI ruleActionsAPI) {
        this.ruleActionsAPI = ruleActionsAPI;
    }
    
    public RuleActionsAPI getRuleActionsAPI() {
        return ruleActionsAPI;
    }

    public String getRegValRuleSet() {
        return regValRuleSet;
    }

    public void setRegValRuleSet(String regValRuleSet) {
        this.regValRuleSet = regValRuleSet;
    }

    public JobRunner getJobRunner() {
        return jobRunner;
    }
    
    public void setJobRunner(JobRunner jobRunner) {
        this.jobRunner = jobRunner;
    }

    public void setJppfManagementHost(String jppfManagementHost) {
        this.jppfManagementHost = jppfManagementHost;
    }

    public String getJppfManagementHost() {
        return jppfManagementHost;
    }

    public void setJppfManagementPort(int jppfManagementPort) {
        this.jppfManagementPort = jppfManagementPort;
    }

    public int getJppfManagementPort() {
        return jppfManagementPort;
    }
    
    @Override
    public Map<String, String> getRuleSetMap() throws Exception {
        Map<String, String> map = new HashMap<String, String>();
        ResultSet rs = dbKit.executeQuery("select id, name from rule_sets where visible=1");
        while (rs.next()) {
            logger.debug(rs.getString(1) + "-" + rs.getString(2));
            map.put(rs.getInt(1)+"", rs.getString(2));
        }
        return map;
    }
    
    public void setRepoRegistrationOverride(String repoRegistrationOverride) {
		// Splits on commas and trims each piece, so "u1, u2" adds "u1" and "u2"; entries are
		// appended to the existing list.
		String [] recps = repoRegistrationOverride.split(",");
		for (String recp: recps) {
			recp = recp.trim();
			this.repoRegistrationOverride.add(recp);
		}
	}

    public IRepoActions getRepoAPI() {
        return repoAPI;
    }

    public void setRepoAPI(IRepoActions repoAPI) {
        this.repoAPI = repoAPI;
    }

	public Emailer getEmailer() {
		return emailer;
	}

	public void setEmailer(Emailer emailer) {
		this.emailer = emailer;
	}

	public String getValBaseUrl() {
		return valBaseUrl;
	}

    public DataSource getOpenaireDataSource() {
        return openaireDataSource;
    }

    public void setOpenaireDataSource(DataSource openaireDataSource) {
        this.openaireDataSource = openaireDataSource;
    }

	/**
	 * Collects the outcomes of the up to two pre-registration jobs and sends the final mails. A
	 * job counts as passed when done reports a positive score, and once both have passed
	 * criticalSuccess runs. A zero or negative score, or a failed call from either job, runs
	 * criticalFailure at most once. criticalFailure mails the user, deletes the repository through
	 * repoAPI and clears its compliance flag through openaireDataSource. As an inner class it uses
	 * the outer instance's emailer, valBaseUrl, repoAPI and data source, and its report methods
	 * are synchronized so reports from the two jobs are handled one at a time.
	 */
	class PreRegistrationListener implements JobListener {

		/**
		 * Logger
		 */
		private Logger logger = Logger.getLogger(PreRegistrationListener.class);
		/**
		 * Id of the first job
		 */
		private int jobId1;
		/**
		 * Id of the second job
		 */
		private int jobId2;
		/**
		 * The activation id sent to the administrators
		 */
		private String activationId;
		/**
		 * Email of user that started the jobs
		 */
		private String usermail;
		/**
		 * The emails of repositories administrators
		 */
		private List<String> adminEmails;
		/**
		 * The base url of the repository
		 */
		private String baseurl;
		/**
		 * The name of the repository
		 */
		private String officialName;
		
		/**
		 * True if first job is done
		 */
		private boolean job1Success = false;
		/**
		 * True if first job completely succeeded
		 */
		private boolean job1Hundrend = false;

		/**
		 * True if second job is done
		 */
		private boolean job2Success = false;
		/**
		 * True if second job completely succeeded
		 */
		private boolean job2Hundrend = false;

		/**
		 * Scores are kept only for the success log message.
		 */
		private double score1 = 0.0d;
		private double score2 = 0.0d;
		
		/**
		 * Set after the first failure report, so later zero scores or failures do not resend
		 * failure mail or repeat the cleanup.
		 */
		private boolean critFailDone = false;
		/**
		 * The listener's constructor
		 * @param jobId1, the id of the first job, -1 if there is none
		 * @param jobId2, the id of the second job, -1 if there is none
		 * @param officialName, the repository's official name
		 * @param activationId, the activation id sent to the administrators
		 * @param usermail, the user's email
		 * @param adminEmails, the email of repo administrators
		 * @param baseurl, the repository's baseurl
		 */
		public PreRegistrationListener(int jobId1, int jobId2, String officialName, String activationId, String usermail, List<String> adminEmails, String baseurl) {
			logger.debug("creating a pre-registration listener for job " + jobId1 + " and " + jobId2 + " on repo " + baseurl);
			this.jobId1 = jobId1;
			this.jobId2 = jobId2;
			this.activationId = activationId;
			this.usermail = usermail;
			this.adminEmails = adminEmails;
			this.officialName = officialName;
			this.baseurl = baseurl;
			// a missing job counts as done and fully compliant
			if (jobId1 == -1) {
			    job1Success = true;
			    job1Hundrend = true;
			}
            if (jobId2 == -1) {
                job2Success = true;
                job2Hundrend = true;
            }
		}
		
		/**
		 * Marks a job as done. If both jobs are marked as done, criticalSuccess() 
		 * is called
		 */
		@Override
		public synchronized void done(int jobId, double score) {
			logger.debug("Pregistration job " + jobId + " finished");
			if (score > 0) {
				if (jobId == jobId1) {
					job1Success = true;
					score1 = score;
					// Full compliance needs exactly 100.0; 99.9 counts as passed but not complete.
					if (score == 100.0d)
						job1Hundrend = true;
				}else if (jobId == jobId2) {
					job2Success = true;
					score2 = score;
					if (score == 100.0d)
						job2Hundrend = true;
				}else
					logger.error("a job finished that was not one of the preregistration jobs!");
				
				// Checked after every positive report, so the second job to pass triggers the
				// success mails; a missing job was already marked as passed in the constructor.
				if (job1Success && job2Success)
					criticalSuccess();
			} else {
				// The flag is set after the call, so only the first zero score or failure does the
				// cleanup.
				if (!critFailDone)
					criticalFailure();
				critFailDone=true;
			}
		}
		
		/**
		 * Failure means a critical failure
		 */
		@Override
		public synchronized void failed(int jobId, Exception e) {
			logger.debug("Pregistration job " + jobId + " failed with exception: " + e);
			if (!critFailDone)
				criticalFailure();
			critFailDone=true;
		}
		
		/**
		 * A critical success means that the two jobs had non-zero score
		 */
		private void criticalSuccess() {
			try{
				logger.debug("Critical Success of pre-registration validations on repo "+baseurl + " with scores (" + score1 + ", " + score2 +")");
				if (job1Hundrend && job2Hundrend) // both reached 100% compliance
				    emailer.sendMail(adminEmails, "OpenAIRE Repository Registration", "A request has been send to add your repository to the OpenAIRE compliant list of repositories. Please confirm by following this link:\n" + valBaseUrl + "/activateRepo.action?activationId=" + activationId + "\n\nWe also encourage you to display the following logo at your repository's homepage to indicate that it is 100% OpenAIRE compliant: " + valBaseUrl + "/jsps/images/compliant.png", false, null);
                else
                    emailer.sendMail(adminEmails, "OpenAIRE Repository Registration", "A request has been send to add your repository to the OpenAIRE compliant list of repositories. Please confirm by following this link:\n" + valBaseUrl + "/activateRepo.action?activationId=" + activationId, false, null);
				List<String> rec = new ArrayList<String>();
				rec.add(this.usermail);
				emailer.sendMail(rec, "OpenAIRE Repository Registration", "The pre-registration validations on your repository were successful. Nevertheless, some erros might still exists. We strongly recommend reviewing the results of the validations and correcting any errors found:\n" + valBaseUrl +"/prepareSummary.action?jobId=" + jobId1 + "\n" + valBaseUrl + "/prepareSummary.action?jobId=" + jobId2 + "\n\nAn email has been send to the repository's administrators containing an activation link. When your repository is activated, it will be added to the list of OpenAIRE compliant repositories.", false, null);
				rec.clear();
				emailer.sendMail(rec, "OpenAIRE Repository Registration", "A new repository is ready to be added in the list of OpenAIRE compliant repositories: " + officialName + "\n\nBase URL: " + baseurl, true, null);
			}catch (Exception e) {
				logger.error("" , e);
			}
		}
		
		/**
		 * A critical failure means that at least one of the jobs had zero score
		 */
		private void criticalFailure() {
			try{
				logger.debug("Critical Failure of pre-registration validations on repo "+baseurl);
				List<String> rec = new ArrayList<String>();
				rec.add(this.usermail);
				emailer.sendMail(rec, "OpenAIRE Repository Registration", "The pre-registration validations on your repository were unsuccessful and the registration cannot continue. Please review the results of these validations and correct any errors: \n" + valBaseUrl +"/prepareSummary.action?jobId=" + jobId1 + "\n" + valBaseUrl + "/prepareSummary.action?jobId=" + jobId2 , false, null);
				emailer.sendMail(new ArrayList<String>(), "OpenAIRE Repository Registration", "The pre-registration validations on " + officialName + " were unsuccessful and the registration cannot continue. Review the validation results here: \n" + valBaseUrl +"/prepareSummary.action?jobId=" + jobId1 + "\n" + valBaseUrl + "/prepareSummary.action?jobId=" + jobId2, true, null);
				logger.debug("deleting repo " + officialName + " from IS");
				repoAPI.deleteRepo(officialName);
				Connection conn = null;
				try {
					logger.debug("setting repo " + officialName + " to not openaire compliant");
	                conn = openaireDataSource.getConnection();
	                // Auto-commit is off so the update is committed explicitly; if anything throws
	                // before commit, the update is not committed and the finally block still
	                // closes the connection.
	                conn.setAutoCommit(false);
	                PreparedStatement stm = conn
	                        .prepareStatement("UPDATE datasources SET openairecompliant=false WHERE official_name = ?");
	                stm.setString(1, officialName);
	                stm.executeUpdate();
	                stm.close();
	                conn.commit();
	                logger.debug(officialName + " set as openaire compliant");
				} catch (Exception e) {
					throw e;
				} finally {
					if (conn != null)
						conn.close();
				}
			}catch (Exception e) {
				logger.error("" , e);
			}
		}
	}
}
