/*
 * Stores two field names per rule in the table mapped to this class, keyed by Rules_id, and checks
 * that both are given and differ before storing. At validation time the caller supplies the values
 * to check through setObjects and the comparison list through setValuesOfField2; apply then fails
 * as soon as any object value also appears in that list. The success criterion of the base rule is
 * not consulted here, so the result is pass or fail on any single overlap. store must run right
 * after Rule#storeGeneral, because it takes its Rules_id from the last generated insert id.
 */
package gr.zaltelin.di.validator.rules.types;

import gr.zaltelin.di.validator.api.SgParameters;
import gr.zaltelin.di.validator.constants.FieldNames;
import gr.zaltelin.di.validator.constants.TableNames;
import gr.zaltelin.di.validator.database.DbKit;
import gr.zaltelin.di.validator.rules.Rule;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * 
 * NotConfusedFieldsRule rule type
 * 
 * Classes:
 * 
 * gr.zaltelin.di.validator.rules.Rule
 * gr.zaltelin.di.validator.rules.types.NotConfusedFieldsRule
 * 
 * checks that none of the objects appears among the values of field2
 * 
 *
 */
public class NotConfusedFieldsRule extends Rule {

	/** general serial id */
	private static final long serialVersionUID = -5652291466872597822L;
	
	/** field1 property */
	private String field1;
	
	/** field2 */
	private String field2;
	
	/**
	 * Not loaded by initByDb; it must be set before apply, which calls contains on it.
	 */
	private List<String> valuesOfField2;
	
	/** constructor */
	public NotConfusedFieldsRule() {
		super();
	}
	
	/**
	 * 
	 * gets values of field2
	 * 
	 * @return values of field2
	 */
	public List<String> getValuesOfField2() {
		return valuesOfField2;
	}

	/**
	 * 
	 * sets values of field2
	 * 
	 * @param valuesOfField2 values of field2
	 */
	public void setValuesOfField2(List<String> valuesOfField2) {
		this.valuesOfField2 = valuesOfField2;
	}

	/**
	 * 
	 * retrieves the field1
	 * 
	 * @return field1
	 */
	public String getField1() {
		return field1;
	}

	/**
	 * 
	 * sets the field1
	 * 
	 * @param field1 field1
	 */
	public void setField1(String field1) {
		this.field1 = field1;
	}

	/**
	 * 
	 * retrieves the field2
	 * 
	 * @return field2
	 */
	public String getField2() {
		return field2;
	}

	/**
	 * 
	 * sets the field2
	 * 
	 * @param field2 field2
	 */
	public void setField2(String field2) {
		this.field2 = field2;
	}

	/**
	 * 
	 * @see gr.zaltelin.di.validator.rules.Rule#initByDb(int, DbKit)
	 */
	@Override
	@Transactional(readOnly=true, propagation = Propagation.REQUIRED)
	public void initByDb(int id, DbKit dbkit) throws SQLException {
		String className = NotConfusedFieldsRule.class.getName();
		// The rule id is concatenated straight into the query, and the table name comes from the
		// class-to-table mapping.
		String query = "select * from " + TableNames.getTableNameByClass(className) + 
		" where Rules_id=" + id;
		
		ResultSet rs = dbkit.executeQuery(query);	
		try {
			// Only the first row for this rule is read; the finally block closes the result set
			// even when a column read throws.
			rs.next();
			
			field1 = rs.getString(FieldNames.RULE_NOTCONNFUSEDFIELDS_FIELD1);
			field2 = rs.getString(FieldNames.RULE_NOTCONNFUSEDFIELDS_FIELD2);
		} finally {
			rs.close();
		}
	
	}
	
	/**
	 * 
	 * @see gr.zaltelin.di.validator.rules.Rule#checkParams(SgParameters)
	 */
	@Override
	public String checkParams(SgParameters params) {
		String field1 = params.getParamByName(FieldNames.RULE_NOTCONNFUSEDFIELDS_FIELD1);
		String field2 = params.getParamByName(FieldNames.RULE_NOTCONNFUSEDFIELDS_FIELD2);
		
		// Either name missing gives the same error code, so the message cannot tell which one is
		// absent.
		if (field1 == null || field2 == null)
		{
			return "NotConfusedFields_Rule.field1.error.message1";
		}
		
		// The comparison is exact and case-sensitive: "title" and "title" are rejected, while
		// "title" and "Title" pass.
		if (field1.equals(field2)) {
			return "NotConfusedFields_Rule.field1.error.message2";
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
		Logger log = Logger.getLogger(NotConfusedFieldsRule.class);
		log.debug("Storing");
		String className = NotConfusedFieldsRule.class.getName();
		
		String tableName = TableNames.getTableNameByClass(className);
		
		log.debug(tableName);
		// last_insert_id returns the auto-increment id of the latest insert, which is the rules
		// row written by storeGeneral; any other insert in between would attach this row to the
		// wrong rule.
		String qid = "select last_insert_id()";
		ResultSet rs = dbkit.executeQuery(qid);
		int id;
		try {
			rs.next();
			id = rs.getInt(1);
		} finally {
			rs.close();
		}
			
		// Both field names are quoted strings passed through DbKit.prepareString, and the Rules_id
		// is written as a plain number.
		String insertQuery = "insert into " + tableName +
		" (" + "Rules_id" + ", " + FieldNames.RULE_NOTCONNFUSEDFIELDS_FIELD1 + ", " + FieldNames.RULE_NOTCONNFUSEDFIELDS_FIELD2 + 
		") values (" + 
		id + ", '" + 
		DbKit.prepareString(params.getParamByName(FieldNames.RULE_NOTCONNFUSEDFIELDS_FIELD1)) + "', '" + 
		DbKit.prepareString(params.getParamByName(FieldNames.RULE_NOTCONNFUSEDFIELDS_FIELD2)) + "')";
		
		dbkit.executeUpdate(insertQuery);
		log.debug("Storing successful");
	}
	
	/**
	 * 
	 * @see gr.zaltelin.di.validator.rules.Rule#apply()
	 */
	@Override
	public boolean apply() throws Exception {
		List<String> objs = getObjects();
		// Example: objects ["a", "b"] against values ["b", "c"] returns false at "b"; an empty
		// object list returns true without looking at the values.
		for (String val1: objs) 
		{
			if (valuesOfField2.contains(val1))
				return false;
		}
		
		return true;
	}
	
}
