/*
 * Holds one node's rendered phrase together with flags telling whether it includes projections and
 * selection values. Path reads these flags to decide on conjunctions, on selection counts and on
 * which muted nodes to list. The no-argument constructor leaves the phrase null with both flags
 * false.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.mrp;

public class ProjectionAndValue {

	private String projectionAndValueString;
	private boolean hasProjections;
	private boolean hasValues;

	public ProjectionAndValue() {
		this.hasProjections = false;
		this.hasValues = false;
	}

	public ProjectionAndValue(String projectionAndValue, boolean hasProjection, boolean hasValue) {
		this.projectionAndValueString = projectionAndValue;
		this.hasProjections = hasProjection;
		this.hasValues = hasValue;
	}

	String getProjectionAndValue() {
		return this.projectionAndValueString;
	}

	void setProjectionAndValue(String projectionAndValue) {
		this.projectionAndValueString = projectionAndValue;
	}

	boolean hasProjections() {
		return this.hasProjections;
	}

	void setHasProjections(boolean hasProjections) {
		this.hasProjections = hasProjections;
	}

	boolean hasValues() {
		return this.hasValues;
	}

	void setHasValues(boolean hasValues) {
		this.hasValues = hasValues;
	}

	/**
	 * True when the phrase carries projections, values, or both.
	 */
	boolean hasClause() {
		return this.hasProjections || this.hasValues;
	}

	@Override
	public String toString() {
		return "[" + this.projectionAndValueString + ", projections=" + this.hasProjections + ", values=" + this.hasValues + "]";
	}

}
