/*
 * Walks a parsed SQL query tree as a visitor and records the query in a graph of relation,
 * attribute, value, function and star nodes. For each tree node visited, it reads the matching
 * item from the current context stack. It looks up relation nodes for table references in the
 * query context and edge labels and attribute nodes in the schema context, then adds vertices and
 * edges to the query graph in place. SELECT columns, stars and aggregates become attribute or star
 * nodes with membership edges to their relations. WHERE and HAVING comparisons, LIKE and IN tests
 * become predicate edges, either to value nodes or between two operands, plus selection edges from
 * the relations. Table references must already be mapped to relation nodes in the query context,
 * since every edge to a relation is built from that mapping.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.treetograph;

import gr.zaltelin.di.db2nl.q2nl.exceptions.SupportException;
import gr.zaltelin.di.db2nl.q2nl.exceptions.SystemException;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.DistinctEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.HavingJoinPredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.HavingJoinSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.HavingSimplePredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.HavingSimpleSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.JoinPredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.MembershipEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.SimplePredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.SimpleSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.StarMemberhipEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.TransformationEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereJoinPredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereJoinSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereSimplePredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereSimpleSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.AttributeNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.CountStarNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.DistinctNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.FunctionNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.StarNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.ValueNode;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTcountStar;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTdistinct;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTfullStar;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTfunctionPredicate;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTrichColRefList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsearchItem;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsetQuantifier;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsimpleColumnRef;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsimpleTableRef;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTtableStar;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTtop;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.MyList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.MyNode;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ParseException;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.ComparisonOperator;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.ComparisonTest;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Expression;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Function;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.InOperator;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.InTest;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.LikeOperator;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.LikeTest;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Literal;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.NonLiteral;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.NotInOperator;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.NotLikeOperator;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Operator;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.QuantifiedTest;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SearchItem;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SimpleColumnReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SimpleTableReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Stackable;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Subquery;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SubqueryInFrom;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.TableReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.VirtualTableReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.QueryContext;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.QuerySection;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext.ScopeContext;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;
import gr.zaltelin.di.db2nl.utility.Assert;
import gr.zaltelin.di.db2nl.utility.MyStringBuilder;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Visitor callbacks that fill the shared query graph; all state lives in the five contexts passed
 * to the constructor, which are read or changed in place and never replaced.
 */
public class Transformer extends SimpleVisitor {
	
	/**
	 * Source of schema attribute nodes, attribute lists and edge labels; only read here.
	 */
	private SchemaContext schemaContext;
	/**
	 * Maps table references to relation nodes and scopes to scope contexts; transformFunction
	 * writes the count-star flag into a scope context through it.
	 */
	private QueryContext queryContext;
	/**
	 * Stack of clause items being visited; visitors read its top item, and the function visitor
	 * also reads the item below it.
	 */
	private CurrentContext currentContext;
	/**
	 * The output graph; every visitor adds vertices or edges to it directly.
	 */
	private QueryGraph queryGraph;
	/**
	 * Only its star-expansion switch is read, by the two star visitors.
	 */
	private TransformationConfiguration configuration;
	
	public Transformer(SchemaContext schemaContext,
			QueryContext queryContext, CurrentContext currentContext,
			QueryGraph queryGraph, TransformationConfiguration configuration) {
		super();
		this.schemaContext = schemaContext;
		this.queryContext = queryContext;
		this.currentContext = currentContext;
		this.queryGraph = queryGraph;
		this.configuration = configuration;
	}

