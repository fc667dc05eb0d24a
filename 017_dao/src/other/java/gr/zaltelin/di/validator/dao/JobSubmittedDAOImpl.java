/*
 * Stores and reads validation jobs in a PostgreSQL database through JDBC. The jobs table holds one
 * row per job and tasks holds per-record rule outcomes. job_results and jobs_filtered_scores hold
 * aggregates, and jobs_for_registration holds pending registration data keyed by activation id. A
 * job moves through insert (start time stamped now), status updates, setJobFinished (end time,
 * duration, error text, and per-rule totals copied from tasks into job_results) and setScore
 * (weighted score of mandatory rules), after which getJobSummary, getDistinctGroupByValues and
 * getFilteredScore read those aggregates back. Each public method gets its own connection from
 * getConnection, logs and swallows SQLException, and returns null, a default or a partial result
 * rather than throwing.
 */
package gr.zaltelin.di.validator.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * DAO for JobSubmitted rows. The three protected get*Statement methods return prepared but
 * unexecuted statements and leave execution to their caller, while every public method runs its
 * own queries.
 */
public class JobSubmittedDAOImpl extends AbstractDAO<JobSubmitted> implements JobSubmittedDAO {

	/**
	 * Builds an UPDATE for the job whose numeric id is t.getId(). User, rules, records, set,
	 * groupby, metadata prefix and activation id are left untouched, and started is overwritten
	 * with the current time on every call.
	 */
	@Override
	protected PreparedStatement getUpdateStatement(JobSubmitted t, Connection con) throws SQLException {
		logger.debug("getting submittedjob updateStatement");
		String query = "UPDATE jobs SET type=?,started=?, ruleset=?, status=?, repo=?, duration=? WHERE id=?";
		PreparedStatement stmt = con.prepareStatement(query);
		
		Calendar cal = Calendar.getInstance();

		// This is the same text pattern used by the insert and by setJobFinished, which parses
		// started back with it, so a different pattern here would break the duration computation
		// there.
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		stmt.setString(1,t.getType());
		stmt.setString(2,sdf.format(cal.getTime()));
		stmt.setString(3, t.getRuleset());
		stmt.setString(4, t.getStatus());
		stmt.setString(5, t.getRepo());
		stmt.setString(6, t.getDuration());
		// Integer.parseInt throws NumberFormatException for a null or non-numeric id; that is not
		// an SQLException, so it reaches the caller.
		stmt.setInt(7, Integer.parseInt(t.getId()));
		
		return stmt;
	}

	/**
	 * Builds an INSERT for a new job. id is not in the column list, so the column default supplies
	 * it; getLastId reads that value back from the serial sequence of jobs.id.
	 */
	@Override
	protected PreparedStatement getInsertStatement(JobSubmitted t, Connection con) throws SQLException {
		logger.debug("getting submittedjob insertStatement");
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		// user is double-quoted because it is a reserved word in PostgreSQL. The thirteen columns
		// map in order to placeholders 1 to 13.
		String query = "INSERT INTO jobs(type,started,ruleset,\"user\",status, repo, duration, rules, records, set, groupby_xpath, metadata_prefix, activation_id) " +
				"VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
		PreparedStatement stmt = con.prepareStatement(query);
		stmt.setString(1, t.getType());
		// The start time is taken when the statement is built, not when it is executed.
		stmt.setString(2, sdf.format(cal.getTime()));
		stmt.setString(3, t.getRuleset());
		stmt.setString(4, t.getUser());
		stmt.setString(5, t.getStatus());
		stmt.setString(6, t.getRepo());
		stmt.setString(7, t.getDuration());
		// The rule set is flattened to one string by Utilities.convertSetToString, and
		// getUncompletedJobs rebuilds it with convertStringToSet, so the two conversions must stay
		// paired.
		stmt.setString(8, Utilities.convertSetToString(t.getRules()));
		stmt.setString(9, t.getRecords());
		stmt.setString(10, t.getSet());
		stmt.setString(11, t.getGroupBy_xpath());
		stmt.setString(12, t.getMetadata_prefix());
		stmt.setString(13, t.getActivation_id());
		return stmt;
	}

	/**
	 * Builds a DELETE that affects only the jobs table, for an id that must parse as an int.
	 */
	@Override
	protected PreparedStatement getDeleteStatement(String id, Connection con) throws SQLException {
		String query = "DELETE FROM jobs  WHERE id=?";
		PreparedStatement stmt = con.prepareStatement(query);
		stmt.setInt(1, Integer.parseInt(id));
		return stmt;
	}

