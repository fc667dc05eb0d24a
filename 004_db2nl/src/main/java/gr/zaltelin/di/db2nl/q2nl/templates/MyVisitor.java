/*
 * Walks a parsed query template in post-order: each node's children are visited with this visitor,
 * then the node itself is handed to the current AssignmentVisitor, which builds the label. A fresh
 * AssignmentVisitor is made at every assignment node. It runs in query mode or in one of two
 * evaluation-only modes, depending on which constructor built this visitor.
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

public class MyVisitor implements QueryTemplateVisitor {
	private AssignmentVisitor assignmentVisitor;
	private QueryContext queryContext;
	private QueryGraph queryGraph;
	private Path path;
	private SpecificTemplate specificTemplate;
	private StringBuilder label;
	private boolean evaluationOnly;
	private Language language;
	private Collection<RelationNode> translatedNodes;

	MyVisitor(QueryContext queryContext, QueryGraph queryGraph, Path path) {
		this.queryContext = queryContext;
		this.queryGraph = queryGraph;
		this.path = path;
		this.evaluationOnly = false;
	}

	MyVisitor(SpecificTemplate specificTemplate, StringBuilder label) {
		this.label = label;
		this.specificTemplate = specificTemplate;
		this.evaluationOnly = true;
	}
	
	public MyVisitor(SpecificTemplate specificTemplate, StringBuilder label, Language language,
			Collection<RelationNode> translatedNodes) {
		this(specificTemplate, label);
		this.language = language;
		this.translatedNodes = translatedNodes;
	}

	/**
	 * Needs assignmentVisitor set by an enclosing assignment node; children go first so
	 * identifiers are pushed before their parent consumes them.
	 */
	void process(MyNode node, MyList<Object> data) {
		node.childrenAccept(this, data);
		node.jjtAccept(assignmentVisitor, data);
	}

	/**
	 * Plain nodes end the walk here, and their children are not visited.
	 */
	@Override
	public Object visit(SimpleNode node, MyList<Object> data) {
		return null;
	}

	@Override
	public Object visit(ASTparse node, MyList<Object> data) {
		// The root only descends and never reaches the assignment visitor.
		node.childrenAccept(this, data);
		return null;
	}

	@Override
	public Object visit(ASTassignment node, MyList<Object> data) {
		// Query mode applies when this visitor was built from a query context; otherwise the
		// translatedNodes collection decides whether translation is tracked.
		if (!evaluationOnly) {
			assignmentVisitor = new AssignmentVisitor(queryContext, queryGraph, path);
		} else if (translatedNodes == null) {
			assignmentVisitor = new AssignmentVisitor(specificTemplate, label);
		} else {
			assignmentVisitor = new AssignmentVisitor(specificTemplate, label, language, translatedNodes);
		}
		process(node, data);
		return null;
	}

	@Override
	public Object visit(ASTid node, MyList<Object> data) {
		process(node, data);
		return null;
	}

	@Override
	public Object visit(ASTquotedString node, MyList<Object> data) {
		process(node, data);
		return null;
	}

	@Override
	public Object visit(ASTconceptualLabel node, MyList<Object> data) {
		process(node, data);
		return null;
	}

	@Override
	public Object visit(ASTsingleId node, MyList<Object> data) {
		process(node, data);
		return null;
	}

	@Override
	public Object visit(ASTdoubleId node, MyList<Object> data) {
		process(node, data);
		return null;
	}
}
