/*
 * Reads and writes validation jobs, their per-rule results and their scores in a PostgreSQL
 * database over JDBC, along with pending registration data kept in a separate
 * jobs_for_registration table keyed by activation id. Each method gets a connection from
 * getConnection, binds parameters into SQL, maps result columns by position or by name onto
 * JobSubmitted, Entry or JobForRegistration objects, and closes its statement in finally. SQL
 * errors are logged, and the caller gets a null, empty or default value instead of an exception.
 * Finishing a job stamps its end time, duration and error text on the jobs row, then fills
 * job_results and jobs_filtered_scores. getJobSummary, getDistinctGroupByValues and
 * getFilteredScore later read those tables back.
 */
package gr.zaltelin.di.validator.dao.jobs;

import gr.zaltelin.di.validator.dao.AbstractDAO;
import gr.zaltelin.di.validator.dao.Utilities;
import gr.zaltelin.di.validator.dao.rules.RuleStatus;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data access object for the jobs table and its side tables; the protected statement builders are
 * handed to the AbstractDAO superclass, while the public methods run their own queries end to end.
 */
public class JobSubmittedDAOImpl extends AbstractDAO<JobSubmitted> implements JobSubmittedDAO {
	
	public JobSubmittedDAOImpl(){
		
	}

	/**
	 * Builds an update that overwrites validation type, guidelines, status, repo and duration, and
	 * resets started to the current time; user, rules, records and the other insert-only columns
	 * are left as they are.
	 */
	@Override
	protected PreparedStatement getUpdateStatement(JobSubmitted t, Connection con) throws SQLException {
		logger.debug("getting submittedjob updateStatement");
		String query = "UPDATE jobs SET validation_type=?,started=?, guidelines=?, status=?, repo=?, duration=? WHERE id=?";
		PreparedStatement stmt = con.prepareStatement(query);
		//Getting current Date
		Calendar cal = Calendar.getInstance();
		// This pattern is the same one setJobFinished uses to parse started back, so the two must
		// stay in step; its zero-padded fixed width also makes string order match time order.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		stmt.setString(1, t.getValidationType());
		stmt.setString(2,sdf.format(cal.getTime()));
		stmt.setString(3, t.getGuidelines());
		stmt.setString(4, t.getStatus());
		stmt.setString(5, t.getRepo());
		stmt.setString(6, t.getDuration());
		// The job id travels as a String but the column is numeric, so a non-numeric id throws
		// NumberFormatException before any SQL runs.
		stmt.setInt(7, Integer.parseInt(t.getId()));
		
		return stmt;
	}

	/**
	 * Builds an insert of fourteen columns with no id; the id comes from the column's serial
	 * sequence, which getLastId reads back with currval.
	 */
	@Override
	protected PreparedStatement getInsertStatement(JobSubmitted t, Connection con) throws SQLException {
		logger.debug("getting submittedjob insertStatement");
		
		//Getting current Date
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// "user" is quoted because user is a reserved word in PostgreSQL.
		String query = "INSERT INTO jobs(validation_type,started,guidelines,\"user\",status, repo, duration, rules, records, set, groupby_xpath, metadata_prefix, activation_id, job_type) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		
		PreparedStatement stmt = con.prepareStatement(query);
		stmt.setString(1, t.getValidationType());
		stmt.setString(2,sdf.format(cal.getTime()));
		stmt.setString(3, t.getGuidelines());
		stmt.setString(4, t.getUser());
		stmt.setString(5, t.getStatus());
		stmt.setString(6, t.getRepo());
		stmt.setString(7, t.getDuration());
		// The rules set is flattened to one string by Utilities.convertSetToString;
		// getUncompletedJobs turns it back with Utilities.convertStringToSet.
		stmt.setString(8, Utilities.convertSetToString(t.getRules()));
		stmt.setString(9, t.getRecords());
		stmt.setString(10, t.getSet());
		stmt.setString(11, t.getGroupBy_xpath());
		stmt.setString(12, t.getMetadata_prefix());
		stmt.setString(13, t.getActivation_id());
		stmt.setString(14, t.getJobType());
		return stmt;
	}

	/**
	 * Removes only the jobs row; tasks, job_results and filtered scores for that id are not
	 * touched here.
	 */
	@Override
	protected PreparedStatement getDeleteStatement(String id, Connection con) throws SQLException {
		String query = "DELETE FROM jobs  WHERE id=?";
		PreparedStatement stmt = con.prepareStatement(query);
		stmt.setInt(1, Integer.parseInt(id));
		return stmt;
	}

	/**
	 * Loads one job by id, joined with rulesets so that guidelines receives the ruleset short_name
	 * rather than the stored acronym.
	 */
	@Override
	public JobSubmitted get(String id) {
		ResultSet rs = null;
		Connection con = null;
		PreparedStatement stmt = null;
		JobSubmitted retJob = null;
		logger.debug("Accessing DB to get Submitted Job");
	    
	    try {
	    	con = getConnection();
	    	// The inner join means a job whose guidelines acronym has no rulesets row returns no
	    	// row at all.
	    	String query = "SELECT j.validation_type, j.status, j.started, j.ended, j.score, \"user\", j.repo, j.duration, rs.short_name, j.error_information, j.groupby_xpath, j.set, j.records, j.metadata_prefix, j.activation_id, j.job_type FROM jobs j, rulesets rs WHERE j.guidelines = rs.guidelines_acronym AND j.id=?";
			
	    	stmt = con.prepareStatement(query);
			stmt.setInt(1, Integer.parseInt(id));
			rs = stmt.executeQuery();
			if (rs != null) {
				// The object is created before the row loop, so an id with no matching row still
				// returns a non-null JobSubmitted whose fields, id included, were never set.
				retJob = new JobSubmitted();
				while (rs.next()){
					retJob.setValidationType(rs.getString(1));
	    			retJob.setStatus(rs.getString(2));
	    			retJob.setStarted(rs.getString(3));
	    			retJob.setEnded(rs.getString(4));
	    			// getInt turns SQL NULL into 0, so a job that has not been scored yet reads
	    			// back as score "0", unlike getJobsOfUser, which keeps null.
	    			retJob.setScore(Integer.toString(rs.getInt(5)));
	    			retJob.setUser(rs.getString(6));
	    			retJob.setRepo(rs.getString(7));
	    			retJob.setDuration(rs.getString(8));
	    			retJob.setGuidelines(rs.getString(9));
	    			retJob.setError(rs.getString(10));
	    			retJob.setGroupBy_xpath(rs.getString(11));
	    			retJob.setSet(rs.getString(12));
	    			retJob.setRecords(rs.getString(13));
	    			retJob.setMetadata_prefix(rs.getString(14));
					retJob.setActivation_id(rs.getString(15));
	    			retJob.setJobType(rs.getString(16));
					retJob.setId(id);
	    		}

			}
		} catch (SQLException er){
			logger.error("Error while accessing DB to get Submitted Job: "+er);
		} finally {
			if (stmt!=null)
				try {
					stmt.close();
				} catch (SQLException e) {
					logger.error("Error while accessing DB to get Submitted Job: "+e);
				}
		}
		return retJob; 
	}

