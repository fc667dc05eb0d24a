package gr.zaltelin.di.db2nl.q2nl.graph.nodes;

import gr.zaltelin.di.db2nl.q2nl.locale.Language;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;
import gr.zaltelin.di.db2nl.utility.Utility;

/**
 * A relation (table). Its label is the plural noun the translations use for it.
 */
public class RelationNode extends Node {

	private boolean primary;
	/** Set once the relation has been written as the head of a clause. */
	private boolean translated;
	/** Set once the relation has been mentioned inside another relation's clause. */
	private boolean translationImplied;

	/**
	 * A schema relation; its label is the humanized name until a stored label replaces it.
	 */
	public RelationNode(String name) {
		super(name, Utility.humanizeString(name));
	}

	public RelationNode(String name, String label, boolean primary) {
		super(name, label);
		this.primary = primary;
	}

	public boolean isPrimary() {
		return primary;
	}

	public void setPrimary() {
		primary = true;
	}

	public boolean getTranslated() {
		return translated;
	}

	public void setTranslated() {
		translated = true;
	}

	public boolean getTranslationImplied() {
		return translationImplied;
	}

	/**
	 * The relation as mentioned in another clause: "these" before the label once it has been
	 * translated, otherwise the label, after which its own clause calls it "involved".
	 */
	public String translate(Language language) {
		if (translated) {
			return language.these() + " " + label;
		}
		translationImplied = true;
		return label;
	}

	public int getNumberOfMembershipEdges(QueryGraph queryGraph) {
		return queryGraph.countNodeMembershipEdges(this);
	}
}
