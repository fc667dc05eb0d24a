/*
 * Reads and writes job and task rows for the validator through DbKit, using SQL built by string
 * concatenation. addNewJob stores a job's general and type-specific rows, links its rules in
 * rulesinjob and returns an IJob handler from the Spring-backed JobHandlerFactory. restartJob
 * rebuilds a handler from the stored rule links. The status methods move a job to working and then
 * to finished, with a score or with error text. getJobSummary and getTasksOfJob read the per-task
 * results back. dbkit and jobHandlerFactory must both be injected before use.
 */
package gr.zaltelin.di.validator.api;

import gr.zaltelin.di.validator.constants.FieldNames;
import gr.zaltelin.di.validator.constants.JobTypes;
import gr.zaltelin.di.validator.constants.TableNames;
import gr.zaltelin.di.validator.database.DbKit;
import gr.zaltelin.di.validator.jobs.JobFactory;
import gr.zaltelin.di.validator.jobs.JobInfo;
import gr.zaltelin.di.validator.providers.GenericProvider;
import gr.zaltelin.di.validator.providers.ProviderFactory;
import gr.zaltelin.di.validator.rules.Rule;
import gr.zaltelin.di.validator.rules.RuleFactory;

import java.io.Writer;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Methods run read-only inside the caller's transaction or a new one; the writing methods override
 * readOnly.
 */
@Transactional(readOnly = true, propagation = Propagation.REQUIRED)
public class JobActionsAPI {
	
	private DbKit dbkit = null;

	/**
	 * Package-visible and set through its setter; addNewJob and restartJob call it, so it must be
	 * set before them.
	 */
	JobHandlerFactory jobHandlerFactory = null;
	
