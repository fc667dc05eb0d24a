/*
 * Reads and writes jobs and rule sets by building SQL strings that run through an injected DbKit,
 * and uses an injected user-actions object for admin checks. A rule set's rules are stored as one
 * comma-separated string of rule ids. Methods split that string into lists on reading and join
 * arrays back into it on writing. Deleting only sets visible to 0, and the listing queries still
 * include a set named Registration whatever its visibility.
 */
package gr.zaltelin.di.validatorweb.api;

import gr.zaltelin.di.validator.api.IUserActions;
import gr.zaltelin.di.validator.constants.FieldNames;
import gr.zaltelin.di.validator.database.DbKit;
import gr.zaltelin.di.validatorweb.actions.rulesets.RuleSet;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Methods join an active transaction or start one and are read-only by default. The four rule-set
 * mutators override this with readOnly=false.
 */
@Transactional(readOnly=true, propagation=Propagation.REQUIRED)
public class ExtendedAPI {

	/**
	 * Both collaborators start null and must be injected through the setters before any instance
	 * method that uses them is called.
	 */
	private IUserActions userAPI = null;
	private DbKit dbkit = null;

	/**
	 * Returns true for null, "" and whitespace-only text such as "  ", and false otherwise.
	 */
	public static boolean FieldInEmpty(String field) {
		if (field == null || field.trim().equals("")) {
			return true;
		}
		return false;
	}


	/**
	 * Admins get every job id; other users get only jobs whose user column matches the email after
	 * DbKit.prepareString.
	 */
	public List<Integer> jobIdsOfUser(String email) throws Exception {
		List<Integer> ret = new ArrayList<Integer>();
		ResultSet rs;
		if (!userAPI.isAdmin(email)) {
			rs = dbkit.executeQuery("select " + FieldNames.JOB_GENERAL_ID + " from jobs where " + FieldNames.JOB_GENERAL_USER + "='" + DbKit.prepareString(email) + "'");
		}
		else {
			rs = dbkit.executeQuery("select " + FieldNames.JOB_GENERAL_ID + " from jobs");
		}

		while (rs.next()) {
			ret.add(rs.getInt(1));
		}

		return ret;
	}

	/**
	 * Returns every job id with no user filter, the same rows as the admin branch of jobIdsOfUser.
	 */
	public List<Integer> jobIds() throws Exception {
		List<Integer> ret = new ArrayList<Integer>();
		ResultSet rs = dbkit.executeQuery("select " + FieldNames.JOB_GENERAL_ID + " from jobs");
		while (rs.next()) {
			ret.add(rs.getInt(1));
		}
		return ret;
	}


	/**
	 * Splits the stored string and trims each id, so "R1, R2" gives [R1, R2]. An unknown id, or a
	 * hidden set other than Registration, gives an empty list.
	 */
	public List<String> getRuleSetRuleIds(int id) throws Exception {
		List<String> ruleIds = new ArrayList<String>();
		ResultSet rs = dbkit.executeQuery("select rules from rule_sets where (visible=1 or name='Registration') and id=" + id);
		if (rs.next()) {
			String rules = rs.getString(1);
			String arrRules[] = rules.split(",");
			for (String sRule : arrRules)
				ruleIds.add(sRule.trim());
		}
		return ruleIds;
	}

	public List<RuleSet> getRuleSetIdNames() throws Exception {
		List<RuleSet> sets = new ArrayList<RuleSet>();
		ResultSet rs = dbkit.executeQuery("select id, name from rule_sets where visible=1 or name='Registration'");
		while (rs.next()) {
			RuleSet ruleSet = new RuleSet();
			ruleSet.setId(rs.getInt(1));
			ruleSet.setName(rs.getString(2));

			sets.add(ruleSet);
		}
		return sets;
	}

	@Transactional(readOnly=false, propagation=Propagation.REQUIRED)
	public void createRuleSet(String name, String[] ruleIds) throws Exception {
		// Joins the ids with commas and no spaces, so {a,b,c} gives "a,b,c". An empty array makes
		// the last index -1 and throws before any insert.
		String rules = "";
		for (int i = 0; i < ruleIds.length - 1; i ++) {
			rules += ruleIds[i] + ",";
		}		
		rules += ruleIds[ruleIds.length - 1];
		dbkit.executeUpdate("insert into rule_sets (name, rules) values ('" + DbKit.prepareString(name) + "', '" + DbKit.prepareString(rules) + "')");
		
	}

	@Transactional(readOnly=false, propagation=Propagation.REQUIRED)
	public void deleteRuleSet(int id) throws Exception{
			dbkit.executeUpdate("update rule_sets set visible=0 where id=" + id);
	}

	@Transactional(readOnly=false, propagation=Propagation.REQUIRED)
	public void duplicateRuleSet(int id) throws Exception {
		// Retrieve name and rules from the rule set that's being duplicated
		ResultSet rs = dbkit.executeQuery("select name, rules from rule_sets where id=" + id);

		rs.next();
		String name = rs.getString(1);
		String rules = rs.getString(2);

		// Create a new ruleset with the newly retrieved name and rules
		dbkit.executeUpdate("insert into rule_sets (name, rules) values ('" + DbKit.prepareString(name) + "', '" + DbKit.prepareString(rules) + "')");
	}

	@Transactional(readOnly=false, propagation=Propagation.REQUIRED)
	public void editRuleSet(int id, String name, String[] ruleIds) throws Exception {
		// Same comma join and empty-array rule as createRuleSet; the visible flag is left
		// unchanged.
		String rules = "";
		for (int i = 0; i < ruleIds.length - 1; i ++) {
			rules += ruleIds[i] + ",";
		}
		rules += ruleIds[ruleIds.length - 1];

		dbkit.executeUpdate("update rule_sets set name='" + DbKit.prepareString(name) + "', rules='" + DbKit.prepareString(rules) + "' where id=" + id);
	}

	public List<RuleSet> getRuleSets() throws Exception {
		List<RuleSet> sets = new ArrayList<RuleSet>();
		ResultSet rs = dbkit.executeQuery("select id, name, rules from rule_sets where visible=1 or name='Registration'");
		while (rs.next()) {
			RuleSet set = new RuleSet();
			List<String> ruleIds = new ArrayList<String>();
			String rules = rs.getString(3);
			String arrRules[] = rules.split(",");
			for (String sRule : arrRules)
				ruleIds.add(sRule.trim());

			set.setId(rs.getInt(1));
			set.setName(rs.getString(2));
			set.setRuleIds(ruleIds);
			sets.add(set);
		}

		return sets;
	}

	/**
	 * Applies no visibility filter, so hidden sets still resolve. Returns null only when no row
	 * has this id.
	 */
	public String getRuleSetName(int setId) throws Exception {
		ResultSet rs = dbkit.executeQuery("select name from rule_sets where id=" + setId);
		if (rs.next()) {
			return rs.getString(1);
		}
		else
			return null;
	}


	public IUserActions getUserAPI() {
		return userAPI;
	}

	public void setUserAPI(IUserActions userAPI) {
		this.userAPI = userAPI;
	}

	public DbKit getDbkit() {
		return dbkit;
	}

	public void setDbkit(DbKit dbkit) {
		this.dbkit = dbkit;
	}

}
