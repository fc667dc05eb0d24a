/*
 * Joins the translations of its paths into one sentence, then may append a sentence listing
 * projections that sit inside templates. Paths are separated by commas, and a conjunction is added
 * before the last path only when the text so far already contains a comma. Template projections
 * get the same comma-and-conjunction listing, with each trailing relation label rewritten.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.mrp;

import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.locale.Language;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;
import gr.zaltelin.di.db2nl.utility.MyStringBuilder;
import gr.zaltelin.di.db2nl.utility.Utility;

import java.util.LinkedList;
import java.util.Map;

public class TranslationStructure {

	private LinkedList<Path> paths;

	public TranslationStructure() {
		this.paths = new LinkedList<Path>();
	}

	public void addPath(Path path) {
		this.paths.add(path);
	}

	/**
	 * Creates an empty Path on first use, so callers always get a path to fill.
	 */
	public Path getLastPath() {
		if (this.paths.isEmpty())
			this.addPath(new Path());

		return this.paths.getLast();
	}

	public String translate(SchemaContext schemaContext, QueryGraph queryGraph,
			Map<Node, String> projectionsInsideTemplates,
			Language language) {
		MyStringBuilder translation = new MyStringBuilder();

		int index = this.paths.size();
		for (Path path : this.paths) {
			translation.append(path.translate(schemaContext, queryGraph, language));
			if (--index > 1) {
				translation.appendAndSpace(",");
			} else if (index == 1) {
				// Counts commas in all text so far by deleting every other character. Two one-join
				// paths A and B give "A, B", but if A's text holds a comma the result is "A, and
				// B" with the language's conjunction.
				int numberOfCommas = translation.toString().replaceAll("[^,]", "").length();
				if (numberOfCommas == 0)
					translation.appendAndSpace(",");
				else
					translation.appendAndSpace(",").appendAndSpace(
							language.getCoordinatingConjunction());
			}
		}

		if (projectionsInsideTemplates != null && !projectionsInsideTemplates.isEmpty()) {
			translation.appendAndSpace(".").appendAndSpace(Utility.capitalizeFirst(language.also())).appendAndSpace(
					language.selectClauseVerb());
			int entryIndex = projectionsInsideTemplates.entrySet().size();
			for (Map.Entry<Node, String> entry : projectionsInsideTemplates.entrySet()) {
				Node relation = entry.getKey();

				String projections = entry.getValue();

				// Only the literal "also " is removed here. Entries not ending in the label are
				// appended without a separator but still count in entryIndex.
				if (projections.endsWith(relation.getLabel())) {
					if (projections.startsWith(language.also()))
						projections = projections.replaceFirst("also ", "");

					// The trailing label is replaced by "the ", the language's involved word and
					// the label, keeping the text before it unchanged.
					projections = projections.substring(0, projections.lastIndexOf(relation.getLabel()))
							+ "the " + language.involved() + " " + relation.getLabel();

					translation.append(projections);

					if (--entryIndex > 1)
						translation.appendAndSpace(",");
					else if (entryIndex > 0)
						translation.appendAndSpace(",").appendAndSpace(
								language.getCoordinatingConjunction());
				} else
					translation.append(projections);
			}
		}

		return translation.toString();
	}

	public void clear() {
		this.paths.clear();
	}

	/**
	 * True when every path reports empty, including when there are no paths at all.
	 */
	public boolean isEmpty() {
		boolean empty = true;
		for (Path path : this.paths) {
			if (!path.isEmpty())
				empty = false;
		}

		return empty;
	}

}