	/**
	 * Lists jobs newest first, for one user or for all users when userName is null, bucketed by
	 * job type under the keys "Registration Request", "Compatibility Test" and "Workflow Request".
	 */
	@Override
	public Map<String, List<JobSubmitted>> getJobsOfUser(String userName) {
		ResultSet rs = null;
		Connection con = null;
		PreparedStatement stmt = null;
		Map<String, List<JobSubmitted>> retMap = new HashMap<String, List<JobSubmitted>>();
		logger.debug("Accessing DB to get Submitted Jobs of user: "+userName);
	    
		try {
			 con = getConnection();
			 // a null userName returns the jobs of all users
			 if(userName != null) {
				 String query = "SELECT j.validation_type, j.status, j.started, j.ended, j.score, \"user\", j.repo, j.duration, r.short_name, j.id, j.error_information, j.job_type " +
						" FROM jobs j, rulesets r WHERE \"user\"=?"
						 + " AND j.guidelines = r.guidelines_acronym"
						 + "  ORDER BY j.started DESC";
		    	 stmt = con.prepareStatement(query);
				 stmt.setString(1, userName);
			 } else {
				 // Same columns and ordering as the per-user query, with only the user filter
				 // dropped.
				 String query = "SELECT j.validation_type, j.status, j.started, j.ended, j.score, \"user\", j.repo, j.duration, r.short_name, j.id, j.error_information, j.job_type " +
						" FROM jobs j, rulesets r WHERE j.guidelines = r.guidelines_acronym"
						 + " ORDER BY j.started DESC";
		    	 stmt = con.prepareStatement(query);
			 }
			 rs = stmt.executeQuery();
			 if (rs != null){
				 List<JobSubmitted> regList = new ArrayList<JobSubmitted>();
				 List<JobSubmitted> compList = new ArrayList<JobSubmitted>();
				 List<JobSubmitted> workflowList = new ArrayList<JobSubmitted>();
			 	 while (rs.next()){
			 		JobSubmitted retJob = new JobSubmitted();
			 		retJob.setValidationType(rs.getString(1));
			 		retJob.setStatus(rs.getString(2));
			 		retJob.setStarted(rs.getString(3));
			 		retJob.setEnded(rs.getString(4));
			 		retJob.setScore(rs.getString(5));
			 		retJob.setUser(rs.getString(6));
			 		retJob.setRepo(rs.getString(7));
			 		retJob.setDuration(rs.getString(8));
			 		retJob.setGuidelines(rs.getString(9));
			 		retJob.setId(rs.getString(10));
			 		retJob.setError(rs.getString(11));
					retJob.setJobType(rs.getString(12));
					// Only these three exact type strings are kept; a row with any other job_type
					// value is read and then discarded.
					if(retJob.getJobType().equals("Registration Request")) {
						regList.add(retJob);
					} else if(retJob.getJobType().equals("Compatibility Test")) {
						compList.add(retJob);
					} else if(retJob.getJobType().equals("Workflow Request")) {
						workflowList.add(retJob);
					}
					
			 	 }
				// All three keys are present once the query has run, even with empty lists; if an
				// SQLException occurs first, the returned map is empty.
				retMap.put("Registration Request", regList);
				retMap.put("Compatibility Test", compList);
				retMap.put("Workflow Request", workflowList);
			 }
			 
		} catch (SQLException er){
			logger.error("Error while accessing DB to : "+er);
		} finally{
			if (stmt!=null)
				try {
					stmt.close();
				} catch (SQLException e) {
					logger.error("Error while accessing DB to get Submitted Jobs of user: "+e);
				}
		}
	    return retMap;
	}

