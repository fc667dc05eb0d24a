package gr.zaltelin.di.db2nl.q2nl.graph.nodes;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A vertex of the schema graph, the query graph and the templates. Nodes are compared by identity;
 * ids are unique and grow in creation order.
 */
public abstract class Node {

	private static final AtomicInteger nextId = new AtomicInteger();

	private final int id;
	protected String name;
	protected String label;

	private boolean muted;
	private boolean lastInTemplate;
	private boolean referencePoint;
	/** Text written before the label; empty when there is none. */
	private String labelPrefix = "";

	protected Node(String name, String label) {
		this.id = nextId.getAndIncrement();
		this.name = name;
		this.label = label;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public boolean isMuted() {
		return muted;
	}

	public void mute() {
		muted = true;
	}

	public boolean isLastInTemplate() {
		return lastInTemplate;
	}

	public void setLastInTemplate(boolean lastInTemplate) {
		this.lastInTemplate = lastInTemplate;
	}

	public boolean isReferencePoint() {
		return referencePoint;
	}

	public void setReferencePoint() {
		referencePoint = true;
	}

	public String getLabelPrefix() {
		return labelPrefix;
	}

	public void setLabelPrefix(String labelPrefix) {
		this.labelPrefix = labelPrefix;
	}

	public void clearLabelPrefix() {
		labelPrefix = "";
	}

	@Override
	public String toString() {
		return name;
	}
}
