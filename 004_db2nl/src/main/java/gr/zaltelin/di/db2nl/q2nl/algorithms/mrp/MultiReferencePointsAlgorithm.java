package gr.zaltelin.di.db2nl.q2nl.algorithms.mrp;

import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.MembershipEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.StarMemberhipEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereJoinPredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereJoinSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereSimplePredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereSimpleSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.AttributeNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.CountStarNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.locale.Language;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.QueryContext;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.Scope;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext.ScopeContext;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;
import gr.zaltelin.di.db2nl.utility.MyStringBuilder;
import gr.zaltelin.di.db2nl.utility.Utility;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

public class MultiReferencePointsAlgorithm {
	private QueryGraph queryGraph;
	/**
	 * The query subject is always a reference point and the traversal starts from it, so it is
	 * flagged and added after the schema-based reference points are collected.
	 */
	private RelationNode querySubject;
	private QueryContext queryContext;
	private SchemaContext schemaContext;
	private ScopeContext scopeContext;
	private Language language;
	private Collection<RelationNode> relationNodes;
	private Collection<Node> referencePoints;
	private int distanceThreshold;
	private boolean firstProjection;
	private Stack<NodeTriple> nodesToVisit;
	private Stack<Node> visitedNodes;
	private PathBetweenReferencePoints path;
	private TranslationStructure translationStructure;

	public MultiReferencePointsAlgorithm(QueryGraph queryGraph, QueryContext queryContext, SchemaContext schemaContext, Set<RelationNode> relationNodes, RelationNode querySubject, int distanceThreshold, Language language) {
		this.queryGraph = queryGraph;
		this.queryContext = queryContext;
		this.schemaContext = schemaContext;
		this.querySubject = querySubject;
		this.language = language;
		Scope rootScope = queryContext.getRootScope();
		scopeContext = queryContext.getScopeContextOf(rootScope);
		this.relationNodes = relationNodes;
		referencePoints = new HashSet<Node>();
		this.distanceThreshold = distanceThreshold;
		firstProjection = true;
		nodesToVisit = new Stack<NodeTriple>();
		visitedNodes = new Stack<Node>();
		path = new PathBetweenReferencePoints();
		setReferencePoints();
		this.querySubject.setReferencePoint();
		referencePoints.add(this.querySubject);
		translationStructure = new TranslationStructure();
	}

	/**
	 * The rule: primary relations that are not muted, or are the last instance of their template,
	 * and have at least one membership in-edge.
	 */
	private void setReferencePoints() {
		// before starting, we have to establish the reference points, which are the
		// primary relation nodes that have a membership in-edge
		// and are either not muted or the last instance of the template
		for (RelationNode relationNode : relationNodes) {
			if (relationNode.isPrimary() && (!relationNode.isMuted() || relationNode.isLastInTemplate())) {
				Collection<Edge> inEdges = queryGraph.getInEdges(relationNode);
				for (Edge inEdge : inEdges) {
					if (inEdge instanceof MembershipEdge) {
						relationNode.setReferencePoint();
						referencePoints.add(relationNode);
						break;
					}
				}
			}
		}
	}

	private void getValueStringOf(Node node) {
		String valueString = generateValueStringOf(node);
		if (!valueString.isEmpty())
			translationStructure.getLastPath().addProjectionAndValue(node, valueString, false, true);
	}

	public String run() throws UnsupportedEncodingException {
		MyStringBuilder translation = new MyStringBuilder();
		translation.appendAndSpace(Utility.capitalizeFirst(language.selectClauseVerb()));
		run(querySubject, querySubject, null);
		// The traversal has to finish first, because which projections remain depends on the nodes
		// it marked visited.
		Map<Node, String> projectionsInsideTemplates = getProjectionsInsideTemplates();
		translation.append(translationStructure.translate(schemaContext, queryGraph, projectionsInsideTemplates, language));
		if (scopeContext.hasGroupBySection()) {
			translation.append(" ");
			translation.append(language.translateGroupByShort(scopeContext.getGroupByList(), queryContext, schemaContext));
		}
		translation.append(".");
		// A having clause is translated only when a group-by section exists.
		if (scopeContext.hasGroupBySection()) {
			String havingTranslation = language.translateHavingClause(queryGraph, queryContext, scopeContext);
			if (!havingTranslation.isEmpty()) {
				translation.append(" ").appendAndSpace(language.havingIntro());
				translation.append(havingTranslation).appendAndSpace(".");
			}
		}
		if (scopeContext.hasOrderBySection()) {
			translation.append(" ").append(language.translateOrderBy(scopeContext.getOrderByList(), queryContext, schemaContext));
		}
		// finish by mentioning that the results are distinct, if needed
		if (scopeContext.getDistinct())
			translation.append(" ").append(Utility.capitalizeFirst(language.distinctClause())).append('.');
		if (scopeContext.hasTopInSelect()) {
			String num = scopeContext.getTopValue();
			translation.append(" ").append(Utility.capitalizeFirst(language.topClause())).append(" ").append(num).append('.');
		}
		// Clears per-run state, so the same instance can run again on this graph.
		reInitialize();

		return translation.toString();
	}

