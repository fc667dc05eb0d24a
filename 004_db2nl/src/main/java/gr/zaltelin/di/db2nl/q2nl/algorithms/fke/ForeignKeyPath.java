/*
 * Base for checks of whether a moved path already exists on the primary relation.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.fke;

import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;

public abstract class ForeignKeyPath {

	public abstract boolean pathContainedInPrimaryRelation( ForeignKeyInformation foreignKeyEntry, QueryGraph foreignKeyGraph);
}