	/**
	 * Returns null when the job row is missing or its error information holds text other than
	 * blank or the literal "NULL"; otherwise returns one Entry per distinct rule that has tasks
	 * for the job.
	 */
	public List<Entry> getJobSummary(int jobId) throws Exception{
		List<Entry> entries = null;
		
	
		ResultSet rs = dbkit.executeQuery("select "+FieldNames.JOB_GENERAL_ERRORINFORMATION+" from jobs where "+FieldNames.JOB_GENERAL_ID+"="+jobId);
		if (!rs.next()){
			return null;
		}
		// Jobs ended through setJobStatusToError store error text, so their summary is null.
		if (rs.getString(1)!=null && !rs.getString(1).trim().equals("") && !rs.getString(1).trim().equals("NULL")){
			return null;
		}else{
			entries = new ArrayList<Entry>();
		}
		
			// Rule ids are collected first because rs is reassigned inside the loop below.
			rs = dbkit.executeQuery("select distinct rule_id from tasks where job_id="+jobId);
			List<Integer> ruleIds = new ArrayList<Integer>();
			while (rs.next()){
				ruleIds.add(rs.getInt(1));
			}
			
			for (int ruleId: ruleIds){
				int successes = 0;
				int total = 0;
				List<String> errors = new ArrayList<String>();
				Entry entry = new Entry();
				// Only finished tasks count; for example 3 finished with 2 successes gives "2/3",
				// the failing task's record_identifier in errors, and hasErrors true.
				rs = dbkit.executeQuery("select success, record_identifier from tasks where job_id="+jobId+" and rule_id="+ruleId+" and status='finished'");
				while (rs.next()){
					total++;
					if (rs.getBoolean(1)){
						successes++;
					}else{
						errors.add(rs.getString(2));
					}
				}
				if (total>0){
					entry.setSuccesses(successes+"/"+total);
				}else{
					// With no finished tasks the tally is "--", and hasErrors stays false because
					// 0<0 is false.
					entry.setSuccesses("--");
				}
				entry.setErrors(errors);
				
				rs = dbkit.executeQuery("select name, description, weight from rules where id="+ruleId);
				// A rules row must exist for every rule id found in tasks.
				rs.next();
				entry.setName(rs.getString(1));
				entry.setDescription(rs.getString(2));
				entry.setWeight(rs.getInt(3));
				entry.setRuleId(ruleId);
				
				if (successes<total){
					entry.setHasErrors(true);
				}else{
					entry.setHasErrors(false);
				}
				
				entries.add(entry);
				
			}
			
		
		
		return entries;
	}
	
	
	public List<SgParameters> getTasksOfJob (int id) throws Exception{
		Logger logger = Logger.getLogger(JobActionsAPI.class);
		logger.debug("Getting tasks of job "+id+" from database");
		
		List<SgParameters> lretpars = new ArrayList<SgParameters>();
		
		// Column names come from MySQL "show columns", so every column of tasks becomes a
		// parameter keyed by its name, with its value read as a string.
		ResultSet rs = dbkit.executeQuery("show columns from tasks");

		List<String> colnames = new ArrayList<String>();
		while (rs.next()){
			colnames.add(rs.getString(1));
		}

		// One SgParameters is built for each task row of the job.
		rs = dbkit.executeQuery("select * from tasks where job_id="+id);
		while (rs.next()){
			SgParameters retpars = new SgParameters();
			for (int i=0; i<colnames.size(); i++){
				retpars.addParam(colnames.get(i), rs.getString(colnames.get(i)));
			}
			lretpars.add(retpars);
		}
		
		return lretpars;
	}
	
	
	public SgParameters getJob (SgParameters params) throws Exception{
		Logger logger = Logger.getLogger(JobActionsAPI.class);
		logger.debug("Getting job from database");

		String idstr = params.getParamByName(FieldNames.JOB_GENERAL_ID);
		SgParameters retpars = new SgParameters();
		
		
		int id = 0;
		// A missing id adds an error but does not stop the method: parseInt(null) then throws, a
		// second error is added, id stays 0, and the lookup still runs.
		if (idstr == null){
			retpars.addParam("backend-error", "error.parametersMissing.jobId");
		}
		
		try{
			id = Integer.parseInt(idstr);
		}catch (Exception e){
			logger.error("An id was not numerical", e);
			retpars.addParam("backend-error", "error.badParameter.idNotNumerical");
		}
		
		ResultSet rs = dbkit.executeQuery("show columns from jobs");
		List<String> colnames = new ArrayList<String>();
		while (rs.next()){
			colnames.add(rs.getString(1));
		}
		
		rs = dbkit.executeQuery("select * from jobs where "+FieldNames.JOB_GENERAL_ID+"="+id);
		while (rs.next()){
			for (int i=0; i<colnames.size(); i++){
				retpars.addParam(colnames.get(i), rs.getString(colnames.get(i)));
			}
		}
		// The list is cleared so it can be reused for the type-specific table.
		colnames.clear();
		
		// now put job type specific params
		
		String table = TableNames.getTableNameByClass(JobTypes.getClassOfType(retpars.getParamByName(FieldNames.JOB_GENERAL_TYPE)));
		if (table==null) return retpars;

		rs = dbkit.executeQuery("show columns from "+table);
		while (rs.next()){
			colnames.add(rs.getString(1));
		}
		
		// Type-specific rows point back to the job through the "Jobs_"-prefixed id column.
		rs = dbkit.executeQuery("select * from "+table+" where Jobs_"+FieldNames.JOB_GENERAL_ID+"="+id);
		while (rs.next()){
			for (int i=0; i<colnames.size(); i++){
				retpars.addParam(colnames.get(i), rs.getString(colnames.get(i)));
			}
			
		}
		
		return retpars;
	}
	