	/**
	 * Splits the two operands of a comparison into literals and non-literals and routes them: two
	 * literals raise a SupportException, two non-literals become a join predicate, and one of each
	 * becomes a simple predicate with the literal on the value side. Example: for 5 = A the loop
	 * puts 5 into literals[0] and A into nonLiterals[0], giving k = 1 and j = 1.
	 */
	@SuppressWarnings("boxing")
	private void transformComparisonTest(Expression expression1,
			Expression expression2, ComparisonOperator comparisonOperator,
			QuerySection section) {
		Expression [] expressions = {expression1, expression2};
		Literal [] literals = new Literal[2];
		NonLiteral [] nonLiterals = new NonLiteral[2];
		int j = 0, k = 0;
		for (int i = 0; i < 2; i++) {
			if (expressions[i] instanceof Literal) {
				literals[k++] = (Literal)expressions[i];
			}
			else {
				nonLiterals[j++] = (NonLiteral)expressions[i];
			}
		}

		// k counts literals and j non-literals, so k + j is always 2 after the loop.
		if (k == 2)
			throw new SupportException("Predicates between literals are not supported.");

		// If j == 2, it is a join predicate. Otherwise, it is a simple predicate
		boolean joinPredicate = j == 2;

		if (joinPredicate)
			transformJoinPredicate(nonLiterals[0], nonLiterals[1], comparisonOperator,
					section);
		else {
			
			// If the first expression is a literal, invert the operator (symmetric)
			if (expressions[0] instanceof Literal)
				comparisonOperator = comparisonOperator.getSymmetric();
			// Only the first slot of each array is filled on this path, whatever order the
			// operands came in, so the operand order is carried only by the operator chosen above.
			transformSimplePredicate(nonLiterals[0], literals[0], comparisonOperator,
					section);
		}
		
	}

	/**
	 * Adds a predicate edge from the non-literal's node to a new value node holding the literal.
	 * For a column or an aggregated column it also adds a selection edge from its relation to the
	 * attribute node. Comparisons, LIKE tests and IN tests all end up here.
	 */
	private void transformSimplePredicate(NonLiteral nonLiteral, Literal literal,
			Operator operator, QuerySection section) {
		boolean isCountStar = (nonLiteral instanceof Function) &&
				((Function)nonLiteral).hasStar();
		
		// COUNT(*) predicates produce no edges here
		if (isCountStar)
			return;

		String literalValue = literal.getData().toString();		
		// The literal's text is used for both values of the node, and each call makes a new node,
		// so equal literals in two predicates stay separate vertices.
		ValueNode valueNode = new ValueNode(literalValue, literalValue);
		
		AttributeNode attributeNode = null;
		SimpleTableReference simpleTableReference = null;
		Node nonLiteralNode = null;
		SimplePredicateEdge simplePredicateEdge;
		// Only HAVING gets its own predicate edge type; the selection edge below is stricter and
		// rejects sections other than WHERE and HAVING.
		simplePredicateEdge = (section == QuerySection.HAVING)
				? new HavingSimplePredicateEdge(operator)
				: new WhereSimplePredicateEdge(operator);

		// TODO: Store the relation name in a separate variable
		if (nonLiteral instanceof SimpleColumnReference) {
			
			SimpleColumnReference simpleColumnReference =
					(SimpleColumnReference)nonLiteral;
			simpleTableReference = (SimpleTableReference)simpleColumnReference.getTableReference();
			
			attributeNode = createAttributeNode(simpleColumnReference);
			nonLiteralNode = attributeNode;
		}
		else if (nonLiteral instanceof Function) {
			Function function = (Function)nonLiteral;
			// count(*) returned earlier, so the function here always has a column argument to read
			// the table from.
			simpleTableReference = (SimpleTableReference)function.getArgument().getTableReference();
			
			attributeNode = transformFunction(function, section);
			// transformFunction returns null only for count(*) in SELECT; in that case no edge is
			// added at all.
			if (attributeNode == null) return;
			
			nonLiteralNode = attributeNode;
		}
		
		else if (nonLiteral instanceof Subquery) {
			
			Subquery subquery = (Subquery)nonLiteral;
			
			if (subquery.getProjectedExpressionNumber() != 1) {
				try {
					throw new ParseException("Nested query must have exactly one projected expression.");
				} catch (ParseException e) {
					throw new SupportException(e.getMessage());
				}
			}
			// A subquery operand uses the node held by its single projected expression;
			// simpleTableReference stays null, so no selection edge follows.
			nonLiteralNode = subquery.getProjectedExpression().getValue();
		}
		
		queryGraph.addEdge(simplePredicateEdge, nonLiteralNode, valueNode);
		
		// Add the Simple Selection Edge
		if (simpleTableReference != null) {
			// For a function this is the attribute node returned by transformFunction, so the
			// selection edge attaches to the aggregated column rather than to the function node.
			Node relationNode = this.queryContext.getMappedNode(simpleTableReference);
			String relationName = relationNode.getName();
			String attributeName = attributeNode.getName();
			
			SimpleSelectionEdge edge = null;
			// WHERE selection edges carry the schema label for this relation and attribute pair;
			// HAVING ones take no label; any other section raises SystemException.
			if (section == QuerySection.WHERE) {
				String label = schemaContext.getAttributeRelationSimpleSelectionEdgeLabel(
					relationName, attributeName);
				edge = new WhereSimpleSelectionEdge(label);
			}
			else if (section == QuerySection.HAVING){
				edge = new HavingSimpleSelectionEdge();
			}
			else {
				throw new SystemException();
			}
			
			queryGraph.addEdge(edge, relationNode, attributeNode);
		}
	}

