/*
 * Indexes the selected templates by graph node so that tree building can look up which templates
 * start or end at a node. Specific templates are filed under each root they report. Generic
 * templates are filed under their source and, separately, under their destination, but only when
 * their edge is not scope-wide. The source index can shrink through removeGenericRootMapping, so
 * later lookups by source no longer see a removed template while the destination index is left as
 * it was.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc;

import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.templatetree.MapEntry;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.GenericTemplate;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.SpecificTemplate;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.Template;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;

import java.util.Collection;

import org.apache.commons.collections15.MultiMap;
import org.apache.commons.collections15.multimap.MultiHashMap;

public class NodeTemplateMap {

	private MultiMap<Node, SpecificTemplate> specificRootMap;
	private MultiMap<Node, GenericTemplate> genericRootMap;
	private MultiMap<Node, GenericTemplate> genericDestinationMap;
	private SchemaContext schemaContext;

	public NodeTemplateMap(Collection<Template> selectedTemplates,
			SchemaContext schemaContext) {
		this.specificRootMap = new MultiHashMap<Node, SpecificTemplate>();
		this.genericRootMap = new MultiHashMap<Node, GenericTemplate>();
		this.genericDestinationMap = new MultiHashMap<Node, GenericTemplate>();
		this.schemaContext = schemaContext;
		findLocalRoots(selectedTemplates);
	}

	public SchemaContext getSchemaContext() {
		return schemaContext;
	}

	private void findLocalRoots(Collection<Template> templates) {
		for (Template template : templates) {
			if (template instanceof SpecificTemplate) {
				SpecificTemplate specificTemplate = (SpecificTemplate) template;
				Collection<Node> roots = specificTemplate.findRoots();
				for (Node root : roots) {
					specificRootMap.put(root, specificTemplate);
				}
			} else if (template instanceof GenericTemplate) {
				// Generic templates with scope-wide edges are skipped here, so neither generic
				// lookup ever returns them.
				if (!((GenericTemplate) template).getEdge().isScopeWide()) {
					GenericTemplate genericTemplate = (GenericTemplate) template;
					Node source = genericTemplate.getSource();
					genericRootMap.put(source, genericTemplate);
					Node destination = genericTemplate.getDestination();
					genericDestinationMap.put(destination, genericTemplate);
				}
			}
		}
	}

	public Collection<GenericTemplate> findGenericTemplatesWhoseDestinationIs(
			Node node) {
		// For a node with no entry, MultiHashMap returns null rather than an empty collection, so
		// callers of these lookups must allow for null.
		return genericDestinationMap.get(node);
	}

	public Collection<GenericTemplate> findGenericTemplatesWhoseRootIs(
			Node node) {
		return genericRootMap.get(node);
	}

	public Collection<SpecificTemplate> findSpecificTemplatesWhoseRootIs(
			Node node) {
		return specificRootMap.get(node);
	}

	public void removeGenericRootMapping(MapEntry mappingToRemove) {
		// Removes only this node–template pair from the source index; the destination index keeps
		// the template.
		genericRootMap.remove(mappingToRemove.getNode(),
				mappingToRemove.getTemplate());
	}

}
