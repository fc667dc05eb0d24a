/*
 * Builds a forest of RelationTreeNodes, one per global root relation, and fully expands each root
 * in the constructor before queuing the roots. translate drains the queue, letting each non-empty
 * node write into a shared main part and a shared remaining part. It renders these as at most two
 * capitalised sentences: the main part, optionally led by the select verb, and the remaining part,
 * optionally led by the considerOnly phrase.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc.templatetree;

import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.FactorizablePart;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.FactorizationAttribute;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.FactorizationConfiguration;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.NodeTemplateMap;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.NodesToVisitQueue;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.locale.Language;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext.ScopeContext;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;
import gr.zaltelin.di.db2nl.utility.MyStringBuilder;
import gr.zaltelin.di.db2nl.utility.Utility;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class TemplateTree {

	private List<RelationTreeNode> treeRoots;

	private Language language;

	private NodesToVisitQueue nodesToVisit;

	private boolean hasMainPart;

	public TemplateTree(Collection<RelationNode> globalRoots, NodeTemplateMap nodeTemplateMap, Language language, SchemaContext schemaContext, QueryGraph queryGraph)
			throws UnsupportedEncodingException {
		this.treeRoots = new LinkedList<RelationTreeNode>();

		this.language = language;

		hasMainPart = false;

		RelationTreeNode treeRoot;
		for (RelationNode globalRoot : globalRoots) {
			treeRoot = new RelationTreeNode(globalRoot, nodeTemplateMap, this.language, schemaContext, queryGraph);
			treeRoots.add(treeRoot);
			treeRoot.expand();
		}

		// Built only after every root has been expanded, and initialised from the roots alone.
		this.nodesToVisit = new NodesToVisitQueue(treeRoots);
	}

	public String translate(FactorizationConfiguration configuration, ScopeContext scopeContext)
			throws UnsupportedEncodingException {
		MyStringBuilder translation = new MyStringBuilder();

		FactorizablePart mainPart = new FactorizablePart();
		FactorizablePart remainingPart = new FactorizablePart();

		RelationTreeNode current;
		// Repeats until the queue is empty, so any node added to the queue during a visit is
		// processed in the same loop.
		do {
			current = nodesToVisit.pollFirst();

			if (!current.isEmpty()) {
				current.visit(mainPart, remainingPart, language, configuration);
			}
		} while (!nodesToVisit.isEmpty());

		// Valid only after translate has run; it also selects the wording passed to considerOnly.
		hasMainPart = !mainPart.isEmpty();

		if (hasMainPart) {
			MyStringBuilder mainTranslation = new MyStringBuilder();

			if (configuration.isSet(FactorizationAttribute.CLAUSES_FIND)) {
				mainTranslation.appendAndSpace(language.selectClauseVerb());
			}

			mainTranslation.append(mainPart.translate(language) + ".\n");
			translation.append(Utility.capitalizeFirst(mainTranslation.toString()));
		}

		MyStringBuilder remainingTranslation = new MyStringBuilder();
		if (!remainingPart.isEmpty()) {
			if (configuration.isSet(FactorizationAttribute.CLAUSES_CONSIDER)) {
				remainingTranslation.appendAndSpace(language.considerOnly(hasMainPart));
			}
			remainingTranslation.append(remainingPart.translate(language) + ".");

			translation.append(Utility.capitalizeFirst(remainingTranslation.toString()));
		}

		// The main sentence ends in a newline, and trim removes it when no remaining sentence
		// follows.
		return translation.toString().trim();
	}

	public boolean hasMainPart() {
		return hasMainPart;
	}
}
