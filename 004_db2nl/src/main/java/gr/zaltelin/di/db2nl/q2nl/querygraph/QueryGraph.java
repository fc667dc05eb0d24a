package gr.zaltelin.di.db2nl.q2nl.querygraph;

import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.ts.templateloader.EdgeData;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.ts.templateloader.Path;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.ts.templateloader.TemplatePath;
import gr.zaltelin.di.db2nl.q2nl.graph.MyDirectedSparseMultigraph;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.EdgeType;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.HavingJoinPredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.HavingJoinSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.HavingSimplePredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.HavingSimpleSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.MembershipEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.PredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.SelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.TransformationEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereJoinPredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereJoinSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereSimplePredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereSimpleSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.AttributeNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.DistinctNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.FunctionNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.ValueNode;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.SpecificTemplate;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.ComparisonOperator;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Function;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Operator;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.QueryContext;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * A representation of a SQL query in the form of a labeled directed multigraph.
 */
public class QueryGraph extends MyDirectedSparseMultigraph<Node, Edge>{

	/**
	 * Keep this value unless the serialized form changes. Java serialization rejects streams whose
	 * id differs.
	 */
	private static final long serialVersionUID = -2461253178618748068L;

	
	/** The types of nodes existing in a QueryGraph. **/
	private enum NodeType {
		/**
		 * getNodeType derives this from the name alone. findSourceNodes handles only RELATION and
		 * ATTRIBUTE, so a path starting at a VALUE name leaves its source collection null.
		 */
		RELATION, ATTRIBUTE, VALUE 
	}
	

	public QueryGraph() {
		super();
	}

	public void clearPrefixes() {
		for (Node node : this.getVertices()) {
			node.clearLabelPrefix();
		}
	}

	
	/**
	 * Determines if a given path is fully contained within the QueryGraph,
	 * as a part of a larger path, and if so, labels the corresponding
	 * edge nodes with the provided label.
	 * @param templatePath The path to find.
	 * @param label The label to set.
	 * @param context The QueryContext against which the algorithm is run.
	 */
	public void setSinglePathLabel(Path templatePath, String label, QueryContext context) {
		
		Collection<SpecificTemplate> candidatePaths = new LinkedList<SpecificTemplate>();
		
		Collection<Node> sourceNodes = findSourceNodes(templatePath, context);
		// A null source collection, as for a path starting at a value, leaves the graph untouched.
		if (sourceNodes == null)
			return;
		
		// Traverse each start node according to the templatePath
		for (Node source : sourceNodes) {
			SpecificTemplate currentPath = new SpecificTemplate(label);
			currentPath.addVertex(source);
			
			traversePath(source, templatePath, currentPath, candidatePaths);
		}
		
		// Mute the corresponding parts of the graph and set their labels
		if (!candidatePaths.isEmpty()) {		
			// Candidates are applied in order, so one that shares an edge with an earlier
			// candidate finds that edge muted. The return below then leaves that candidate and all
			// later ones untouched, while earlier candidates keep their changes.
			for (SpecificTemplate candidatePath : candidatePaths) {
				// Stop if any of the edges has already been muted
				for (Edge edge : candidatePath.getEdges())
					if (edge.isMuted())
						return;
				
				// Endpoints stay visible and only the last one is flagged; interior nodes are
				// muted. For a path R -> a -> v, R and v remain and a is muted.
				for (Node node : candidatePath.getVertices()) {
					if (nodeIsFirstInPath(candidatePath, node) || nodeIsLastInPath(candidatePath, node)) {
						if (nodeIsLastInPath(candidatePath, node))
							node.setLastInTemplate(true);
						continue;
					}
					node.mute();
				}
				
				// Only the edge into the last node carries the label. In R -> a -> v the edge a ->
				// v gets it, while R -> a is muted with an empty label.
				for (Edge edge : candidatePath.getEdges()) {
					if (edgeIsLastInPath(candidatePath, edge)) {
						edge.setLabel(label);
						continue;
					}
					edge.setLabel("");
					edge.mute();
				}
			}
		}
	}

