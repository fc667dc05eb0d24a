package gr.zaltelin.di.db2nl.q2nl.algorithms.tc.ts;

/**
 * <p>Represents the occurrence of two overlapping templates</p>
 *
 */
class OverlappingTemplatesException extends Exception {
	/**
	 * The exception carries no message or fields. Its type alone tells the caller that two
	 * templates share a covered edge.
	 */
	private static final long serialVersionUID = 3561790227957254906L;
}
