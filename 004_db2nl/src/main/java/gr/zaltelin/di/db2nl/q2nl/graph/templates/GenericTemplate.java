/*
 * Wraps a single query graph edge and its two endpoints as a template, keeping them both in fields
 * and in the template's own graph. The wording is asked of the language each time getLabel is
 * called.
 */
package gr.zaltelin.di.db2nl.q2nl.graph.templates;

import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.locale.Language;

/**
 * A template of a single query graph edge, worded by the language's generic rules.
 */
public class GenericTemplate extends Template {

	private static final long serialVersionUID = -3208671420516378312L;

	private Edge edge;
	private Node source;
	private Node destination;

	public GenericTemplate(Edge edge, Node source, Node destination) {
		this.edge = edge;
		this.source = source;
		this.destination = destination;
		addEdge(edge, source, destination);
	}

	public Edge getEdge() {
		return edge;
	}

	public Node getSource() {
		return source;
	}

	public Node getDestination() {
		return destination;
	}

	public String getLabel(Language language) {
		return language.genericTemplateLabel(this);
	}
}
