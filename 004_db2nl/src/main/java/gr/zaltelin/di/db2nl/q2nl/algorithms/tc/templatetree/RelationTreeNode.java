/*
 * Builds and translates one node of a template tree centred on a relation node of the query graph.
 * expand() looks up, in the NodeTemplateMap, the generic and specific templates that point to or
 * start from the relation. It wraps each template in a template-list node and uses addChild to
 * file it into the find, whose or join part, or into the label prefixes and suffixes. Specific
 * templates that reach other relations create child RelationTreeNodes, which are expanded at once
 * and recorded in the static expandedNodes set. prepairChildren later queues those children by
 * cost, and visit hands the collected parts to a TranslationBuilder.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc.templatetree;

import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.Clause;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.FactorizablePart;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.FactorizationConfiguration;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.FindPart;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.JoinPart;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.NodeTemplateMap;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.NodesToVisitQueue;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.TranslationBuilder;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.WhosePart;
import gr.zaltelin.di.db2nl.q2nl.exceptions.SystemException;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.HavingJoinSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.HavingSimpleSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.MembershipEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereJoinSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereSimpleSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.GenericTemplate;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.SpecificTemplate;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.Template;
import gr.zaltelin.di.db2nl.q2nl.locale.Language;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class RelationTreeNode extends TreeNode {

	private RelationNode relationNode;
	/**
	 * Cached once from the relation node and returned by getRelationLabel; addChild reads the
	 * label from the node again instead.
	 */
	private String relationLabel;
	private NodeTemplateMap nodeTemplateMap;
	private SchemaContext schemaContext;
	private QueryGraph queryGraph;

	/**
	 * Receives the membership (IN) template lists; its cost is part of getCost.
	 */
	private FindPart findPart;
	// clauses referencing the main entity
	private WhosePart whosePart;
	// join clauses
	private JoinPart joinPart;

	/**
	 * Text that comes before the relation label inside a specific template label, passed to the
	 * TranslationBuilder.
	 */
	private FactorizablePart prefixes;
	/**
	 * Text after the relation label that is neither a whose-clause nor a pronoun-led join placed
	 * in the join part.
	 */
	private FactorizablePart suffixes;

	/**
	 * Relations reached through specific templates; prepairChildren sorts them by cost before they
	 * are queued.
	 */
	protected List<RelationTreeNode> relationChildren;

	private Language language;

	/**
	 * Starts true and becomes false as soon as addChild accepts any template-list child; visit and
	 * TemplateTree.translate skip empty nodes.
	 */
	private boolean isEmpty;

	/**
	 * Shared set ensuring each template occurs only once in the template tree
	 */
	private static Set<Template> templatesVisited = new HashSet<Template>();

	/**
	 * All parts start empty; nothing is gathered until expand() is called.
	 */
	public RelationTreeNode(RelationNode relationNode, NodeTemplateMap nodeTemplateMap, Language language,
			SchemaContext schemaContext, QueryGraph queryGraph) {
		this.relationNode = relationNode;
		this.relationLabel = relationNode.getLabel();
		this.nodeTemplateMap = nodeTemplateMap;
		this.schemaContext = schemaContext;
		this.queryGraph = queryGraph;
		this.language = language;

		findPart = new FindPart();
		whosePart = new WhosePart();
		joinPart = new JoinPart();

		this.prefixes = new FactorizablePart();
		this.suffixes = new FactorizablePart();

		isEmpty = true;

		relationChildren = new LinkedList<RelationTreeNode>();
	}

	/**
	 * Dispatches on the runtime type in the order written, so an object matching an earlier
	 * instanceof test never reaches a later branch; an unrecognised type throws SystemException.
	 */
	public void addChild(TemplateListTreeNode child) throws UnsupportedEncodingException {
		if (child instanceof MembershipTemplateList) {
			findPart.add((MembershipTemplateList) child);
		} else if (child instanceof SelectionTemplateList) {
			whosePart.add((SelectionTemplateList) child);
		} else if (child instanceof NonForeignKeyJoinTemplateList) {
			whosePart.add((NonForeignKeyJoinTemplateList) child);
		} else if (child instanceof ForeignKeyJoinTemplateList) {
			joinPart.add((ForeignKeyJoinTemplateList) child);
		} else if (child instanceof SpecificTemplateTreeNode) {
			SpecificTemplate specificTemplate = ((SpecificTemplateTreeNode) child).getSpecificTemplate();
			String relationLabel = relationNode.getLabel();
			String templateLabel = specificTemplate.getLabel();
			// Finds the relation label followed by a space, or else accepts it at the very end of
			// the template label. Example: relation "movies" and template "recent movies whose
			// genre is drama" give startIndex 7, prefix "recent" and suffix "whose genre is
			// drama".
			int startIndex = templateLabel.indexOf(relationLabel + " ");
			if (startIndex == -1) {
				if (templateLabel.endsWith(relationLabel)) {
					startIndex = templateLabel.length() - relationLabel.length();
				} else {
					// Thrown when the label neither contains the relation label followed by a
					// space nor ends with it.
					throw new SystemException("Invalid specific template found.");
				}
			}
			String prefix = templateLabel.substring(0, startIndex).trim();
			String suffix = templateLabel.substring(startIndex + relationLabel.length()).trim();

			if (!prefix.isEmpty()) {
				prefixes.add(new Clause(prefix));
			}
			if (!suffix.isEmpty()) {
				// A suffix led by the language's whose word goes to the whose part. With no prefix
				// the whole template node goes there; otherwise only the suffix text goes there as
				// a Clause, because the prefix has already gone to prefixes.
				if (suffix.startsWith(language.whose() + " ")) {
					if (prefix.isEmpty()) {
						whosePart.add((SpecificTemplateTreeNode) child);
					} else {
						whosePart.add(new Clause(suffix));
					}
				} else {
					// With no prefix, a suffix starting with one of the language's accepted
					// relative pronouns puts the whole template node in the join part; every other
					// suffix becomes a plain suffix clause.
					boolean joinFactorizableWithPronoun = false;
					if (prefix.isEmpty()) {
						for (String acceptedPronoun : language.acceptedRelativePronouns()) {
							if (suffix.startsWith(acceptedPronoun + " ")) {
								joinPart.add((SpecificTemplateTreeNode) child);
								joinFactorizableWithPronoun = true;
								break;
							}
						}
					}
					if (!prefix.isEmpty() || !joinFactorizableWithPronoun) {
						suffixes.add(new Clause(suffix));
					}
				}
			}
		} else {
			throw new SystemException();
		}
		// Any template-list child, even one that added no prefix or suffix text, marks this node
		// as non-empty.
		isEmpty = false;
	}

	/**
	 * Only records the child relation; isEmpty and getCost are not affected.
	 */
	public void addChild(RelationTreeNode child) {
		relationChildren.add(child);
	}

	public void expand() throws UnsupportedEncodingException {
		expand(relationNode);
	}

	/**
	 * Marks the relation as expanded first, so the SpecificTemplateTreeNode constructors below do
	 * not create another tree node for it. It then handles incoming membership templates, then
	 * outgoing selection and join templates, then outgoing specific templates.
	 */
	private void expand(Node node) throws UnsupportedEncodingException {
		expandedNodes.add((RelationNode) node);

		TemplateListTreeNode child;

		// Only incoming templates on a MembershipEdge are used; other incoming templates are
		// skipped, and a null collection counts as none.
		Collection<GenericTemplate> firstIncomingGenericTemplates = nodeTemplateMap
				.findGenericTemplatesWhoseDestinationIs(node);

		// membership (IN) clauses

		if (firstIncomingGenericTemplates != null) {
			for (GenericTemplate incoming : firstIncomingGenericTemplates) {
				if (incoming.getEdge() instanceof MembershipEdge) {
					MembershipTemplateList m = new MembershipTemplateList(this, incoming, nodeTemplateMap);
					addChild(m);
				} else {
					continue;
				}
			}
		}

		Collection<GenericTemplate> firstOutgoingGenericTemplates = nodeTemplateMap
				.findGenericTemplatesWhoseRootIs(node);

		// selection/join clauses

		if (firstOutgoingGenericTemplates != null) {
			for (GenericTemplate outgoing : firstOutgoingGenericTemplates) {

				child = null;
				Edge outgoingEdge = outgoing.getEdge();

				if (outgoingEdge instanceof WhereSimpleSelectionEdge) {
					child = new SelectionTemplateList(this, outgoing, nodeTemplateMap);
				} else if (outgoingEdge instanceof HavingSimpleSelectionEdge) {
					// having clauses are skipped
					continue;
				} else if (outgoingEdge instanceof HavingJoinSelectionEdge) {
					// having clauses are skipped
					continue;
				} else if (outgoingEdge instanceof WhereJoinSelectionEdge) {
					// Walks from the join's first attribute toward the other relation. At each
					// step it takes the first outgoing template whose destination has not been
					// visited, and it stops at a template whose edge is a WhereJoinSelectionEdge.
					// The node names at the two ends give the relation and attribute on each side.
					String sourceRelation = outgoing.getSource().getName();
					String sourceAttribute = outgoing.getDestination().getName();

					GenericTemplate nextJoinSelectionTemplate = null;

					Node currentSource = outgoing.getDestination();
					Set<Node> visited = new HashSet<Node>(outgoing.getVertices());
					// follow the templates until the other side of the join is reached
					do {
						Iterator<GenericTemplate> iterator = nodeTemplateMap.findGenericTemplatesWhoseRootIs(currentSource).iterator();
						while (iterator.hasNext()) {
							nextJoinSelectionTemplate = iterator.next();
							if (!visited.contains(nextJoinSelectionTemplate.getDestination())) {
								visited.add(nextJoinSelectionTemplate.getDestination());
								break;
							}
						}
						currentSource = nextJoinSelectionTemplate.getDestination();
					} while (!(nextJoinSelectionTemplate.getEdge() instanceof WhereJoinSelectionEdge));

					String destinationRelation = nextJoinSelectionTemplate.getDestination().getName();
					String destinationAttribute = nextJoinSelectionTemplate.getSource().getName();

					// Uses the map's schema context rather than the one passed to the constructor.
					SchemaContext schemaContext = nodeTemplateMap.getSchemaContext();

					// Checks the foreign key in both directions. A key from this side gives an
					// outgoing list and a key from the other side gives an incoming list. If
					// neither exists, a NonForeignKeyJoinTemplateList is built, which addChild
					// files under the whose part.
					if (schemaContext.isOutgoingForeignKey(sourceRelation, sourceAttribute, destinationRelation,
							destinationAttribute)) {
						child = new OutgoingForeignKeyJoinTemplateList(this, outgoing, nodeTemplateMap);
					} else if (schemaContext.isOutgoingForeignKey(destinationRelation, destinationAttribute,
							sourceRelation, sourceAttribute)) {
						child = new IncomingForeignKeyJoinTemplateList(this, outgoing, nodeTemplateMap);
					} else {
						child = new NonForeignKeyJoinTemplateList(this, outgoing, nodeTemplateMap);
					}
				} else {
					throw new SystemException("Unknown GenericTemplate: " + outgoing);
				}

				addChild(child);
			}
		}

		Collection<SpecificTemplate> outgoingSpecificTemplates = nodeTemplateMap
				.findSpecificTemplatesWhoseRootIs(node);

		// specific templates

		if (outgoingSpecificTemplates != null) {
			for (SpecificTemplate outgoing : outgoingSpecificTemplates) {
				// The static templatesVisited set is shared by all RelationTreeNodes, so a
				// specific template that touches several relations is wrapped only under the
				// relation expanded first.
				if (!templatesVisited.contains(outgoing)) {
					templatesVisited.add(outgoing);

					// Building this node may create and recursively expand child RelationTreeNodes
					// before addChild files it here.
					SpecificTemplateTreeNode s = new SpecificTemplateTreeNode(this, outgoing, nodeTemplateMap);
					addChild(s);
				}
			}
		}
	}

	public RelationNode getRelationNode() {
		return relationNode;
	}

	/**
	 * A fresh TranslationBuilder combines this node's parts and writes into the mainPart and
	 * remainingPart shared across the whole TemplateTree traversal.
	 */
	public void visit(FactorizablePart mainPart, FactorizablePart remainingPart, Language language,
			FactorizationConfiguration configuration) throws UnsupportedEncodingException {
		if (!isEmpty) {
			TranslationBuilder translationBuilder = new TranslationBuilder(language, configuration, findPart, prefixes,
					suffixes, whosePart, joinPart, relationNode);
			translationBuilder.translate(mainPart, remainingPart, this);
		}
	}

	public void prepairChildren(NodesToVisitQueue nodesToVisit) {

		// Sorts in ascending getCost order, so the cheapest child relations are passed to the
		// queue first.
		Collections.sort(relationChildren, new Comparator<RelationTreeNode>() {
			@Override
			public int compare(RelationTreeNode node1, RelationTreeNode node2) {
				return node1.getCost() - node2.getCost();
			}
		});

		nodesToVisit.addAll(relationChildren);
	}

	public boolean isEmpty() {
		return this.isEmpty;
	}

	/**
	 * Recomputed on every call as the find and whose costs plus only the factorizable share of the
	 * join part's cost.
	 */
	public int getCost() {
		return findPart.getCost() + whosePart.getCost() + joinPart.getCostOfFactorizablePart();
	}

	public FindPart getFindPart() {
		return findPart;
	}

	public WhosePart getWhosePart() {
		return whosePart;
	}

	public JoinPart getJoinPart() {
		return joinPart;
	}

	public Language getLanguage() {
		return language;
	}

	public List<RelationTreeNode> getRelationChildren() {
		return relationChildren;
	}

	@Override
	public String toString() {
		return "RelationTreeNode [relationNode=" + relationNode + "]";
	}

	public String getRelationLabel() {
		return relationLabel;
	}

	public SchemaContext getSchemaContext() {
		return schemaContext;
	}

	public QueryGraph getQueryGraph() {
		return queryGraph;
	}


}