	/**
	 * Maps both operands to nodes and links each column operand to its relation in both directions
	 * with join selection edges. It then joins the two operand nodes with predicate edges in both
	 * directions. The relation and attribute names gathered here feed the schema label lookups and
	 * stay null for a subquery operand.
	 */
	private void transformJoinPredicate(NonLiteral nonLiteral1,
			NonLiteral nonLiteral2, ComparisonOperator comparisonOperator,
			QuerySection section) {

		AttributeNode[] attributeNodes = new AttributeNode[2];
		NonLiteral[] nonLiterals = new NonLiteral[]{nonLiteral1, nonLiteral2};
		Node[] nonLiteralNodes = new Node[2];
		String [] relationNames = new String[2];
		String [] attributeNames = new String[2];
		
		// We have to map both of the non-literals
		boolean isCountStar;
		for (int i = 0; i < 2; i++) {
			SimpleColumnReference simpleColumnReference = null;
			if (nonLiterals[i] instanceof SimpleColumnReference) {
				simpleColumnReference = (SimpleColumnReference)nonLiterals[i];
				
				attributeNodes[i] = createAttributeNode(simpleColumnReference);
				nonLiteralNodes[i] = attributeNodes[i];
			}
			else if (nonLiterals[i] instanceof Function) {
				Function function = (Function)nonLiterals[i];
				
				attributeNodes[i] =	transformFunction(function, section);
				// If either operand yields no node, the method stops; edges already added for the
				// first operand stay in the graph.
				if (attributeNodes[i] == null) return;
				
				nonLiteralNodes[i] = attributeNodes[i];
				// Only an aggregate with a column argument keeps a column reference, so count(*)
				// operands skip the selection edges below.
				if (!function.hasStar())
					simpleColumnReference = function.getArgument();
			}
			else if (nonLiterals[i] instanceof Subquery) {
				Subquery subquery = (Subquery)nonLiterals[i];
				
				if (subquery.getProjectedExpressionNumber() != 1) {
					try {
						throw new ParseException("Nested query must have exactly one projected expression.");
					} catch (ParseException e) {
						throw new SupportException(e.getMessage());
					}
				}
				nonLiteralNodes[i] = subquery.getProjectedExpression().getValue();
			}
			
			isCountStar = (nonLiterals[i] instanceof Function) &&
					((Function)nonLiterals[i]).hasStar();
			
			if (simpleColumnReference != null) {
				boolean isWhereSection = (section == QuerySection.WHERE);
				if (!isWhereSection) {
					Assert.that(section == QuerySection.HAVING);
				}
				
				// Get the relation name
				Node relationNode = getRelationNode(simpleColumnReference);
				relationNames[i] = relationNode.getName();
				attributeNames[i] = attributeNodes[i].getName();

				// Create the two join edges
				String label1 = isCountStar ? "of" : 
					schemaContext.getAttributeRelationJoinSelectionEdgeLabel(
							attributeNames[i], relationNames[i]);
				// In WHERE each edge carries its schema label; in HAVING a HavingJoinSelectionEdge
				// is used without one.
				Edge edge1 = isWhereSection ? new WhereJoinSelectionEdge(label1) :
					(isCountStar ? new HavingSimpleSelectionEdge() :
					new HavingJoinSelectionEdge());
				// Two edges are added per column, attribute to relation and relation to attribute,
				// each labelled by a lookup for its own direction.
				queryGraph.addEdge(
						edge1,
						attributeNodes[i], relationNode);
				
				String label2 = isCountStar ? "whose" :
					schemaContext.getRelationAttributeJoinSelectionEdgeLabel(
							relationNames[i], attributeNames[i]);
				Edge edge2 = isWhereSection ? new WhereJoinSelectionEdge(label2) :
					(isCountStar ? new HavingSimpleSelectionEdge() :
					new HavingJoinSelectionEdge());
				queryGraph.addEdge(
						edge2,
						relationNode, attributeNodes[i]);
			}
		}
		
		// Runs only after both operands are mapped, because each predicate edge needs both end
		// nodes and both name pairs.
		addBothJoinPredicateEdges(nonLiteralNodes, relationNames, attributeNames,
				comparisonOperator, section);
	}

