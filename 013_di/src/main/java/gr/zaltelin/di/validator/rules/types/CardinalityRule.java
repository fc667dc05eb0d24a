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

/**
 * 
 * 
 * Cardinality rule type
 * 
 * Classes:
 * 
 * gr.zaltelin.di.validator.rules.Rule
 * gr.zaltelin.di.validator.rules.types.CardinalityRule
 * 
 * checks whether the number of objects is less than lessThan and greater than greaterThan
 * 
 *
 */
public class CardinalityRule extends Rule {

	/** general serial id */
	private static final long serialVersionUID = 9028598583906357328L;
	
	/** logger object */
	private transient Logger log = Logger.getLogger(CardinalityRule.class);
	
	/** less than property */
	private int lessThan;
	
	/** greater than */
	private int greaterThan;
	
	/** constructor */
	public CardinalityRule() {
		super();
	}
	
	/**
	 * 
	 * Retrieves the less than property
	 * 
	 * @return the less than property
	 */
	public int getLessThan() {
		return lessThan;
	}
	
	/**
	 * 
	 * Retrieves the greater than property
	 * 
	 * @return the greater than property
	 */
	public int getGreaterThan() {
		return greaterThan;
	}

	/**
	 * 
	 * Sets the less than property
	 * 
	 * @param lessThan the new less than property
	 */
	public void setLessThan(int lessThan) {
		this.lessThan = lessThan;
	}

	/**
	 * 
	 * Sets the greater than property
	 * 
	 * @param greaterThan the new greater than property
	 */
	public void setGreaterThan(int greaterThan) {
		this.greaterThan = greaterThan;
	}
	
	/**
	 * 
	 * @see gr.zaltelin.di.validator.rules.Rule#initByDb(int, DbKit)
	 */
	@Override
	public void initByDb(int id, DbKit dbkit) throws SQLException {
		String className = CardinalityRule.class.getName();
		// The row is keyed by Rules_id, the id of the general row in the rules table.
		String query = "select * from " + TableNames.getTableNameByClass(className) + 
		" where Rules_id=" + id;
		
		ResultSet rs = dbkit.executeQuery(query);
		try {
			rs.next();
			
			// A SQL null read through getInt comes back as 0. A missing upper bound therefore becomes
			// unbounded below, and a missing lower bound means more than zero objects.
			lessThan = rs.getInt(FieldNames.RULE_CARDINALITY_LESSTHAN);
			greaterThan = rs.getInt(FieldNames.RULE_CARDINALITY_GREATERTHAN);
		} finally {
			rs.close();
		}
		
		// a stored value of 0 means no upper bound
		if (lessThan == 0)
			lessThan = Integer.MAX_VALUE;
	}
	
	/**
	 * 
	 * @see gr.zaltelin.di.validator.rules.Rule#checkParams(SgParameters)
	 */
	@Override
	public String checkParams(SgParameters params) {
		String sless = params.getParamByName(FieldNames.RULE_CARDINALITY_LESSTHAN);
		String sgreater = params.getParamByName(FieldNames.RULE_CARDINALITY_GREATERTHAN);
		
		// At least one bound is required, and each bound that is given must parse as an int. Only
		// the first failure is reported.
		if (sless == null && sgreater == null)
		{
			return "cardinality_rule.less_than.error.message2";
		}
		if (sless != null)
		{
			try {
				Integer.parseInt(sless);
			} catch (Exception e) {
				return "cardinality_rule.less_than.error.message1";
			}
		}
		
		if (sgreater != null)
		{
			try {
				Integer.parseInt(sgreater);
			} catch (Exception e) {
				return "cardinality_rule.greater_than.error.message1";
			}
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
		
		log.debug("Storing");
		String className = CardinalityRule.class.getName();
		
		String tableName = TableNames.getTableNameByClass(className);
		
		log.debug(tableName);
		// last_insert_id returns the id of the latest insert on this connection. This must run
		// right after storeGeneral inserted the rules row, with no other insert in between.
		String qid = "select last_insert_id()";
		ResultSet rs = dbkit.executeQuery(qid);
		int id;
		try {
			rs.next();
			id = rs.getInt(1);
		} finally {
			rs.close();
		}
			
		// A missing bound is stored as SQL null, which initByDb reads back as 0.
		String insertQuery = "insert into " + tableName +
		" (" + "Rules_id" + ", " + FieldNames.RULE_CARDINALITY_GREATERTHAN + ", " + FieldNames.RULE_CARDINALITY_LESSTHAN + ") values (" + 
		id + ", " + toIntegerLiteral(params.getParamByName(FieldNames.RULE_CARDINALITY_GREATERTHAN)) + ", " + 
				toIntegerLiteral(params.getParamByName(FieldNames.RULE_CARDINALITY_LESSTHAN)) + ")";
		
		dbkit.executeUpdate(insertQuery);
		log.debug("Storing successful");
	}
	
	private static String toIntegerLiteral(String value) throws SQLException {
		if (value == null)
			return "null";
		try {
			return String.valueOf(Integer.parseInt(value));
		} catch (NumberFormatException e) {
			throw new SQLException("Invalid numeric value: " + value);
		}
	}

	@Override
	public boolean apply() throws Exception {
		int number = getObjects().size();
		// Both bounds are strict and the success criterion is not used. For example, greaterThan 1
		// and lessThan 4 pass only for 2 or 3 objects.
		if (number < lessThan && number > greaterThan) {
			return true;
		}
		
		return false;
	}
	
	
}
