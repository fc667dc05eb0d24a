package gr.zaltelin.di.validator.api;

import gr.zaltelin.di.validator.constants.FieldNames;
import gr.zaltelin.di.validator.constants.RuleTypes;
import gr.zaltelin.di.validator.constants.TableNames;
import gr.zaltelin.di.validator.database.DbKit;
import gr.zaltelin.di.validator.rules.Rule;
import gr.zaltelin.di.validator.rules.RuleFactory;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * The use cases about rules (bean "ruleActionsAPI"). A rule is a row of the table rules plus, for
 * the types that have parameters of their own, a row of its type's table keyed by Rules_id. The
 * rule classes store and read their rows themselves; this class chooses the class by the type.
 * Deleting a rule hides it (visible=0), so the jobs and rule sets that used it can still show it.
 */
@Transactional(readOnly = true, propagation = Propagation.REQUIRED)
public class RuleActionsAPI {

	private static Logger logger = Logger.getLogger(RuleActionsAPI.class);

	private DbKit dbkit = null;

	/**
	 * Checks and stores a new rule.
	 *
	 * @param params the general rule parameters (see Rule#checkGeneralParams) and those of its type
	 * @return null when the rule is stored, else the message key of the first failed check
	 */
	@Transactional(readOnly = false)
	public String addNewRule(SgParameters params) throws Exception {
		return addNewRule(params, new Integer[1]);
	}

	/**
	 * Checks and stores a new rule, and gives back its id.
	 *
	 * @param params the rule parameters
	 * @param newRuleId its first element receives the id of the new rule
	 * @return null when the rule is stored, else the message key of the first failed check
	 */
	@Transactional(readOnly = false)
	public String addNewRule(SgParameters params, Integer[] newRuleId) throws Exception {
		String type = params.getParamByName(FieldNames.RULE_TYPE);
		logger.debug("adding new rule of type " + type);
		if (type == null)
			return "rules.type.error.message1";
		Rule rule = RuleFactory.getRuleByType(type);
		if (rule == null)
			return "rules.type.error.message2";
		String err = rule.checkGeneralParams(params);
		if (err == null)
			err = rule.checkParams(params);
		if (err != null)
			return err;
		rule.storeGeneral(params, dbkit);
		// the rule types read the new id the same way in store, right after the rules row
		ResultSet rs = dbkit.executeQuery("select last_insert_id()");
		rs.next();
		newRuleId[0] = rs.getInt(1);
		rule.store(params, dbkit);
		return null;
	}

	/**
	 * Hides a rule: it is no longer listed, and jobs made from rule sets leave it out.
	 *
	 * @param params holds the rule id, given as "12" or as "12. name"
	 * @return null when the rule is hidden, else a message key
	 */
	@Transactional(readOnly = false)
	public String deleteRule(SgParameters params) throws Exception {
		Integer id = parseId(params.getParamByName(FieldNames.RULE_ID));
		if (id == null)
			return "error.badParameter.idNotNumerical";
		logger.debug("deleting rule " + id);
		PreparedStatement ps = dbkit.getConnection().prepareStatement(
				"update rules set " + FieldNames.RULE_VISIBLE + "=0 where " + FieldNames.RULE_ID + "=?");
		try {
			ps.setInt(1, id);
			if (ps.executeUpdate() == 0)
				return "generic.error";
		} finally {
			ps.close();
		}
		return null;
	}

	/**
	 * @param params holds the rule id, given as "12" or as "12. name"
	 * @return every column of the rule's row in rules and in its type's table, by column name
	 * @throws Exception when the id is not a number or no rule has it
	 */
	public SgParameters getRule(SgParameters params) throws Exception {
		String sid = params.getParamByName(FieldNames.RULE_ID);
		Integer id = parseId(sid);
		if (id == null)
			throw new Exception("Rule id is not numerical: " + sid);
		logger.debug("getting rule " + id);
		List<SgParameters> rules = query(null, "select * from rules where " + FieldNames.RULE_ID + "=?", id);
		if (rules.isEmpty())
			throw new Exception("No rule with id " + id);
		SgParameters rule = rules.get(0);
		String table = TableNames.getTableNameByClass(RuleTypes.getClassOfType(rule.getParamByName(FieldNames.RULE_TYPE)));
		// the columns of the type's table are added to those of rules
		if (table != null)
			query(rule, "select * from " + table + " where " + FieldNames.RULE_RULESFK + "=?", id);
		return rule;
	}

	/**
	 * @return the rules that are not deleted, by id, each with the columns of rules
	 */
	public List<SgParameters> getAllRules() throws Exception {
		logger.debug("getting all rules");
		return query(null, "select * from rules where " + FieldNames.RULE_VISIBLE + "=1 order by " + FieldNames.RULE_ID);
	}

	/**
	 * @param jobType a job type, such as "OAI Content Validation"
	 * @return the rules of the job type that are not deleted, by id, each with the columns of rules
	 */
	public List<SgParameters> getAllRulesByJobType(String jobType) throws Exception {
		logger.debug("getting all rules of job type " + jobType);
		return query(null, "select * from rules where " + FieldNames.RULE_VISIBLE + "=1 and " + FieldNames.RULE_JOBTYPE
				+ "=? order by " + FieldNames.RULE_ID, jobType);
	}

	/**
	 * Runs a query with the given values as its parameters and returns each row as parameters
	 * named by column; with a target, the columns are added to the target instead.
	 */
	private List<SgParameters> query(SgParameters into, String sql, Object... values) throws Exception {
		List<SgParameters> rows = new ArrayList<SgParameters>();
		PreparedStatement ps = dbkit.getConnection().prepareStatement(sql);
		try {
			for (int i = 0; i < values.length; i++)
				ps.setObject(i + 1, values[i]);
			ResultSet rs = ps.executeQuery();
			ResultSetMetaData meta = rs.getMetaData();
			while (rs.next()) {
				SgParameters row = into != null ? into : new SgParameters();
				for (int i = 1; i <= meta.getColumnCount(); i++)
					row.addParam(meta.getColumnLabel(i), rs.getString(i));
				rows.add(row);
			}
			rs.close();
		} finally {
			ps.close();
		}
		return rows;
	}

	/**
	 * @return the number before the first dot ("12" of "12. name"), or null if it is not a number
	 */
	private static Integer parseId(String id) {
		if (id == null)
			return null;
		try {
			return Integer.valueOf(id.split("\\.")[0].trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public DbKit getDbkit() {
		return dbkit;
	}

	public void setDbkit(DbKit dbkit) {
		this.dbkit = dbkit;
	}
}
