/*
 * Holds one on/off flag per FactorizationAttribute in an array indexed by ordinal. The no-argument
 * constructor clears every flag, while the boolean constructor sets or clears all of them at once.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc;

public class FactorizationConfiguration {

	private boolean[] attributes;

	public FactorizationConfiguration() {
		init();
		unsetAll();
	}

	public FactorizationConfiguration(boolean factorization) {
		init();
		if (factorization) {
			setAll();
		} else {
			unsetAll();
		}
	}

	private void init() {
		// Sizing by values().length keeps the array in step with the enum, so adding a constant
		// needs no change here.
		int numberOfAttributes = FactorizationAttribute.values().length;
		attributes = new boolean[numberOfAttributes];
	}

	public void set(FactorizationAttribute... attributesToSet) {
		set(true, attributesToSet);
	}

	public void unset(FactorizationAttribute... attributesToSet) {
		set(false, attributesToSet);
	}

	public void setAll() {
		set(FactorizationAttribute.values());
	}

	public void unsetAll() {
		unset(FactorizationAttribute.values());
	}

	public void set(boolean value, FactorizationAttribute... attributesToSet) {
		for (FactorizationAttribute attribute : attributesToSet) {
			attributes[attribute.ordinal()] = value;
		}
	}

	public boolean isSet(FactorizationAttribute attribute) {
		return attributes[attribute.ordinal()];
	}

}
