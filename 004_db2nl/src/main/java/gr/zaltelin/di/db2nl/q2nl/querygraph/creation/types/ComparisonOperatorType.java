/*
 * Kinds a ComparisonOperator can hold. NONE has no symbol, label or mirrored form there.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

public enum ComparisonOperatorType {LESS_THAN, LESS_THAN_OR_EQUAL, EQUALS,
	GREATER_THAN_OR_EQUAL, GREATER_THAN, DIFFERENT_TO, NONE
}