	/**
	 * Loads one job by id. It returns null only when an SQLException happens before the result
	 * object exists. When no row matches, it returns a new JobSubmitted with no fields and no id
	 * set, so a null check cannot detect "not found".
	 */
	@Override
	public JobSubmitted get(String id) {
		ResultSet rs = null;
		Connection con = null;
		PreparedStatement stmt = null;
		JobSubmitted retJob = null;
		logger.debug("Accessing DB to get Submitted Job");
		try{
			con = this.getConnection();
			// Fifteen columns are read back by position, so the setter indexes below must follow
			// this select list exactly.
			String query = "SELECT type, status, started, ended, score, \"user\", repo, duration, ruleset, error_information, groupby_xpath, set, records, metadata_prefix, activation_id FROM jobs WHERE id=?";
			stmt = con.prepareStatement(query);
			stmt.setInt(1, Integer.parseInt(id));
			rs = stmt.executeQuery();
			if(rs != null){
				retJob =  new JobSubmitted();
				// If several rows matched, each one overwrites the previous fields and the last
				// row wins.
				while(rs.next()){
					retJob.setType(rs.getString(1));
					retJob.setStatus(rs.getString(2));
					retJob.setStarted(rs.getString(3));
					retJob.setEnded(rs.getString(4));
					// getInt yields 0 for SQL NULL, so an unscored job reads back as "0" here.
					// getJobs and getJobsOfUser use getString instead and give null.
					retJob.setScore(Integer.toString(rs.getInt(5)));
					retJob.setUser(rs.getString(6));
					retJob.setRepo(rs.getString(7));
					retJob.setDuration(rs.getString(8));
					retJob.setRuleset(rs.getString(9));
					retJob.setError(rs.getString(10));
					retJob.setGroupBy_xpath(rs.getString(11));
					retJob.setSet(rs.getString(12));
					retJob.setRecords(rs.getString(13));
					retJob.setMetadata_prefix(rs.getString(14));
					retJob.setActivation_id(rs.getString(15));						
					// The id is copied from the argument, not read from the row.
					retJob.setId(id);					
				}
			}
		}   catch(SQLException e){
			logger.error("Error while accessing DB to get Submitted Job: " + e);
		} finally {
			if (stmt != null) {
				try{
					stmt.close();}
				catch(SQLException e){
					logger.error("Error while accessing DB to get Submitted Job: " + e);
				}
			}
		}
		return retJob;
	}

	
	/**
	 * Lists every job with eleven columns; rules, records, set and the other extra fields stay
	 * unset. The result is an empty list when there are no jobs.
	 */
	@Override
	public List<JobSubmitted> getJobs() {
		ResultSet rs = null;
		Connection con = null;
		PreparedStatement stmt = null;
		JobSubmitted retJob = null;
		List<JobSubmitted> retList = null;
		logger.debug("Accessing DB to get all Submitted Jobs");
		try{
			con = this.getConnection();
			// Newest first. Insert writes started with a zero-padded, year-first pattern, so
			// ordering by it follows time order.
			String query = "SELECT type, status, started, ended, score, \"user\", repo, duration, ruleset, id, error_information FROM jobs ORDER BY started DESC";
			stmt = con.prepareStatement(query);
			rs = stmt.executeQuery();
			if(rs != null){
				retList = new ArrayList<JobSubmitted>();
				while(rs.next()){
					retJob = new JobSubmitted();
					retJob.setType(rs.getString(1));
					retJob.setStatus(rs.getString(2));
					retJob.setStarted(rs.getString(3));
					retJob.setEnded(rs.getString(4));
					retJob.setScore(rs.getString(5));
					retJob.setUser(rs.getString(6));
					retJob.setRepo(rs.getString(7));
					retJob.setDuration(rs.getString(8));
					retJob.setRuleset(rs.getString(9));
					// The id is read with getInt and turned into text, so 42 becomes "42".
					retJob.setId(Integer.toString(rs.getInt(10)));
					retJob.setError(rs.getString(11));
					retList.add(retJob);
				}
			}
		}   catch(SQLException e){
			logger.error("Error while accessing DB to get all Submitted Jobs: " + e);
		} finally {
			if (stmt != null) {
				try{
					stmt.close();}
				catch(SQLException e){
					logger.error("Error while accessing DB to get all Submitted Jobs: " + e);
				}
			}
		}
		return retList;
	}
	
	/**
	 * Same listing as getJobs, restricted to rows whose "user" exactly equals userName.
	 */
	@Override
	public List<JobSubmitted> getJobsOfUser(String userName) {
		ResultSet rs = null; 
		Connection con = null;
		PreparedStatement stmt = null;
		JobSubmitted retJob = null;
		List<JobSubmitted> retList = null;
		logger.debug("Accessing DB to get Submitted Jobs of user: "+userName);
		try{
			con = this.getConnection();
			// The user column is not selected because the argument already holds its value; it is
			// copied into each result below.
			String query = "SELECT type, status, started, ended, score, repo, duration, ruleset, id, error_information FROM jobs WHERE \"user\"=? ORDER BY started DESC";
			stmt = con.prepareStatement(query);
			stmt.setString(1, userName);
			rs = stmt.executeQuery();
			if(rs != null){
				retList = new ArrayList<JobSubmitted>();
				while(rs.next()){
					retJob = new JobSubmitted();
					retJob.setType(rs.getString(1));
					retJob.setStatus(rs.getString(2));
					retJob.setStarted(rs.getString(3));
					retJob.setEnded(rs.getString(4));
					retJob.setScore(rs.getString(5));
					retJob.setRepo(rs.getString(6));
					retJob.setDuration(rs.getString(7));
					retJob.setRuleset(rs.getString(8));
					retJob.setId(rs.getString(9));
					retJob.setError(rs.getString(10));
					retJob.setUser(userName);
					retList.add(retJob);
				}
			}
		}   catch(SQLException e){
			logger.error("Error while accessing DB to : " + e);
		} finally {
			if (stmt != null) {
				try{
					stmt.close();}
				catch(SQLException e){
					logger.error("Error while accessing DB to get Submitted Jobs of user: " + e);
				}
			}
		}
		return retList;
	}
	
