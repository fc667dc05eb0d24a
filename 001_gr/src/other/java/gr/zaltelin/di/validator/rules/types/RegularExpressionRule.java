/*
 * A rule that counts how many objects fully match a stored regular expression and hands that count
 * to isSuccessful, which compares it against the rule's success condition. The expression is only
 * checked for presence, then stored by store under the general rule id and read back by initByDb.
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

public class RegularExpressionRule extends Rule{
	private static final long serialVersionUID = -602272031989565443L;

	/**
	 * the regular expression that should be matched by the given values
	 */
	private String regexp;
	
	public String getRegexp() {
		return regexp;
	}

	public void setRegexp(String regexp) {
		this.regexp = regexp;
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED)
	public void initByDb(int id, DbKit dbkit) throws SQLException {
		String table = TableNames.getTableNameByClass(RegularExpressionRule.class.getName());
		ResultSet rs = dbkit.executeQuery("select * from "+table+" where Rules_id="+id);
		rs.next();
		regexp = rs.getString(FieldNames.RULE_REGULAREXPRESSION_REGEXPR);
	}

	@Override
	public String checkParams(SgParameters params) {
		// The pattern is not compiled here, so an invalid expression is stored and only raises
		// PatternSyntaxException when apply runs.
		if(params.getParamByName(FieldNames.RULE_REGULAREXPRESSION_REGEXPR)==null){
			return "RegularExpression_Rule.regular_expression.error.message1";
		}
		return null;
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public void store(SgParameters params, DbKit dbkit) throws SQLException {
		Logger log = Logger.getLogger(RegularExpressionRule.class);
		log.debug("Storing");
		String table = TableNames.getTableNameByClass(RegularExpressionRule.class.getName());
		log.debug(table);
		// Relies on the storeGeneral insert just before, on the same connection, to obtain the
		// rule id.
		ResultSet rs = dbkit.executeQuery("select last_insert_id()");
		rs.next();
		int id = rs.getInt(1);
		dbkit.executeUpdate(
				"insert into "+table+" ("+
				"Rules_id, "+
				FieldNames.RULE_REGULAREXPRESSION_REGEXPR+") values ("+
				id+", '"+
				DbKit.prepareString(params.getParamByName(FieldNames.RULE_REGULAREXPRESSION_REGEXPR))+"')"

				);
		log.debug("Storing successful");
	}

	@Override
	public boolean apply() throws Exception {
		int timesSuccessfulMatching = 0;
		Pattern pattern = Pattern.compile(regexp);
		for(String val: getObjects()){
			Matcher matcher = pattern.matcher(val);
			// matches() needs the whole value to match, not a substring: for pattern \d+, 123
			// counts and a123 does not. With success >1 and two of three values matching, the rule
			// passes.
			if(matcher.matches())
				timesSuccessfulMatching++;
		}
		return isSuccessful(timesSuccessfulMatching);
	}

}
