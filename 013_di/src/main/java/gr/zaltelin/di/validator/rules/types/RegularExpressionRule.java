/*
 * Holds one regular expression per rule in the table mapped to this class, keyed by Rules_id.
 * checkParams only checks that a pattern is given, store writes it after Rule#storeGeneral has
 * created the general row, and initByDb reads it back. apply counts how many objects the pattern
 * matches in full and hands that count to Rule#isSuccessful, so the rule's success string decides
 * the outcome.
 */
package gr.zaltelin.di.validator.rules.types;

import gr.zaltelin.di.validator.api.SgParameters;
import gr.zaltelin.di.validator.constants.FieldNames;
import gr.zaltelin.di.validator.constants.TableNames;
import gr.zaltelin.di.validator.database.DbKit;
import gr.zaltelin.di.validator.rules.Rule;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * 
 * Regular expression rule type
 * 
 * Classes:
 * 
 * gr.zaltelin.di.validator.rules.Rule
 * gr.zaltelin.di.validator.rules.types.RegularExpressionRule
 * 
 * counts the objects matching the regular expression and checks the count against the success criterion
 * 
 *
 */
public class RegularExpressionRule extends Rule {

	/** general serial id */
	private static final long serialVersionUID = -602272031989565443L;
	
	/** regular expression */
	private String regexp;
	
	/** constructor */
	public RegularExpressionRule() {
		super();
	}
	
	/**
	 * 
	 * Retrieves the regular expression
	 * 
	 * @return the regular expression
	 */
	public String getRegexp() {
		return regexp;
	}
	
	/**
	 * 
	 * Sets the regular expression
	 * 
	 * @param regexp the regular expression
	 * 
	 */
	public void setRegexp(String regexp) {
		this.regexp = regexp;
	}
	
	/**
	 * 
	 * @see gr.zaltelin.di.validator.rules.Rule#initByDb(int, DbKit)
	 */
	@Override
	@Transactional(readOnly=true, propagation = Propagation.REQUIRED)
	public void initByDb(int id, DbKit dbkit) throws SQLException {
		
		String className = RegularExpressionRule.class.getName();
		String query = "select * from " + TableNames.getTableNameByClass(className) + 
		" where Rules_id=" + id;
		
		ResultSet rs = dbkit.executeQuery(query);	
		// Only the first row for this rule is read.
		rs.next();
		
		regexp = rs.getString(FieldNames.RULE_REGULAREXPRESSION_REGEXPR);
		rs.close();
		
	}
	
	/**
	 * 
	 * @see gr.zaltelin.di.validator.rules.Rule#checkParams(SgParameters)
	 */
	@Override
	public String checkParams(SgParameters params) {
		// Only presence is checked; a pattern with bad syntax passes here and fails later with a
		// PatternSyntaxException when apply compiles it.
		if (params.getParamByName(FieldNames.RULE_REGULAREXPRESSION_REGEXPR) == null)
		{
			return "RegularExpression_Rule.regular_expression.error.message1";
		}
		return null;
	}
	
	/**
	 * 
	 * @see gr.zaltelin.di.validator.rules.Rule#store(SgParameters, DbKit)
	 */
	@Override
	@Transactional(readOnly=false, propagation = Propagation.REQUIRED)
	public void store(SgParameters params, DbKit dbkit) throws SQLException {
		Logger log = Logger.getLogger(RegularExpressionRule.class);
		log.debug("Storing");
		String className = RegularExpressionRule.class.getName();
		
		String tableName = TableNames.getTableNameByClass(className);
		
		log.debug(tableName);
		String qid = "select last_insert_id()";
		// Takes the id generated by the preceding insert into rules, so this must follow
		// storeGeneral with no other insert in between.
		ResultSet rs = dbkit.executeQuery(qid);
		rs.next();
		int id = rs.getInt(1);
		rs.close();
			
		String insertQuery = "insert into " + tableName +
		" (" + "Rules_id" + ", " + FieldNames.RULE_REGULAREXPRESSION_REGEXPR + 
		") values (" + 
		id + ", '" + 
		DbKit.prepareString(params.getParamByName(FieldNames.RULE_REGULAREXPRESSION_REGEXPR)) + "')";
		
		dbkit.executeUpdate(insertQuery);
		log.debug("Storing successful");
	}

	@Override
	public boolean apply() throws Exception {
		int timesSuccessfulMatching = 0;
		
		// The pattern is compiled again on every call to apply.
		Pattern pattern = Pattern.compile(regexp);
		for (String val: getObjects()) {
			Matcher matcher = pattern.matcher(val);
			// matches() needs the whole value to match: with pattern "\d+", "123" counts but
			// "a123" does not.
			if (matcher.matches()) {
				++timesSuccessfulMatching;
			}
		}
		
		// Example: three objects with two matches; success "a" gives 2 >= 3, false, while ">1"
		// gives 2 > 1, true.
		return isSuccessful(timesSuccessfulMatching);
	}
}
