/*
 * A rule that passes when the number of objects lies strictly between two stored bounds. Bounds
 * are validated by checkParams and written by store into the type's own table, keyed by the id of
 * the general rules row. initByDb loads them back and turns a stored upper bound of 0 into no
 * upper bound.
 */
package gr.zaltelin.di.validator.rules.types;

import gr.zaltelin.di.validator.api.SgParameters;
import gr.zaltelin.di.validator.constants.FieldNames;
import gr.zaltelin.di.validator.constants.TableNames;
import gr.zaltelin.di.validator.database.DbKit;
import gr.zaltelin.di.validator.rules.Rule;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class CardinalityRule extends Rule{
	private static final long serialVersionUID = 9028598583906357328L;
	/**
	 * The number of objects that should be less than the given number
	 */
	private int lessThan;
	
	/**
	 * The number of objects that should be more than the given number
	 */
	private int greaterThan;
	
	public int getLessThan() {
		return lessThan;
	}

	public void setLessThan(int lessThan) {
		this.lessThan = lessThan;
	}

	public int getGreaterThan() {
		return greaterThan;
	}

	public void setGreaterThan(int greaterThan) {
		this.greaterThan = greaterThan;
	}

	
	private transient Logger log = Logger.getLogger(CardinalityRule.class);
	
	@Override
	public void initByDb(int id, DbKit dbkit) throws SQLException {
		String table = TableNames.getTableNameByClass(CardinalityRule.class.getName());
		ResultSet rs = dbkit.executeQuery("select * from "+table+" where Rules_id="+id);
		rs.next();
		lessThan = rs.getInt(FieldNames.RULE_CARDINALITY_LESSTHAN);
		greaterThan = rs.getInt(FieldNames.RULE_CARDINALITY_GREATERTHAN);
		//if less than is 0, then turn the value to the maximum integer.
		if(lessThan==0)
			lessThan = Integer.MAX_VALUE;
	}

	@Override
	public String checkParams(SgParameters params) {
		String sless = params.getParamByName(FieldNames.RULE_CARDINALITY_LESSTHAN);
		String sgreater = params.getParamByName(FieldNames.RULE_CARDINALITY_GREATERTHAN);
		// Either bound may be absent, but not both; a present bound only has to parse as an int,
		// and there is no check that greaterThan is below lessThan.
		if(sless==null && sgreater==null){
			return "cardinality_rule.less_than.error.message2";
		}
		if(sless!=null){
			try{
				Integer.parseInt(sless);
			}catch(Exception e){
				return "cardinality_rule.less_than.error.message1";
			}
		}
		if(sgreater!=null){
			try{
				Integer.parseInt(sgreater);
			}catch(Exception e){
				return "cardinality_rule.greater_than.error.message1";
			}
		}
		return null;
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public void store(SgParameters params, DbKit dbkit) throws SQLException {
		log.debug("Storing");
		String table = TableNames.getTableNameByClass(CardinalityRule.class.getName());
		log.debug(table);
		// last_insert_id() yields the id generated by the most recent insert on this connection,
		// so storeGeneral must run just before this on the same connection for the row to link to
		// the right rule.
		ResultSet rs = dbkit.executeQuery("select last_insert_id()");
		rs.next();
		int id = rs.getInt(1);
		dbkit.executeUpdate(
				"insert into "+table+" ("+
				"Rules_id, "+
				FieldNames.RULE_CARDINALITY_GREATERTHAN+", "+
				FieldNames.RULE_CARDINALITY_LESSTHAN+") values ("+
				id+", "+
				sqlLiteral(params.getParamByName(FieldNames.RULE_CARDINALITY_GREATERTHAN))+", "+
				sqlLiteral(params.getParamByName(FieldNames.RULE_CARDINALITY_LESSTHAN))+")"
				);
		log.debug("Storing successful");

	}

	/**
	 * Integer strings go into the SQL unquoted; anything else goes in as a quoted, escaped string.
	 */
	private static String sqlLiteral(String value) {
		if (value == null)
			return DbKit.prepareString(value);
		if (value.matches("[+-]?\\d+"))
			return value;
		return "'" + DbKit.prepareString(value) + "'";
	}

	@Override
	public boolean apply() throws Exception {
		int number = getObjects().size();
		// Both bounds are exclusive: with greaterThan 2 and lessThan 0 (read as
		// Integer.MAX_VALUE), 3 objects pass while 2 fail.
		if(number<lessThan && number>greaterThan)
			return true;
		return false;
	}

}
