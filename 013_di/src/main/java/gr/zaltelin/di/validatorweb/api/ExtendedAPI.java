/*
 * Reads and writes jobs and rule sets through DbKit, building SQL as text. Every method logs a
 * failure and rethrows it as a ValidatorException. Each rule set is one row whose rule ids are
 * stored as a single comma-joined string: the create and edit methods build that string, and the
 * readers split and trim it. Deleting only clears the visible flag, and the listings show visible
 * sets plus the one named Registration. Transactions are read-only by default, and the four
 * writing methods override that. userAPI and dbkit must be injected through their setters before
 * any query.
 */
package gr.zaltelin.di.validatorweb.api;

import gr.zaltelin.di.validator.api.IUserActions;
import gr.zaltelin.di.validator.api.ValidatorException;
import gr.zaltelin.di.validator.constants.FieldNames;
import gr.zaltelin.di.validator.database.DbKit;
import gr.zaltelin.di.validatorweb.actions.rulesets.RuleSet;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Transactional(readOnly=true,propagation= Propagation.REQUIRED)
public class ExtendedAPI {

	private Logger logger = Logger.getLogger(ExtendedAPI.class);
	
	private IUserActions userAPI = null;

	private DbKit dbkit = null;
	
	/**
	 * Returns true for null, empty or whitespace-only text. For example, "  " gives true and " a"
	 * gives false.
	 */
	public static boolean FieldInEmpty(String field) {
		if (field != null && !field.trim().equals(""))
			return false;
		else
			return true;
	}
		
	/**
	 * Returns the ids of all the jobs of a user
	* @param email
	* @throws Exception
	*/
	public List<Integer> jobIdsOfUser(String email) throws Exception {
		List<Integer> ret = new ArrayList<Integer>();
		try {
			logger.debug("getting job ids of user "+email);
			ResultSet rs;
			// Admins get every job, while other users get only rows whose user column equals their
			// email. Both queries return the highest id first.
			if (!userAPI.isAdmin(email))
				rs = dbkit.executeQuery("select "+FieldNames.JOB_GENERAL_ID+" from jobs where "+FieldNames.JOB_GENERAL_USER+"='"+DbKit.prepareString(email)+"' order by " +
						FieldNames.JOB_GENERAL_ID + " desc");
			else
				rs = dbkit.executeQuery("select "+FieldNames.JOB_GENERAL_ID+" from jobs order by " + FieldNames.JOB_GENERAL_ID + " desc");
			
			while (rs.next()) {
				ret.add(rs.getInt(1));
			}
		} catch (Exception e) {
			logger.error("Error getting job ids of user "+email,e);
			throw new ValidatorException(e);
		}
		return ret;
	}

	/**
	 * Returns the ids of all the jobs in the DB
	* @throws Exception
	*/
	public List<Integer> jobIds() throws Exception {
		List<Integer> ret = new ArrayList<Integer>();
		try {
			logger.debug("getting all job ids");
			ResultSet rs = dbkit.executeQuery("select "+FieldNames.JOB_GENERAL_ID+" from jobs order by " + FieldNames.JOB_GENERAL_ID + " desc");
			while (rs.next())
				ret.add(rs.getInt(1));
		} catch (Exception e) {
			logger.error("Error getting all job ids",e);						
			throw new ValidatorException(e);
		}
		return ret;
	}
	
	public List<String> getRuleSetRuleIds(int id) throws Exception {
		
		List<String> ruleIds = new ArrayList<String>();
		try{
			logger.debug("getting rule set rule ids for rule set "+id);
			// A hidden set other than Registration, or an unknown id, yields an empty list rather
			// than an error.
			ResultSet rs = dbkit.executeQuery("select rules from rule_sets where (visible=1 or name='Registration') and id="+id);
			if (rs.next()) {
				String rules = rs.getString(1);
				// For example, "r1, r2,r3" becomes [r1, r2, r3] after the trim below.
				String[] ids = rules.split(",");
				for (String s : ids) {
					ruleIds.add(s.trim());
				}
			}
		} catch (Exception e) {
			logger.error("Error getting rule set rule ids for rule set "+id,e);
			throw new ValidatorException(e);
		}
		return ruleIds;
	}
	
	public List<RuleSet> getRuleSetIdNames() throws Exception {
		List<RuleSet> sets = new ArrayList<RuleSet>();
		try {
			logger.debug("error getting all rule sets");
			ResultSet rs = dbkit.executeQuery("select id, name from rule_sets where visible=1 or name='Registration'");
			while (rs.next())
			{
				RuleSet ruleSet = new RuleSet();
				ruleSet.setId(rs.getInt(1));
				ruleSet.setName(rs.getString(2));
				sets.add(ruleSet);
			}
		} catch (Exception e) {
			logger.error("Error getting all rule sets",e);
			throw new ValidatorException(e);
		}
		
		return sets;
	}
	
