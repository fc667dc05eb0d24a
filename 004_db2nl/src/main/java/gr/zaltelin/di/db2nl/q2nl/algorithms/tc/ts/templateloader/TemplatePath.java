package gr.zaltelin.di.db2nl.q2nl.algorithms.tc.ts.templateloader;

/**
 * <p>
 * Represents a path of edges of a template.
 * </p>
 * 
 */
public class TemplatePath extends Path {

	/** The link point of this path. */
	private String linkPoint;
	
	/**
	 * Instantiates a new specific template path.
	 */
	public TemplatePath() {
		super();
	}
	
	/**
	 * Sets the link point.
	 *
	 * @param linkPoint the new link point
	 */
	public void setLinkPoint(String linkPoint) {
		// Stays null when the loader finds no link point row for the path.
		this.linkPoint = linkPoint;
	}
	
	/**
	 * Gets the link point.
	 *
	 * @return the link point
	 */
	public String getLinkPoint() {
		return linkPoint;
	}
	
}