	/**
	 * Returns true if Node node is first in SpecificTemplate candidatePath.
	 */
	private boolean nodeIsFirstInPath(
			SpecificTemplate candidatePath, Node node) {
		// Counts predecessors within the template, not the whole graph, so a node with other
		// incoming graph edges can still be first.
		return (candidatePath.getPredecessorCount(node) == 0);
	}

	/**
	 * Returns true if Node node is the last in SpecificTemplate candidatePath.
	 */
	private boolean nodeIsLastInPath(
			SpecificTemplate candidatePath, Node node) {
		return (candidatePath.getSuccessorCount(node) == 0);
	}

	/**
	 * Returns true if Edge edge consists the last in SpecificTemplate candidatePath.
	 */
	private boolean edgeIsLastInPath(
			SpecificTemplate candidatePath, Edge edge) {
		Node destination = candidatePath.getDest(edge);
		return nodeIsLastInPath(candidatePath, destination);
	}

	/**
	 * Returns true if Node node forms or is an edge on a path that starts from
	 * it, and leads to some other relation node.
	 */
	public boolean containsPathToOtherRelation(Node node) {
		// numberOfPathsToOtherRelations returns -1 for non-relation nodes and for nodes outside
		// this graph, so this test and nodeIsBranchingPoint are both false for them.
		return (numberOfPathsToOtherRelations(node) > 0);
	}

	/**
	 * Returns true if Node node should be the point of reference for a clause.
	 */
	public boolean nodeIsBranchingPoint(Node node) {
		// True from two paths up, e.g. a relation with attributes a and b, each joined to another
		// relation.
		return (numberOfPathsToOtherRelations(node) > 1);
	}

	/**
	 * Returns true if the relation represented by Node node has a membership edge.
	 */
	public boolean nodeHasMembeshipEdges(Node node) {
		// Membership edges point into the relation, so only incoming edges are scanned.
		for (Edge edge : this.getInEdges(node)) {
			if (edge instanceof MembershipEdge) {
				return true;
			}
		}
		return false; 
	}

	/**
	 * Returns the number of membership edges for a relation node.
	 */
	public int countNodeMembershipEdges(Node node) {
		int membershipEdges = 0;
		for (Edge edge : this.getInEdges(node)) {
			if (edge instanceof MembershipEdge) {
				membershipEdges++;
			}
		}
		return membershipEdges;
	}

	/**
	 * Returns the number of WhereSimpleSelectionEdges emanating from node.
	 */
	public int countNodeWhereSimpleSelectionEdges(Node node) {
		int whereSimpleSelectionEdges = 0;
		// Where simple selections leave the node, so only outgoing edges count.
		for (Edge edge : this.getOutEdges(node)) {
			if (edge instanceof WhereSimpleSelectionEdge) {
				whereSimpleSelectionEdges++;
			}
		}
		return whereSimpleSelectionEdges;
	}