	/**
	 * Marks a job finished by storing its end time, its duration since started and its error text.
	 * When there is no error, it also copies per-rule totals from tasks into job_results, once per
	 * groupby value and once overall under "all". It returns the end time as a Date, or null if a
	 * failure happens before that time is computed.
	 */
	@Override
	public Date setJobFinished(String jobId, String error, Boolean failed) {
		Date date_ended = null;
		Connection con = null;
		PreparedStatement stmt = null;
		PreparedStatement stmt1 = null;
		PreparedStatement stmt2 = null;
		// The job is read through get, for its started text, before this method opens its own
		// connection.
		JobSubmitted job = this.get(jobId);
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		logger.debug("Accessing DB to set Submitted Job: "+jobId+" as finished");
		try{
			// A failed retrieval replaces any error passed in with a fixed message. That makes
			// error non-null, so the per-rule results below are skipped.
			if(failed){
				error = "Server responded with error while issuing the request to retrieve the records.";
			}
			
			con = this.getConnection();
			String query = "UPDATE jobs SET status=?, ended=?, duration=?, error_information=? WHERE id=?";
			stmt = con.prepareStatement(query);
			// The end time is formatted and then parsed back, which drops milliseconds so that
			// started and ended share one-second precision.
			String endedStr = sdf.format(cal.getTime());
			Date started, ended;
			started = sdf.parse(job.getStarted());
			ended = sdf.parse(endedStr);
			date_ended = ended;
			// Example: started 10:00:00 and ended 10:02:30 on the same day give a diff of 150000
			// ms. The Calendar round trip below returns that same count, and Utilities.formatTime
			// renders it as the stored duration text.
			long diff = ended.getTime()- started.getTime();
			Calendar cDiff = Calendar.getInstance();
			cDiff.setTimeInMillis(diff);
			long mills=cDiff.getTimeInMillis();
			stmt.setString(1, "finished");
			stmt.setString(2, endedStr);
			stmt.setString(3, Utilities.formatTime(mills));
			if(error!=null){
				stmt.setString(4, error);
				logger.debug("error: "+error);
			}else{
				// "no errors" is the exact marker getJobError checks for; any other text,
				// including the fixed failure message, counts as an error there.
				stmt.setString(4, "no errors");
			}
			stmt.setInt(5, Integer.parseInt(jobId));
			int res = stmt.executeUpdate();
			stmt.close();
			logger.debug("job lines updated: "+res);
			if(error==null){
				logger.debug("Checking results per rule..");
				// Counts tasks and successes per rule and per groupby value. The join matches
				// record id and job id together, so rows of other jobs that share a record
				// identifier are not mixed in. Example: rule 7 with 10 tasks, 8 of them
				// successful, all in group "x", gives the row (7, 10, 8, "x").
				query = "select rule_id, count(*) as total, sum(case when success=true then 1 else 0 end) as successes, record_groupby.groupby as groupby_field " +
						"from tasks join record_groupby on (tasks.record_identifier=record_groupby.record_id and tasks.job_id=record_groupby.job_id) " +
						"where tasks.job_id=? group by rule_id, record_groupby.groupby";
				stmt = con.prepareStatement(query);
				stmt.setInt(1, Integer.parseInt(jobId));
				ResultSet rs = stmt.executeQuery();
				// Runs the same counts per rule without grouping; these rows become the "all"
				// entries.
				String query1 = "select rule_id, count(*) as total, sum(case when success=true then 1 else 0 end) as successes " +
						"from tasks " +
						"where tasks.job_id=? group by rule_id ";
				stmt1 = con.prepareStatement(query1);
				stmt1.setInt(1, Integer.parseInt(jobId));
				ResultSet rs1 = stmt1.executeQuery();
				String groupBy = null;
				if(!(rs==null && rs1==null)){
					logger.debug("Inserting job results..");
					query = "INSERT INTO job_results(rule_id,job_id,total,successes,groupby) VALUES(?,?,?,?,?)";
					stmt2 = con.prepareStatement(query);
					while(rs.next()){
						stmt2.setInt(1, rs.getInt(1));
						stmt2.setInt(2, Integer.parseInt(jobId));
						stmt2.setInt(3, rs.getInt(2));
						stmt2.setInt(4, rs.getInt(3));
						stmt2.setString(5, rs.getString(4));
						// Only the last row's groupby survives the loop, so the check below
						// examines that single value.
						groupBy = rs.getString(4);
						stmt2.addBatch();
					}
					// unless the results are already grouped as "all", add the overall per-rule totals under "all"
					if(!"all".equalsIgnoreCase(groupBy)){
						while(rs1.next()){
							logger.debug("Inserting rule_id: "+rs1.getInt(1)+",job_id: "+Integer.parseInt(jobId)+",total: "+rs1.getInt(2)+",successes: "+rs1.getInt(3)+",groupby: "+"all");
							stmt2.setInt(1, rs1.getInt(1));	
							stmt2.setInt(2, Integer.parseInt(jobId));
							stmt2.setInt(3, rs1.getInt(2));
							stmt2.setInt(4, rs1.getInt(3));
							stmt2.setString(5, "all");
							stmt2.addBatch();
						}
					}
					// A single executeBatch sends both the grouped rows and the "all" rows. The
					// logged number is the count of batched commands, since it is the length of
					// the update-count array.
					int result = stmt2.executeBatch().length;
					logger.debug("job results inserted: "+result);
				}
			}
		}   catch(SQLException e){
			logger.error("Error while accessing DB to : " + e);
		} catch (ParseException e) {
			logger.error("Error while parsing Date : " + e);
		} finally {
			// stmt was closed once after the jobs UPDATE and then reassigned, so closing it here
			// affects the last statement it held.
			if (stmt != null) {
				try{
					stmt.close();}
				catch(SQLException e){
					logger.error("Error while accessing DB to set Submitted Job as finished: " + e);
				}
			}
			if (stmt1 != null) {
				try{
					stmt1.close();}
				catch(SQLException e){
					logger.error("Error while accessing DB to set Submitted Job as finished: " + e);
				}
			}
			if (stmt2 != null) {
				try{
					stmt2.close();}
				catch(SQLException e){
					logger.error("Error while accessing DB to set Submitted Job as finished: " + e);
				}
			}
		}
		return date_ended;		
	}
	