	/**
	 * Finds the function node above an attribute node by scanning its predecessors and returning
	 * the first FunctionNode. transformFunction links one with a transformation edge from function
	 * to attribute, so the search succeeds right after that call. With no such predecessor it
	 * throws SystemException.
	 */
	private FunctionNode getFunctionNode(AttributeNode attributeNode,
			QuerySection section) {
		Collection<Node> preds = queryGraph.getPredecessors(attributeNode);
		// TODO: Keep visit order, since a column might be under multiple aggregate functions
		// TODO: Should function nodes be a type-node?
		for (Node pred : preds) {
			if (pred instanceof FunctionNode)
				return (FunctionNode)pred;
		}
		throw new SystemException();
	}

	/**
	 * Adds two directed predicate edges between the operands, one per direction, each labelled by
	 * the schema lookup for that direction. Example: for R.a < S.b the first edge goes from a to b
	 * with < and a label looked up for (R, a, S, b). The second goes from b to a with
	 * getSymmetric() of < and a label looked up for (S, b, R, a).
	 */
	private void addBothJoinPredicateEdges(
			Node[] nodes, String[] relationNames, String[] attributeNames,
			ComparisonOperator operator, QuerySection section) {

		// Add edge from node[0] (source) to node[1] (destination)
		String label = schemaContext.getPredicateEdgeLabel(
				relationNames[0], attributeNames[0],
				relationNames[1], attributeNames[1]);
		// No schema predicate edge (null) or a schema label of "PredicateEdge" means no custom label,
		// so the unlabelled WHERE edge is used. HAVING edges ignore the label.
		JoinPredicateEdge joinPredicateEdge1 = (section == QuerySection.HAVING) ? 
				new HavingJoinPredicateEdge(operator) :
				(label == null || label.equals("PredicateEdge") ? new WhereJoinPredicateEdge(operator) :
				new WhereJoinPredicateEdge(operator, label));
		
		
		// The reverse edge reads the predicate from the other operand's side, so it takes the
		// symmetric operator.
		ComparisonOperator symmetricOperator = operator.getSymmetric();

		// Add edge from node[1] (source) to node[0] (destination)
		String symmetricLabel = schemaContext.getPredicateEdgeLabel(
				relationNames[1], attributeNames[1],
				relationNames[0], attributeNames[0]);
		JoinPredicateEdge joinPredicateEdge2 = (section == QuerySection.HAVING) ? 
				new HavingJoinPredicateEdge(symmetricOperator) :
				(symmetricLabel == null || symmetricLabel.equals("PredicateEdge") ? new WhereJoinPredicateEdge(symmetricOperator) :
				new WhereJoinPredicateEdge(symmetricOperator, symmetricLabel));
		
		queryGraph.addEdge(joinPredicateEdge1, nodes[0], nodes[1]);
		queryGraph.addEdge(joinPredicateEdge2, nodes[1], nodes[0]);
	}
	