	/**
	 * Calculates the number of paths from a RelationNode that can lead to another
	 * RelationNode of the query graph through the traversal of 2 edges.
	 */
	private int numberOfPathsToOtherRelations(Node node) {
		
		// Return -1 for nodes that are not RelationNodes of this graph
		if (!(node instanceof RelationNode) || !this.containsVertex(node))
			return -1;
		
		int numberOfPaths = 0;
		
		// Traverse this node's outgoing edges
		for (Edge outgoingEdge : this.getOutEdges(node)) {
			
			// Find the AttributeNodes associated with this RelationNode
			if (outgoingEdge instanceof SelectionEdge) {

				// Assumes every SelectionEdge ends at an AttributeNode; any other target throws
				// ClassCastException.
				AttributeNode followingNode = (AttributeNode) getOpposite(node, outgoingEdge);
				
				// Find the outgoing edges of each such attribute
				for (Edge followingOutgoingEdge : this.getOutEdges(followingNode)) {
					// If there exists a join predicate with another RelationNode, raise the paths
					if (followingOutgoingEdge instanceof WhereJoinPredicateEdge) {
						// Each WhereJoinPredicateEdge leaving the attribute counts once, so one
						// attribute with two joins adds 2.
						numberOfPaths++;
					}
				}
			}
		}
		
		return numberOfPaths;
	}
	
	
	/**
	 * Recursively find the SpecificTemplates of the query graph that match the given SpecificTemplate.
	 * Possible parts of the query graph that are considered are all parts that can be
	 * muted. The parts are linked via a label, copied from the passed SpecificTemplate.
	 * @param context The QueryContext that is processed.
	 * @param templatePaths The GenericTemplate, as a list of Paths, that is to be matched.
	 * @param label The label to be assigned to the copy.
	 * @return The candidate specific templates.
	 */
	public Collection<SpecificTemplate> findContainedSpecificTemplates (
			QueryContext context,
			List<TemplatePath> templatePaths,
			String label) {
		// Maintain the Linked List of candidate SpecificTemplates from the construction of the current Path
		Collection<SpecificTemplate> candidateSpecificTemplates = new LinkedList<SpecificTemplate>();
		
		// Search for the first path in the entire query graph and construct candidateSpecificTemplates anew
		boolean firstPath = true;
		// An empty list skips the loop and returns an empty collection, not null. Null signals
		// only a first path whose source type has no lookup.
		for (TemplatePath path : templatePaths) {
			
			Collection<Node> sourceNodes = null;
			
			if (firstPath) {
				firstPath = false;
				
				// Traverse each start node according to the templatePath
				sourceNodes = findSourceNodes(path, context);
				
				if (sourceNodes == null) {
					// Must be null to indicate a failure
					return null;
				}
				
				for (Node source : sourceNodes) {
					SpecificTemplate currentTemplate = new SpecificTemplate(label);
					currentTemplate.addVertex(source);
					
					traversePath(source, path, currentTemplate, candidateSpecificTemplates);
				}
			}
			// For any further paths, search amongt the result of the previous one
			else {
				String linkPoint = path.getLinkPoint();
				
				// Cut out the beginning, remaining on only the end of the label
				int indexOfDox = linkPoint.indexOf(".");		
				// Only the part after the first dot is kept: "R.a" becomes "a". A name without a
				// dot is used whole.
				if (indexOfDox != -1)
					linkPoint = linkPoint.substring(indexOfDox + 1);
				
				// If the link point starts the path, extend forward from it. Otherwise walk the
				// path backwards from its end toward the link point.
				boolean forwardMode = path.nodeIsFirstInPath(linkPoint);
				
				// Save the candidate SpecificTemplates of the construction so far
				Collection<SpecificTemplate> previousTemplates = new LinkedList<SpecificTemplate>();
				// Copied before clear() because the same collection receives the extended
				// templates.
				previousTemplates.addAll(candidateSpecificTemplates);
				
				candidateSpecificTemplates.clear();
				
				// Traverse each graph data wave front, remains the same or subset after this iteration
				for (SpecificTemplate specificTemplate : previousTemplates) {
					// Every template node whose name equals the link point is tried. Templates
					// with no such node, or whose extension fails, are dropped, and one template
					// may yield several.
					for (Node node : specificTemplate.getVertices()) {
						if (node.getName().equals(linkPoint)) {
							Collection<SpecificTemplate> temp = new LinkedList<SpecificTemplate>();
							traversePath(node, forwardMode, path, specificTemplate, temp);
							candidateSpecificTemplates.addAll(temp);
						}
					}
				}	
			}		
		}
		
		// Update the referencePoints
		for (SpecificTemplate specificTemplate : candidateSpecificTemplates) {
			// Reference points are set only once all paths are matched, so they reflect the
			// finished templates.
			specificTemplate.updateReferencePoints();
		}
		
		// Reaching here, candidateSpecificTemplates contains the SpecificTemplates we wish to return
		return candidateSpecificTemplates;
	}