	/**
	 * Marks a job finished, using the current time as its end. When there is no error, it copies
	 * per-rule task counts from the tasks table into job_results. It returns the end Date, or null
	 * if the update fails before that point.
	 */
	@Override
	public Date setJobFinished(String jobId, String error, Boolean failed) {
		
		Date date_ended = null;
		Connection con = null;
		PreparedStatement stmt = null;
		PreparedStatement stmt1 = null;
		PreparedStatement stmt2 = null;
		// The job is read first because its started text is needed to compute the duration.
		JobSubmitted job = this.get(jobId);
		
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		logger.debug("Accessing DB to set Submitted Job: "+jobId+" as finished");
		
		try {
			// A caller-supplied error message wins; the generic message is used only when the job
			// failed without one.
			if (failed && error == null) error = "Server responded with error while issuing the request to retrieve the records.";
			con = getConnection();
			String query = "UPDATE jobs SET status=?, ended=?, duration=?, error_information=? WHERE id=?";
			stmt = con.prepareStatement(query);
			String endedStr = sdf.format(cal.getTime());
			// The started value must be in the yyyy-MM-dd HH:mm:ss form; otherwise ParseException
			// skips the update entirely and null is returned.
			Date started = sdf.parse(job.getStarted());
		    // The end time is re-parsed from its formatted text, which drops milliseconds, so the
		    // difference is in whole seconds: started 10:00:00 and now 10:02:30.750 give 150000
		    // ms.
		    Date ended = sdf.parse(endedStr);
			date_ended = ended;
		    long diff = ended.getTime() - started.getTime();
    		// Setting and reading back the same millisecond value on a Calendar returns it
    		// unchanged, so mills equals diff.
    		Calendar cDiff = Calendar.getInstance();
        	cDiff.setTimeInMillis(diff);
        	long mills = cDiff.getTimeInMillis();
		    
			stmt.setString(1, "finished");
			stmt.setString(2, endedStr);
			// Utilities.formatTime turns the elapsed milliseconds into the text stored in the
			// duration column.
			stmt.setString(3, Utilities.formatTime(mills));
			if(error!=null){
				stmt.setString(4, error);
				logger.debug("error: "+error);
			} else
				stmt.setString(4, "no errors");
			stmt.setInt(5, Integer.parseInt(jobId));
			int res = stmt.executeUpdate();
			stmt.close();

			logger.debug("job lines updated: "+res);
			
			// Result rows are written only for error-free runs; a failed job gets status, end time
			// and error text but no job_results.
			if (error == null) {
				logger.debug("Checking results per rule..");
				
				// Counts tasks and successes per rule and per groupby value, joining each task's
				// record to its record_groupby entry for the same job. For example, rule 7 with 10
				// tasks, 8 of them successful, on records grouped as A yields the row (7, 10, 8,
				// A).
				query = "select rule_id, count(*) as total, sum(case when success=true then 1 else 0 end) as successes, record_groupby.groupby as groupby_field from tasks join record_groupby on (tasks.record_identifier=record_groupby.record_id and tasks.job_id=record_groupby.job_id) where tasks.job_id=? group by rule_id, record_groupby.groupby";
				stmt = con.prepareStatement(query);
				stmt.setInt(1, Integer.parseInt(jobId));
				ResultSet rs = stmt.executeQuery();
				
				// Same counts over all of the job's tasks, without the groupby split; these become
				// the rows stored under groupby "all".
				String query1 = "select rule_id, count(*) as total, sum(case when success=true then 1 else 0 end) as successes from tasks where tasks.job_id=? group by rule_id ";
				stmt1 = con.prepareStatement(query1);
				stmt1.setInt(1, Integer.parseInt(jobId));
				ResultSet rs1 = stmt1.executeQuery();
				
				// Holds the groupby value of the last grouped row read; it stays null when the
				// grouped query returns nothing.
				String groupBy = null;
				if (rs != null || rs1 != null){
					logger.debug("Inserting job results..");
					query = "INSERT INTO job_results(rule_id,job_id,total,successes,groupby) VALUES(?,?,?,?,?)";
					stmt2 = con.prepareStatement(query);
					// One job_results row is batched per rule and groupby value pair.
					while (rs.next()) {
						stmt2.setInt(1, rs.getInt(1));
						stmt2.setInt(2, Integer.parseInt(jobId));
						stmt2.setInt(3, rs.getInt(2));
						stmt2.setInt(4, rs.getInt(3));
						stmt2.setString(5, rs.getString(4));
						groupBy = rs.getString(4);
						stmt2.addBatch();
					}
					//in case not groupby present - default case - insert all
					if(!"all".equalsIgnoreCase(groupBy)){
						while (rs1.next()) {
							logger.debug("Inserting rule_id: "+rs1.getInt(1)+","+"job_id: "+Integer.parseInt(jobId)+","+"total: "+rs1.getInt(2)+","+"successes: "+rs1.getInt(3)+","+"groupby: "+"all");
							stmt2.setInt(1, rs1.getInt(1));
							stmt2.setInt(2, Integer.parseInt(jobId));
							stmt2.setInt(3, rs1.getInt(2));
							stmt2.setInt(4, rs1.getInt(3));
							stmt2.setString(5, "all");
							stmt2.addBatch();
						}
					}
					
					// executeBatch returns one update count per batched insert, so the length is
					// the number of rows queued.
					int result = stmt2.executeBatch().length;
					logger.debug("job results inserted: "+result);
				}
			}

		} catch (SQLException er){
			logger.error("Error while accessing DB to : "+er);
		} catch (ParseException e) {
			logger.error("Error while parsing Date : " + e);
		} finally {
			if (stmt!=null)
				try {
					stmt.close();
				} catch (SQLException e) {
					logger.error("Error while accessing DB to set Submitted Job as finished: "+e);
				}
			if(stmt1 != null)
				try{
					stmt1.close();
				} catch(SQLException e) {
					logger.error("Error while accessing DB to set Submitted Job as finished: "+e);
				}
			if(stmt2 != null)
				try{
					stmt2.close();
				} catch(SQLException e) {
					logger.error("Error while accessing DB to set Submitted Job as finished: "+e);
				}
		}

		return date_ended;
	}
	
