/*
 * Moves the path hanging off one foreign key of a secondary relation onto the referenced primary
 * relation, editing the shared query graph in place. identifyPathOnSecondaryRelation must run
 * first, since it fills foreignKeyPath and getFirst on an empty list throws
 * NoSuchElementException; setForeignKeyGraph then checks the primary side, adds the path only if
 * it is absent, and removes the secondary path last.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.fke;

import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.MembershipEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.PredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.TransformationEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereJoinSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereSimplePredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereSimpleSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.AttributeNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.FunctionNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.ValueNode;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;

public class ForeignKeyPathHandler {
	QueryGraph foreignKeyGraph;
	ForeignKeyInformation foreignKeyEntry;
	/**
	 * Edges in walk order; later methods read the first as the selection or membership edge.
	 */
	LinkedList<Edge> foreignKeyPath;

	public ForeignKeyPathHandler(ForeignKeyInformation foreignKeyEntry, QueryGraph foreignKeyGraph){
		this.foreignKeyGraph = foreignKeyGraph;
		this.foreignKeyEntry = foreignKeyEntry;
		foreignKeyPath = new LinkedList<Edge>();
	}

	public void identifyPathOnSecondaryRelation() {
		HashSet<Node> visitedNodes= new HashSet<Node>();
		RelationNode secondaryRelation = (RelationNode) foreignKeyEntry.getSecondary().getRelation();
		AttributeNode foreignKey = (AttributeNode) foreignKeyEntry.getSecondary().getAttribute();

		for (Edge edge :  foreignKeyGraph.getIncidentEdges(secondaryRelation)) {
			Node opposite = foreignKeyGraph.getOpposite(secondaryRelation,edge);
			if(opposite.equals(foreignKey)){
				foreignKeyPath.add(edge);
			}
		}

		identifyPathOnSecondaryRelation(secondaryRelation,foreignKey,  visitedNodes);
	}

	/**
	 * Follows at most one edge per node: the first incident edge that is neither a join selection
	 * edge nor leads back to parent, then returns. For R.a = 5 it appends a->5, then at 5 finds
	 * only the edge back and stops, giving [R->a, a->5].
	 */
	private  void  identifyPathOnSecondaryRelation(Node parrent,  Node current, HashSet<Node> visitedNodes) {

		for (Edge edgeOfForeignKey : foreignKeyGraph.getIncidentEdges(current)) {
			// omit join on foreign key 
			if(edgeOfForeignKey instanceof WhereJoinSelectionEdge){
				continue;
			}
			Node oppositeNode =  foreignKeyGraph.getOpposite(current, edgeOfForeignKey);
			// The edge to parent is skipped, which also skips the relation-to-key edges already
			// added by the caller.
			if(!oppositeNode.equals(parrent)){
				foreignKeyPath.add(edgeOfForeignKey);
				visitedNodes.add(oppositeNode);
				identifyPathOnSecondaryRelation(current, oppositeNode, visitedNodes);
				return;
			}
		}
	}

	/**
	 * Chooses a checker by the kind of the first path edge and returns its result; true makes
	 * setForeignKeyGraph skip adding the path.
	 */
	public  boolean  identifyRespectivePathOnPrimaryRelation() {
		Edge edge = foreignKeyPath.getFirst();

		// if foreign key involves condition on value
		if(edge instanceof WhereSimpleSelectionEdge){

			// if there is path starting from the foreign key relation
			AttributeNode attribute = (AttributeNode) foreignKeyGraph.getDest(edge);
			for (Edge edgeOfAttribute : foreignKeyGraph.getOutEdges(attribute)) {
				if(edgeOfAttribute instanceof WhereSimplePredicateEdge){
					ValueNode value = (ValueNode) foreignKeyGraph.getDest(edgeOfAttribute);
					SimpleSelectionPath simpleSelectionPath = new SimpleSelectionPath(value, (WhereSimplePredicateEdge)edgeOfAttribute);
					return simpleSelectionPath.pathContainedInPrimaryRelation(foreignKeyEntry,foreignKeyGraph);
				}
			}
		} 

		if(edge instanceof MembershipEdge){
			// if there is path starting from the foreign key relation
			AttributeNode attribute = (AttributeNode) foreignKeyGraph.getSource(edge);
			Collection<Edge> inEdgesOfAttribute = foreignKeyGraph.getInEdges(attribute);

			// With no incoming edge the attribute is projected bare; otherwise the first
			// TransformationEdge supplies the function applied to it.
			if(inEdgesOfAttribute.isEmpty()){
				SimpleMembershipPath simpleMembershipPath = new SimpleMembershipPath();
				return simpleMembershipPath.pathContainedInPrimaryRelation(foreignKeyEntry,foreignKeyGraph);
			}
			else {
				for (Edge edgeOfAttribute : inEdgesOfAttribute) {
					if(edgeOfAttribute instanceof TransformationEdge){
						FunctionNode function = (FunctionNode) foreignKeyGraph.getSource(edgeOfAttribute);
						FunctionMembershipPath functionMembershipPath = new FunctionMembershipPath(function);
						return functionMembershipPath.pathContainedInPrimaryRelation(foreignKeyEntry,foreignKeyGraph);
					}
				}
			}
		}
		// Also reached when the first edge is neither kind, or no predicate or transformation edge
		// is found, so the path gets added.
		return false;
	}

	public  void addPathOnPrimaryRelation() {
		// Works on a copy so foreignKeyPath stays whole for removePathFromSecondaryRelation.
		LinkedList<Edge> copyOfForeignKeyPath = new LinkedList<Edge>(foreignKeyPath);
		Edge edge = copyOfForeignKeyPath.remove();
		// if foreign key involves condition on value
		if(edge instanceof WhereSimpleSelectionEdge){
			// add respective path to primary relation
			RelationNode relation = (RelationNode) foreignKeyEntry.getPrimary().getRelation();
			AttributeNode attribute = new AttributeNode((AttributeNode)foreignKeyEntry.getPrimary().getAttribute());
			foreignKeyGraph.addEdge(new WhereSimpleSelectionEdge(edge.getLabel()),
					relation,attribute);
			// The second path edge is the predicate to the value; a new ValueNode of the same name
			// under the same operator recreates it, so R.a = 5 becomes P.b = 5.
			PredicateEdge predicateEdge = (PredicateEdge)copyOfForeignKeyPath.remove();
			ValueNode valueFromSecondary = (ValueNode)foreignKeyGraph.getDest(predicateEdge);
			ValueNode value = new ValueNode(valueFromSecondary.getName());
			foreignKeyGraph.addEdge(new WhereSimplePredicateEdge(predicateEdge.getOperator()),
					attribute, value);
		} 

		if(edge instanceof MembershipEdge){
			RelationNode relation = (RelationNode) foreignKeyEntry.getPrimary().getRelation();
			AttributeNode attribute = new AttributeNode((AttributeNode)foreignKeyEntry.getPrimary().getAttribute());
			foreignKeyGraph.addEdge(new MembershipEdge(edge.getLabel()),
					attribute,relation);

			// A further edge is taken to be the transformation edge; its source function is copied
			// by name and linked to the new attribute.
			if(!copyOfForeignKeyPath.isEmpty()){
				Edge transformationEdge = copyOfForeignKeyPath.remove();
				FunctionNode functionFromSecondary = (FunctionNode)foreignKeyGraph.getSource(transformationEdge);
				FunctionNode function = new FunctionNode(functionFromSecondary.getName());
				foreignKeyGraph.addEdge(new TransformationEdge(transformationEdge.getLabel()),
						function,attribute);
			}
		}
	}

	/**
	 * Removes every non-relation node touched by a path edge, so the key and its value or function
	 * leave the secondary relation while the relation node stays.
	 */
	public void removePathFromSecondaryRelation() {
		HashSet<Node> nodesToRemove = new HashSet<Node>(); 
		for (Edge edge : foreignKeyPath) {
			Node source = foreignKeyGraph.getSource(edge);
			Node dest = foreignKeyGraph.getDest(edge);
			if(!(source instanceof RelationNode) && !nodesToRemove.contains(source)){
				nodesToRemove.add(source);
			}
			if(!(dest instanceof RelationNode) && !nodesToRemove.contains(dest)){
				nodesToRemove.add(dest);
			}
		}

		for(Node node : nodesToRemove){
			foreignKeyGraph.removeVertex(node);	
		}
	}
}