	/**
	 * Returns false only when the job's error_information equals "no errors", as written by
	 * setJobFinished. A null value, any other text, a missing row or an SQLException all lead to
	 * true.
	 */
	@Override
	public boolean getJobError(String jobId) {
		ResultSet rs = null;
		Connection con = null;
		PreparedStatement stmt = null;
		logger.debug("Accessing DB to see if a Submitted Job has an error: ");
		try{
			con = this.getConnection();
			String query = "SELECT error_information FROM jobs WHERE id=?";
			stmt = con.prepareStatement(query);
			stmt.setInt(1, Integer.parseInt(jobId));
			rs = stmt.executeQuery();
			// With no matching row, next() returns false, reading column 1 then throws
			// SQLException, and the method falls through to the default true.
			rs.next();
			if(rs.getString(1)!=null && rs.getString(1).equals("no errors")){
				return false;
			}else{
				return true;
			}
		}   catch(SQLException e){
			logger.error("Error while accessing DB to see if a Submitted Job has an error: " + e);
		} finally {
			if (stmt != null) {
				try{
					stmt.close();}
				catch(SQLException e){
					logger.error("Error while accessing DB to see if a Submitted Job has an error: " + e);
				}
			}
		}
		return true;
	}

	/**
	 * Reads the current value of the jobs.id sequence with PostgreSQL currval, which gives the
	 * last value this session drew from that sequence. It returns -1 when the query fails, for
	 * example when currval is called before any nextval in the session.
	 */
	@Override
	protected int getLastId() throws SQLException {
		ResultSet rs = null;
		Connection con = null;
		PreparedStatement stmt = null;
		int retId=-1;
		logger.debug("Accessing DB to get Submitted Job's next available id");
		try{
			con = this.getConnection();
			// FROM jobs yields one identical row per job, and only the first is read. An empty
			// jobs table gives no row, so reading it fails and the method also returns -1.
			String query = "SELECT currval(pg_get_serial_sequence(?,?)) FROM jobs";
			stmt = con.prepareStatement(query);
			stmt.setString(1, "jobs");
			stmt.setString(2, "id");
			rs = stmt.executeQuery();
			if(rs != null){
				rs.next();
				retId = rs.getInt(1);
			}
		}   catch(SQLException e){
			logger.error("Error while accessing DB to get Submitted Job's next available id: " + e);
		} finally {
			if (stmt != null) {
				try{
					stmt.close();}
				catch(SQLException e){
					logger.error("Error while accessing DB to get Submitted Job's next available id: " + e);
				}
			}
		}
		return retId;
	}

	/**
	 * Deletes jobs, and their tasks, whose started value is at or before date. The caller's string
	 * is bound with setString and compared by the database against started.
	 */
	@Override
	public void deleteOld(String date) {
		Connection con = null;
		PreparedStatement stmt = null;
		logger.debug("Accessing DB to delete olds Job and their tasks");
		try{
			con = this.getConnection();
			logger.debug("Deleting tasks..");
			// Tasks are deleted first because this subquery finds their job ids in jobs; deleting
			// jobs first would leave nothing for it to match.
			String query = "DELETE FROM tasks WHERE job_id IN (SELECT id FROM jobs WHERE started<=?)";
			stmt = con.prepareStatement(query);
			stmt.setString(1, date);
			stmt.executeUpdate();
			// Closed explicitly before stmt is reused, because the finally block only closes the
			// second statement.
			stmt.close();
			logger.debug("Deleting jobs..");
			query = "DELETE FROM jobs WHERE started<=?";
			stmt = con.prepareStatement(query);
			stmt.setString(1, date);
			stmt.executeUpdate();
		}   catch(SQLException e){
			logger.error("Error while Accessing DB to delete olds Job and their tasks: " + e);
		} finally {
			if (stmt != null) {
				try{
					stmt.close();}
				catch(SQLException e){
					logger.error("Error while Accessing DB to delete olds Job and their tasks: " + e);
				}
			}
		}
	}

	/**
	 * Same two-step, tasks-first deletion as deleteOld, limited to jobs whose ruleset is exactly
	 * "Custom".
	 */
	@Override
	public void deleteOldCustomOnly(String date) {
		Connection con = null;
		PreparedStatement stmt = null;
		logger.debug("Accessing DB to delete olds Job and their tasks");
		try{
			con = this.getConnection();
			logger.debug("Deleting tasks..");
			String query = "DELETE FROM tasks WHERE job_id IN (SELECT id FROM jobs WHERE started<=? AND ruleset = ?)";
			stmt = con.prepareStatement(query);
			stmt.setString(1, date);
			stmt.setString(2, "Custom");
			stmt.executeUpdate();
			stmt.close();
			logger.debug("Deleting jobs..");
			query = "DELETE FROM jobs WHERE started<=? AND ruleset = ?";
			stmt = con.prepareStatement(query);
			stmt.setString(1, date);
			stmt.setString(2, "Custom");
			stmt.executeUpdate();
		}   catch(SQLException e){
			logger.error("Error while Accessing DB to delete olds Job and their tasks: " + e);
		} finally {
			if (stmt != null) {
				try{
					stmt.close();}
				catch(SQLException e){
					logger.error("Error while Accessing DB to delete olds Job and their tasks: " + e);
				}
			}
		}
		
	}
	