	/**
	 * Finishes a job using scores computed in Java from a caller-supplied map of groupby value to
	 * rule id to RuleStatus. The "all" entry's score goes onto the jobs row and is returned; every
	 * other groupby score goes to jobs_filtered_scores. The return value is 0 on error or when
	 * there is no "all" entry.
	 */
	@Override
	public int setJobFinished(String jobId, Map<String, Map<String, RuleStatus>> scoreMapPerGroupBy, String error, Boolean failed) {
		int retScore = 0;
		Connection con = null;
		PreparedStatement stmt = null;
		PreparedStatement stmt1 = null;
		PreparedStatement stmt2 = null;
		JobSubmitted job = this.get(jobId);
		
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		logger.debug("Accessing DB to set Submitted Job: "+jobId+" as finished");
		
		try {
			// Unlike the other overload, a failed job always gets the generic message, even when
			// the caller passed its own error.
			if (failed) error = "Server responded with error while issuing the request to retrieve the records.";
			con = getConnection();
			String query = "UPDATE jobs SET status=?, ended=?, duration=?, error_information=? WHERE id=?";
			stmt = con.prepareStatement(query);
			String endedStr = sdf.format(cal.getTime());
			Date started = sdf.parse(job.getStarted());
		    Date ended = sdf.parse(endedStr);
		    long diff = ended.getTime() - started.getTime();
    		Calendar cDiff = Calendar.getInstance();
        	cDiff.setTimeInMillis(diff);
        	long mills = cDiff.getTimeInMillis();
		    
			stmt.setString(1, "finished");
			stmt.setString(2, endedStr);
			stmt.setString(3, Utilities.formatTime(mills));

			if(error!=null){
				stmt.setString(4, error);
				logger.debug("error: "+error);
			} else{
				stmt.setString(4, "no errors");
			}
			stmt.setInt(5, Integer.parseInt(jobId));
			int res = stmt.executeUpdate();
			stmt.close();

			logger.debug("job lines updated: "+res);
			
			// Both insert statements are prepared up front and filled as batches over every
			// groupby and rule, then executed once after the loop.
			if (error == null) {
				logger.debug("Inserting job results..");
				query = "INSERT INTO job_results(rule_id,job_id,total,successes,groupby) VALUES(?,?,?,?,?)";
				stmt2 = con.prepareStatement(query);
				
				query = "INSERT INTO jobs_filtered_scores(job_id,groupby,score) VALUES(?,?,?)";
				stmt1 = con.prepareStatement(query);
				
				for(Map.Entry<String, Map<String, RuleStatus>> entry: scoreMapPerGroupBy.entrySet()) {
					
					// score and weights restart for each groupby value, so each group's score is a
					// weighted average over that group's mandatory rules only.
					float score = 0;
					float weights = 0;
					float perc = 0;
					
					logger.debug("| JOB_ID | RULEID | TOTAL | SUCCESS | GROUPBY |");
					String groupBy = entry.getKey();
					Map<String, RuleStatus> scoreMapPerRule = entry.getValue();
					
					for(Map.Entry<String, RuleStatus> entry2: scoreMapPerRule.entrySet()) {
						String ruleId = entry2.getKey();
						RuleStatus ruleSt = entry2.getValue();
						
						// Only mandatory rules contribute to the score, but every rule, mandatory
						// or not, still gets a job_results row below.
						if (ruleSt.isMandatory()){
							weights+=ruleSt.getWeight();
							perc = 100*ruleSt.getSuccess()/ruleSt.getTotal();
							score += perc * ruleSt.getWeight();
						}
		    			logger.debug("| "+jobId+" | "+ruleId+" | "+ruleSt.getTotal()+" | "+ruleSt.getSuccess()+" | "+groupBy+" |");
		    			stmt2.setInt(1, Integer.parseInt(ruleId));
						stmt2.setInt(2, Integer.parseInt(jobId));
						stmt2.setInt(3, ruleSt.getTotal());
						stmt2.setInt(4, ruleSt.getSuccess());
						stmt2.setString(5, groupBy);
						stmt2.addBatch();
					}
					// Weighted average of the mandatory rules' success percentages: weights 2 and
					// 1 with 90 and 60 percent give (180 + 60) / 3 = 80. With no mandatory rules
					// this is 0/0, which is NaN in float, and the int cast makes it 0.
					score = score/weights;
					logger.debug("score: "+score);
					// The score is rounded up, so 79.2 is stored as 80.
					int scoreInt = (int) Math.ceil(score);
				    logger.debug("scoreInt: "+scoreInt);
					
					// The key "all" marks the whole-job score, which is written straight onto the
					// jobs row rather than batched.
					if (groupBy.equals("all")){ //store score in job table
						query = "UPDATE jobs SET score=? WHERE id=?";
						stmt = con.prepareStatement(query);
						stmt.setString(1, Integer.toString((int)Math.ceil(score)));
						stmt.setInt(2, Integer.parseInt(jobId));
						if (stmt.executeUpdate() > 0){
							logger.debug("Job scored successfully set with value: "+Integer.toString((int)Math.ceil(score)));
							
						}
						else
							logger.debug("error while setting score");
						stmt.close();
						retScore = (int) Math.ceil(score);
					}
					else{	//store scores in jobs_filtered_scores table
						// Scores for the other groupby values are queued and inserted together
						// after the loop.
						stmt1.setInt(1, Integer.parseInt(jobId));
						stmt1.setString(2, groupBy);
						stmt1.setInt(3, (int)Math.ceil(score));
						stmt1.addBatch();
					}
				}

				// job_results is flushed before the filtered scores; both run on the same
				// connection.
				int result = stmt2.executeBatch().length;
				logger.debug("job results inserted: "+result);
				
				result = stmt1.executeBatch().length;
				logger.debug("filtered scores inserted: "+result);
				
			} else{ /* set to 0 if error */
				// A failed job gets score "0" and no job_results or filtered scores.
				query = "UPDATE jobs SET score=? WHERE id=?";
				stmt2 = con.prepareStatement(query);
				stmt2.setString(1, "0");
				stmt2.setInt(2, Integer.parseInt(jobId));
				stmt2.executeUpdate();
				stmt2.close();
				retScore = 0;
			}
		} catch (SQLException er){
			logger.error("Error while accessing DB to : "+er);
		} catch (ParseException e) {
			logger.error("Error while parsing Date : " + e);
		} finally {
			if (stmt!=null)
				try {
					stmt.close();
				} catch (SQLException e) {
					logger.error("Error while accessing DB to set Submitted Job as finished: "+e);
				}
			if(stmt1 != null)
				try{
					stmt1.close();
				} catch(SQLException e) {
					logger.error("Error while accessing DB to set Submitted Job as finished: "+e);
				}
			if(stmt2 != null)
				try{
					stmt2.close();
				} catch(SQLException e) {
					logger.error("Error while accessing DB to set Submitted Job as finished: "+e);
				}
		}

		return retScore;
	}

	/**
	 * Returns true unless error_information is exactly "no errors". A NULL column, any other text,
	 * a missing row (reading an empty result throws) or any SQL error all count as an error.
	 */
	@Override
	public boolean getJobError(String jobId) {
		ResultSet rs = null;
		Connection con = null;
		PreparedStatement stmt = null;
		
		logger.debug("Accessing DB to see if a Submitted Job has an error: ");
	    
	    try {
	    	 con = getConnection();
		     String query = "SELECT error_information FROM jobs WHERE id=?";
		     stmt = con.prepareStatement(query);
		     stmt.setInt(1, Integer.parseInt(jobId));
		     rs = stmt.executeQuery();
		     rs.next();
		     if (rs.getString(1) == null || !rs.getString(1).equals("no errors")) return true;
		     else return false;
		     
		} catch (SQLException er){
			logger.error("Error while accessing DB to see if a Submitted Job has an error: "+er);
		} finally {
		      if (stmt!=null)
					try {
						stmt.close();
					} catch (SQLException e) {
						logger.error("Error while accessing DB to see if a Submitted Job has an error: "+e);
					}
	    }
	    return true;
	}

	/**
	 * Returns the id most recently produced by the jobs.id serial sequence, through PostgreSQL's
	 * session-scoped currval, or -1 on any SQL error.
	 */
	@Override
	protected int getLastId() throws SQLException{
		ResultSet rs = null;
		Connection con = null;
		PreparedStatement stmt = null;
		int retId = -1;
	
		logger.debug("Accessing DB to get Submitted Job's next available id");
		
		try {
			con = getConnection();
			// FROM jobs produces one row per job, all holding the same currval value, so only the
			// first row is read; an empty table leaves no row and ends in the -1 path.
			String query = "SELECT currval(pg_get_serial_sequence(?,?)) FROM jobs";
			stmt = con.prepareStatement(query);
		    stmt.setString(1, "jobs");
	        stmt.setString(2, "id");
		    rs = stmt.executeQuery();
		    if (rs != null){
		    	rs.next();
		    	retId = rs.getInt(1);
		    }
		} catch (SQLException er){
			logger.error("Error while accessing DB to get Submitted Job's next available id: "+er);
		} finally {
			if (stmt!=null)
				try {
					stmt.close();
				} catch (SQLException e) {
					logger.error("Error while accessing DB to get Submitted Job's next available id: "+e);
				}
		}
		return retId;
	}

