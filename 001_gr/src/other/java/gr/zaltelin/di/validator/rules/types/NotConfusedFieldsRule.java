/*
 * A rule that fails when any object value also appears among the values of a second field.
 * checkParams requires two distinct field names, store writes them to the type's own table keyed
 * by the general rule id, and initByDb reads them back. The list that apply compares against is
 * not loaded from the database and must be given through setValuesOfField2 before apply runs.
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

public class NotConfusedFieldsRule extends Rule{
	
	
	private static final long serialVersionUID = -5652291466872597822L;
	/**
	 * the first field that should not appear in the second field
	 */
	private String field1;
	
	/**
	 * the second field that should not contain values of the first field
	 */
	private String field2;
	
	/**
	 * a list of values of the second field, for the rule to be applied
	 */
	private List<String> valuesOfField2;
	
	public List<String> getValuesOfField2() {
		return valuesOfField2;
	}

	public void setValuesOfField2(List<String> valuesOfField2) {
		this.valuesOfField2 = valuesOfField2;
	}

	public String getField1() {
		return field1;
	}

	public void setField1(String field1) {
		this.field1 = field1;
	}

	public String getField2() {
		return field2;
	}

	public void setField2(String field2) {
		this.field2 = field2;
	}


	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED)
	public void initByDb(int id, DbKit dbkit) throws SQLException {
		String table = TableNames.getTableNameByClass(NotConfusedFieldsRule.class.getName());
		ResultSet rs = dbkit.executeQuery("select * from "+table+" where Rules_id="+id);
		rs.next();
		field1 = rs.getString(FieldNames.RULE_NOTCONNFUSEDFIELDS_FIELD1);
		field2 = rs.getString(FieldNames.RULE_NOTCONNFUSEDFIELDS_FIELD2);
	}

	@Override
	public String checkParams(SgParameters params) {
		String field1 = params.getParamByName(FieldNames.RULE_NOTCONNFUSEDFIELDS_FIELD1);
		String field2 = params.getParamByName(FieldNames.RULE_NOTCONNFUSEDFIELDS_FIELD2);
		// Either name missing yields the same message key, so callers cannot tell which one was
		// absent.
		if(field1==null || field2==null){
			return "NotConfusedFields_Rule.field1.error.message1";
		}
		// The comparison is case-sensitive, so names that differ only in case are accepted.
		if(field1.equals(field2))
			return "NotConfusedFields_Rule.field1.error.message2";
		return null;
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public void store(SgParameters params, DbKit dbkit) throws SQLException {
		Logger log = Logger.getLogger(NotConfusedFieldsRule.class);
		log.debug("Storing");
		String table = TableNames.getTableNameByClass(NotConfusedFieldsRule.class.getName());
		log.debug(table);
		// Depends on storeGeneral having just inserted the rules row on this connection, since
		// last_insert_id() returns that row's generated id.
		ResultSet rs = dbkit.executeQuery("select last_insert_id()");
		rs.next();
		int id = rs.getInt(1);
		dbkit.executeUpdate(
				"insert into "+table+" ("+
				"Rules_id, "+
				FieldNames.RULE_NOTCONNFUSEDFIELDS_FIELD1+", "+
				FieldNames.RULE_NOTCONNFUSEDFIELDS_FIELD2+") values ("+
				id+", '"+
				DbKit.prepareString(params.getParamByName(FieldNames.RULE_NOTCONNFUSEDFIELDS_FIELD1))+"', '"+
				DbKit.prepareString(params.getParamByName(FieldNames.RULE_NOTCONNFUSEDFIELDS_FIELD2))+"')"

				);
		log.debug("Storing successful");

	}

	@Override
	public boolean apply() throws Exception {
		List<String> objs = getObjects();
		// Membership uses List.contains, which relies on equals, so matching is exact and
		// case-sensitive. An empty object list passes. With values [x, y], objects [a, y] fail at
		// y.
		for(String val1: objs){
			if(valuesOfField2.contains(val1))
				return false;
		}
		
		return true;
	}

}