	@Transactional(readOnly=false,propagation= Propagation.REQUIRED)
	public void createRuleSet(String name, String[] ruleIds) throws Exception
	{
		
		String rules = "";
		try {
			logger.debug("creating rule set "+name);
			// Puts a comma after each id except the last, which is appended on its own. For
			// example, {a,b,c} gives "a,b,c". An empty or null array throws here, and the catch
			// wraps that into a ValidatorException.
			for (int i=0; i<ruleIds.length-1; i++)
				rules += ruleIds[i] + ",";
			rules += ruleIds[ruleIds.length-1];
			
			dbkit.executeUpdate("insert into rule_sets (name, rules) values ('"+DbKit.prepareString(name)+"', '"+DbKit.prepareString(rules)+"')");
		} catch (Exception e) {
			logger.error("Error creating rule set "+name,e);
			throw new ValidatorException(e);
		}
	}
	
	@Transactional(readOnly=false,propagation= Propagation.REQUIRED)
	public void deleteRuleSet(int id) throws Exception
	{
		
		try {
			logger.debug("deleting rule set "+id);
			// The row is kept. Readers that filter on visible stop showing it, but getRuleSetName
			// and duplicateRuleSet still find it by id.
			dbkit.executeUpdate("update rule_sets set visible=0 where id="+id);
		} catch (Exception e) {
			logger.error("Error deleting rule set "+id,e);
			throw new ValidatorException(e);
		}
	}
	
	@Transactional(readOnly=false,propagation= Propagation.REQUIRED)
	public void duplicateRuleSet(int id) throws Exception
	{
		
		try {
			logger.debug("duplicating rule set "+id);
			
			// This query has no visibility filter, so a hidden set can be copied too. If no row
			// matches, the getString calls below throw and end up in the catch.
			ResultSet rs = dbkit.executeQuery("select name, rules from rule_sets where id="+id);
			
			rs.next();
			String name = rs.getString(1);
			String rules = rs.getString(2);
			
			// The copy keeps the same name and rule string. Every column not listed, visible
			// included, takes its database default.
			dbkit.executeUpdate("insert into rule_sets (name, rules) values ('"+DbKit.prepareString(name)+"', '"+DbKit.prepareString(rules)+"')");
		} catch (Exception e) {
			logger.error("Error duplicating rule set "+id,e);
			throw new ValidatorException(e);
		}
	}
	
	@Transactional(readOnly=false,propagation= Propagation.REQUIRED)
	public void editRuleSet(int id, String name, String[] ruleIds) throws Exception {
		
		String rules = "";
		try {
			logger.debug("editing rule set "+id);
			for (int i=0; i<ruleIds.length-1; i++)
				rules += ruleIds[i] + ",";
			// Builds the same comma-joined string as createRuleSet, with the same failure on an
			// empty array. The update then replaces both the name and the rules of row id.
			rules += ruleIds[ruleIds.length-1];
			
			dbkit.executeUpdate("update rule_sets set name='"+DbKit.prepareString(name)+"', rules='"+DbKit.prepareString(rules)+"' where id="+id);
		} catch (Exception e) {
			logger.error("Error editing rule set "+id,e);
			throw new ValidatorException(e);
		}
	}
	
	public List<RuleSet> getRuleSets() throws Exception {
		List<RuleSet> sets = new ArrayList<RuleSet>();
		try {
			logger.debug("getting all rule sets");
			ResultSet rs = dbkit.executeQuery("select id, name, rules from rule_sets where visible=1 or name='Registration'");
			while (rs.next())
			{
				RuleSet set = new RuleSet();
				List<String> ruleIds = new ArrayList<String>();
				String rules = rs.getString(3);
				// Uses the same split-and-trim parsing as getRuleSetRuleIds, but runs it for every
				// listed set in a single query.
				String[] ids = rules.split(",");
				for(String s : ids)
				{
					ruleIds.add(s.trim());
				}
				
				set.setId(rs.getInt(1));
				set.setName(rs.getString(2));
				set.setRuleIds(ruleIds);
				sets.add(set);
			}
		} catch (Exception e) {
			logger.error("Error getting all rule sets",e);
			throw new ValidatorException(e);
		}
		
		return sets;
	}
	
	public String getRuleSetName(int setId) throws Exception
	{
		try {
			logger.debug("getting rule set names for rule set "+setId);
			// Returns null when no row has this id. Because visible is not checked, soft-deleted
			// sets still resolve to a name.
			ResultSet rs = dbkit.executeQuery("select name from rule_sets where id="+setId);
			if (rs.next())
				return rs.getString(1);
			else 
				return null;
		} catch (Exception e) {
			logger.error("Error getting rule set names for rule set "+setId,e);
			throw new ValidatorException(e);
		}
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