	/**
	 * Deletes jobs started at or before the given date together with their tasks. The date is
	 * compared as text against started, so it should use the same yyyy-MM-dd HH:mm:ss form.
	 */
	@Override
	public void deleteOld(String date) {
		Connection con = null;
		PreparedStatement stmt = null;
	    
		logger.debug("Accessing DB to delete olds Job and their tasks");
		
		try {
			con = getConnection();
			
			// Tasks go first because their subquery finds jobs by started; deleting the jobs first
			// would leave that subquery empty and the tasks orphaned.
			logger.debug("Deleting tasks..");
			String query =
					"DELETE FROM tasks WHERE job_id IN (SELECT id FROM jobs WHERE started<=?)";
			stmt = con.prepareStatement(query);
			stmt.setString(1, date);
			stmt.executeUpdate();
			stmt.close();
			
			logger.debug("Deleting jobs..");
			query =
					"DELETE FROM jobs WHERE started<=?";
			stmt = con.prepareStatement(query);
			stmt.setString(1, date);
			stmt.executeUpdate();
		} catch (SQLException er){
			logger.error("Error while Accessing DB to delete olds Job and their tasks: "+er);
		} finally {
			if (stmt!=null)
				try {
					stmt.close();
				} catch (SQLException e) {
					logger.error("Error while Accessing DB to delete olds Job and their tasks: "+e);
				}
		}
	}
	
	/**
	 * Same two-step delete as deleteOld, restricted to jobs of type "Compatibility Test"; tasks
	 * are again removed before their jobs.
	 */
	@Override
	public void deleteOldCompatibilityTestsOnly(String date) {
		Connection con = null;
		PreparedStatement stmt = null;

		logger.debug("Accessing DB to delete olds Job and their tasks");

		try {
			con = getConnection();

			logger.debug("Deleting tasks..");
			String query =
					"DELETE FROM tasks WHERE job_id IN (SELECT id FROM jobs WHERE started<=? AND job_type= ?)";
			stmt = con.prepareStatement(query);
			stmt.setString(1, date);
			stmt.setString(2, "Compatibility Test");
			stmt.executeUpdate();
			stmt.close();

			logger.debug("Deleting jobs..");
			query =
					"DELETE FROM jobs WHERE started<=? AND job_type = ?";
			stmt = con.prepareStatement(query);
			stmt.setString(1, date);
			stmt.setString(2, "Compatibility Test");
			stmt.executeUpdate();
		} catch (SQLException er){
			logger.error("Error while Accessing DB to delete olds Job and their tasks: "+er);
		} finally {
			if (stmt!=null)
				try {
					stmt.close();
				} catch (SQLException e) {
					logger.error("Error while Accessing DB to delete olds Job and their tasks: "+e);
				}
		}
	}

	/**
	 * Computes the job score in SQL from the tasks of mandatory rules, stores it on the jobs row,
	 * and, when groupBy is non-null, stores one score per groupby value in jobs_filtered_scores.
	 * Returns the rounded score, or 0 on error or when nothing could be scored.
	 */
	@Override
	public int setScore(String jobId, String error, String groupBy) {
		Connection con = null;
		PreparedStatement stmt = null;
		PreparedStatement stmt1 = null;
		ResultSet rs = null;
		double score = 0;
		int calcScore = 0;
		
		logger.debug("Accessing DB to set Submitted Job score");

		try {
			con = getConnection();
		    String query = null;
		    
		    logger.debug("Updating main score..");
		    
		    if (error == null){
		    	//Calculate overall job score
		    	query =
	    		"SELECT sum(weight::float * success/total)/sum(weight) from (select mandatory, count(*) as total, "
    			+ "sum(case when success=true then 1 else 0 end) as success, rules.weight as weight "
    			+ "from rules join tasks on tasks.rule_id=rules.id where tasks.job_id=? and mandatory='true' group by rules.id ) as ss";
	     
			    stmt = con.prepareStatement(query);
			    stmt.setInt(1, Integer.parseInt(jobId));
				rs = stmt.executeQuery();
				logger.debug("executed query for score calculation..");
				if (rs.next()) {
					String sum = rs.getString(1);
					// The sum is NULL when the job has no tasks for mandatory rules; score then
					// stays 0, so the stored value below is also "0".
					if(sum == null){
						logger.debug("score not calculated..");
						calcScore = 0;
					} else {
						score = Double.parseDouble(sum);
						calcScore = (int) Math.ceil(score * 100);
					}
			    } else {
					logger.debug("score not calculated..");
					calcScore = 0;
			    }
			    
				logger.debug("out of score calculation..");
				stmt.close();
					    	
		    	//store score in job table
				query = "UPDATE jobs SET score=? WHERE id=?";
				stmt = con.prepareStatement(query);
				// Recomputed from score with the same rounding, so the stored value equals
				// calcScore.
				stmt.setString(1, Integer.toString((int)Math.ceil(score*100)));
				stmt.setInt(2, Integer.parseInt(jobId));
				if (stmt.executeUpdate() > 0){
					logger.debug("Job scored successfully set with value: "+Integer.toString((int)Math.ceil(score*100)));

				} else
					logger.debug("error while setting score");
				stmt.close();

				
				/* if a groupBy parameter is given, calculate and store a score for every groupby value */	   
				if (groupBy != null){
					// Same weighted average as the overall score, with tasks split by the groupby
					// value of their record; rules are grouped by rule and value, then averaged
					// per value.
					query = "SELECT SUM(weight::float * success/total)/sum(weight) , ss.groupby_field "
							+ " FROM (SELECT mandatory, count(*) as total, sum(case when success=true then 1 else 0 end) as success, "
							+ "rules.weight as weight, record_groupby.groupby as groupby_field "
							+ "FROM rules JOIN (tasks JOIN record_groupby ON (tasks.record_identifier=record_groupby.record_id and tasks.job_id=record_groupby.job_id))"
							+ " ON tasks.rule_id=rules.id "
							+ "WHERE tasks.job_id=? AND mandatory='true' group by rules.id,record_groupby.groupby ) as ss group by ss.groupby_field";
				    stmt = con.prepareStatement(query);
				    stmt.setInt(1, Integer.parseInt(jobId));
					rs = stmt.executeQuery();
					
					if (rs!=null){
						
						query = "INSERT INTO jobs_filtered_scores(job_id,groupby,score) VALUES(?,?,?)";
						stmt1 = con.prepareStatement(query);
						
						while (rs.next()) {
				        	String sum = rs.getString(1);
				        	score = Double.parseDouble(sum);
				        	stmt1.setInt(1, Integer.parseInt(jobId));
							stmt1.setString(2, rs.getString(2));
							// Ratios are scaled to percent and rounded up, matching the overall
							// score.
							stmt1.setInt(3, (int) Math.ceil(score * 100));
							stmt1.addBatch();
				        }
				        
				        stmt1.executeBatch();
						logger.debug("filtered scores inserted");
				    } 
		    	}
			    
		    }else{ /* set to 0 if error */
				query = "UPDATE jobs SET score=? WHERE id=?";
				stmt = con.prepareStatement(query);
				stmt.setString(1, "0");
				stmt.setInt(2, Integer.parseInt(jobId));
				stmt.executeUpdate();
				stmt.close();
			}
		} catch (SQLException er){
			logger.error("Error while accessing DB to set Submitted Job score: "+er);
		} catch (Exception e) {
			logger.error("Error while accessing DB to set Submitted Job score: "+e);
		} finally {
			if (stmt!=null)
				try {
					stmt.close();
				} catch (SQLException e) {
					logger.error("Error while accessing DB to set Submitted Job score: "+e);
				}
			if (stmt1!=null)
				try{
					stmt1.close();
				} catch(SQLException e){
					logger.error("Error while accessing DB to set Submitted Job score: "+e);
				}
		}
		return calcScore;
	}