	/**
	 * Only one unvisited triple is run per call, so the remaining stack is drained through a chain of
	 * nested calls whose depth grows with the number of nodes reached.
	 */
	private void run(Node currentNode, Node currentReferencePoint, Node parentNode) {
		// firstly we keep track of the route we have followed, to avoid
		// returning to a node that we have visited from referencePoints
		visitedNodes.push(currentNode);
		// it is then necessary to insert the connection of the current
		// node with its parent node into a path structure
		// the path is used to keep track of the soon-to-follow visited nodes
		Edge edge = queryGraph.findEdge(parentNode, currentNode);
		// No tuple is recorded unless an edge links the parent to the current node, as on the
		// first call where the parent is null.
		if (edge != null) {
			path.add(new NodeTuple(parentNode, currentNode));
			// A join edge goes into the last join of the last path; a new path or join is opened
			// only when the last one is complete.
			if (edge instanceof WhereJoinPredicateEdge || edge instanceof WhereJoinSelectionEdge) {
				Path path = translationStructure.getLastPath();
				if (path.isComplete()) {
					path = new Path();
					translationStructure.addPath(path);
				}
				Join join = path.getLastJoin();
				if (join.isComplete()) {
					join = new Join();
					path.addJoin(join);
				}
				join.add(parentNode, currentNode, edge);
			}
		}
		// each such node should be tested whether it serves as an reference point for descriptions
		if (nodeIsAReferencePoint(currentNode, visitedNodes)) {
			// if this is the case it becomes the current reference point
			Node previousReferencePoint = currentReferencePoint;
			currentReferencePoint = currentNode;
			traversePathBetweenReferencePoints(currentNode, currentReferencePoint, previousReferencePoint);
			if (parentNode != null)
				translationStructure.getLastPath().setComplete(true);
		}
		// we have to add each adjacent unvisited node into the stack
		updateNodesToVisit(currentNode, currentReferencePoint, edge);
		while (!nodesToVisit.isEmpty()) {
			// now we can continue by recursively traversing the next path
			// that is still on the stack
			NodeTriple nodeTriple = nodesToVisit.pop();
			if (visitedNodes.contains(nodeTriple.getCurrent()))
				continue;
			run(nodeTriple.getCurrent(), nodeTriple.getReferencePoint(), nodeTriple.getParent());
			break;
		}
	}

	private boolean nodeIsAReferencePoint(Node node, Stack<Node> visitedNodes) {
		return nodeIsAReferencePoint(node, visitedNodes, true);
	}

	private boolean nodeIsAReferencePointWithoutThresholdCheck(Node node, Stack<Node> visitedNodes) {
		return nodeIsAReferencePoint(node, visitedNodes, false);
	}

	/**
	 * Any node found to be a reference point is flagged and added to the set as a side effect,
	 * even when only the threshold search asked.
	 */
	private boolean nodeIsAReferencePoint(Node node, Stack<Node> visitedNodes, boolean thresholdCheck) {
		// this method tests whether a node can be a reference point
		// if this is the case, it sets the reference point flag for the node
		// it also insert the node into the set of reference points
		// in order for a node to be a reference point
		// it should be a relation node that
		// * has not been muted or
		// * has been muted but it is the last instance in an SDS template
		// firstly it is tested if the node is of the RelationNode type
		if (node instanceof RelationNode && (!node.isMuted() || node.isLastInTemplate())) {
			if (node.isReferencePoint())
				return true;
			// count the join predicates reached through unvisited join selection edges;
			// a relation that is not joined with exactly one other is a reference point
			int joins = 0;
			Collection<Edge> outEdges = queryGraph.getOutEdges(node);
			for (Edge outEdge : outEdges) {
				if (outEdge instanceof WhereJoinSelectionEdge) {
					Node followingNode = queryGraph.getDest(outEdge);
					if (!visitedNodes.contains(followingNode)) {
						Collection<Edge> followingOutEdges = queryGraph.getOutEdges(followingNode);
						for (Edge followingOutEdge : followingOutEdges)
							if (followingOutEdge instanceof WhereJoinPredicateEdge)
								++joins;
					}
				}
			}
			// Zero joins (a leaf) or two or more (a branch) make the node a reference point;
			// exactly one means it lies on a chain between reference points.
			if (joins != 1) {
				// if such a case happens then the node is a reference point
				// set the reference point to be true and return true
				node.setReferencePoint();
				referencePoints.add(node);
				return true;
			}
			// otherwise return the answer as to whether the distance threshold
			// is crossed via this node
			if (!thresholdCheck)
				return false;
			return thresholdCrossed(node);
		}
		return false;
	}