	/**
	 * Turns the search item on top of the current context into graph edges, using the section this
	 * tree node sits in. Quantified comparisons are rejected; LIKE and IN tests go through
	 * transformSimplePredicate; other search item kinds add nothing.
	 */
	@Override
	public Object visit(ASTsearchItem node, MyList<Object> data) {
		SearchItem searchItem = (SearchItem)currentContext.getCurrentContextItem();
		
		QuerySection nodeSection = QueryContext.sectionOf(node);
		
		if (searchItem instanceof ComparisonTest) {
			// A quantified test reaching this branch is rejected before any edge is added.
			if (searchItem instanceof QuantifiedTest)
				throw new SupportException("Quantified tests not supported.");

			ComparisonTest comparisonTest = (ComparisonTest)searchItem;
			transformComparisonTest(comparisonTest.getExpression1(),
					comparisonTest.getExpression2(),
					comparisonTest.getComparisonOperator(),
					nodeSection);
		}
		else if (searchItem instanceof LikeTest) {
			LikeTest likeTest = (LikeTest)searchItem;
			// Negation only changes the operator; both LIKE forms build the same edges.
			if (searchItem.getNegation()) {
				transformSimplePredicate(likeTest.getNonLiteral(),
					likeTest.getValue(), new NotLikeOperator(), nodeSection);
			}
			else {
				transformSimplePredicate(likeTest.getNonLiteral(),
						likeTest.getValue(), new LikeOperator(), nodeSection);
			}
		}
		else if (searchItem instanceof InTest) {
			InTest inTest = (InTest)searchItem;
			
			// The IN list is folded into one literal text, so the predicate gets a single value
			// node. Example: for values 1, 2, 3 the text starts with "(1", a separator follows 1
			// and 2 but not 3, and ")" closes it. An empty list gives "()".
			MyStringBuilder literalValueList = new MyStringBuilder();
			literalValueList.append("(");
			
			int num = 0;
			LinkedList<Literal> linkedValueList = inTest.getValues();
			while (linkedValueList.size() > num) {
				literalValueList.append(linkedValueList.get(num).getData().toString());
				
				num++;
				if (num != linkedValueList.size()) {
					literalValueList.appendAndSpace(",");
				}
			}
			
			literalValueList.append(")");
			// The new Literal wraps that text and is then passed on like any other literal.
			Literal literalObj = new Literal(literalValueList.toString());
			
			if (searchItem.getNegation()) {
				transformSimplePredicate(inTest.getNonLiteral(),
					literalObj, new NotInOperator(), nodeSection);
			}
			else {
				transformSimplePredicate(inTest.getNonLiteral(),
					literalObj, new InOperator(), nodeSection);
			}
		}
		return null;
	}
	
	/**
	 * Only SELECT column references build graph elements here; in every other section the visitor
	 * returns without changes.
	 */
	@Override
	public Object visit(ASTsimpleColumnRef node, MyList<Object> data) {
		switch (QueryContext.sectionOf(node)) {
		
		case SELECT:
			
			// Handle the following cases:
			// a) Non-grouping constraint: Add edge (attributeNode, relationNode)
					
			if (currentContext.currentContextItemIsInstanceOf(Function.class)) {
				// e.g. SELECT COUNT(A) FROM R
				// Do not create another attribute node for column A
				
				return null;
			}
			else if (currentContext.currentContextItemIsInstanceOf(SubqueryInFrom.class)) {
				// e.g. SELECT ... FROM (SELECT A FROM R) T: A is only a column of T, which the
				// outer query may join or filter on; it is not projected
				
				return null;
			}
			else {
				// data.get(0) is expected to hold the SimpleColumnReference built for this tree
				// node.
				SimpleColumnReference simpleColumnReference = (SimpleColumnReference)data.get(0);
				
				TableReference tableReference = simpleColumnReference.getTableReference();
				if (tableReference instanceof SimpleTableReference) {
					SimpleTableReference simpleTableReference = (SimpleTableReference)tableReference;
					
					AttributeNode attributeNode = createAttributeNode(simpleColumnReference);
					
					// Ties the projected attribute to its relation node with a schema-labelled
					// membership edge.
					createMembershipEdge(attributeNode, simpleTableReference);
					
					// if currentContextItem is a subquery
					if (currentContext.currentContextItemIsInstanceOf(Subquery.class)) {
						
						// The enclosing subquery records this column's attribute node in its
						// mapping.
						Subquery subquery = (Subquery)currentContext.getCurrentContextItem();
						subquery.addMapping(simpleColumnReference, attributeNode);
					}
				}
				else if (tableReference instanceof VirtualTableReference) {
					// TODO: What to do if the mapped table is virtual?
					throw new SupportException("Virtual table references not supported.");
				}
			}
			
			break;
			
		default:
			break;
		}
		return null;
	}
	