	/**
	 * Sets a job's status text; the finally block closes the statement whether or not a row was
	 * updated.
	 */
	@Override
	public void setStatus(String jobId, String status) {
		Connection con = null;
		PreparedStatement stmt = null;
		logger.debug("Accessing DB to set Submitted Job status");
		
		try {
			con = getConnection();
			String query = "UPDATE jobs SET status=? WHERE id=?";
	    		
			stmt = con.prepareStatement(query);
			stmt.setString(1, status);
			stmt.setInt(2, Integer.parseInt(jobId));
					
			if (stmt.executeUpdate() == 0)
				stmt.close();

		} catch (SQLException er){
			logger.error("Error while accessing DB to set Submitted Job status: "+er);
		} finally {
			if (stmt!=null)
				try {
					stmt.close();
				} catch (SQLException e) {
					logger.error("Error while accessing DB to set Submitted Job status: "+e);
				}
		}
	}

	/**
	 * Lists the job_results rows of one job for one groupby value, joined to their rule
	 * definitions and ordered by rule name; "all" selects the whole-job rows. Returns null on an
	 * SQL error.
	 */
	@Override
	public List<Entry> getJobSummary(String jobId, String groupby) {
		ResultSet rs = null;
		Connection con = null;
		PreparedStatement stmt = null;
		List <Entry> retList = null;
		logger.debug("Accessing DB to get all Jobs entries with jobId:"+ jobId +" and groupBy:"+groupby);
		try {
			 con = getConnection();
			     
			 String query = "select rules.name, rules.description, rules.weight, rules.mandatory, total, successes, rules.id from job_results join rules on job_results.rule_id = rules.id where (job_results.job_id=? AND job_results.groupby=?) order by rules.name";
				 
			 stmt = con.prepareStatement(query);
			 stmt.setInt(1, Integer.parseInt(jobId));
			 stmt.setString(2, groupby);
			 
			 rs = stmt.executeQuery();
			 if (rs != null){
				 retList = new ArrayList<Entry>();
				 while (rs.next()){
					 Entry retEntry = new Entry();
				     retEntry = new Entry();
				     retEntry.setName(rs.getString(1));
				     retEntry.setDescription(rs.getString(2));
				     retEntry.setWeight(rs.getInt(3));
				     retEntry.setMandatory(rs.getBoolean(4));
				     retEntry.setRuleId(rs.getInt(7));

				     int total = rs.getInt(5);
				     int successes = rs.getInt(6);
				     
				     // A rule with tasks shows successes over total, such as "8/10"; a rule with
				     // zero tasks shows "--".
				     if (rs.getInt(5) > 0) retEntry.setSuccesses(successes+"/"+total);
				     else retEntry.setSuccesses("--");
				     
				     // hasErrors is true whenever any task of the rule failed, so 8/10 is true and
				     // 0/0 is false.
				     if (successes < total) retEntry.setHasErrors(true);
				     else retEntry.setHasErrors(false);
					     
				     retList.add(retEntry);     
				 }
			 }
		} catch (SQLException er){
			logger.error("Error while Accessing DB to get all Jobs entries: "+er);
		} finally{
			if (stmt!=null)
				try {
					stmt.close();
				} catch (SQLException e) {
					logger.error("Error while Accessing DB to get all Jobs entries: "+e);
				}
		}
		return retList;
	}

	/**
	 * Returns every job whose status is not "finished", with all the columns needed to restart it,
	 * or null on an SQL error. Rows with a NULL status are not returned, because NULL <>
	 * 'finished' is not true in SQL.
	 */
	@Override
	public List<JobSubmitted> getUncompletedJobs() {
		ResultSet rs = null;
		Connection con = null;
		PreparedStatement stmt = null;
		JobSubmitted retJob = null;
		List<JobSubmitted> retList = null;
		
		logger.debug("Accessing DB to get uncompleted jobs");
		
	    try {
	    	con = getConnection();
	    	
	    	// There is no rulesets join here, so guidelines holds the stored acronym rather than
	    	// the short_name that get() returns.
	    	String query = "SELECT validation_type, status, started, ended, score, repo, duration, guidelines, id, error_information, \"user\", rules, records, set, metadata_prefix, activation_id, job_type "
	    					+ " FROM jobs WHERE status<>?";
			
	    	stmt = con.prepareStatement(query);
			stmt.setString(1, "finished");
			rs = stmt.executeQuery();
			if (rs != null) {
				retList = new ArrayList<JobSubmitted>();
				while (rs.next()){
					retJob = new JobSubmitted();
					retJob.setValidationType(rs.getString(1));
		    		retJob.setStatus(rs.getString(2));
		    		retJob.setStarted(rs.getString(3));
		    		retJob.setEnded(rs.getString(4));
		    		retJob.setScore(rs.getString(5));
		    		retJob.setRepo(rs.getString(6));
		    		retJob.setDuration(rs.getString(7));
		    		retJob.setGuidelines(rs.getString(8));
		    		retJob.setId(rs.getString(9));
		    		retJob.setError(rs.getString(10));
		    		retJob.setUser(rs.getString(11));
		    		retJob.setRules(Utilities.convertStringToSet(rs.getString(12)));
		    		retJob.setRecords(rs.getString(13));
		    		retJob.setSet(rs.getString(14));
		    		retJob.setMetadata_prefix(rs.getString(15));
					retJob.setActivation_id(rs.getString(16));
		    		retJob.setJobType(rs.getString(17));
		    		retList.add(retJob);
				}
			}
		} catch (SQLException er){
			logger.error("Error while accessing DB get uncompleted jobs : "+er);
		} finally {
			if (stmt!=null)
				try {
					stmt.close();
				} catch (SQLException e) {
					logger.error("Error while accessing DB to get uncompleted jobs: "+e);
				}
		}

		return retList; 
	}

