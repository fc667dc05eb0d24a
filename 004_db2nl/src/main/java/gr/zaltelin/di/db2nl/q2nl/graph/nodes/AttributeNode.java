package gr.zaltelin.di.db2nl.q2nl.graph.nodes;

import gr.zaltelin.di.db2nl.utility.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * An attribute (column) of a relation. The query graph holds copies of the schema graph's
 * attribute nodes, one per reference.
 */
public class AttributeNode extends Node {

	private boolean primaryKey;
	private boolean heading;
	/** Sample values of the column. */
	private List<String> tuples = new ArrayList<String>();

	/**
	 * A schema attribute; its label is the humanized name until a stored label replaces it.
	 */
	public AttributeNode(String name, boolean isPrimaryKey) {
		super(name, Utility.humanizeString(name));
		this.primaryKey = isPrimaryKey;
	}

	/**
	 * Copies name, label, key and heading flags and tuples; the copy is a new vertex.
	 */
	public AttributeNode(AttributeNode attributeNode) {
		super(attributeNode.getName(), attributeNode.getLabel());
		this.primaryKey = attributeNode.primaryKey;
		this.heading = attributeNode.heading;
		this.tuples.addAll(attributeNode.tuples);
	}

	public boolean isPrimaryKey() {
		return primaryKey;
	}

	public boolean isHeading() {
		return heading;
	}

	public void setHeading(boolean heading) {
		this.heading = heading;
	}

	public void addTuple(String tuple) {
		tuples.add(tuple);
	}

	public String getTuple(int index) {
		return tuples.get(index);
	}

	public int getTupleCount() {
		return tuples.size();
	}
}