	/**
	 * For SELECT *, each simple table reference in the current scope is handled in one of two
	 * ways, set by the star-expansion option. It is either expanded into one attribute node per
	 * schema column or linked to a single StarNode. Virtual table references are skipped.
	 */
	@Override
	public Object visit(ASTfullStar node, MyList<Object> data) {
		
		Assert.that(QueryContext.sectionOf(node) == QuerySection.SELECT);
		
		boolean expandNodes = configuration.getStarExpansion();
		
		for (TableReference tableReference : queryContext.getTableReferencesWithScope(currentContext.getCurrentScope())) {
			if (tableReference instanceof SimpleTableReference) {
				SimpleTableReference simpleTableReference = (SimpleTableReference)tableReference;
				
				if (expandNodes) {
					expandTable(simpleTableReference);
				}
				else {
					RelationNode relationNode =
							queryContext.getMappedNode(simpleTableReference);
					
					StarNode starNode = new StarNode();
					// Each table gets its own new StarNode.
					queryGraph.addEdge(new StarMemberhipEdge(), starNode, relationNode);
				}
			}
		}
		
		return null;
	}

	/**
	 * For T.*, this works like * but only for simple table references whose variable matches the
	 * first child's value and whose scope equals the current scope, so a same-named variable in
	 * another scope is ignored.
	 */
	@Override
	public Object visit(ASTtableStar node, MyList<Object> data) {
				
		Assert.that(QueryContext.sectionOf(node) == QuerySection.SELECT);
		
		String tableVariable = (String)((MyNode)node.jjtGetChild(0)).jjtGetValue();
		
		for (TableReference tableReference : queryContext.getTableReferencesWithVariable(tableVariable)) {
			
			if (tableReference.getScope().equals(currentContext.getCurrentScope()) &&
					tableReference instanceof SimpleTableReference) {
				
				SimpleTableReference simpleTableReference = (SimpleTableReference)tableReference;

				if (configuration.getStarExpansion()) {
					expandTable(simpleTableReference);
				}
				else {
					RelationNode relationNode =
							queryContext.getMappedNode(simpleTableReference);
					
					StarNode starNode = new StarNode();
					queryGraph.addEdge(new StarMemberhipEdge(), starNode, relationNode);
				}
			}
		}
		return null;
	}

	@Override
	public Object visit(ASTdistinct node, MyList<Object> data) {
		// A DISTINCT whose parent is the set quantifier applies to the whole SELECT and adds
		// nothing here. Any other DISTINCT must sit inside a function, which is marked with
		// setDistinct; transformFunction adds a DistinctNode when hasDistinct is true.
		boolean isGlobalDistinct =
				node.jjtGetParent() instanceof ASTsetQuantifier;
		
		if (!isGlobalDistinct) {
			Assert.that(currentContext.currentContextItemIsInstanceOf(Function.class));
			
			Function function = (Function)currentContext.getCurrentContextItem();
			function.setDistinct();
		}
		return null;
	}

	/**
	 * Builds a column reference in the current scope for each attribute the schema lists for the
	 * table, then adds its attribute node with a membership edge, just like an explicit SELECT
	 * column. An empty attribute list adds nothing.
	 */
	private void expandTable(SimpleTableReference simpleTableReference) {
		String tableName = simpleTableReference.getTable();
		Collection<String> attributeNames =
				this.schemaContext.getAttributesOf(tableName);
		
		for (String attributeName : attributeNames) {
			SimpleColumnReference simpleColumnReference =
					new SimpleColumnReference(attributeName, simpleTableReference,
							currentContext.getCurrentScope());
			
			AttributeNode attributeNode =
					createAttributeNode(simpleColumnReference);
			createMembershipEdge(attributeNode, simpleTableReference);
		}
	}

