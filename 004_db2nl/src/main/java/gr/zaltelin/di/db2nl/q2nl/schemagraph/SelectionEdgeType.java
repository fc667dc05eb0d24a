/*
 * Names three kinds of selection edge: attribute-to-relation join, relation-to-attribute join, and
 * simple selection.
 */
package gr.zaltelin.di.db2nl.q2nl.schemagraph;

enum SelectionEdgeType {
	ATTRIBUTE_RELATION_JOIN, RELATION_ATTRIBUTE_JOIN, SIMPLE
}
