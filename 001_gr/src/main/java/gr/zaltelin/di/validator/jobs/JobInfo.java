/*
 * Abstract base for one kind of validation job, holding its database id, a task cache and the
 * final score. Subclasses check and apply request parameters and write their own details through
 * store, which takes an id and the same parameters. storeGeneral writes the row every kind shares
 * into the jobs table and returns its generated key.
 */
package gr.zaltelin.di.validator.jobs;

import gr.zaltelin.di.validator.api.SgParameters;
import gr.zaltelin.di.validator.constants.FieldNames;
import gr.zaltelin.di.validator.database.DbKit;
import gr.zaltelin.di.validator.jobs.echacher.EhcacheWrapper;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.log4j.Logger;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public abstract class JobInfo implements Serializable {

	/**
	 * Tasks cached by integer key through an Ehcache wrapper; nothing in this class fills it.
	 */
	private EhcacheWrapper<Integer, Task> tasks;

	private int id;

	/**
	 * Set by Job.run after all bundles: the rounded weighted pass rate, or 100 when no rule result
	 * was counted.
	 */
	private double score;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public EhcacheWrapper<Integer, Task> getTasks() {
		return tasks;
	}

	public void setTasks(EhcacheWrapper<Integer, Task> tasks) {
		this.tasks = tasks;
	}

	public abstract String checkParams(SgParameters params) throws Exception;

	public abstract void initByParams(SgParameters params);

	/**
	 * transient keeps the logger out of the serialized form of this Serializable class.
	 */
	private transient Logger logger = Logger.getLogger(JobInfo.class);

	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public int storeGeneral(SgParameters params, DbKit dbkit)
			throws SQLException {
		logger.debug("Storing in Jobs");

		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// New rows always start as 'working' with the current time; user, type, ruleset and
		// external id are read from params under the same names used for the columns.
		dbkit.executeUpdate("insert into jobs (" + FieldNames.JOB_GENERAL_STARTED + ", "
				+ FieldNames.JOB_GENERAL_STATUS + ", " + FieldNames.JOB_GENERAL_USER + ", "
				+ FieldNames.JOB_GENERAL_TYPE + ", " + FieldNames.JOB_GENERAL_RULESET + ", "
				+ FieldNames.JOB_GENERAL_EXTERNALID + ") values ('"
				+ DbKit.prepareString(sdf.format(cal.getTime()))
				+ "', 'working', '"
				+ DbKit.prepareString(params.getParamByName(FieldNames.JOB_GENERAL_USER))
				+ "', '"
				+ DbKit.prepareString(params.getParamByName(FieldNames.JOB_GENERAL_TYPE))
				+ "', '"
				+ DbKit.prepareString(params.getParamByName(FieldNames.JOB_GENERAL_RULESET))
				+ "', '"
				+ DbKit.prepareString(params.getParamByName(FieldNames.JOB_GENERAL_EXTERNALID)) + "')");

		// last_insert_id() is scoped to a connection in MySQL, so this query must run on the same
		// connection as the insert to return its key.
		ResultSet rs = dbkit.executeQuery("select last_insert_id()");
		rs.next();
		int id = rs.getInt(1);
		return id;
	}

	public abstract void store(SgParameters params, int id, DbKit dbkit)
			throws SQLException;

	public void setScore(double score) {
		this.score = score;
	}

	public double getScore() {
		return score;
	}

}