	// TODO: When visit(function) and distinct() is invoked, all
	// constraints must be applied
	@Override
	public Object visit(ASTfunctionPredicate node, MyList<Object> data) {
		// The function on top of the current context is transformed here only in SELECT; in WHERE
		// and HAVING the predicate methods call transformFunction themselves.
		Function function = (Function)currentContext.getCurrentContextItem();
		QuerySection nodeSection = QueryContext.sectionOf(node);

		switch (nodeSection) {
		
		case SELECT:
			
			AttributeNode attributeNode = transformFunction(function, nodeSection);

			// The function might be count(*)
			if (!function.hasStar()) {
				// count(*) has no argument and gets a null attribute node from transformFunction,
				// so the membership edge is only made for a column argument.
				SimpleTableReference simpleTableReference =
						((SimpleTableReference)function.getArgument().getTableReference());
			
				createMembershipEdge(attributeNode, simpleTableReference);
			}

			// TODO: When visit(function) is invoked, all
			// constraints must be applied...
			if (currentContext.getCurrentContextSize() >= 2) {
				// The item below the function on the context stack decides whether the function's
				// node is also recorded in an enclosing subquery's mapping.
				Stackable previousContextItem =
						currentContext.getPreviousContextItem();
				
				// TODO: Nested subqueries?
				// COUNT(*) has no node to map: it only flags the subquery's scope.
				if (previousContextItem instanceof Subquery && !function.hasStar()) {
					Subquery subquery = (Subquery)previousContextItem;
					// getFunctionNode finds the FunctionNode that transformFunction has just
					// linked above attributeNode.
					subquery.addMapping(function,
							getFunctionNode(attributeNode, nodeSection));
				}
			}
			
			break;
			
		default:
			
			break;
		}
		return null;
	}

	@Override
	public Object visit(ASTsimpleTableRef node, MyList<Object> data) {
		// Adds the mapped relation node as a vertex, so a table appears in the graph even when no
		// column or predicate touches it.
		SimpleTableReference simpleTableReference = (SimpleTableReference)data.get(0);
		
		RelationNode relationNode = queryContext.getMappedNode(simpleTableReference);
		queryGraph.addVertex(relationNode);
		
		return null;
	}
	
	@Override
	public Object visit(ASTrichColRefList node, MyList<Object> data) {
		
		// Column reference lists produce no graph elements in any section.
		switch (QueryContext.sectionOf(node)) {
		
		default:
			return null;
		}
	}

	/**
	 * Handles function transformation.
	 * Creates a <code>FunctionNode</code> and a <code>TransformationEdge</code>,
	 * connecting it to the attribute node.
	 * Creates a <code>DistinctNode</code> and a <code>DistinctEdge</code>,
	 * connecting it to the <code>FunctionNode</code>.
	 * @param function
	 * @param section
	 */
	// TODO: Create when a PenaltyEdge is needed
	public AttributeNode transformFunction(Function function, 
			QuerySection section) {

		// count(*) in SELECT adds no node and instead sets a flag on the current scope's
		// ScopeContext. Elsewhere, count(*) is represented by a new StarNode in place of an
		// attribute node.
		boolean isCountStar = function.hasStar();
		
		if (isCountStar && section == QuerySection.SELECT) {
			ScopeContext scopeContext =
					this.queryContext.getScopeContextOf(currentContext.getCurrentScope());
			scopeContext.setCountStarInSelect(true);
			return null;
		}
		
		AttributeNode attributeNode = isCountStar ? 
				new StarNode() : createAttributeNode(function.getArgument());

		FunctionNode functionNode = createFunctionNode(function);
		TransformationEdge transformationEdge = new TransformationEdge();
		
		// The edge runs from the function node to the attribute node, which is why getFunctionNode
		// searches among predecessors; each call makes a new function node, so two aggregates get
		// separate nodes.
		queryGraph.addEdge(transformationEdge, functionNode, attributeNode);
		
		if (function.hasDistinct()) {
			DistinctNode distinctNode = new DistinctNode();
			queryGraph.addEdge(new DistinctEdge(), distinctNode, functionNode);
		}
		
		return attributeNode;
	}
		
