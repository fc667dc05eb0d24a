/*
 * Walks a parse tree of query nodes and does nothing at any node, so that a subclass can override
 * only the visit overloads for the node kinds it handles. Every other overload still passes
 * control on to the nodes below. Each overload forwards to defaultVisit. defaultVisit hands the
 * node's children this same visitor and the same MyList, then returns that list. The list is
 * passed along unchanged through the whole walk, so whatever an override collects is gathered by
 * adding to data, not through return values.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

/**
 * All overloads share one body. Overriding one changes behaviour for that node kind only. The walk
 * into that node's subtree stops at the override unless the override itself calls defaultVisit or
 * super.visit.
 */
public class QueryParserDefaultVisitor implements QueryParserVisitor
{
	/**
	 * This is the shared body of every visit overload. It discards whatever childrenAccept returns
	 * and gives back the data argument itself, so the result of a visit is the same list object
	 * the caller passed in.
	 */
	public Object defaultVisit(SimpleNode node, MyList<Object> data)
	{
		// Children receive this visitor, not a fresh one. Any overload overridden in a subclass is
		// therefore applied to matching nodes at every depth, and they all add to the one list.
		node.childrenAccept(this, data);
		return data;
	}

	/**
	 * This is the fallback overload. Java picks an overload from the declared type of the
	 * argument, so a call made with a node held as SimpleNode lands here even when the object is
	 * one of the AST classes.
	 */
	public Object visit(SimpleNode node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	/**
	 * An override can do work before or after calling defaultVisit. Either way it then brackets
	 * everything done for the rootQuery node's subtree.
	 */
	public Object visit(ASTrootQuery node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	/**
	 * Passing ASTquery to defaultVisit compiles only because each AST type here is a SimpleNode.
	 * That is what lets all these overloads share one body.
	 */
	public Object visit(ASTquery node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTselectItemList node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTsetQuantifier node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTdistinct node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTtop node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTselectItem node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTexpr node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTexprItem node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTrichColRefList node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTrichColRef node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTstarExpr node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTfullStar node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTtableStar node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTvalue node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTliteral node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTnumber node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTinteger node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTreal node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTquotedString node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTcolumnRef node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTsimpleColumnRef node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTvirtualColumnRef node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTid node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTfunctionWrapper node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTpreFunctionPredicate node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTpostFunctionPredicate node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTfunctionPredicate node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTcountStar node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTdistinctFunctionPredicate node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTfunction node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTallFunctionPredicate node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTsimpleTableRef node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTvirtualTableRef node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	/**
	 * A subquery is walked with the same data list as the enclosing query. Entries added for nodes
	 * inside it mix with the outer query's entries unless an override keeps them apart.
	 */
	public Object visit(ASTsubquery node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTpreSubquery node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTpostSubquery node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTqueryExpr node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTwhereSearchCondition node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTlimitNumber node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTgroupByColumnRefList node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTrichColRefListWrapper node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTpreRichColumnRefList node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTpostRichColumnRefList node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTorderByType node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASThavingSearchCondition node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTorderByColumnRefList node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTsearchCondition node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTsearchItemWrapper node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTpreSearchItem node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTpostSearchItem node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTsearchItem node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	/**
	 * Passing through a negation without an override leaves no mark in data that the items below
	 * it are negated. A subclass that must tell them apart has to record that here.
	 */
	public Object visit(ASTnegation node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTsearchTest node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTexprFactoredTest node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTcompOpFactoredTestTail node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTcomparisonOperator node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTcomparisonTestTail node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTquantifiedTestTail node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTsetTestTail node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTvalueList node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTexistenceTest node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	public Object visit(ASTlikeTest node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}

	/**
	 * Every overload declared in QueryParserVisitor must have one here. Adding a node kind to the
	 * interface without adding its overload here stops this class from compiling.
	 */
	public Object visit(ASTinTest node, MyList<Object> data)
	{
		return defaultVisit(node, data);
	}
}
