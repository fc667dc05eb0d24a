package gr.zaltelin.di.validatorweb.actions.editrule;

/**
 * A field of a rule and its value, as the rule edit form shows it; the name is "table.field".
 */
public class FieldPair {

	private String fieldName;
	private String fieldValue;

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getFieldValue() {
		return fieldValue;
	}

	public void setFieldValue(String fieldValue) {
		this.fieldValue = fieldValue;
	}

}