	/**
	 * Resolves a column's table to its relation node; a virtual table is replaced by the simple
	 * table its mapping gives for that column. A table reference of neither kind leaves the lookup
	 * key null.
	 */
	private Node getRelationNode(
			SimpleColumnReference simpleColumnReference) {
		
		SimpleTableReference simpleTableReference = null;
		
		TableReference tableReference = simpleColumnReference.getTableReference();
		if (tableReference instanceof SimpleTableReference) {
			simpleTableReference =
					(SimpleTableReference)tableReference;
		}
		else if (tableReference instanceof VirtualTableReference) {
			VirtualTableReference virtualTableReference =
					(VirtualTableReference)tableReference;
			String column = simpleColumnReference.getColumn();
			simpleTableReference = virtualTableReference.getMapping(column);
		}

		return queryContext.getMappedNode(simpleTableReference);
	}

	/**
	 * Each call returns a new node built from the schema's attribute node, so repeated references
	 * get separate nodes. A column of a virtual table is traced back to its real table.
	 */
	public AttributeNode createAttributeNode(SimpleColumnReference simpleColumnReference) {
		// Create a new attribute node from the schema graph's attribute node
		String columnName = simpleColumnReference.getColumn();
		TableReference tableReference = simpleColumnReference.getTableReference();
		// A virtual table is resolved per column through getMapping, so each column is traced to
		// the table its mapping names.
		SimpleTableReference simpleTableReference = (tableReference instanceof VirtualTableReference)
				? ((VirtualTableReference)tableReference).getMapping(columnName)
				: (SimpleTableReference)tableReference;
		String tableName = simpleTableReference.getTable();

		AttributeNode schemaGraphNode = schemaContext.getAttributeNode(tableName, columnName);
		return new AttributeNode(schemaGraphNode);
	}

	/**
	 * Creates a <code>FunctionNode</code> from a function
	 * @param function
	 * @return
	 */
	private FunctionNode createFunctionNode(Function function) {
		// The function type's text is used for both values of the node, and a new node is made on
		// each call.
		String type = function.getType().toString();
		return new FunctionNode(type, type);
	}
	
	/**
	 * Links an attribute node to the relation node mapped for the table, using the label the
	 * schema gives for that attribute and relation pair.
	 */
	private void createMembershipEdge(AttributeNode attributeNode,
			SimpleTableReference simpleTableReference) {
		
		RelationNode relationNode = queryContext.getMappedNode(simpleTableReference);
		
		String attributeName = attributeNode.getName();
		String relationName = relationNode.getName();
		
		String label = this.schemaContext.getMembershipEdgeLabel(attributeName, relationName);
		
		MembershipEdge membershipEdge = new MembershipEdge(label);
		queryGraph.addEdge(membershipEdge, attributeNode, relationNode);
	}
	
	/**
	 * TOP clauses add nothing to the graph.
	 */
	@Override
	public Object visit(ASTtop node, MyList<Object> data) {
		return null;
	}
	
	@Override
	public Object visit(ASTcountStar node, MyList<Object> data) {
		// Only a projected COUNT(*) counts the relations; one in HAVING is a group size, kept as a
		// value predicate of the scope.
		if (QueryContext.sectionOf(node) != QuerySection.SELECT) {
			return null;
		}
		// Each simple table reference in the current scope gets its own new CountStarNode, joined
		// to its relation by a MembershipEdge built without a label argument; virtual table
		// references are skipped.
		for (TableReference tableReference : queryContext.getTableReferencesWithScope(currentContext.getCurrentScope())) {

			if (tableReference instanceof SimpleTableReference) {
				SimpleTableReference simpleTableReference = (SimpleTableReference)tableReference;
			
				// Get the mapping for the relation
				RelationNode relationNode =
						queryContext.getMappedNode(simpleTableReference);
			
				queryGraph.addEdge(new MembershipEdge(), new CountStarNode(), relationNode);
			}
		}
		return null;
	}

}