	/**
	 * Returns a collection of source nodes derived from the type of the passed Path.
	 * @param path The Path being addressed.
	 * @param context The QueryContext currently parsed.
	 * @return Collection A collection containing the source nodes.
	 */
	private Collection<Node> findSourceNodes(Path path,
			QueryContext context) {
		
		Collection<Node> sourceNodes = null;
		// The node type comes from the first EdgeData's source name alone.
		String sourceName = path.getFirstElement().getSource();
		
		switch(this.getNodeType(sourceName)) {
		case RELATION:
			sourceNodes = context.getRelationNodes(sourceName);
			break;
		case ATTRIBUTE:
			// Splits at the first dot: "R.a" gives relation "R" and attribute "a". The attribute
			// is looked up on every relation node of that name in the context.
			int indexOfDot = sourceName.indexOf('.');
			String relationName = sourceName.substring(0, indexOfDot);
			String attributeName = sourceName.substring(indexOfDot + 1);
			Collection<Node> relations = context.getRelationNodes(relationName);
			
			sourceNodes = new LinkedList<Node>();
			for (Node relation : relations) {
				sourceNodes.addAll(findAttributes(relation, attributeName));
			}
			
			break;
		}
		
		return sourceNodes;
	}

	/**
	 * Traverse (recursively) the query graph from the given Node with the
	 * guidance of the remaining path.
	 * On success, build a copy of the template path in the graph. 
	 * It the end is reached and the guiding paths are exhausted, add the
	 * current template path to a set, to be returned after 
	 * all other traversals are completed. 
	 * 
	 * @param currentNode The current node in the query graph.
	 * @param remainingPath The path that guides our traversal.
	 * @param currentTemplate The template to be updated.
	 * @param templates The set of templates to add our template, including
	 * 			the just-matched template path.
	 */
	private void traversePath(Node currentNode, Path remainingPath,
			SpecificTemplate currentTemplate, Collection<SpecificTemplate> templates) {
		// Forward traversal follows out-edges, consuming the path from its first element.
		traversePath(currentNode, true, remainingPath, currentTemplate, templates);
	}

