/*
 * Holds a relation name and an optional attribute name taken from a template identifier; a null
 * attribute marks a relation-only reference, which hasAttribute reports.
 */
package gr.zaltelin.di.db2nl.q2nl.templates;

class Identifier {
	private String relationName;
	private String attributeName;
	
	Identifier(String relationName, String attributeName) {
		this.relationName = relationName;
		this.attributeName = attributeName;
	}
	
	Identifier(String relationName) {
		this(relationName, null);
	}
	
	boolean hasAttribute() {
		return attributeName != null;
	}
	
	String getRelationName() {
		return this.relationName;
	}
	
	String getAttributeName() {
		return this.attributeName;
	}
}
