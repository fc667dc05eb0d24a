/*
 * Declares a class whose only state is a private set of column references.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.ColumnReference;

import java.util.Set;

public class ColumnReferenceIndex {
	private Set<ColumnReference> columnReferenceSet;
}
