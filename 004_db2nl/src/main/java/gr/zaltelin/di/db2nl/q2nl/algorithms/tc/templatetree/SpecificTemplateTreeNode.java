/*
 * Wraps one specific template under a RelationTreeNode and produces its text. Its constructor also
 * grows the tree: each relation vertex of the template that is neither the parent nor already in
 * expandedNodes becomes a new RelationTreeNode. That node is added to the parent and expanded
 * immediately, which can lead back into this constructor.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc.templatetree;

import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.FactorizationAttribute;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.FactorizationConfiguration;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.NodeTemplateMap;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.SpecificTemplate;
import gr.zaltelin.di.db2nl.q2nl.locale.Language;

import java.io.UnsupportedEncodingException;

public class SpecificTemplateTreeNode extends TemplateListTreeNode {

	private SpecificTemplate specificTemplate;

	public SpecificTemplateTreeNode(RelationTreeNode parent, SpecificTemplate specificTemplate,
			NodeTemplateMap nodeTemplateMap) throws UnsupportedEncodingException {
		super(parent);
		this.specificTemplate = specificTemplate;

		RelationNode relationNode;
		RelationTreeNode relationTreeNode;

		for (Node node : specificTemplate.getVertices()) {
			if (node instanceof RelationNode) {
				relationNode = (RelationNode) node;
				if (!expandedNodes.contains(relationNode) && !relationNode.equals(parent.getRelationNode())) {
					relationTreeNode = new RelationTreeNode(relationNode, nodeTemplateMap, parent.getLanguage(), parent.getSchemaContext(), parent.getQueryGraph());
					parent.addChild(relationTreeNode);
					relationTreeNode.expand();
				}
			}
		}
	}

	@Override
	public String translate(Language language, FactorizationConfiguration configuration)
			throws UnsupportedEncodingException {
		String relationLabel = parent.getRelationNode().getLabel();
		String fullLabel = specificTemplate.translate(language);
		for (String pronoun : language.acceptedRelativePronouns()) {
			String requiredPrefix = relationLabel + " " + pronoun + " ";
			if (fullLabel.startsWith(requiredPrefix)) {
				// When the translated label begins with the relation label, a space and an
				// accepted pronoun, the relation label is cut off and the pronoun is kept unless
				// JOIN_THAT is set. Example: "movies that have awards" gives "that have awards"
				// (6+1=7 characters removed), or "have awards" with JOIN_THAT (12 removed).
				return fullLabel.substring(!configuration.isSet(FactorizationAttribute.JOIN_THAT) ? (relationLabel.length() + 1) : requiredPrefix.length());
			}
		}
	    return fullLabel;
	}

	@Override
	public int getNumberOfElements() {
		// A specific template always counts as one element.
		return 1;
	}

	public SpecificTemplate getSpecificTemplate() {
		return specificTemplate;
	}
}
