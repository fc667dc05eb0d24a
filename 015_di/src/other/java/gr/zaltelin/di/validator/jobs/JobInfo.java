package gr.zaltelin.di.validator.jobs;

import gr.zaltelin.di.validator.api.SgParameters;
import gr.zaltelin.di.validator.constants.FieldNames;
import gr.zaltelin.di.validator.database.DbKit;
import gr.zaltelin.di.validator.jobs.echacher.EhcacheWrapper;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.log4j.Logger;

/**
 * General information for a job contains the id, the date and time started the parameters sent by the job. the list
 * of tasks etc
 */
public abstract class JobInfo {

	/** internally assigned id */
	private int id;
	
	/** list of created tasks */
	private EhcacheWrapper<Integer, Task> tasks;
	/** overall evaluation */
	private double score;
	
	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	public EhcacheWrapper<Integer, Task> getTasks() {
		return tasks;
	}

	public void setTasks(EhcacheWrapper<Integer, Task> tasks) {
		this.tasks = tasks;
	}

	/**
	 * check parameters sent by the user if they are valid or not
	 * @param params
	 * @return an resource key id with the error if exists, or null if everything ok
	 */
	public abstract String checkParams(SgParameters params) throws Exception;
	
	public abstract void initByParams(SgParameters params);
	
	private Logger logger = Logger.getLogger(JobInfo.class);

	public int storeGeneral(SgParameters params, DbKit dbkit) throws SQLException {
		logger.debug("Storing in Jobs");
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		dbkit.executeUpdate(
				new StringBuilder("insert into jobs (")
				.append(FieldNames.JOB_GENERAL_STARTED).append(", ")
				.append(FieldNames.JOB_GENERAL_STATUS).append(", ")
				.append(FieldNames.JOB_GENERAL_USER).append(", ")
				.append(FieldNames.JOB_GENERAL_TYPE).append(", ")
				.append(FieldNames.JOB_GENERAL_RULESET).append(", ")
				.append(FieldNames.JOB_GENERAL_EXTERNALID).append(") values ('")
				.append(DbKit.prepareString(sdf.format(cal.getTime()))).append("', '")
				.append("pending").append("', '")
				.append(DbKit.prepareString(params.getParamByName(FieldNames.JOB_GENERAL_USER))).append("', '")
				.append(DbKit.prepareString(params.getParamByName(FieldNames.JOB_GENERAL_TYPE))).append("', '")
				.append(DbKit.prepareString(params.getParamByName(FieldNames.JOB_GENERAL_RULESET))).append("', '")
				.append(DbKit.prepareString(params.getParamByName(FieldNames.JOB_GENERAL_EXTERNALID))).append("')")
				.toString()
				);
		// get the generated job id
		ResultSet rs = dbkit.executeQuery("select last_insert_id()");
		rs.next();
		int id = rs.getInt(1);
		return id;
	}
	
	/**
	 * stores the information in the corresponding table
	 * @param params
	 * @param id
	 * @param dbkit
	 * @throws SQLException
	 */
	public abstract void store(SgParameters params, int id, DbKit dbkit) throws SQLException;
	
	/**
	 * @param score the score to set
	 */
	public void setScore(double score) {
		this.score = score;
	}

	/**
	 * @return the score
	 */
	public double getScore() {
		return score;
	}
}