	/**
	 * Computes a job's score as a percentage, stores it in jobs.score and, when groupBy is
	 * non-null, also stores one score per groupby value in jobs_filtered_scores. It returns the
	 * rounded main score, which is 0 when the job has an error or when nothing could be computed.
	 */
	@Override
	public int setScore(String jobId, String error, String groupBy) {
		Connection con = null;
		PreparedStatement stmt = null;
		PreparedStatement stmt1 = null;
		ResultSet rs = null;
		double score = 0.0;
		int calcScore = 0;
		logger.debug("Accessing DB to set Submitted Job score");
		try{
			con = this.getConnection();
			String query = null;
			logger.debug("Updating main score..");
			// Only jobs without an error text are scored; with an error, the else branch stores
			// "0".
			if(error==null){ /*get score*/
				// For each mandatory rule, the query multiplies its weight by its success ratio,
				// sums these, and divides by the total weight. weight is cast to float first, so
				// weight*success/total is float arithmetic instead of integer division. Example:
				// rule A with weight 2 and 8/10 successes plus rule B with weight 1 and 5/5 give
				// (2*0.8 + 1*1.0)/3 = 0.8667.
				query = "SELECT sum(weight::float * success/total)/sum(weight) from (select mandatory, count(*) as total, sum(case when success=true then 1 else 0 end) as success, rules.weight as weight from rules join tasks on tasks.rule_id=rules.id where tasks.job_id=? and mandatory='true' group by rules.id ) as ss";
				stmt = con.prepareStatement(query);
				stmt.setInt(1, Integer.parseInt(jobId));
				rs = stmt.executeQuery();
				
				logger.debug("executed query for score calculation..");
					if(rs.next()){
						String sum = rs.getString(1);
						// An aggregate without GROUP BY returns one row even when no tasks match,
						// and its value is then NULL, which leads to score 0.
						if(sum==null){
							logger.debug("score not calculated..");
							calcScore=0;
						}else{
							score = Double.parseDouble(sum);
							// The score is rounded up to a whole percentage: 0.8667 * 100 = 86.67,
							// which becomes 87.
							calcScore = (int)Math.ceil(score*100.00);
						}
					}else{
						logger.debug("score not calculated..");
						calcScore=0;
					}
				logger.debug("out of score calculation..");
				stmt.close();
				/*update main score*/
				query = "UPDATE jobs SET score=? WHERE id=?";
				stmt = con.prepareStatement(query);
				// The stored value is computed from score rather than calcScore. On each path
				// above both give the same number, and 0 when no sum was found.
				stmt.setString(1, Integer.toString((int)Math.ceil(score*100.00)));
				stmt.setInt(2, Integer.parseInt(jobId));
				if(stmt.executeUpdate()>0){
					logger.debug("Job scored successfully set with value: " + Integer.toString((int)Math.ceil(score * 100.00)));
				}else{
					logger.debug("error while setting score");
				}
				stmt.close();				
				// Only the presence of groupBy matters here; its value is never bound into the
				// query, which covers every groupby value of the job.
				if (groupBy!=null){/*for additional groupings*/
					// Applies the same weighted formula separately within each groupby value and
					// returns one row per group.
					String query1 = "SELECT SUM(weight::float * success/total)/sum(weight) , ss.groupby_field  FROM (SELECT mandatory, count(*) as total, sum(case when success=true then 1 else 0 end) as success, rules.weight as weight, record_groupby.groupby as groupby_field FROM rules JOIN (tasks JOIN record_groupby ON (tasks.record_identifier=record_groupby.record_id and tasks.job_id=record_groupby.job_id)) ON tasks.rule_id=rules.id WHERE tasks.job_id=? AND mandatory='true' group by rules.id,record_groupby.groupby ) as ss group by ss.groupby_field";
					logger.debug("Inserting filtered scores..");
					stmt = con.prepareStatement(query1);
					stmt.setInt(1, Integer.parseInt(jobId));
					rs = stmt.executeQuery();
						if(rs !=null){
							query = "INSERT INTO jobs_filtered_scores(job_id,groupby,score) VALUES(?,?,?)";
							stmt1 = con.prepareStatement(query);
							while(rs.next()){
								String sum = rs.getString(1);
								score = Double.parseDouble(sum);
								stmt1.setInt(1, Integer.parseInt(jobId));
								stmt1.setString(2, rs.getString(2));
								// Each group score is rounded up in the same way, so 0.5 becomes
								// 50 and 0.501 becomes 51.
								stmt1.setInt(3, (int)Math.ceil(score*100.00));
								stmt1.addBatch();
							}	
							stmt1.executeBatch();
							logger.debug("filtered scores inserted");
						}
				}
			}else{
				query = "UPDATE jobs SET score=? WHERE id=?";
						stmt = con.prepareStatement(query);
						stmt.setString(1, "0");
						stmt.setInt(2, Integer.parseInt(jobId));
						stmt.executeUpdate();
						stmt.close();
			}
		}   catch(SQLException e){
			logger.error("Error while accessing DB to set Submitted Job score: " + e);
		} catch (Exception e){
			logger.error("Error while accessing DB to set Submitted Job score: " + e);
		}finally {
			if (stmt != null) {
				try{
					stmt.close();}
				catch(SQLException e){
					logger.error("Error while accessing DB to set Submitted Job score: " + e);
				}
			}
			if (stmt1 != null) {
				try{
					stmt1.close();}
				catch(SQLException e){
					logger.error("Error while accessing DB to set Submitted Job score: " + e);
				}
			}
		}
		
		return calcScore;
	}

	/**
	 * Sets the status text of one job; an id that matches no row is not reported to the caller.
	 */
	@Override
	public void setStatus(String jobId, String status) {
		Connection con = null;
		PreparedStatement stmt = null;
		logger.debug("Accessing DB to set Submitted Job status");
		try{
			con = this.getConnection();
			String query = "UPDATE jobs SET status=? WHERE id=?";
			stmt = con.prepareStatement(query);
			stmt.setString(1, status);
			stmt.setInt(2, Integer.parseInt(jobId));
			// Closing here and again in finally is harmless, because closing an already closed
			// Statement has no effect.
			if(stmt.executeUpdate()==0){
				stmt.close();
			}
		}   catch(SQLException e){
			logger.error("Error while accessing DB to set Submitted Job status: " + e);
		} finally {
			if (stmt != null) {
				try{
					stmt.close();}
				catch(SQLException e){
					logger.error("Error while accessing DB to set Submitted Job status: " + e);
				}
			}
		}
		
	}

