package gr.zaltelin.di.validator.constants.fielddetails;

/**
 * A field of a table as listed in fieldDetails.txt: its table, its name and whether the user gives
 * its value when a rule is added or edited (forDet).
 */
public class FieldDetails {

	private String tableName;
	private String fieldName;
	private boolean forDet;

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public boolean isForDet() {
		return forDet;
	}

	public void setForDet(boolean forDet) {
		this.forDet = forDet;
	}

	@Override
	public String toString() {
		return tableName + "." + fieldName + " " + forDet;
	}
}
