/*
 * Describes one field of an entity: its name, label, whether it holds a collection, whether it can
 * be edited, and a default value. Values are set once in the constructor and never changed.
 */
package gr.zaltelin.di.web.utils.ep.domain;

public class Field {
	
	private String name;
	private String label;
	private boolean collection;
	private boolean editable;
	private String defaultValue;

	public Field(String name, String label, boolean collection, boolean editable, String defaultValue) {
		super();
		this.name = name;
		this.label = label;
		this.collection = collection;
		this.editable = editable;
		this.defaultValue = defaultValue;
	}

	public String getName() {
		return name;
	}

	public String getLabel() {
		return label;
	}

	public boolean isCollection() {
		return collection;
	}

	public boolean isEditable() {
		return editable;
	}

	public String getDefaultValue() {
		return defaultValue;
	}
	
}