	private void traversePath(Node currentNode,
			boolean forwardTraversal, Path remainingPath,
			SpecificTemplate currentTemplate, Collection<SpecificTemplate> templates) {
		// If we reached the end of the Path instances, then the matching is complete
		if (remainingPath.isEmpty()) {
			// An empty path means every EdgeData matched. The template, a clone made for this
			// branch, is recorded.
			templates.add(currentTemplate);
			return;
		}
		
		// Forward mode consumes the path from its first element toward the edge's destination.
		// Backward mode consumes it from its last element toward the edge's source.
		EdgeData edgeData;
		String nextTemplateNodeName = null;
		
		// Retrieve the data of the next EdgeData
		edgeData = forwardTraversal ? remainingPath.getFirstElement() : remainingPath.getLastElement();
		
		// Also obtain the receiving endpoint of the next EdgeData
		nextTemplateNodeName = forwardTraversal ? edgeData.getDestination() : edgeData.getSource();
		
		// Strip out the beginning of the names of the nodes we search for, since the ones in the query graph don't have it
		int indexOfDot = nextTemplateNodeName.indexOf('.');
		// Template names carry a relation prefix: "R.a.<val>" becomes "a.<val>". With no dot,
		// indexOf gives -1 and substring(0) keeps the name whole.
		nextTemplateNodeName = nextTemplateNodeName.substring(indexOfDot + 1);
		
		// Traverse all outgoing or incoming edges
		Collection<Edge> edges = forwardTraversal ? this.getOutEdges(currentNode) : this.getInEdges(currentNode);		
		for (Edge edge : edges) {
			
			// Make sure that this edge matches with the current one
			if (!edgeMatchesEdgeData(edge, edgeData)) {
				continue;
			}
			
			boolean nextNodeIsOK = false;
			
			Node graphSource = getSource(edge);
			Node graphDest = getDest(edge);
			Node nextGraphNode = (forwardTraversal ? graphDest : graphSource);
						
			// Last part is value node, but no specific value given, just <val>
			if (nextTemplateNodeName.substring(nextTemplateNodeName.lastIndexOf('.') + 1).equals("<val>")) {
				nextNodeIsOK = (nextGraphNode instanceof ValueNode);
			}
			// The name of template node begins with <val> which means that the last endpoint is an attribute
			// followed by a specific value of this attribute
			else if (nextTemplateNodeName.startsWith("<val>")) {
				if (nextGraphNode instanceof ValueNode) {
					// "<val>5" accepts only a ValueNode named "5".
					String templateValue = nextTemplateNodeName.substring("<val>".length());
					String graphValue = nextGraphNode.getName();						
					// Match the values in the graph and template
					nextNodeIsOK = (templateValue.equals(graphValue));
				} else
					nextNodeIsOK = false;
			}
			// The name of the template node begins with <function>
			else if (nextTemplateNodeName.startsWith("<function>")) {
				if (nextGraphNode instanceof FunctionNode) {
					// Both names go through Function.setType, so the template and graph functions
					// are compared by type rather than by name.
					Function templateFunction = new Function();
					String templateFunctionString = nextTemplateNodeName.substring("<function>".length());
					templateFunction.setType(templateFunctionString);
					
					FunctionNode functionNode = (FunctionNode) nextGraphNode;
					Function graphFunction = new Function();
					graphFunction.setType(functionNode.getName());

					nextNodeIsOK = (templateFunction.getType() == graphFunction.getType());		
				} else
					nextNodeIsOK = false;
			}
			//The name of the template node begins with <distinct>
			else if (nextTemplateNodeName.startsWith("<distinct>")) {
				//Simply check that the current graph node is DISTINCT
				nextNodeIsOK = (nextGraphNode instanceof DistinctNode);
			}
			//In any other case, we evaluate if the current graph node (relation or attribute) is the correct one
			else
				nextNodeIsOK = (nextGraphNode.getName().equals(nextTemplateNodeName));
			
			// If the match completes, copy it and recursively call
			if (nextNodeIsOK) {
				
				// Each matching edge gets its own clone, so branches from the same node never
				// share edges and one start node may give several templates.
				SpecificTemplate newTemplate = currentTemplate.getClone();
				// The edge keeps its graph direction in the template even when walking backwards.
				Node source = forwardTraversal ? currentNode : nextGraphNode;
				Node destination = forwardTraversal ? nextGraphNode : currentNode;
				
				// If the destination is a value, update the label with it
				if (destination instanceof ValueNode) {
					
					newTemplate.updateLabelWithValue(source.getName(), destination.getName());
					
				}
				
				// Add the joining edge in any case
				newTemplate.addEdge(edge, source, destination);
				
				Path newPath = forwardTraversal ? remainingPath.sublistWithoutFirstElement() 
						: remainingPath.sublistWithoutLastElement();
				
				traversePath(nextGraphNode, forwardTraversal, newPath, newTemplate, templates);
			}
		}	
	}

	private boolean edgeMatchesEdgeData(Edge edge, EdgeData edgeData) {
		boolean matches = false;
		
		// Check if the Edge object is of the same type as the EdgeData object
		EdgeType edgeType = edgeData.getEdgeType();
		if (EdgeType.getRespectiveClass(edgeType).isInstance(edge)) {
			// A PredicateEdge whose operator is not a ComparisonOperator never matches.
			if (edge instanceof PredicateEdge) {
				// If the same EdgeType, and these are PredicateEdges, then we need to check
				// whether the OperatorType of the edge equals the EdgeData's operator type
				PredicateEdge predicateEdge = (PredicateEdge) edge;
				Operator operator = predicateEdge.getOperator();
				
				if (operator instanceof ComparisonOperator) {
					ComparisonOperator comparisonOperator = (ComparisonOperator) operator;
					matches = (comparisonOperator.getType() == edgeData.getOperatorType());
				}
			} else {
				// If EdgeData is not a PredicateEdge, then that's enough
				matches = true;
			}
		}
		return matches;
	}

	/**
	 * Find and return the AttributeNodes of the Node relation whose name is equal
	 * to the passed String.
	 * @param relation The relation according to which the associated attributes will be investigated.
	 * @param name The name EXCERPT from the full name of the attribute.
	 * @return The associated Collection of AttributeNodes.
	 */
	private Collection<Node> findAttributes(Node relation, String name) {
		
		// The collection we should return
		Set<Node> attributes = new HashSet<Node>();
		
		for (Edge edge : this.getIncidentEdges(relation)) {
			Node opposite = this.getOpposite(relation, edge);
			
			// Incident edges are scanned in both directions. The set keeps an attribute once even
			// if several edges link it to the relation.
			if (opposite instanceof AttributeNode && opposite.getName().equals(name)) {
				attributes.add(opposite);
			}
		}
		return attributes;
	}
	
