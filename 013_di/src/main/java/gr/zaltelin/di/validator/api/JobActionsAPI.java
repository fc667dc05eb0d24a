/*
 * Saves and reloads validation jobs, their rules and the per-record task results by running SQL
 * strings on an injected DbKit, and builds IJob handlers that hold a job, its provider, its params
 * and its rules. addNewJob builds a handler from caller params, and restartJob builds one from a
 * stored row read by getJob. getPendingJobs runs getJob and then restartJob for each unfinished or
 * suspended job. The status, progress, task and error setters write the rows that getJobSummary
 * later adds up. Both dbkit and jobHandlerFactory must be injected through their setters before
 * any method is called.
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
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Methods without their own annotation run read-only. REQUIRED makes nested calls, such as getJob
 * from getPendingJobs, join the caller's transaction.
 */
@Transactional(readOnly=true,propagation=Propagation.REQUIRED)
public class JobActionsAPI {

	private static Logger logger = Logger.getLogger(JobActionsAPI.class);
	
	/**
	 * Every query and update in this class goes through this object, so it must be set before any
	 * call.
	 */
	private DbKit dbkit = null;
	
	
	/**
	 * Supplies a new IJob for addNewJob and restartJob. It is package-private and is injected
	 * through its setter.
	 */
	JobHandlerFactory jobHandlerFactory = null;	

	
	@Transactional(readOnly=false,propagation=Propagation.REQUIRED)
	public void stopJobs() throws ValidatorException {
		try {
			logger.debug("Stoping incomplete validations");
			ResultSet rs = dbkit.executeQuery("select "+FieldNames.JOB_GENERAL_ID+
												" from jobs where "+FieldNames.JOB_GENERAL_STATUS+"!='finished'");
			// Each job whose status is not 'finished' gets a row in suspendedjobs. getPendingJobs
			// later reads that table and empties it.
			while (rs.next()) {
				dbkit.executeUpdate("insert into suspendedjobs (id) values ("+rs.getInt(1)+")");
			}
		}
		catch (Exception e) {
			logger.error("Error stoping jobs",e);
			throw new ValidatorException(e);
		}
	}
	
	@Transactional(readOnly=false,propagation=Propagation.REQUIRED)
	public List<IJob> getPendingJobs() throws ValidatorException {
		List<IJob> ret = new ArrayList<IJob>();
		try {
			logger.debug("Retrieving pending validations for restarting them");
			// Selects jobs that are listed in suspendedjobs or are not finished. A job in both
			// sets still yields one id, because the outer select reads the jobs table.
			ResultSet rs = dbkit.executeQuery("select distinct j.id from jobs j where j.id in (select id from suspendedjobs) or j."+FieldNames.JOB_GENERAL_STATUS+" != 'finished'");
			while (rs.next()) {
				SgParameters params = new SgParameters();
				params.addParam(FieldNames.JOB_GENERAL_ID, String.valueOf(rs.getInt(1)));
				SgParameters job = getJob(params);
				// The stored value is numeric text. It becomes "false" for "0" and "true" for any
				// other value before checkParams and initByParams in restartJob read it. If the
				// value is absent, it stays absent.
				String random = job.getParamByName(FieldNames.JOB_OAICONTENT_RANDOM);
				if (random != null) {
					if (random.equals("0"))
						random = "false";
					else
						random = "true";
					job.addParam(FieldNames.JOB_OAICONTENT_RANDOM, random);
				}
				// Old task rows are removed before the restart, so getJobSummary does not mix the
				// previous run's results with the new run's results.
				dbkit.executeUpdate("delete from tasks where "+FieldNames.TASK_JOBID+"="+rs.getInt(1));
				IJob jobHandler = restartJob (job);
				ret.add(jobHandler);
			}
			// Runs only after every selected job has been restarted. An exception earlier skips
			// this delete, so the ids stay for the next call.
			dbkit.executeUpdate("delete from suspendedjobs");
		}
		catch (Exception e) {
			logger.error("Error getting pending jobs",e);
			throw new ValidatorException(e);
        }
		return ret;
	}
	
