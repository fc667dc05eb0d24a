/*
 * Describes one entity type: its name and set of Field definitions, three strings named for its
 * id, type and label fields, an internal flag, and display values for label, color and shape. All
 * values are set once in the constructor and read through getters.
 */
package gr.zaltelin.di.web.utils.ep.domain;

import java.util.Set;

public class Entity {
	
	private String name;
	/**
	 * Returned by getFields as the same set passed to the constructor, so changes to it are
	 * visible here.
	 */
	private Set<Field> fields;
	
	private String idField;
	private String typeField;
	private String labelField;
	private boolean internal;
	
	private String label;
	/**
	 * Stored as the integer passed to the constructor; no conversion or range check is applied.
	 */
	private int color;
	private String shape;

	public Entity(String name, Set<Field> fields, String idField, String typeField, String labelField, boolean internal, String label, int color, String shape) {
		super();
		this.name = name;
		this.fields = fields;
		this.idField = idField;
		this.typeField = typeField;
		this.labelField = labelField;
		this.internal = internal;
		this.label = label;
		this.color = color;
		this.shape = shape;
	}

	public String getName() {
		return name;
	}

	public Set<Field> getFields() {
		return fields;
	}
	
	public String getIdField() {
		return idField;
	}
	
	public String getTypeField() {
		return typeField;
	}
	
	public String getLabelField() {
		return labelField;
	}
	
	public boolean isInternal() {
		return internal;
	}	

	public String getLabel() {
		return label;
	}

	public int getColor() {
		return color;
	}

	public String getShape() {
		return shape;
	}
	
}