	/**
	 * Utility method for getting the type of a node specified by its name.
	 * @param name The name of the node.
	 * @return The NodeType of the node.
	 */
	private NodeType getNodeType(String name) {
		
		// Strip the name of the table if one exists
		int lastIndexOfDot = name.lastIndexOf('.');	
		
		// No dot? This means that it refers to a relation
		if (lastIndexOfDot == -1) {
			return NodeType.RELATION;
		}
		
		// "R" is RELATION, "R.<val>" is VALUE and "R.a" is ATTRIBUTE.
		name = name.substring(lastIndexOfDot + 1);
		
		// Dot, but <val>? This refers to a value
		if (name.equals("<val>")) {
			return NodeType.VALUE;
		}
		
		// Otherwise, anything else is considered an attribute
		return NodeType.ATTRIBUTE;
	}
	
	/** Overriding superclass methods **/
	
	/**
	 * Returns the outgoing edges of Node node.
	 * This overriding method was implemented because the superclass returns the edges 
	 * with respect to their order of input, but not their order on the graph structure 
	 * (e.g. in a clause). The collection returned is sorted by edge id. 
	 */
	@Override
	public  Collection<Edge> getOutEdges(Node node) {
		return getEdges(node, false);
	}
	
	/**
	 * Returns the incoming edges of Node node.
	 * This overriding method was implemented because the superclass returns the edges 
	 * with respect to their order of input, but not their order on the graph structure 
	 * (e.g. in a clause). The collection returned is sorted by edge id. 
	 */
	@Override
	public  Collection<Edge> getInEdges(Node node) {
		return getEdges(node, true);
	}

	/**
	 * Returns the incoming or outgoing edges of Node node according the type parameter.
	 * Sorts the edges in the returned collection by edge id. 
	 */
	private Collection<Edge> getEdges(Node node, boolean incoming) {
		
		// get the correct raw collection
		Collection<Edge> edges = incoming ? super.getInEdges(node) : super.getOutEdges(node);
		
		// then convert the raw collection to a sorted list		 
		List<Edge> edgeList = new LinkedList<Edge>();
		// A new list is returned on each call, so callers may reorder or modify it without
		// touching the graph.
		edgeList.addAll(edges);
		
		// sort according to id order of creation (= structural order)
		Collections.sort(edgeList, new Comparator<Edge>() {
			public int compare(Edge edge1, Edge edge2) {
				// Sorted by ascending id, e.g. ids 7, 3, 5 come back as 3, 5, 7. Every traversal
				// in this class goes through these overrides, so its results follow that order.
				return edge1.getId() - edge2.getId();
			}
		});
		
		return edgeList;
	}	

	/**
	 * Return true if Node node has an incoming TransformationEdge.
	 */
	public boolean nodeHasTransformationEdge(Node node) {

		for (Edge incomingEdge : this.getInEdges(node)) {
			if (incomingEdge instanceof TransformationEdge) {
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Returns true if Edge edge is in the having part of the corresponding SQL query.
	 */
	public boolean edgeBelongsInHavingClause(Edge edge) {
		// Only the four Having edge classes count; an edge of any other class returns false.
		return (
				edge instanceof HavingJoinPredicateEdge || edge instanceof HavingJoinSelectionEdge ||
				edge instanceof HavingSimplePredicateEdge || edge instanceof HavingSimpleSelectionEdge
				);
	}

	/**
	 * Returns true if Edge edge is in the where part of the corresponding SQL query.
	 */
	public boolean edgeBelongsInWhereClause(Edge edge) {
		return (
				edge instanceof WhereJoinPredicateEdge || edge instanceof WhereJoinSelectionEdge ||
				edge instanceof WhereSimplePredicateEdge || edge instanceof WhereSimpleSelectionEdge
				);
		
	}
}