	/**
	 * Reads the per-rule totals in job_results for one job and one groupby value, where "all"
	 * selects the overall totals written by setJobFinished. Each total is joined with the rule's
	 * name, description, weight and mandatory flag, and results are sorted by rule name.
	 */
	@Override
	public List<Entry> getJobSummary(String jobId, String groupby) {
		ResultSet rs = null;
		Connection con = null;
		PreparedStatement stmt = null;
		List<Entry> retList = null;
		logger.debug("Accessing DB to get all Jobs entries with jobId:" + jobId + " and groupBy:" + groupby);
		try{
			con = this.getConnection();
			String query = "select rules.name, rules.description, rules.weight, rules.mandatory, total, successes, rules.id from job_results join rules on job_results.rule_id = rules.id where (job_results.job_id=? AND job_results.groupby=?) order by rules.name";
			stmt = con.prepareStatement(query);
			stmt.setInt(1, Integer.parseInt(jobId));
			stmt.setString(2, groupby);
			rs = stmt.executeQuery();
			if(rs != null){
				retList = new ArrayList<Entry>();
				while(rs.next()){
					Entry retEntry = new Entry();
					retEntry = new Entry();
					retEntry.setName(rs.getString(1));
					retEntry.setDescription(rs.getString(2));
					retEntry.setWeight(rs.getInt(3));
					retEntry.setMandatory(rs.getBoolean(4));
					retEntry.setRuleId(rs.getInt(7));
					int total = rs.getInt(5);
					int successes = rs.getInt(6);
					// For example, total 10 with 8 successes gives "8/10"; a total of 0 shows
					// "--".
					if(rs.getInt(5)>0)
						retEntry.setSuccesses(successes+"/"+total);
					else
						retEntry.setSuccesses("--");
					 
					// A total of 0 also has 0 successes, so such rules are not flagged as having
					// errors.
					if(successes < total)
						retEntry.setHasErrors(true);
					else
						retEntry.setHasErrors(false);

					retList.add(retEntry);
				}
			}
		}   catch(SQLException e){
			logger.error("Error while Accessing DB to get all Jobs entries: " + e);
		} finally {
			if (stmt != null) {
				try{
					stmt.close();}
				catch(SQLException e){
					logger.error("Error while Accessing DB to get all Jobs entries: " + e);
				}
			}
			
		}
		return retList;
	}
	
	/**
	 * Loads every job whose status is not "finished", with the rule set decoded from its stored
	 * string. Rows with a NULL status are not returned, since NULL <> 'finished' is not true in
	 * SQL.
	 */
	@Override
	public List<JobSubmitted> getUncompletedJobs() {
		ResultSet rs = null;
		Connection con = null;
		PreparedStatement stmt = null;
		JobSubmitted retJob = null;
		List<JobSubmitted> retList = null;
		logger.debug("Accessing DB to get uncompleted jobs");
		try{
			con = this.getConnection();
			// Adds rules, records, set, metadata prefix and activation id to the columns that
			// getJobsOfUser reads.
			String query = "SELECT type, status, started, ended, score, repo, duration, ruleset, id, error_information, \"user\", rules, records, set, metadata_prefix, activation_id " +
					" FROM jobs WHERE status<>?";
			stmt = con.prepareStatement(query);
			stmt.setString(1, "finished");
			rs = stmt.executeQuery();
			if(rs != null){
				retList = new ArrayList<JobSubmitted>();
				while(rs.next()){
					retJob = new JobSubmitted();
					retJob.setType(rs.getString(1));
					retJob.setStatus(rs.getString(2));
					retJob.setStarted(rs.getString(3));
					retJob.setEnded(rs.getString(4));
					retJob.setScore(rs.getString(5));
					retJob.setRepo(rs.getString(6));
					retJob.setDuration(rs.getString(7));
					retJob.setRuleset(rs.getString(8));
					retJob.setId(rs.getString(9));
					retJob.setError(rs.getString(10));
					retJob.setUser(rs.getString(11));
					retJob.setRules(Utilities.convertStringToSet(rs.getString(12)));
					retJob.setRecords(rs.getString(13));
					retJob.setSet(rs.getString(14));
					retJob.setMetadata_prefix(rs.getString(15));
					retJob.setActivation_id(rs.getString(16));
					retList.add(retJob);
				}
			}
		}   catch(SQLException e){
			logger.error("Error while accessing DB get uncompleted jobs : " + e);
		} finally {
			if (stmt != null) {
				try{
					stmt.close();}
				catch(SQLException e){
					logger.error("Error while accessing DB to get uncompleted jobs: " + e);
				}
			}
		}
		return retList;
	}

	/**
	 * Deletes every jobs row whose status is not "finished". Rows with a NULL status remain for
	 * the same SQL reason as in getUncompletedJobs, and only the jobs table is affected.
	 */
	@Override
	public void deleteUncompletedJobs() {
		Connection con = null;
		PreparedStatement stmt = null;
		logger.debug("Accessing DB to delete uncompleted Jobs and their tasks");
		try{
			con = this.getConnection();
			logger.debug("Deleting jobs..");
			String query = "DELETE FROM jobs WHERE status<>?";
			stmt = con.prepareStatement(query);
			stmt.setString(1, "finished");
			stmt.executeUpdate();
			logger.debug("Finish Deleting jobs..");
		}   catch(SQLException e){
			logger.error("Error while Accessing DB to delete uncompleted Jobs and their tasks: " + e);
		} finally {
			if (stmt != null) {
				try{
					stmt.close();}
				catch(SQLException e){
					logger.error("Error while Accessing DB to delete uncompleted Jobs and their tasks: " + e);
				}
			}
		}		
	}
	