	/**
	 * Returns one Entry per distinct rule that has tasks for the job. It returns null when the job
	 * has error information, because entries is only created on the no-error branch.
	 */
	public List<Entry> getJobSummary (int jobId) throws Exception {
		try {
			logger.debug("Getting job summary for job "+jobId);	
			List<Entry> entries = null;
			ResultSet rs = dbkit.executeQuery("select "+FieldNames.JOB_GENERAL_ERRORINFORMATION+" from jobs where "+FieldNames.JOB_GENERAL_ID+"="+jobId);
			rs.next();
			// jobs that ended with an error have no summary
			if (rs.getString(1)==null || rs.getString(1).trim().equals("") || rs.getString(1).trim().equals("NULL")) {
				entries = new ArrayList<Entry>();
				rs = dbkit.executeQuery("select distinct rule_id from tasks where job_id="+jobId);
				List<Integer> ruleIds = new ArrayList<Integer>();
				while (rs.next())
					ruleIds.add(rs.getInt(1));
				for (int ruleId : ruleIds) {
					int successes = 0;
					int total = 0;
					List<String> errors = new ArrayList<String>();
					Entry entry = new Entry();
					// Only finished tasks count. storeTaskParts writes success as 1 or 0, which is
					// read here as a boolean, and the record identifiers of failed tasks are
					// collected in errors.
					rs = dbkit.executeQuery("select success, record_identifier from tasks where job_id="+jobId+" and rule_id="+ruleId+" and status='finished'");
					while (rs.next()) {
						total++;
						if (rs.getBoolean(1))
							successes++;
						else
							errors.add(rs.getString(2));
					}
					// Example: three finished tasks with two successes give "2/3" and hasErrors
					// true. A rule with no finished tasks gives "--" and, since 0 < 0 is false,
					// hasErrors false.
					if (total > 0)
						entry.setSuccesses(successes+"/"+total);
					else
						entry.setSuccesses("--");
					entry.setErrors(errors);
					// Name, description and weight come from the rules table, so a rule id with no
					// rules row fails here.
					rs = dbkit.executeQuery("select name, description, weight from rules where id="+ruleId);
					rs.next();
					entry.setName(rs.getString(1));
					entry.setDescription(rs.getString(2));
					entry.setWeight(rs.getInt(3));
					entry.setRuleId(ruleId);
					if (successes < total)
						entry.setHasErrors(true);
					else
						entry.setHasErrors(false);
					entries.add(entry);
				}
			}
			return entries;
		}
		catch (Exception e) {
			logger.error("error getting job summary for job "+jobId,e);
			throw e;
		}
	}
	
	/**
	 * Returns each task row of the job as an SgParameters keyed by every column name of tasks,
	 * with values read as strings. The column list comes from show columns, so each column in the
	 * table is copied.
	 */
	public List<SgParameters> getTasksOfJob (int id) throws Exception {
		try {
			logger.debug("Getting tasks of job "+id+" from database");
			List<SgParameters> lretpars = new ArrayList<SgParameters>();
			ResultSet rs = dbkit.executeQuery("show columns from tasks");
			List<String> colnames = new ArrayList<String>();
			while (rs.next()) {
				colnames.add(rs.getString(1));
			}
			rs = dbkit.executeQuery("select * from tasks where job_id="+id);
			while (rs.next()) {
				SgParameters retpars = new SgParameters();
				for (int i=0;i<colnames.size();i++)
					retpars.addParam(colnames.get(i),rs.getString(colnames.get(i)));
				lretpars.add(retpars);
			}
			return lretpars;
		}
		catch (Exception e) {
			logger.error("error getting tasks of job "+id,e);
			throw e;
		}
	}
	
