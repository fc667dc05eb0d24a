/*
 * Switches consulted during translation; their ordinals index the flags in
 * FactorizationConfiguration.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc;

public enum FactorizationAttribute {
	PROJECTION_THE, SELECTION_WHOSE, JOIN_THAT, JOIN_WITH, CLAUSES_FIND, CLAUSES_CONSIDER, ASSOCIATED_WITH;
}
