/*
 * Groups join-related items into specific-template nodes, foreign-key generic joins and other
 * generic joins. Each non-empty group is rendered as one clause, and the clauses are joined in
 * that order. The foreign-key group can get an introductory phrase from the language, controlled
 * by the ASSOCIATED_WITH, JOIN_THAT and JOIN_WITH flags.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc;

import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.templatetree.ForeignKeyJoinTemplateList;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.templatetree.GenericJoinTemplateList;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.templatetree.SpecificTemplateTreeNode;
import gr.zaltelin.di.db2nl.q2nl.locale.Language;
import gr.zaltelin.di.db2nl.utility.MyStringBuilder;

import java.io.UnsupportedEncodingException;

public class JoinPart {

	private FactorizablePart specificPart;
	private FactorizablePart foreignKeyGenericPart;
	private FactorizablePart nonForeignKeyGenericPart;

	public JoinPart() {
		specificPart = new FactorizablePart();
		foreignKeyGenericPart = new FactorizablePart();
		nonForeignKeyGenericPart = new FactorizablePart();
	}

	public void add(SpecificTemplateTreeNode child) {
		specificPart.add(child);
	}

	public void add(ForeignKeyJoinTemplateList child) {
		foreignKeyGenericPart.add(child);
	}

	public void add(GenericJoinTemplateList child) {
		nonForeignKeyGenericPart.add(child);
	}

	public boolean isEmpty() {
		return specificPart.isEmpty() && foreignKeyGenericPart.isEmpty()
				&& nonForeignKeyGenericPart.isEmpty();
	}

	public String translate(Language language,
			FactorizationConfiguration configuration)
			throws UnsupportedEncodingException {
		// Each group is first flattened to its own string and wrapped in a Clause, so the outer
		// join treats every group as one element.
		FactorizablePart part = new FactorizablePart();
		if (!specificPart.isEmpty()) {
			part.add(new Clause(specificPart.translate(language, configuration)));
		}
		if (!foreignKeyGenericPart.isEmpty()) {
			MyStringBuilder foreignKeyGenericBuilder = new MyStringBuilder();
			// With ASSOCIATED_WITH set, the group is prefixed by the generic join phrase, and also
			// by a relative pronoun unless JOIN_THAT is set. Without it, only the joined items
			// appear.
			if (configuration.isSet(FactorizationAttribute.ASSOCIATED_WITH)) {
				if (!configuration.isSet(FactorizationAttribute.JOIN_THAT)) {
					foreignKeyGenericBuilder.appendAndSpace(language
							.relativePronoun());
				}
				foreignKeyGenericBuilder.appendAndSpace(language
						.genericJoin(true, configuration.isSet(FactorizationAttribute.JOIN_WITH)));
			}
			foreignKeyGenericBuilder.appendAndSpace(foreignKeyGenericPart
					.translate(language, configuration));
			// Trimming removes surrounding whitespace, so the clause carries no trailing separator
			// into the outer join.
			part.add(new Clause(foreignKeyGenericBuilder.toString().trim()));
		}
		if (!nonForeignKeyGenericPart.isEmpty()) {
			part.add(new Clause(nonForeignKeyGenericPart.translate(language,
					configuration)));
		}
		return part.translate(language, configuration);
	}

	/**
	 * Sums the element counts of the three groups, not of the rendered clauses.
	 */
	public int getCostOfFactorizablePart() {
		return specificPart.getCost() + foreignKeyGenericPart.getCost()
				+ nonForeignKeyGenericPart.getCost();
	}

}
