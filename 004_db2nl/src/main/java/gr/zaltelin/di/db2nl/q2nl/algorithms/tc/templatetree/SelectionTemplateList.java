/*
 * Turns a simple WHERE selection into a whose-clause. The constructor fills the inherited
 * templateList starting from the outgoing selection template. translate emits the label of the
 * second template in that list, preceded by the language's whose word unless the SELECTION_WHOSE
 * factorization attribute is set.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc.templatetree;

import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.FactorizationAttribute;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.FactorizationConfiguration;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.NodeTemplateMap;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.GenericTemplate;
import gr.zaltelin.di.db2nl.q2nl.locale.Language;
import gr.zaltelin.di.db2nl.utility.MyStringBuilder;

import java.io.UnsupportedEncodingException;

public class SelectionTemplateList extends GenericTemplateList {

	public SelectionTemplateList(RelationTreeNode parent, GenericTemplate outgoing, NodeTemplateMap nodeTemplateMap) {
		super(parent);

		fillTemplateList(outgoing, nodeTemplateMap, true);
	}

	@Override
	public String translate(Language language, FactorizationConfiguration configuration)
			throws UnsupportedEncodingException {

		// Needs at least two entries in templateList; index 1 supplies the text.
		GenericTemplate secondTemplate = templateList.get(1);

		MyStringBuilder translation = new MyStringBuilder();

		if (!configuration.isSet(FactorizationAttribute.SELECTION_WHOSE)) {
			translation.appendAndSpace(language.whose());
		}
		translation.append(secondTemplate.getLabel(language));

		return translation.toString();
	}

}
