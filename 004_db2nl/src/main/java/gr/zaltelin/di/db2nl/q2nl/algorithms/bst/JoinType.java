/*
 * Kinds of Join; a Join made with no arguments gets NONE.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.bst;

enum JoinType {
	TEMPLATE,
	FOREIGN_PRIMARY_KEY,
	REST,
	NONE

}
