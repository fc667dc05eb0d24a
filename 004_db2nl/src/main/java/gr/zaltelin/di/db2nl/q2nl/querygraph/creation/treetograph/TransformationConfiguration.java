/*
 * Holds one mutable flag, starExpansion, set by the constructor and read or replaced through its
 * getter and setter.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.treetograph;

public class TransformationConfiguration {

	private boolean starExpansion;

	public TransformationConfiguration(boolean starExpansion) {
		this.starExpansion = starExpansion;
	}

	public boolean getStarExpansion() {
		return starExpansion;
	}

	public void setStarExpansion(boolean starExpansion) {
		this.starExpansion = starExpansion;
	}

}
