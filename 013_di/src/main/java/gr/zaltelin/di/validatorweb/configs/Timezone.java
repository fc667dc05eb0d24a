package gr.zaltelin.di.validatorweb.configs;

/**
 * A time zone offered on the repository forms: its offset from GMT in hours, the value a
 * repository stores, and the label shown for it.
 */
public class Timezone {

	private String name;
	private float offset;

	public Timezone(String name, float offset) {
		this.name = name;
		this.offset = offset;
	}

	public String getName() {
		return name;
	}

	public float getOffset() {
		return offset;
	}
}