	/**
	 * Merges the general jobs row and the row of the type-specific table into one SgParameters.
	 * The table name comes from the job's type through JobTypes and TableNames. When that lookup
	 * gives null, only the general columns are returned.
	 */
	public SgParameters getJob (SgParameters params) throws Exception {
		String idstr = params.getParamByName(FieldNames.JOB_GENERAL_ID);
		try {
			logger.debug("Getting job from database with id "+idstr);
			SgParameters retpars = new SgParameters();
			int id = 0;
			// A missing id throws. A non-numeric id rethrows the exception from parseInt.
			if (idstr == null) {
				retpars.addParam("backend-error", "error.parametersMissing.jobId");
				throw new Exception("Job id must be specified in the parameters given");
			}
			try {
				id = Integer.parseInt(idstr);
			}
			catch (Exception e) {
				logger.error("A job id was not numerical: "+idstr,e);
				retpars.addParam("backend-error", "error.badParameter.idNotNumerical");
				throw e;
			}
			ResultSet rs = dbkit.executeQuery("show columns from jobs");
			List<String> colnames = new ArrayList<String>();
			while (rs.next()) {
				colnames.add(rs.getString(1));
			}
			rs = dbkit.executeQuery("select * from jobs where "+FieldNames.JOB_GENERAL_ID+"="+id);
			// If the id matches no row, nothing is added here.
			while (rs.next()) {
				for (int i=0;i<colnames.size();i++)
					retpars.addParam(colnames.get(i),rs.getString(colnames.get(i)));
			}
			// The same list is reused for the type table. Clearing it keeps the general column
			// names from being read against the second result set.
			colnames.clear();
			String table = TableNames.getTableNameByClass(JobTypes.getClassOfType(retpars.getParamByName(FieldNames.JOB_GENERAL_TYPE)));
			if (table == null)
				return retpars;
			rs = dbkit.executeQuery("show columns from "+table);
			while (rs.next()) {
				colnames.add(rs.getString(1));
			}
			// The type-specific row links to the job through a column named Jobs_ followed by the
			// general id field name.
			rs = dbkit.executeQuery("select * from "+table+" where Jobs_"+FieldNames.JOB_GENERAL_ID+"="+id);
			while (rs.next()) {
				for (int i=0;i<colnames.size();i++)
					retpars.addParam(colnames.get(i),rs.getString(colnames.get(i)));
			}
			return retpars;
		}
		catch (Exception e) {
			logger.error("error getting job "+idstr,e);
			throw e;
		}
	}
	
	@Transactional(readOnly=false)
	public IJob addNewJob (SgParameters params, List<Integer> ruleIds) throws Exception {
		try {
			logger.debug("Adding a new job in the db");
			JobInfo job = JobFactory.getJobByType(params.getParamByName(FieldNames.JOB_GENERAL_TYPE));
			if (job == null) {
				logger.error("Unspecified or unknown job type: "+params.getParamByName(FieldNames.JOB_GENERAL_TYPE));
				throw new Exception("Unspecified or unknown job type: "+params.getParamByName(FieldNames.JOB_GENERAL_TYPE));
			}
			String err = job.checkParams(params);
			if (err != null) {
				logger.error("error while checking params while adding a new job: "+err);
				throw new Exception("error while checking params while adding a new job: "+err);
			}
			job.storeGeneral(params,dbkit);
			// last_insert_id returns the key that storeGeneral's insert generated. store needs
			// that key to link the type-specific row, so storeGeneral, this query and store must
			// run in this order.
			ResultSet rs = dbkit.executeQuery("select last_insert_id()");
			rs.next();
			int id = rs.getInt(1);
			job.store(params,id,dbkit);
			GenericProvider provider = ProviderFactory.getProviderByJobType(params.getParamByName(FieldNames.JOB_GENERAL_TYPE));
			job.initByParams(params);
			job.setId(id);
			for (int ruleId : ruleIds) {
				dbkit.executeUpdate("insert into rulesinjob (jobs_id, rule_id) values ("+id+", "+ruleId+")");
			}
			IJob jobHandler = jobHandlerFactory.createJobHandler();
			jobHandler.setJob(job);
			jobHandler.setProvider(provider);
			jobHandler.setParams(params);
			jobHandler.setRuleIds(ruleIds);
			List<Rule> rules = new ArrayList<Rule>();
			// Each rule object comes from its type column through RuleFactory. It is then loaded
			// from the database with its general fields first and its type-specific fields second.
			for (int ruleId :ruleIds) {
				ResultSet rs2 = dbkit.executeQuery("select type from rules where id="+ruleId);
				rs2.next();
				Rule rule = RuleFactory.getRuleByType (rs2.getString(1));
				rule.initGeneralByDb(ruleId,dbkit);
				rule.initByDb(ruleId,dbkit);
				rules.add(rule);
			}
			jobHandler.setRules(rules);
			jobHandler.setUser(params.getParamByName(FieldNames.JOB_GENERAL_USER));
			return jobHandler;
		}
		catch (Exception e) {
			logger.error("error adding new job",e);
			throw e;
		}
	}
	