	/**
	 * Deletes every jobs row whose status is not "finished"; only the jobs table is touched.
	 */
	@Override
	public void deleteUncompletedJobs() {
		Connection con = null;
		PreparedStatement stmt = null;
	    
		logger.debug("Accessing DB to delete uncompleted Jobs and their tasks");
		
		try {
			con = getConnection();
			
			//TODO: fix DELETE in order to remove data also from job_results table
			
			logger.debug("Deleting jobs..");
			String query =
					"DELETE FROM jobs WHERE status<>?";
			stmt = con.prepareStatement(query);
			stmt.setString(1, "finished");
			stmt.executeUpdate();
			logger.debug("Finish Deleting jobs..");
			} catch (SQLException er){
			logger.error("Error while Accessing DB to delete uncompleted Jobs and their tasks: "+er);
		} finally {
			if (stmt!=null)
				try {
					stmt.close();
				} catch (SQLException e) {
					logger.error("Error while Accessing DB to delete uncompleted Jobs and their tasks: "+e);
				}
		}
	}
	
	/**
	 * Deletes all jobs rows carrying the given activation id, whatever their status or type.
	 */
	@Override
	public void deleteSemiCompletedRegistrationJobs(String activationId) {
		Connection con = null;
		PreparedStatement stmt = null;

		logger.debug("Accessing DB to delete uncompleted Jobs and their tasks");

		try {
			con = getConnection();

			//TODO: fix DELETE in order to remove data also from job_results table

			logger.debug("Deleting Semi Completed Registration Jobs..");
			String query =
					"DELETE FROM jobs WHERE activation_id=?";
			stmt = con.prepareStatement(query);
			stmt.setString(1, activationId);
			stmt.executeUpdate();
			logger.debug("Finish Deleting jobs..");
		} catch (SQLException er){
			logger.error("Error while Accessing DB to delete uncompleted Jobs and their tasks: "+er);
		} finally {
			if (stmt!=null)
				try {
					stmt.close();
				} catch (SQLException e) {
					logger.error("Error while Accessing DB to delete uncompleted Jobs and their tasks: "+e);
				}
		}
	}
	
	/**
	 * Returns the distinct groupby values stored in job_results for a job, sorted; the list
	 * includes "all" when whole-job rows were written. Returns null on an SQL error.
	 */
	@Override
	public List<String> getDistinctGroupByValues(String jobId){
		List<String> retList = null;
		ResultSet rs = null;
		Connection con = null;
		PreparedStatement stmt = null;
		
		logger.debug("Accessing DB to get distinct groupBy values for job: "+jobId);
		
		try {
			con = getConnection();
			
			String query = "SELECT DISTINCT groupby from job_results WHERE job_id=? ORDER BY groupby";
			stmt = con.prepareStatement(query);
			stmt.setInt(1, Integer.parseInt(jobId));
			rs = stmt.executeQuery();
			if (rs != null){
				retList = new ArrayList<String>();
				while (rs.next()){
					retList.add(rs.getString(1));
				}
			}
			logger.debug("Finish getting distinct groupBy values for job..");
		} catch (SQLException er){
			logger.error("Error while Accessing DB to get distinct groupBy values for job: "+er);
		} finally {
			if (stmt!=null)
				try {
					stmt.close();
				} catch (SQLException e) {
					logger.error("Error while Accessing DB to get distinct groupBy values for job: "+e);
				}
		}
		return retList;
	}

	/**
	 * Reads the score stored for one job and groupby value. If several rows match, the loop keeps
	 * the last one returned. Returns null when no row matches.
	 */
	@Override
	public String getFilteredScore(String jobId, String groupBy){
		ResultSet rs = null;
		Connection con = null;
		PreparedStatement stmt = null;
		String score = null;
		
		logger.debug("Accessing DB to get filtered score for jobId:"+jobId+" and groupBy:"+groupBy);
		
		try {
			con = getConnection();
			
			String query = "SELECT score FROM jobs_filtered_scores WHERE job_id=? AND groupby=?";
			stmt = con.prepareStatement(query);
			stmt.setInt(1, Integer.parseInt(jobId));
			stmt.setString(2, groupBy);
			rs = stmt.executeQuery();
			if (rs != null){
				while (rs.next()){
					score = Integer.toString(rs.getInt(1));
				}
			}
			
		} catch (SQLException er){
			logger.error("Error while Accessing DB to get filtered score : "+er);
		} finally {
			if (stmt!=null)
				try {
					stmt.close();
				} catch (SQLException e) {
					logger.error("Error while Accessing DB to get filtered score : "+e);
				}
		}
		return score;
	}

	/**
	 * Inserts a registration row from separate values; the interface, compatibility level, repo
	 * type and purpose columns are not set by this insert.
	 */
	@Override
	public void storeJobForRegistration(String baseUrl, String officialName, String activationId, String user, String admin_emails, String validationSet, String datasourceId) {
		Connection con = null;
		PreparedStatement stmt = null;
		
		logger.debug("Accessing DB to store job values for Registration");
		
		try {
			 con = getConnection();
			 
			 String query = "INSERT INTO jobs_for_registration (activation_id,official_name,baseurl,\"user\",admin_emails,validation_set,datasource_id) VALUES (?,?,?,?,?,?,?)";
			 
			 stmt = con.prepareStatement(query);
			 stmt.setString(1, activationId);
			 stmt.setString(2, officialName);
			 stmt.setString(3, baseUrl);
			 stmt.setString(4, user);
			 stmt.setString(5, admin_emails);
			 stmt.setString(6, validationSet);
			 stmt.setString(7, datasourceId);
			 stmt.executeUpdate();
			
			 
		} catch (SQLException er){
			logger.error("Error while Accessing DB to store job values for Registration : "+er);
		} finally{
			if (stmt!=null){
				try {
					stmt.close();
				} catch (SQLException e) {
					logger.error("Error Accessing DB to store job values for Registration : "+e);
			    }
			}
			
		}
	}
	