	private boolean thresholdCrossed(Node node) {
		// this is a wrapper method of the overloaded thresholdCrossed()
		Stack<Node> visitedNodes = new Stack<Node>();
		return thresholdCrossed(node, visitedNodes, 1);
	}

	/**
	 * Returns false as soon as a reference point is found within distanceThreshold steps; for
	 * example, with threshold 2 the neighbors and their neighbors are examined and the search goes
	 * no deeper.
	 */
	private boolean thresholdCrossed(Node node, Stack<Node> visitedNodes, int radius) {
		// this method decides whether the distance threshold limit is reached
		// starting from the current node without meeting another reference point
		// in detail the method performs a depth-first search starting from the current
		// node and fails as soon as a neighbor is a reference point
		Collection<Edge> outEdges = queryGraph.getOutEdges(node);
		for (Edge edge : outEdges) {
			Node followingNode = queryGraph.getDest(edge);
			if (visitedNodes.contains(followingNode))
				continue;
			// This check can itself flag the neighbor as a reference point.
			if (nodeIsAReferencePointWithoutThresholdCheck(followingNode, visitedNodes))
				return false;
			visitedNodes.push(node);
			// go deeper while the distance threshold limit is not reached
			if (radius < distanceThreshold && !thresholdCrossed(followingNode, visitedNodes, radius + 1))
				return false;
		}
		return true;
	}

	/**
	 * The stack is LIFO, so the template node pushed after the loop is popped and visited before
	 * its siblings.
	 */
	private void updateNodesToVisit(Node currentNode, Node currentReferencePoint, Edge edge) {
		Node destinationInTemplate = null;
		// each adjacent unvisited node is pushed onto the stack,
		// except a muted node reached through a muted edge, which is pushed last
		Collection<Edge> outEdges = queryGraph.getOutEdges(currentNode);
		for (Edge outEdge : outEdges) {
			// Edges of the having clause are left out of the walk; that clause is translated
			// separately in run().
			if (queryGraph.edgeBelongsInHavingClause(outEdge))
				continue;
			Node destination = queryGraph.getDest(outEdge);
			// Nodes already marked visited, including attributes and values consumed by earlier
			// descriptions, are never pushed again.
			if (visitedNodes.contains(destination)) {
				continue;
			}
			if (edge != null && edge.isMuted() && destination.isMuted()) {
				if (destinationInTemplate != null)
					nodesToVisit.push(new NodeTriple(destinationInTemplate, currentReferencePoint, currentNode));
				destinationInTemplate = destination;
			}
			if (!destination.equals(destinationInTemplate))
				nodesToVisit.push(new NodeTriple(destination, currentReferencePoint, currentNode));
		}
		// finally we have to consider if the current node is under a template, to visit them firstly if need be
		if (destinationInTemplate != null && !visitedNodes.contains(destinationInTemplate))
			nodesToVisit.push(new NodeTriple(destinationInTemplate, currentReferencePoint, currentNode));
	}

	/**
	 * Drains the whole path collected since the last reference point, so the next segment starts
	 * from an empty path.
	 */
	private void traversePathBetweenReferencePoints(Node currentNode, Node currentReferencePoint, Node previousReferencePoint) {
		// firstly we decide whether we traverse forwards or backwards
		setPathTraversalMode(currentNode);
		// if the path is traversed backwards
		// the projection of the current reference has to be collected immediately
		// along with its value
		if (!path.isForwardMode())
			getProjectionValueStringOf(currentReferencePoint);
		MyStringBuilder valuesInTemplateCollector = new MyStringBuilder();
		// we visit any remaining node in the path queue
		while (!path.isEmpty()) {
			NodeTuple nodeTuple = path.remove();
			// each node is a tuple consisting of the parent-current adjacent relation
			// so the source and the destination of the edge is replaced, depending on the traversal mode
			Node previous = path.isForwardMode() ? nodeTuple.getParent() : nodeTuple.getCurrent();
			Node next = path.isForwardMode() ? nodeTuple.getCurrent() : nodeTuple.getParent();
			Edge edge = queryGraph.findEdge(previous, next);
			if (edge == null)
				continue;
			if (!edge.isMuted()) {
				// a non-muted edge is part of the join between the reference points
				translateJoinPart(next, previousReferencePoint, valuesInTemplateCollector);
			} else {
				visitValuePathsInsideATemplate(valuesInTemplateCollector, next);
			}
		}
	}