	@Transactional (readOnly=false)
	public IJob addNewJob (SgParameters params, List<Integer> ruleIds) throws Exception{

		/*
		 * first get type in order to get the correct job type/provider/validator
		 */
		Logger log = Logger.getLogger(JobActionsAPI.class);

		JobInfo job = JobFactory.getJobByType(params.getParamByName(FieldNames.JOB_GENERAL_TYPE));
		if (job == null) {
			log.warn("Unprescified or unknown job type");
			throw new Exception("error.badParameter.unknownType");
		}

		String err = job.checkParams(params);
		if (err != null) {
			log.warn(err);
			throw new Exception(err);
		}

		job.storeGeneral(params, dbkit);

		// MySQL's last_insert_id() gives the id generated by the storeGeneral insert only if no
		// other insert runs on the connection in between.
		ResultSet rs = dbkit.executeQuery("select last_insert_id()");

		rs.next();
		int id = rs.getInt(1);

		job.store(params, id, dbkit);
		GenericProvider provider = ProviderFactory.getProviderByJobType(params.getParamByName(FieldNames.JOB_GENERAL_TYPE));

		job.initByParams(params);
		job.setId(id);

		// These links are what restartJob later reads to recover the job's rules.
		for (int ruleId:ruleIds){
			// insert into rulesinjob
			dbkit.executeUpdate("insert into rulesinjob (jobs_id, rule_id) values ("+id+", "+ruleId+")");
		}
		
		IJob jobHandler = jobHandlerFactory.createJobHandler();
		jobHandler.setJob(job);
		jobHandler.setProvider(provider);
		jobHandler.setParams(params);
		jobHandler.setRuleIds(ruleIds);
		
		List<Rule> rules = new ArrayList<Rule>();
		for (int ruleId:ruleIds){
			// Each rule's type column selects the Rule class; general fields are loaded before
			// type-specific ones.
			ResultSet typeRs = dbkit.executeQuery("select type from rules where id="+ruleId);
			typeRs.next();
			Rule rule = RuleFactory.getRuleByType(typeRs.getString(1));
			rule.initGeneralByDb(ruleId, dbkit);
			rule.initByDb(ruleId, dbkit);
			rules.add(rule);
		}
		jobHandler.setRules(rules);
		
		jobHandler.setUser(params.getParamByName(FieldNames.JOB_GENERAL_USER));
		
		return jobHandler;
	}
	
	@Transactional (readOnly=false)
	public IJob restartJob(SgParameters params) throws Exception{
		/*
		 * first get type in order to get the correct job type/provider/validator
		 */
		Logger log = Logger.getLogger(JobActionsAPI.class);
		
		JobInfo job = JobFactory.getJobByType(params.getParamByName(FieldNames.JOB_GENERAL_TYPE));
		if (job == null) {
			log.warn("Unprescified or unknown job type");
			throw new Exception("error.badParameter.unknownType");
		}

		String err = job.checkParams(params);
		if (err != null) {
			log.warn(err);
			throw new Exception(err);
		}


		GenericProvider provider = ProviderFactory.getProviderByJobType(params.getParamByName(FieldNames.JOB_GENERAL_TYPE));

		job.initByParams(params);
		// The id parameter must be numeric, or NumberFormatException is thrown after the provider
		// was created.
		job.setId(Integer.parseInt(params.getParamByName(FieldNames.JOB_GENERAL_ID)));
		
		List<Integer> ruleIds = new ArrayList<Integer>();
		ResultSet rs = dbkit.executeQuery("select rule_id from rulesinjob where jobs_id="+params.getParamByName(FieldNames.JOB_GENERAL_ID));
		while (rs.next()){
			ruleIds.add(rs.getInt(1));
		}
		
		
		IJob jobHandler = jobHandlerFactory.createJobHandler();
		jobHandler.setJob(job);
		jobHandler.setProvider(provider);
		jobHandler.setParams(params);
		jobHandler.setRuleIds(ruleIds);
		// Progress is reset to 0 so the restarted run reports from the start.
		dbkit.executeUpdate("update jobs set "+FieldNames.JOB_GENERAL_PROGRESS+"=0 where "+FieldNames.JOB_GENERAL_ID+"="+job.getId());
		
		return jobHandler;
	}
	