	/**
	 * Deletes every job that carries the given activation id, whatever its status.
	 */
	@Override
	public void deleteSemiCompletedRegistrationJobs(String activationId) {
		Connection con = null;
		PreparedStatement stmt = null;
		logger.debug("Accessing DB to delete uncompleted Jobs and their tasks");
		try{
			con = this.getConnection();
			logger.debug("Deleting Semi Completed Registration Jobs..");
			String query = "DELETE FROM jobs WHERE activation_id=?";
			stmt = con.prepareStatement(query);
			stmt.setString(1, activationId);
			stmt.executeUpdate();
			logger.debug("Finish Deleting jobs..");
		}   catch(SQLException e){
			logger.error("Error while Accessing DB to delete uncompleted Jobs and their tasks: " + e);
		} finally {
			if (stmt != null) {
				try{
					stmt.close();}
				catch(SQLException e){
					logger.error("Error while Accessing DB to delete uncompleted Jobs and their tasks: " + e);
				}
			}
		}		
	}


	/**
	 * Lists the distinct groupby values stored in job_results for one job, sorted, including "all"
	 * when setJobFinished wrote overall rows. It gives an empty list when there are none and null
	 * on an SQL failure.
	 */
	@Override
	public List<String> getDistinctGroupByValues(String jobId) {
		List<String> retList = null;
		ResultSet rs = null;
		Connection con = null;
		PreparedStatement stmt = null;
		logger.debug("Accessing DB to get distinct groupBy values for job: "+jobId);
		try{
			con = this.getConnection();
			String query = "SELECT DISTINCT groupby from job_results WHERE job_id=? ORDER BY groupby";
			stmt = con.prepareStatement(query);
			stmt.setInt(1, Integer.parseInt(jobId));
			rs = stmt.executeQuery();
			if(rs != null){
				retList = new ArrayList<String>();
				while(rs.next()){
					retList.add(rs.getString(1));
				}
			}
			logger.debug("Finish getting distinct groupBy values for job..");
		}   catch(SQLException e){
			logger.error("Error while Accessing DB to get distinct groupBy values for job: " + e);
		} finally {
			if (stmt != null) {
				try{
					stmt.close();}
				catch(SQLException e){
					logger.error("Error while Accessing DB to get distinct groupBy values for job: " + e);
				}
			}
		}
		return retList;
	}
	
	/**
	 * Returns one job's stored score for a groupby value as text. It gives null when no row
	 * exists, and if several rows match, the last one read wins.
	 */
	@Override
	public String getFilteredScore(String jobId, String groupBy) {
		ResultSet rs = null;
		Connection con = null;
		PreparedStatement stmt = null;
		String score = null;
		logger.debug("Accessing DB to get filtered score for jobId:" + jobId + " and groupBy:" + groupBy);
		try{
			con = this.getConnection();
			String query = "SELECT score FROM jobs_filtered_scores WHERE job_id=? AND groupby=?";
			stmt = con.prepareStatement(query);
			stmt.setInt(1, Integer.parseInt(jobId));
			stmt.setString(2, groupBy);
			rs = stmt.executeQuery();
			if(rs != null){
				while(rs.next()){
					// getInt turns a NULL score into 0, so such a row reads back as "0" rather
					// than null.
					score = Integer.toString(rs.getInt(1));
				}
			}
		}   catch(SQLException e){
			logger.error("Error while Accessing DB to get filtered score : " + e);
		} finally {
			if (stmt != null) {
				try{
					stmt.close();}
				catch(SQLException e){
					logger.error("Error while Accessing DB to get filtered score : " + e);
				}
			}
		}
		return score;
	}

	/**
	 * Saves registration data under its activation id. This overload leaves interface_id and
	 * desired_compatiblity_level out of the insert.
	 */
	@Override
	public void storeJobForRegistration(String baseUrl, String officialName,
			String activationId, String user, String admin_emails,
			String validationSet, String datasourceId) {

		Connection con = null;
		PreparedStatement stmt = null;
		logger.debug("Accessing DB to store job values for Registration");
		try{
			con = this.getConnection();
			String query = "INSERT INTO jobs_for_registration (activation_id,official_name,baseurl,\"user\",admin_emails,validation_set,datasource_id)" +
							" VALUES (?,?,?,?,?,?,?)";
			stmt = con.prepareStatement(query);
			stmt.setString(1, activationId);
			stmt.setString(2, officialName);
			stmt.setString(3, baseUrl);
			stmt.setString(4, user);
			stmt.setString(5, admin_emails);
			stmt.setString(6, validationSet);
			stmt.setString(7, datasourceId);
			stmt.executeUpdate();
		}   catch(SQLException e){
			logger.error("Error while Accessing DB to store job values for Registration : " + e);
		} finally {
			if (stmt != null) {
				try{
					stmt.close();}
				catch(SQLException e){
					logger.error("Error Accessing DB to store job values for Registration : " + e);
				}
			}
		}
		
	}

	/**
	 * Same insert as the shorter overload, plus interface id and desired compatibility. Note that
	 * interfaceId binds to placeholder 8 and desiredCompatibility to 9, which is not the order of
	 * the method parameters.
	 */
	@Override
	public void storeJobForRegistration(String baseUrl, String officialName,
			String activationId, String user, String admin_emails,
			String validationSet, String desiredCompatibility,
			String datasourceId, String interfaceId) {

		Connection con = null;
		PreparedStatement stmt = null;
		logger.debug("Accessing DB to store job values for Registration");
		try{
			con = this.getConnection();
			// desired_compatiblity_level is spelled the same way in every query in this class and
			// must match the table's column name.
			String query = "INSERT INTO jobs_for_registration (activation_id,official_name,baseurl,\"user\",admin_emails,validation_set,datasource_id,interface_id,desired_compatiblity_level)" +
							" VALUES (?,?,?,?,?,?,?,?,?)";
			stmt = con.prepareStatement(query);
			stmt.setString(1, activationId);
			stmt.setString(2, officialName);
			stmt.setString(3, baseUrl);
			stmt.setString(4, user);
			stmt.setString(5, admin_emails);
			stmt.setString(6, validationSet);
			stmt.setString(7, datasourceId);
			stmt.setString(8, interfaceId);
			stmt.setString(9, desiredCompatibility);
			stmt.executeUpdate();
		}   catch(SQLException e){
			logger.error("Error while Accessing DB to store job values for Registration : " + e);
		} finally {
			if (stmt != null) {
				try{
					stmt.close();}
				catch(SQLException e){
					logger.error("Error Accessing DB to store job values for Registration : " + e);
				}
			}
		}
		
	}
	
