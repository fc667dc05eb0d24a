/*
 * A unit of work that can be shipped by JPPF, which evaluates one Rule and records the outcome on
 * itself. store inserts a 'pending' row into tasks with the current time, then reads
 * last_insert_id() back into taskId. run later calls rule.apply() and writes successful, errorInfo
 * and dateEnded, which the getters expose once the task returns. store is meant to come first so
 * that taskId, which run logs, holds the database id, and rule must be set before run.
 */
package gr.zaltelin.di.validator.jobs;

import gr.zaltelin.di.validator.constants.FieldNames;
import gr.zaltelin.di.validator.database.DbKit;
import gr.zaltelin.di.validator.rules.Rule;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.log4j.Logger;
import org.jppf.server.protocol.JPPFTask;

/**
 * Evaluates a single rule for a given record identifier or a general evaluation of a rule
 */
public class Task extends JPPFTask {
	
	/**
	 * Fixed version id, so that copies of the task serialized on one side and deserialized on the
	 * other are accepted as the same class.
	 */
	private static final long serialVersionUID = -8613252183754756505L;
	/** internal logger of the task, only be used for debuggin */
	private transient Logger logger = Logger.getLogger(Task.class);
	
	/**
	 * Evaluated by run; if it is still null, the resulting NullPointerException is caught there
	 * and ends up in errorInfo.
	 */
	private Rule rule;
	
	/** internal id in database */
	private int taskId;
	
	/** for individual record evaluation task type */
	private String recordIdentifier = null;

	/**
	 * Stays false both until run has finished and when rule.apply() threw, so false alone does not
	 * tell the two apart.
	 */
	private boolean successful = false;
	/** if error during the task evaluation */
	private String errorInfo = "";
	/** when the task finished */
	private String dateEnded = "";

	public String getDateEnded() {
		return dateEnded;
	}

	public void setDateEnded(String dateEnded) {
		this.dateEnded = dateEnded;
	}

	public String getErrorInfo() {
		return errorInfo;
	}

	public void setErrorInfo(String errorInfo) {
		this.errorInfo = errorInfo;
	}

	public Logger getLogger() {
		return logger;
	}

	public void setLogger(Logger logger) {
		this.logger = logger;
	}



	public String getRecordIdentifier() {
		return recordIdentifier;
	}

	public void setRecordIdentifier(String recordIdentifier) {
		this.recordIdentifier = recordIdentifier;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public boolean isSuccessful() {
		return successful;
	}

	public void setSuccessful(boolean successful) {
		this.successful = successful;
	}

	/**
	 * Second accessor pair for the same recordIdentifier field as
	 * getRecordIdentifier/setRecordIdentifier.
	 */
	public String getRecord_identifier() {
		return recordIdentifier;
	}

	public void setRecord_identifier(String recordIdentifier) {
		this.recordIdentifier = recordIdentifier;
	}

	public int getTaskId() {
		return taskId;
	}

	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}

	public Rule getRule() {
		return rule;
	}

	public void setRule(Rule rule) {
		this.rule = rule;
	}

	/**
	 * The started time is the local clock formatted as yyyy-MM-dd HH:mm:ss, and the status is
	 * always written as 'pending'; jobId and ruleId go in unquoted as numbers.
	 */
	public void store(int jobId, int ruleId, DbKit dbkit) throws SQLException {
		logger.debug("Storing task in database");
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		dbkit.executeUpdate(
				new StringBuilder("insert into tasks (")
				.append(FieldNames.TASK_JOBID).append(", ")
				.append(FieldNames.TASK_RULEID).append(", ")
				.append(FieldNames.TASK_STARTED).append(", ")
				.append(FieldNames.TASK_STATUS).append(") values (")
				.append(jobId).append(", ")
				.append(ruleId).append(", '")
				.append(DbKit.prepareString(sdf.format(cal.getTime()))).append("', '")
				.append("pending").append("')")
				.toString()
				);
		// get the generated task id
		ResultSet rs = dbkit.executeQuery("select last_insert_id()");
		// Assumes the query returns a row; taskId is overwritten with whatever id the same dbkit
		// reports for the last insert.
		rs.next();
		taskId = rs.getInt(1);
	}
	
	
	
	public void run() {
		// A local logger is used because the logger field is transient: after the task is
		// deserialized that field is null, and calling it would throw.
		Logger logger = Logger.getLogger(Task.class);
		logger.debug(new StringBuilder("Running task with id=").append(taskId).toString());
		// Starts false so that an exception from rule.apply() leaves the task marked unsuccessful.
		boolean success = false;
		// call rule evaluation
		// things may go wrong at this point
		// some exceptions may be fatal for the rule evaluation
		try {
			success = rule.apply();
		} catch (Exception e) {
			logger.error(new StringBuilder("Exception in task run: ").append(e.toString()).toString());
			// Keeps the exception's toString, i.e. its class name followed by its message, so the
			// failure reason survives serialization back.
			errorInfo = e.toString();
		}
		
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		// Set whether or not the rule threw, so a finished task always has an end time.
		dateEnded = sdf.format(cal.getTime());
		successful = success;
	}
	
	/**
	 * Prints two booleans: whether JPPFTask is a supertype of Serializable, then whether JPPFTask
	 * is itself Serializable.
	 */
	public static void main(String [] args) {
		System.out.println(JPPFTask.class.isAssignableFrom(Serializable.class));
		System.out.println(Serializable.class.isAssignableFrom(JPPFTask.class));
	}
}
