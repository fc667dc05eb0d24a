package gr.zaltelin.di.db2nl.q2nl.algorithms;

import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.HavingJoinPredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.HavingSimplePredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.StarNode;
import gr.zaltelin.di.db2nl.q2nl.locale.Language;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.ComparisonOperator;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.CountStarValuePredicate;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext.ScopeContext;
import gr.zaltelin.di.db2nl.utility.MyStringBuilder;

import java.util.Collection;
import java.util.List;

/**
 * Builds the natural-language HAVING part. COUNT(*) predicates are written first, and each later
 * extend call puts a conjunction in front when the clause already has text.
 */
public class HavingClause {
	// Clause builder
	private MyStringBuilder clause;
	// Language
	private Language language;
	// Visited nodes
	private Collection<Node> visitedNodes;

	/*
	 * Constructor
	 */
	public HavingClause(final Language language, final ScopeContext scopeContext, final Collection<Node> visitedNodes) {
		super();
		this.clause = new MyStringBuilder();
		this.language = language;
		this.visitedNodes = visitedNodes;
		// Runs before any extend call, so a non-empty COUNT(*) part makes the first join or
		// selection predicate start with the conjunction.
		this.translateHavingCountStarValuePredicates(scopeContext);
	}
	
	// Add "having" predicates on star_node = value
	public void translateHavingCountStarValuePredicates(final ScopeContext scopeContext) {
		// Get COUNT ( * ) value predicates
		List<CountStarValuePredicate> countStarValuePredicates = scopeContext.getCountStarValuePredicates();
		// Null or empty list leaves the clause empty, so exists() stays false.
		if(countStarValuePredicates != null && !countStarValuePredicates.isEmpty()) {
			// Name of COUNT(*)
			this.clause.appendAndSpace(this.language.countInHaving());
			ComparisonOperator countStarOp;
			// Size of HAVING COUNT ( * ) 's
			int countStarValuePredicatesSize = countStarValuePredicates.size();
			// For each HAVING COUNT ( * ) predicate
			for(final CountStarValuePredicate countStarValuePredicate : countStarValuePredicates) {
				countStarOp = countStarValuePredicate.getComparisonOperator();
				this.clause.appendAndSpace(this.language.translateOperator(countStarOp))
						   .appendAndSpace(countStarValuePredicate.getLiteral().getData().toString());
				// Update counter
				countStarValuePredicatesSize--;
				// The counter holds how many predicates are still to come. With 3 predicates:
				// after the 1st it is 2, so ", " follows; after the 2nd it is 1, so the
				// conjunction follows; after the 3rd it is 0, so nothing follows.
				if(countStarValuePredicatesSize > 1) {
					// Drops the last character before appending ", ".
					this.clause.deleteLastChar();
					this.clause.append(", ");
				}	
				else if(countStarValuePredicatesSize == 1) {
					this.clause.appendAndSpace(this.language.getCoordinatingConjunction());
				}
			}
		}
	}

	/*
	 * HAVING
	 */
	// Extend HAVING Join Clause
	public void extendJoin(final QueryGraph queryGraph, final Node sourceNode, final Node firstAttributeNode, final Edge nodeEdge, final Node nodeDest) {
		// Local StringBuilder
		MyStringBuilder clause = new MyStringBuilder();
		// Append "and" if needed
		if(!this.clause.isEmpty()) {
			// The decision uses this.clause, but the text goes to the local builder. A predicate
			// dropped by the early return below therefore leaves no stray conjunction.
			clause.appendAndSpace(this.language.getCoordinatingConjunction());
		}
		
		// First Attribute of where Join predicate
		clause.appendAndSpace(this.language.translateAttributeAndTransformationPart(queryGraph, firstAttributeNode, false));
			
		// Operator of where Join predicate 
		HavingJoinPredicateEdge predicateEdge = (HavingJoinPredicateEdge)nodeEdge;
		// nodeEdge must be a HavingJoinPredicateEdge, or the cast above throws ClassCastException.
		clause.appendAndSpace(this.language.translateOperator(predicateEdge.getOperator()));
			
		// If second node is star the attach the_count_of_R				
		if(nodeDest instanceof StarNode) {
			// Only if the star node has a transformation
			if(queryGraph.nodeHasTransformationEdge(nodeDest)) {
				// A star node without a transformation edge adds nothing after the operator.
				clause.appendAndSpace(this.language.the()).appendAndSpace(this.language.countInHaving());
			}
		}
		else {
			Node otherRelation = nodeDest;
			for(Edge outEdgeOtherRelation : queryGraph.getOutEdges(nodeDest)) {
				Node attrNodeDest = queryGraph.getOpposite(nodeDest, outEdgeOtherRelation);
				if(attrNodeDest instanceof RelationNode) {
					// Relation already translated: drop this predicate
					if(this.visitedNodes.contains(attrNodeDest)) {
						// Returns before anything reaches this.clause, so the whole predicate is
						// discarded.
						return;
					}
					clause.appendAndSpace(this.language.the());
					// This translates nodeDest itself, not the neighbouring relation. Each
					// RelationNode neighbour appends it again.
					clause.appendAndSpace(this.language.translateAttributeAndTransformationPart(queryGraph, otherRelation, false));
				}
			}
		}
		// The predicate is copied to the shared clause only once it is complete.
		this.clause.append(clause);
	}
	
	// extend HAVING selection clause: attr_C < constant
	
	public void extendSelection(final QueryGraph queryGraph, final Node sourceNode, final Node attributeNode, final Edge predicateEdge, final Node dest) {
		// Append "and" if needed
		if(!this.clause.isEmpty()) {
			// Unlike extendJoin, this writes straight to the shared clause, so each call always
			// adds a predicate.
			this.clause.appendAndSpace(this.language.getCoordinatingConjunction());
		}
		
		// Attribute part and transform the expression
		this.clause.appendAndSpace(this.language.translateAttributeAndTransformationPart(queryGraph, attributeNode, false));
		
		// Operator part
		HavingSimplePredicateEdge simplePredicate = (HavingSimplePredicateEdge)predicateEdge;
		// predicateEdge must be a HavingSimplePredicateEdge, or the cast throws.
		this.clause.appendAndSpace(this.language.translateOperator(simplePredicate.getOperator()));

		// Second (value) part
		this.clause.appendAndSpace(dest.getLabel());
	}

	public MyStringBuilder getClause() {
		// Returns the live builder. Changes made through it change this clause.
		return this.clause;
	}
	
	public boolean exists() {
		return this.clause.length() > 0;
	}
	
	public void clear() {
		// After clearing, the next extend call adds no leading conjunction.
		this.clause.clear();
	}
}