	/**
	 * Returns the first matching registration row as a positional list: 0 activation id (taken
	 * from the argument), 1 official name, 2 base url, 3 user, 4 admin emails, 5 validation set, 6
	 * datasource id, 7 interface id, 8 desired compatibility level. It returns null when no row
	 * matches or on an SQL failure, and reordering the adds changes what each index means.
	 */
	@Override
	public List<String> getJobForRegistration(String activationId) {
		List<String> results = null;
		Connection con = null;
		PreparedStatement stmt = null;
		logger.debug("Accessing DB to get job values for Registration");
		try{
			con = this.getConnection();
			// Columns are read by name below, so their order in the table does not matter.
			String query = "SELECT * FROM jobs_for_registration WHERE activation_id = ?";
			stmt = con.prepareStatement(query);
			stmt.setString(1, activationId);
			ResultSet rs = stmt.executeQuery();
			// Only the first row is used; further rows with the same activation id are ignored.
			if (rs.next()){
				results = new ArrayList<String>();
				results.add(activationId);
				results.add(rs.getString("official_name"));
				results.add(rs.getString("baseurl"));
				results.add(rs.getString("user"));
				results.add(rs.getString("admin_emails"));
				results.add(rs.getString("validation_set"));
				results.add(rs.getString("datasource_id"));
				results.add(rs.getString("interface_id"));
				results.add(rs.getString("desired_compatiblity_level"));
			}
		}   catch(SQLException e){
			logger.error("Error while Accessing DB to get job values for Registration : " + e);
		} finally {
			if (stmt != null) {
				try{
					stmt.close();}
				catch(SQLException e){
					logger.error("Error Accessing DB to get job values for Registration : " + e);
				}
			}	
		}
		return results;
	}

	/**
	 * Removes every registration row stored under one activation id.
	 */
	@Override
	public void deleteJobForRegistration(String activationId) {
		Connection con = null;
		PreparedStatement stmt = null;
		logger.debug("Accessing DB to delete job values for Registration");
		try{
			con = this.getConnection();
			String query = "DELETE FROM jobs_for_registration WHERE activation_id = ? ";
			stmt = con.prepareStatement(query);
			stmt.setString(1, activationId);
			stmt.executeUpdate();
		}   catch(SQLException e){
			logger.error("Error while Accessing DB to delete job values for Registration : " + e);
		} finally {
			if (stmt != null) {
				try{
					stmt.close();}
				catch(SQLException e){
					logger.error("Error Accessing DB to delete job values for Registration : " + e);
				}
			}	
		}
		
	}

	/**
	 * Empties jobs_for_registration entirely.
	 */
	@Override
	public void deleteJobsForRegistration() {
		Connection con = null;
		PreparedStatement stmt = null;
		logger.debug("Accessing DB to delete jobs for Registration");
		try{
			con = this.getConnection();
			String query = "DELETE FROM jobs_for_registration";
			stmt = con.prepareStatement(query);
			stmt.executeUpdate();
		}   catch(SQLException e){
			logger.error("Error while Accessing DB to delete jobs for Registration : " + e);
		} finally {
			if (stmt != null) {
				try{
					stmt.close();}
				catch(SQLException e){
					logger.error("Error Accessing DB to delete jobs for Registration : " + e);
				}
			}	
		}
		
	}

	/**
	 * Maps each registration row to a JobForRegistration by column name. The list is created
	 * before the query, so the method never returns null: it returns an empty list or, after an
	 * SQLException, the rows added before the failure.
	 */
	@Override
	public List<JobForRegistration> getJobsForRegistration() {
		List<JobForRegistration> retList  = new ArrayList<JobForRegistration>();
		JobForRegistration job;
		Connection con = null;
		PreparedStatement stmt = null;
		logger.debug("Accessing DB to get jobs for Registration");
		try{
			con = this.getConnection();
			String query = "SELECT * FROM jobs_for_registration";
			stmt = con.prepareStatement(query);
			ResultSet rs = stmt.executeQuery();
			while (rs.next()){
				job = new JobForRegistration();
				job.setAdmin_emails(rs.getString("admin_emails"));
				job.setBaseurl(rs.getString("baseurl"));
				job.setDatasource_id(rs.getString("datasource_id"));
				job.setInterface_id(rs.getString("interface_id"));
				job.setOfficial_name(rs.getString("official_name"));
				job.setUser(rs.getString("user"));
				job.setValidation_set(rs.getString("validation_set"));
				job.setDesired_compatiblity_level(rs.getString("desired_compatiblity_level"));
				job.setActivation_id(rs.getString("activation_id"));
				retList.add(job);
			}
		}   catch(SQLException e){
			logger.error("Error while Accessing DB to get jobs for Registration : " + e);
		} finally {
			if (stmt != null) {
				try{
					stmt.close();}
				catch(SQLException e){
					logger.error("Error Accessing DB to get jobs for Registration : " + e);
				}
			}	
		}
		return retList;
	}

}
