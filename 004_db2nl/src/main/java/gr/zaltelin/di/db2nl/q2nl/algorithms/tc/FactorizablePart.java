/*
 * A translatable list whose cost is the summed element count of its items.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc;

public class FactorizablePart extends Part<Translatable> {

	public int getCost() {
		return totalElements;
	}

}
