/*
 * Describes one relation type: its name, the sets of source and target strings, cardinality and
 * partiality strings, and display values for label, width and color. All values are set once in
 * the constructor and read through getters.
 */
package gr.zaltelin.di.web.utils.ep.domain;

import java.util.Set;

public class Relation {
	
	private String name;
	/**
	 * The getters return these sets as passed in, not copies, so outside changes to them show
	 * through.
	 */
	private Set<String> sourceEntities;
	private Set<String> targetEntities;	
	private String cardinality;
	private String partiality;
	
	private String label;
	/**
	 * Width and color are stored as the integers given to the constructor, with no range check.
	 */
	private int width;
	private int color;

	public Relation(String name, Set<String> sourceEntities, Set<String> targetEntities, String cardinality, String partiality, String label, int width, int color) {
		super();
		this.name = name;
		this.sourceEntities = sourceEntities;
		this.targetEntities = targetEntities;
		this.cardinality = cardinality;
		this.partiality = partiality;
		this.label = label;
		this.width = width;
		this.color = color;
	}

	public String getName() {
		return name;
	}

	public Set<String> getSourceEntities() {
		return sourceEntities;
	}
	
	public Set<String> getTargetEntities() {
		return targetEntities;
	}	

	public String getCardinality() {
		return cardinality;
	}
	
	public String getPartiality() {
		return partiality;
	}
	
	public String getLabel() {
		return label;
	}
	
	public int getWidth() {
		return width;
	}

	public int getColor() {
		return color;
	}

}