	public boolean jobBelongsToUser(int jobId, String email) throws SQLException{
		boolean ret;
		// True when a job row has this id and its user field equals the given email.
		ResultSet rs = dbkit.executeQuery("select * from jobs where "+FieldNames.JOB_GENERAL_ID+"="+jobId+" and "+FieldNames.JOB_GENERAL_USER+"='"+DbKit.prepareString(email)+"'");
		if (rs.next()){
			ret = true;
		}else{
			ret = false;
		}
		return ret;
	}

	
	
	@Transactional (readOnly = false)
	public void setJobToWorkingStatus(int id) throws Exception {
		dbkit.executeUpdate("update jobs set " + FieldNames.JOB_GENERAL_STATUS + "='working' where "+FieldNames.JOB_GENERAL_ID+"="+id);
	}

	@Transactional (readOnly=false)
	public void storeTaskParts(int ruleId, String dateStarted, int successful, 
			String errorInfo, String dateEnded, String validationObject, int jobId) throws Exception {
		// A task is first inserted as working, and its generated id is then used to update the
		// same row to finished with the result, error text, end time and record identifier.
		dbkit.executeUpdate("insert into tasks ("+FieldNames.TASK_JOBID+", "+FieldNames.TASK_RULEID+", "
				+FieldNames.TASK_STARTED+", "+FieldNames.TASK_STATUS+") values ("+jobId+", "
				+ruleId+", '"+DbKit.prepareString(dateStarted)+"', '"+"working"+"')");
		
		ResultSet rs = dbkit.executeQuery("select last_insert_id()");
		rs.next();
		int taskId = rs.getInt(1);
		
		dbkit.executeUpdate("update tasks set status='finished', success="+successful+", error_information="
				+ "'"+DbKit.prepareString(errorInfo)+"', ended='"+DbKit.prepareString(dateEnded)+"', record_identifier='"
				+DbKit.prepareString(validationObject)+"' where id="+taskId);
	}

	@Transactional (readOnly=false)
	public void setJobToFinishedStatus(double score, String timeJobEnded, int jobId) throws Exception{
		dbkit.executeUpdate("update jobs set "+FieldNames.JOB_GENERAL_ENDED+"='"+DbKit.prepareString(timeJobEnded)
				+"', "+FieldNames.JOB_GENERAL_STATUS+"='finished', "+FieldNames.JOB_GENERAL_SCORE+"="+score+" where "
				+FieldNames.JOB_GENERAL_ID+"="+jobId);
	}

	@Transactional (readOnly=false)
	public void setJobStatusToError (Writer writer, int jobId) throws Exception{
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		dbkit.executeUpdate("update jobs set "+FieldNames.JOB_GENERAL_ENDED+"='"+DbKit.prepareString(sdf.format(cal.getTime()))
				+"', "+FieldNames.JOB_GENERAL_STATUS+"='finished', "+FieldNames.JOB_GENERAL_SCORE
				+"="+0+", "+FieldNames.JOB_GENERAL_ERRORINFORMATION+"='"+DbKit.prepareString(writer.toString())+"' where "
				+FieldNames.JOB_GENERAL_ID+"="+jobId);
	}
	
	@Transactional (readOnly=false)
	public void updateJobProgress(int done, int total, int jobId) throws Exception {
		// For example done 1 of 3 gives 0.333, stored as 33. With total 0, float division gives
		// NaN when done is 0, which rounds to 0, and Infinity otherwise, which rounds to
		// Integer.MAX_VALUE.
		float perc = ((float) done)/total;
		int progress = Math.round(perc*100);
		
		dbkit.executeUpdate("update jobs set "+FieldNames.JOB_GENERAL_PROGRESS+"="+progress+" where "+FieldNames.JOB_GENERAL_ID+"="+jobId);
	}
	
	public DbKit getDbkit() {
		return dbkit;
	}

	public void setDbkit(DbKit dbkit) {
		this.dbkit = dbkit;
	}

	public JobHandlerFactory getJobHandlerFactory() {
		return jobHandlerFactory;
	}

	public void setJobHandlerFactory(JobHandlerFactory jobHandlerFactory) {
		this.jobHandlerFactory = jobHandlerFactory;
	}
}