	private void translateJoinPart(Node destination, Node previousReferencePoint, MyStringBuilder valuesInTemplateCollector) {
		// processing the sub-path that links two non-muted relations
		if (path.isForwardMode() || !destination.equals(previousReferencePoint)) {
			getValueStringOf(destination);
		}
	}

	private void visitValuePathsInsideATemplate(MyStringBuilder valuesInTemplateCollector, Node destination) {
		getValueStringOf(destination);
	}

	/**
	 * A node with membership edges carries projections, so its path is read backwards to name it
	 * first.
	 */
	private void setPathTraversalMode(Node currentNode) {
		// we traverse forwards unless the new node
		// has membership edges
		if (queryGraph.nodeHasMembeshipEdges(currentNode))
			path.setForwardMode(false);
		else
			path.setForwardMode(true);
		// The direction is also stored on the last translation path, which uses it when it is
		// translated.
		translationStructure.getLastPath().setForward(path.isForwardMode());
	}

	/**
	 * Joins projection and value text with a single space, only when both are present, and reports
	 * which parts exist.
	 */
	private void getProjectionValueStringOf(Node node) {
		MyStringBuilder translationString = new MyStringBuilder();
		boolean hasProjections = false;
		boolean hasValues = false;
		// if projectionStringOf is not empty
		// it means that there are some projections
		translationString.append(getProjectionStringOf(node));
		if (!translationString.isEmpty())
			hasProjections = true;
		String valueString = generateValueStringOf(node);
		if (!valueString.isEmpty()) {
			if (!translationString.isEmpty())
				translationString.append(' ');
			translationString.append(valueString);
			hasValues = true;
		}
		translationStructure.getLastPath().addProjectionAndValue(node, translationString.toString(), hasProjections, hasValues);
	}

	/**
	 * firstProjection decides the lead word: the first projection gets the article only, later
	 * ones get "also", with the article when the attributes are not heading attributes.
	 */
	private String getProjectionStringOf(Node node) {
		// this method finds all the projection edges
		// ending at the specified node
		// and represents them as a natural language string
		// firstly count the number of projections
		int membershipEdges = queryGraph.countNodeMembershipEdges(node);
		if (membershipEdges == 0)
			return "";
		// retrieve all the in-edges of the node
		Collection<Edge> incomingEdges = queryGraph.getInEdges(node);
		// check if all the projected attributes are heading attributes
		boolean headingAttribute = language.allProjectedAttributesAreHeadingAttributes(queryGraph, node, schemaContext.getHeadingAttributes(node.getName()));
		// a new string builder sequence is established to gather
		// the individual projections
		MyStringBuilder projectionString = new MyStringBuilder();
		// firstly the first sentence must have the definite article
		// while the following must include
		// the conjunction also
		// but the definite article only
		// if it is not a heading attribute
		if (firstProjection) {
			if (!headingAttribute)
				projectionString.appendAndSpace(language.the());
			firstProjection = false;
		} else {
			if (!headingAttribute)
				projectionString.appendAndSpace(language.also()).appendAndSpace(language.the());
			else
				projectionString.appendAndSpace(language.also());
		}
		// For heading attributes only the relation label is written, but the attributes are still
		// marked visited so they are not listed again later.
		if (headingAttribute) {
			projectionString.append(node.getLabel());
			for (Edge edge : incomingEdges) {
				if (edge instanceof MembershipEdge) {
					AttributeNode attributeNode = (AttributeNode) queryGraph.getSource(edge);
					visitedNodes.add(attributeNode);
				}
			}
		} else {
			for (Edge edge : incomingEdges) {
				if (edge instanceof MembershipEdge) {
					// A star membership returns at once with the star phrase, dropping any text
					// already gathered for this node.
					if (edge instanceof StarMemberhipEdge) {
						visitedNodes.add(queryGraph.getOpposite(node, edge));
						return language.starForRelation() + " " + node.getLabel();
					} else {
						AttributeNode attributeNode = (AttributeNode) queryGraph.getSource(edge);
						if (attributeNode instanceof CountStarNode)
							projectionString.append(language.countForRelation());
						else
							projectionString.append(language.translateAttributeAndTransformationPart(queryGraph, attributeNode, true));
						// The count left decides the separator; with three projections a, b, c
						// this gives "a, b" followed by the conjunction and "c".
						--membershipEdges;
						if (membershipEdges > 1) {
							projectionString.append(", ");
						} else if (membershipEdges == 1) {
							projectionString.append(" ").appendAndSpace(language.getCoordinatingConjunction());
						}
						// Marking the attribute visited keeps it out of the traversal and out of
						// getProjectionsInsideTemplates.
						visitedNodes.add(attributeNode);
					}
				}
			}
			projectionString.append(" ").appendAndSpace(language.membershipEdge()).append(node.getLabel());
		}
		return projectionString.toString();
	}

