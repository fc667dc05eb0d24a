/*
 * Collects the items of a find section into three ordered lists: clauses, plain attribute
 * templates and function templates. It renders them as one comma-and-conjunction joined phrase in
 * that order, and its cost sums the three lists.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc;

import com.google.common.collect.Iterators;

import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.templatetree.MembershipTemplateList;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.DistinctEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.TransformationEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.GenericTemplate;
import gr.zaltelin.di.db2nl.q2nl.locale.Language;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;

public class FindPart {

	private FactorizablePart clausePart;
	private FactorizablePart attributePart;
	private FactorizablePart functionPart;

	public FindPart() {
		clausePart = new FactorizablePart();
		attributePart = new FactorizablePart();
		functionPart = new FactorizablePart();
	}

	public void add(MembershipTemplateList child) {
		// Classification looks only at the first template's edge. A transformation or distinct
		// edge sends the whole list to the function part, and anything else goes to the attribute
		// part.
		GenericTemplate firstTemplate = child.getTemplateList().iterator()
				.next();
		Edge firstEdge = firstTemplate.getEdge();
		if (firstEdge instanceof TransformationEdge
				|| firstEdge instanceof DistinctEdge) {
			functionPart.add(child);
		} else {
			attributePart.add(child);
		}
	}

	public void add(Clause child) {
		clausePart.add(child);
	}

	public boolean isEmpty() {
		return clausePart.isEmpty() && attributePart.isEmpty()
				&& functionPart.isEmpty();
	}

	public String translate(Language language,
			FactorizationConfiguration configuration)
			throws UnsupportedEncodingException {
		return Part.translate(iterator(), language, configuration);
	}

	public Iterator<Translatable> iterator() {
		// The order of concatenation fixes the output order: clauses first, then attributes, then
		// functions.
		return Iterators.concat(clausePart.iterator(), attributePart.iterator(),
				functionPart.iterator());
	}

	public int getCost() {
		return clausePart.getCost() + attributePart.getCost()
				+ functionPart.getCost();
	}

}
