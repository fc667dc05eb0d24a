/*
 * Turns a query graph into a natural-language description by selecting templates, choosing global
 * roots, building a template tree and rendering it with the root scope's context. Around the
 * tree's text it adds, in order, a group-by sentence, a having sentence, an order-by sentence, and
 * a closing sentence for DISTINCT and COUNT(*). The factorization flags are fixed at construction
 * and shared by every run.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc;

import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.templatetree.TemplateTree;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.ts.TemplateSelectionAlgorithm;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.SpecificTemplate;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.Template;
import gr.zaltelin.di.db2nl.q2nl.locale.Language;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.QueryContext;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext.GroupByList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext.OrderByList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext.ScopeContext;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;
import gr.zaltelin.di.db2nl.utility.MyStringBuilder;
import gr.zaltelin.di.db2nl.utility.Utility;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class TemplateCompositionAlgorithm {

	private Language language;
	private FactorizationConfiguration configuration;

	public TemplateCompositionAlgorithm(Language language,
			boolean factorization) {
		this.language = language;
		configuration = new FactorizationConfiguration(factorization);
		// JOIN_WITH is cleared after the other flags are set, whatever the factorization argument,
		// so runs never see it set.
		configuration.unset(FactorizationAttribute.JOIN_WITH);
	}

	public String run(QueryGraph queryGraph, QueryContext queryContext,
			List<SpecificTemplate> specificTemplates,
			SchemaContext schemaContext, RelationNode querySubject)
			throws UnsupportedEncodingException {
		TemplateSelectionAlgorithm templateSelectionAlgorithm = new TemplateSelectionAlgorithm(
				queryGraph, specificTemplates);
		Collection<Template> selectedTemplates = templateSelectionAlgorithm
				.run();
		// If any selected specific template can supply the full group-by part, the separate
		// group-by and having sentences are left out.
		boolean fullGroupByPartProvidedByTemplate = fullGroupByPartProvidedByTemplate(selectedTemplates);
		Collection<RelationNode> globalRoots;
		// With specific templates present, the roots come from the selected specific templates'
		// candidate nodes, sorted by membership-edge count.
		if (!specificTemplates.isEmpty()) {
			globalRoots = findGlobalRoots(queryGraph, selectedTemplates);
		} else {
			// In case no specific templates are present, the query subject is
			// the global root.
			globalRoots = Collections.singleton(querySubject);
		}
		NodeTemplateMap nodeTemplateMap = new NodeTemplateMap(
				selectedTemplates, schemaContext);
		TemplateTree templateTree = new TemplateTree(globalRoots,
				nodeTemplateMap, language, schemaContext, queryGraph);
		ScopeContext scopeContext = queryContext.getScopeContextOf(queryContext
				.getRootScope());
		MyStringBuilder translation = new MyStringBuilder();
		// The group-by sentence comes before the tree text, while the having sentence comes after
		// it; both depend on the same condition.
		if (scopeContext.hasGroupBySection()
				&& !fullGroupByPartProvidedByTemplate) {
			GroupByList groupByList = scopeContext.getGroupByList();
			translation.appendAndSpace(language.translateGroupBy(groupByList,
					queryContext, schemaContext));
		}
		translation.appendAndSpace(templateTree.translate(configuration,
				scopeContext));
		if (scopeContext.hasGroupBySection()
				&& !fullGroupByPartProvidedByTemplate) {
			String havingTranslation = language.translateHavingClause(
					queryGraph, queryContext, scopeContext);
			// An empty having text adds nothing, not even the intro.
			if (!havingTranslation.isEmpty()) {
				translation.appendAndSpace(language.havingIntro());
				// Using append rather than appendAndSpace places the period directly after the
				// having text.
				translation.append(havingTranslation).appendAndSpace(".");
			}
		}
		if (scopeContext.hasOrderBySection()) {
			OrderByList orderByList = scopeContext.getOrderByList();
			translation.appendAndSpace(language.translateOrderBy(orderByList,
					queryContext, schemaContext));
		}
		// The distinct and count clauses are joined into one sentence, for example "X and Y" under
		// the conjunction "and", then capitalized and closed with a period. This join uses the
		// default all-cleared configuration, not this instance's. The wording of the count clause
		// depends on whether the tree has a main part.
		FactorizablePart lastPart = new FactorizablePart();
		if (scopeContext.getDistinct()) {
			lastPart.add(new Clause(language.distinctClause()));
		}
		if (scopeContext.hasCountStarInSelect()) {
			lastPart.add(new Clause(language
					.returnNumberOfResults(templateTree.hasMainPart())));
		}
		if (!lastPart.isEmpty()) {
			translation.append(Utility.capitalizeFirst(lastPart
					.translate(language)) + ".");
		}
		// Trims surrounding whitespace from the combined text.
		return translation.trim().toString();
	}

	private boolean fullGroupByPartProvidedByTemplate(
			Collection<Template> selectedTemplates) {
		for (Template selectedTemplate : selectedTemplates) {
			if (selectedTemplate instanceof SpecificTemplate) {
				SpecificTemplate specificTemplate = (SpecificTemplate) selectedTemplate;
				if (specificTemplate.canProvideFullGroupByPart()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * A node becomes a global root only if every specific template that contains it accepts it as
	 * a candidate root. A single rejection removes it for good, even if an earlier template had
	 * added it. The surviving nodes are sorted by descending membership-edge count.
	 */
	private Collection<RelationNode> findGlobalRoots(QueryGraph queryGraph,
			Collection<Template> templates) {
		Set<RelationNode> globalRootCandidates = new HashSet<RelationNode>();
		Set<Node> rejectedCandidates = new HashSet<Node>();
		for (Template template : templates) {
			if (template instanceof SpecificTemplate) {
				SpecificTemplate specificTemplate = (SpecificTemplate) template;
				for (Node node : specificTemplate.getVertices()) {
					if (!rejectedCandidates.contains(node)) {
						if (specificTemplate.nodeIsCandidateRoot(node)) {
							globalRootCandidates.add((RelationNode) node);
						} else {
							globalRootCandidates.remove(node);
							rejectedCandidates.add(node);
						}
					}
				}
			}
		}

		List<RelationNode> globalRootsList = new LinkedList<RelationNode>(
				globalRootCandidates);
		RelationNodeComparator relationNodeComparator = new RelationNodeComparator(
				queryGraph);
		Collections.sort(globalRootsList, relationNodeComparator);

		return globalRootsList;
	}

}