	/**
	 * Returns an empty string when the node has no simple selection edges; callers test for that
	 * to skip it.
	 */
	private String generateValueStringOf(Node node) {
		// if it has any select edges (AKA where simple selection edges)
		// it means that the relation
		// has been selected with specific values
		// therefore they have to be processed
		// firstly count the number of the select edges
		int whereSimpleSelectionEdges = queryGraph.countNodeWhereSimpleSelectionEdges(node);
		if (whereSimpleSelectionEdges == 0)
			return "";
		// since there is at least one where simple selection edge
		// a new string builder has to start
		MyStringBuilder selectionString = new MyStringBuilder();
		// process the where simple selection edges iteratively
		boolean first = true;
		for (Edge outgoingEdge : queryGraph.getOutEdges(node)) {
			if (outgoingEdge instanceof WhereSimpleSelectionEdge) {
				Node followingNode = queryGraph.getDest(outgoingEdge);
				for (Edge followingOutgoingEdge : queryGraph.getOutEdges(followingNode)) {
					if (followingOutgoingEdge instanceof WhereSimplePredicateEdge) {
						Node valueNode = queryGraph.getDest(followingOutgoingEdge);
						// The label of the first selection edge is written once, as an
						// introduction to the whole list.
						if (first) {
							selectionString.appendAndSpace(outgoingEdge.getLabel());
							first = false;
						}
						selectionString.appendAndSpace(language.attributeWithArticleInWhere(followingNode.getLabel())).appendAndSpace(followingOutgoingEdge.getLabel())
								.append(valueNode.getLabel());
						// Same separator rule as the projections: commas between items and the
						// conjunction before the last.
						--whereSimpleSelectionEdges;
						if (whereSimpleSelectionEdges > 1) {
							selectionString.append(", ");
						} else if (whereSimpleSelectionEdges == 1) {
							selectionString.append(" ").appendAndSpace(language.getCoordinatingConjunction());
						}
						// Attribute and value nodes are marked visited so the traversal does not
						// reach them again.
						visitedNodes.add(followingNode);
						visitedNodes.add(valueNode);
					}
				}
			}
		}
		return selectionString.toString();
	}

	/**
	 * Must run after the traversal, since it relies on visitedNodes; returns null rather than an
	 * empty map when every vertex was visited.
	 */
	private Map<Node, String> getProjectionsInsideTemplates() {
		// collects the projections of the vertices not visited during the traversal
		Collection<Node> vertices = new HashSet<Node>(queryGraph.getVertices());
		vertices.removeAll(visitedNodes);
		if (vertices.isEmpty())
			return null;
		Map<Node, String> projectionsInsideTemplates = new HashMap<Node, String>();
		// Reset so that the first projection found here gets the definite article again.
		firstProjection = true;
		for (Node node : vertices) {
			if (!visitedNodes.contains(node) && node instanceof AttributeNode) {
				// Only attributes whose single out-edge is a membership edge count; the projection
				// string is built for the relation they point to.
				if (queryGraph.getSuccessorCount(node) == 1) {
					Edge outgoingEdge = queryGraph.getOutEdges(node).iterator().next();
					if (!(outgoingEdge instanceof MembershipEdge))
						continue;
					Node relation = queryGraph.getDest(outgoingEdge);
					projectionsInsideTemplates.put(relation, getProjectionStringOf(relation));
				}
			}
		}
		return projectionsInsideTemplates;
	}

	private void reInitialize() {
		referencePoints.clear();
		firstProjection = true;
		nodesToVisit.clear();
		visitedNodes.clear();
		path.clear();
		translationStructure.clear();
		queryGraph.clearPrefixes();
	}
}