	/**
	 * Inserts a full registration row from a JobForRegistration; only the first admin email is
	 * stored.
	 */
	@Override
	public void storeJobForRegistration(JobForRegistration job) {
		Connection con = null;
		PreparedStatement stmt = null;
		
		logger.debug("Accessing DB to store job values for Registration");
		
		try {
			 con = getConnection();
			 
			 String query = "INSERT INTO jobs_for_registration (activation_id,official_name,baseurl,\"user\",admin_emails,validation_set,datasource_id,interface_id,desired_compatiblity_level,interface_id_old,repo_type, purpose) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
			 
			 stmt = con.prepareStatement(query);
			 stmt.setString(1, job.getActivation_id());
			 stmt.setString(2, job.getOfficial_name());
			 stmt.setString(3, job.getBaseurl());
			 stmt.setString(4, job.getUser());
			 // An empty admin_emails list throws IndexOutOfBoundsException here, which the
			 // SQLException handler does not catch.
			 stmt.setString(5, job.getAdmin_emails().get(0));
			 stmt.setString(6, job.getValidation_set());
			 stmt.setString(7, job.getDatasource_id());
			 stmt.setString(8, job.getInterface_id());
			 stmt.setString(9, job.getDesired_compatiblity_level());
			 stmt.setString(10, job.getInterface_id_old());
			 stmt.setString(11, job.getRepo_type());
			 stmt.setString(12, job.getPurpose());
			 stmt.executeUpdate();
			 
		} catch (SQLException er){
			logger.error("Error while Accessing DB to store job values for Registration : "+er);
		} finally{
			if (stmt!=null){
				try {
					stmt.close();
				} catch (SQLException e) {
					logger.error("Error Accessing DB to store job values for Registration : "+e);
			    }
			}
			
		}
	}

	/**
	 * Loads the registration data for an activation id, reading columns by name; returns null when
	 * no row matches or on an SQL error.
	 */
	@Override
	public JobForRegistration getJobForRegistration(String activationId) {
		JobForRegistration retJob = null;
		Connection con = null;
		PreparedStatement stmt = null;
		logger.debug("Accessing DB to get job values for Registration");
		try{
			con = getConnection();
			String query = "SELECT * FROM jobs_for_registration WHERE activation_id = ?";
			stmt = con.prepareStatement(query);
			stmt.setString(1, activationId);
			ResultSet rs = stmt.executeQuery();
			// Only the first matching row is used.
			if(rs.next()) {
				JobForRegistration job = new JobForRegistration();
				// The single stored admin_emails value becomes a one-element list on the fresh
				// object.
				job.getAdmin_emails().add(rs.getString("admin_emails"));
				job.setBaseurl(rs.getString("baseurl"));
				job.setDatasource_id(rs.getString("datasource_id"));
				job.setInterface_id(rs.getString("interface_id"));
				job.setOfficial_name(rs.getString("official_name"));
				job.setUser(rs.getString("user"));
				job.setValidation_set(rs.getString("validation_set"));
				job.setDesired_compatiblity_level(rs.getString("desired_compatiblity_level"));
				job.setActivation_id(rs.getString("activation_id"));
				job.setRepo_type(rs.getString("repo_type"));
				job.setInterface_id_old(rs.getString("interface_id_old"));
				job.setPurpose(rs.getString("purpose"));
				retJob = job;
			}
		} catch (SQLException er){
			logger.error("Error while Accessing DB to get job values for Registration : "+er);
		} finally{
			if (stmt!=null){
				try {
					stmt.close();
				} catch (SQLException e) {
					logger.error("Error Accessing DB to get job values for Registration : "+e);
				}
			}

		}
		return retJob;
	}

	/**
	 * Removes the registration row or rows for one activation id.
	 */
	@Override
	public void deleteJobForRegistration(String activationId) {
		Connection con = null;
		PreparedStatement stmt = null;
		logger.debug("Accessing DB to delete job values for Registration");
		try {
			con = getConnection();
			String query = "DELETE FROM jobs_for_registration WHERE activation_id = ? ";
			stmt = con.prepareStatement(query);
			stmt.setString(1, activationId);
			stmt.executeUpdate();
		} catch (SQLException er){
			logger.error("Error while Accessing DB to delete job values for Registration : "+er);
		} finally{
			if (stmt!=null){
				try {
					stmt.close();
				} catch (SQLException e) {
					logger.error("Error Accessing DB to delete job values for Registration : "+e);
				}
			}

		}
	}

	/**
	 * Removes every row of jobs_for_registration.
	 */
	@Override
	public void deleteJobsForRegistration() {
		Connection con = null;
		PreparedStatement stmt = null;
		logger.debug("Accessing DB to delete jobs for Registration");
		try {
			con = getConnection();
			String query = "DELETE FROM jobs_for_registration";
			stmt = con.prepareStatement(query);
			stmt.executeUpdate();
		} catch (SQLException er){
			logger.error("Error while Accessing DB to delete jobs for Registration : "+er);
		} finally{
			if (stmt!=null){
				try {
					stmt.close();
				} catch (SQLException e) {
					logger.error("Error Accessing DB to delete jobs for Registration : "+e);
				}
			}

		}
	}

	/**
	 * Returns every registration row, mapped the same way as getJobForRegistration; the list is
	 * empty rather than null when there are no rows or an SQL error occurs.
	 */
	@Override
	public List<JobForRegistration> getJobsForRegistration() {
		List<JobForRegistration> retList = new ArrayList<>();
		Connection con = null;
		PreparedStatement stmt = null;
		logger.debug("Accessing DB to get jobs for Registration");
		try {
			con = getConnection();
			String query = "SELECT * FROM jobs_for_registration";
			stmt = con.prepareStatement(query);
			ResultSet rs = stmt.executeQuery();
			while(rs.next()) {
				JobForRegistration job = new JobForRegistration();
				job.getAdmin_emails().add(rs.getString("admin_emails"));
				job.setBaseurl(rs.getString("baseurl"));
				job.setDatasource_id(rs.getString("datasource_id"));
				job.setInterface_id(rs.getString("interface_id"));
				job.setOfficial_name(rs.getString("official_name"));
				job.setUser(rs.getString("user"));
				job.setValidation_set(rs.getString("validation_set"));
				job.setDesired_compatiblity_level(rs.getString("desired_compatiblity_level"));
				job.setActivation_id(rs.getString("activation_id"));
				job.setRepo_type(rs.getString("repo_type"));
				job.setInterface_id_old(rs.getString("interface_id_old"));
				job.setPurpose(rs.getString("purpose"));
				retList.add(job);
			}
		} catch (SQLException er){
			logger.error("Error while Accessing DB to get jobs for Registration : "+er);
		} finally{
			if (stmt!=null){
				try {
					stmt.close();
				} catch (SQLException e) {
					logger.error("Error Accessing DB to get jobs for Registration : "+e);
				}
			}

		}
		return retList;
	}
}
