package gr.zaltelin.di.db2nl.q2nl.graph.templates;

import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.locale.Language;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;
import gr.zaltelin.di.db2nl.q2nl.templates.QueryTemplateManager;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * A database template matched in the query graph. Its label is written in the query-template
 * language and is evaluated against the nodes of this template. A value of attribute a is named in
 * the label as "a.&lt;val&gt;", as in the template paths, and is replaced by the matched value.
 */
public class SpecificTemplate extends Template {

	private static final long serialVersionUID = 6064209562912447717L;

	private String label;
	private boolean canProvideFullGroupByPart;
	private int priorityPoints;
	/** The relations the template's text is about, none of them reached from another. */
	private Set<Node> referencePoints = new HashSet<Node>();

	public SpecificTemplate(String label) {
		this.label = label;
	}

	/**
	 * Evaluates the label with the labels of this template's nodes.
	 */
	public String getLabel() throws UnsupportedEncodingException {
		StringBuilder text = new StringBuilder(label);
		new QueryTemplateManager(this, text).parse();
		return text.toString();
	}

	/**
	 * Evaluates the label; every relation after the first is worded through the language.
	 */
	public String translate(Language language) throws UnsupportedEncodingException {
		StringBuilder text = new StringBuilder(label);
		new QueryTemplateManager(this, text, language, new LinkedList<RelationNode>()).parse();
		return text.toString();
	}

	/**
	 * A copy with the same label, flags, nodes and edges; the nodes and edges are shared.
	 */
	public SpecificTemplate getClone() {
		SpecificTemplate clone = new SpecificTemplate(label);
		for (Node node : getVertices()) {
			clone.addVertex(node);
		}
		for (Edge edge : getEdges()) {
			clone.addEdge(edge, getSource(edge), getDest(edge));
		}
		clone.canProvideFullGroupByPart = canProvideFullGroupByPart;
		clone.priorityPoints = priorityPoints;
		clone.referencePoints.addAll(referencePoints);
		return clone;
	}

	public void updateLabelWithValue(String sourceName, String valueName) {
		label = label.replace(sourceName + ".<val>", valueName);
	}

	public void updateReferencePoints() {
		referencePoints.clear();
		Set<Node> reachedFromOtherRelations = new HashSet<Node>();
		for (Node node : getVertices()) {
			if (node instanceof RelationNode) {
				reachedFromOtherRelations.addAll(findReachable(node));
			}
		}
		for (Node node : getVertices()) {
			if (node instanceof RelationNode && !reachedFromOtherRelations.contains(node)) {
				referencePoints.add(node);
			}
		}
	}

	/** Nodes reached from start along the template's edges, start itself only through a cycle. */
	private Set<Node> findReachable(Node start) {
		Set<Node> reached = new HashSet<Node>();
		LinkedList<Node> toVisit = new LinkedList<Node>(getSuccessors(start));
		while (!toVisit.isEmpty()) {
			Node node = toVisit.poll();
			if (reached.add(node)) {
				toVisit.addAll(getSuccessors(node));
			}
		}
		return reached;
	}

	public Collection<Node> findRoots() {
		return new LinkedList<Node>(referencePoints);
	}

	public boolean nodeIsCandidateRoot(Node node) {
		return referencePoints.contains(node);
	}

	/**
	 * The points are the query graph edges the template covers, parallel edges included.
	 */
	public void findPriorityPoints(QueryGraph queryGraph) {
		Set<Edge> covered = new HashSet<Edge>();
		for (Edge edge : getEdges()) {
			covered.addAll(queryGraph.findParallelEdges(edge));
		}
		priorityPoints = covered.size();
	}

	public int getPriorityPoints() {
		return priorityPoints;
	}

	public boolean canProvideFullGroupByPart() {
		return canProvideFullGroupByPart;
	}

	public void setCanProvideFullGroupByPart(boolean canProvideFullGroupByPart) {
		this.canProvideFullGroupByPart = canProvideFullGroupByPart;
	}
}