	@Transactional(readOnly=false)
	public IJob restartJob(SgParameters params) throws Exception {
		try {
			JobInfo job = JobFactory.getJobByType(params.getParamByName(FieldNames.JOB_GENERAL_TYPE));
			if (job == null) {
				logger.error("Unprescified or unknown job type: "+params.getParamByName(FieldNames.JOB_GENERAL_TYPE));
				throw new Exception("Unprescified or unknown job type: "+params.getParamByName(FieldNames.JOB_GENERAL_TYPE));
			}
			String err = job.checkParams(params);
			if (err != null) {
				logger.error("error while checking params for restarting job: "+err);
				throw new Exception("error while checking params for restarting job: "+err);
			}
			GenericProvider provider = ProviderFactory.getProviderByJobType(params.getParamByName(FieldNames.JOB_GENERAL_TYPE));
			job.initByParams(params);
			// params must hold a numeric id, or parseInt throws and the restart aborts.
			job.setId(Integer.parseInt(params.getParamByName(FieldNames.JOB_GENERAL_ID)));
			List<Integer> ruleIds = new ArrayList<Integer>();
			ResultSet rs = dbkit.executeQuery("select rule_id from rulesinjob where jobs_id="+params.getParamByName(FieldNames.JOB_GENERAL_ID));
			while (rs.next())
				ruleIds.add(rs.getInt(1));
			IJob jobHandler = jobHandlerFactory.createJobHandler();
			jobHandler.setJob(job);
			jobHandler.setProvider(provider);
			jobHandler.setParams(params);
			jobHandler.setRuleIds(ruleIds);
			List<Rule> rules = new ArrayList<Rule>();
			for (int ruleId :ruleIds) {
				ResultSet rs2 = dbkit.executeQuery("select type from rules where id="+ruleId);
				rs2.next();
				Rule rule = RuleFactory.getRuleByType (rs2.getString(1));
				rule.initGeneralByDb(ruleId,dbkit);
				rule.initByDb(ruleId,dbkit);
				rules.add(rule);
			}
			jobHandler.setRules(rules);
			jobHandler.setUser(params.getParamByName(FieldNames.JOB_GENERAL_USER));
			// Resets progress, score and error information, sets started to the current time and
			// clears ended. The status column is not touched here.
			dbkit.executeUpdate("update jobs set progress=0, started='"+DbKit.prepareString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))+"', ended=null, error_information=null, score = 0 where id="+job.getId());
			return jobHandler;
		}
		catch (Exception e) {
			logger.error("error restarting a suspended job",e);
			throw e;
		}
	}
	
	/**
	 * Returns true when some jobs row has both this id and this user value.
	 */
	public boolean jobBelongsToUser (int jobId, String email) throws SQLException {
		try {
			logger.debug("checking if job "+jobId+" belongs to user "+email);
			ResultSet rs = dbkit.executeQuery("select * from jobs where "+FieldNames.JOB_GENERAL_ID+"="+jobId+" and "+FieldNames.JOB_GENERAL_USER+"='"+DbKit.prepareString(email)+"'");
			boolean ret;
			if (rs.next())
				ret = true;
			else
				ret = false;
			return ret;
		}
		catch (SQLException e) {
			logger.error("error checking if job "+jobId+" belonged to user "+email,e);
			throw e;
		}
	}
	
	@Transactional(readOnly=false)
	public void setJobToWorkingStatus (int id) throws Exception {
		try {
			logger.debug("setting job "+id+" to working status");
			dbkit.executeUpdate("update jobs set "+FieldNames.JOB_GENERAL_STATUS+"='working' where "+FieldNames.JOB_GENERAL_ID+"="+id);
		}
		catch (Exception e) {
			logger.error("error setting job to working status");
			throw e;
		}
	}
	
	@Transactional(readOnly=false)
	public void storeTaskParts (int ruleId, String dateStarted, int successful, String errorInfo, String dateEnded, String validationObject, int jobId) throws Exception {
		try {
			logger.debug("storing task in the db: (jobid="+jobId+", ruleId="+ruleId+")");
			dbkit.executeUpdate("insert into tasks ("+FieldNames.TASK_JOBID+", "+FieldNames.TASK_RULEID+", "+FieldNames.TASK_STARTED+", "+FieldNames.TASK_STATUS+") values (" +
							jobId+", "+
							ruleId+", "+
							"'"+DbKit.prepareString(dateStarted)+"', "+
							"'"+"working"+"')");
			ResultSet rs = dbkit.executeQuery("select last_insert_id()");
			rs.next();
			int taskId = rs.getInt(1);
			dbkit.executeUpdate("update tasks set status='finished', success="+successful+", error_information='"+DbKit.prepareString(errorInfo)+"', ended='"+DbKit.prepareString(dateEnded)+"', record_identifier='"+DbKit.prepareString(validationObject)+"' where id="+taskId);
		}
		catch (Exception e) {
			logger.error("error while storing job tasks in the db",e);
			throw e;
		}
	}
	
	@Transactional(readOnly=false)
	public void setJobToFinishedStatus (double score, String timeJobEnded, int jobId) throws Exception {
		try {
			logger.debug("setting job "+jobId+" to finished status");
			dbkit.executeUpdate("update jobs set "+FieldNames.JOB_GENERAL_ENDED+"='"+DbKit.prepareString(timeJobEnded)+"', "+FieldNames.JOB_GENERAL_STATUS+"='finished', "+FieldNames.JOB_GENERAL_SCORE+"="+score+" where "+FieldNames.JOB_GENERAL_ID+"="+jobId);
		}
		catch (Exception e) {
			logger.error("error while setting job "+jobId+" to finished status");
			throw e;
		}
	}
	
	@Transactional(readOnly=false)
	public void setJobStatusToError (Writer writer, int jobId) throws Exception {
		try {
			logger.debug("setting job "+jobId+" to error status");
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			dbkit.executeUpdate("update jobs set "+FieldNames.JOB_GENERAL_ENDED+"='"+DbKit.prepareString(sdf.format(cal.getTime()))+"', "+FieldNames.JOB_GENERAL_STATUS+"='finished', "+FieldNames.JOB_GENERAL_SCORE+"="+0+", "+FieldNames.JOB_GENERAL_ERRORINFORMATION+"='"+DbKit.prepareString(writer.toString())+"' where "+FieldNames.JOB_GENERAL_ID+"="+jobId);
		}
		catch (Exception e) {
			logger.error("error setting job "+jobId+" to error status",e);
			throw e;
		}
	}
	
	@Transactional(readOnly=false)
	public void updateJobProgress (int done, int total, int jobId) throws Exception {
		try {
			logger.debug("updating job progress for job " + jobId + " done="+done+" total="+total);
			// Rounds done/total to a whole percent: 3 of 8 gives 0.375, so 38. Because this is
			// float division, done 0 with total 0 gives NaN, which Math.round turns into 0.
			float percentage = (float)done/total;
			int progress = Math.round(percentage*100);
			dbkit.executeUpdate("update jobs set "+FieldNames.JOB_GENERAL_PROGRESS+"="+progress+" where "+FieldNames.JOB_GENERAL_ID+"="+jobId);
		}
		catch (Exception e) {
			logger.error("error updating job progress for job "+jobId+" done="+done+" total="+total,e);
			throw e;
		}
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
