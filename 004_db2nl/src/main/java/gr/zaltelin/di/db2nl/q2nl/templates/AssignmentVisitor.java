/*
 * Builds a label string from one template assignment. Quoted strings are appended as written,
 * while single and double identifiers are pushed onto the shared data list. A conceptual label
 * takes the oldest identifier and appends the label of the relation or attribute it names. In
 * query mode, nodes come from the query context and graph, and the assignment node stores the
 * finished label on the path. In evaluation-only mode, nodes come from a specific template and the
 * result stays in the caller's StringBuilder.
 */
package gr.zaltelin.di.db2nl.q2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.ts.templateloader.Path;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.SpecificTemplate;
import gr.zaltelin.di.db2nl.q2nl.locale.Language;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.MyList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.QueryContext;

import java.util.Collection;

public class AssignmentVisitor extends SimpleVisitor {
	private StringBuilder label;
	private QueryContext queryContext;
	private QueryGraph queryGraph;
	private Path path;
	private boolean evaluationOnly;
	private SpecificTemplate specificTemplate;
	private Language language;
	private Collection<RelationNode> translatedNodes;

	AssignmentVisitor(QueryContext queryContext, QueryGraph queryGraph, Path path) {
		this.queryContext = queryContext;
		this.queryGraph = queryGraph;
		this.path = path;
		this.label  = new StringBuilder();
		this.evaluationOnly = false;
	}

	AssignmentVisitor(SpecificTemplate specificTemplate, StringBuilder label) {
		this.specificTemplate = specificTemplate;
		this.label = label;
		// Clears the caller's buffer so each evaluation starts empty and the caller reads the
		// result from it.
		this.label.setLength(0);
		this.evaluationOnly = true;
	}
	
	public AssignmentVisitor(SpecificTemplate specificTemplate, StringBuilder label, Language language, Collection<RelationNode> translatedNodes) {
		this(specificTemplate, label);
		this.language = language;
		this.translatedNodes = translatedNodes;
	}

	@Override
	public Object visit(ASTassignment node, MyList<Object> data) {
		if (evaluationOnly) {
			return null;
		}
		queryGraph.setSinglePathLabel(path, label.toString(), queryContext);
		return null;
	}

	@Override
	public Object visit(ASTquotedString node, MyList<Object> data) {
		String string = (String) node.jjtGetValue();
		label.append(string);
		return null;
	}

	@Override
	public Object visit(ASTconceptualLabel node, MyList<Object> data) {
		// Removes from the front, so identifiers are consumed in the order they were pushed.
		Identifier identifier = (Identifier) data.remove(0);
		String relationName = identifier.getRelationName();
		RelationNode relation = null;
		
		if (evaluationOnly) {
			// The loop has no break, so if several relation vertices share the name, the last one
			// wins.
			for (gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node candidateNode : specificTemplate.getVertices()) {
				if (candidateNode instanceof RelationNode && candidateNode.getName().equals(relationName)) {
					relation = (RelationNode) candidateNode;
				}
			}
			if (relation == null) {
				return null;
			}
		} else {
			Collection<gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node> relations = queryContext.getRelationNodes(relationName);
			if (relations == null) {
				return null;
			}
			relation = (RelationNode) relations.iterator().next();
		}
		
		if (!identifier.hasAttribute()) {
			if (relation.getLabel() != null) {
				if (translatedNodes == null) {
					label.append(relation.getLabel());
					return null;
				}
				// The first relation recorded in this pass gets its plain label; later ones get
				// the language's translated form.
				if (translatedNodes.isEmpty()) {
					label.append(relation.getLabel());
				} else {
					label.append(relation.translate(language));
				}
			}
			// The relation is recorded even when it had no label.
			if (translatedNodes != null) {
				this.translatedNodes.add(relation);
			}
			return null;
		}
		String attributeName = identifier.getAttributeName();
		// The attribute is searched among the relation's predecessors by exact name; if nothing
		// matches, nothing is appended.
		Collection<gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node> attributes = evaluationOnly
				? specificTemplate.getPredecessors(relation) : queryGraph.getPredecessors(relation);
		gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node attribute = null;
		for (gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node graphNode : attributes) {
			if (graphNode.getName().equals(attributeName)) {
				attribute = graphNode;
				break;
			}
		}
		if (attribute == null) {
			return null;
		}
		if (attribute.getLabel() != null) {
			label.append(attribute.getLabel());
		}
		return null;
	}

	@Override
	public Object visit(ASTsingleId node, MyList<Object> data) {
		String relationName = getChildStringValue(node, 0);
		Identifier identifier = new Identifier(relationName);
		data.add(identifier);
		return null;
	}

	@Override
	public Object visit(ASTdoubleId node, MyList<Object> data) {
		String relationName = getChildStringValue(node, 0);
		String attributeName = getChildStringValue(node, 1);
		Identifier identifier = new Identifier(relationName, attributeName);
		data.add(identifier);
		return null;
	}
}
