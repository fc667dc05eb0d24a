/*
 * Supplies a QueryParserVisitor in which every visit overload ignores its node and data arguments
 * and returns null, so a call through it reads nothing, changes nothing and descends into no
 * children. Each overload matches one AST node type from the parser package, and Java picks among
 * them by the compile-time type of the node argument. The data parameter is a MyList of Object
 * that no method here reads or writes. A subclass can extend it and override only the node types
 * it handles, inheriting the null result for all the others.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.treetograph;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTallFunctionPredicate;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTcolumnRef;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTcompOpFactoredTestTail;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTcomparisonOperator;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTcomparisonTestTail;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTcountStar;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTdistinct;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTdistinctFunctionPredicate;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTexistenceTest;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTexpr;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTexprFactoredTest;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTexprItem;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTfullStar;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTfunction;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTfunctionPredicate;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTfunctionWrapper;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTgroupByColumnRefList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASThavingSearchCondition;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTid;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTinTest;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTinteger;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTlikeTest;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTlimitNumber;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTliteral;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTnegation;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTnumber;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTorderByColumnRefList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTorderByType;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTpostFunctionPredicate;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTpostRichColumnRefList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTpostSearchItem;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTpostSubquery;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTpreFunctionPredicate;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTpreRichColumnRefList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTpreSearchItem;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTpreSubquery;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTquantifiedTestTail;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTquery;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTqueryExpr;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTquotedString;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTreal;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTrichColRef;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTrichColRefList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTrichColRefListWrapper;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTrootQuery;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsearchCondition;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsearchItem;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsearchItemWrapper;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsearchTest;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTselectItem;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTselectItemList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsetQuantifier;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsetTestTail;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsimpleColumnRef;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsimpleTableRef;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTstarExpr;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsubquery;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTtableStar;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTtop;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTvalue;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTvalueList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTvirtualColumnRef;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTvirtualTableRef;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTwhereSearchCondition;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.MyList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.QueryParserVisitor;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.SimpleNode;

/**
 * Because this class is concrete, it has to define every method QueryParserVisitor declares, so an
 * overload added to that interface needs a matching method here before this compiles.
 */
public class SimpleVisitor implements QueryParserVisitor {

	/**
	 * Catches calls whose argument is typed only as SimpleNode; overloads are resolved at compile
	 * time, so a caller holding a more specific node in a SimpleNode variable lands here rather
	 * than in the specific method below, and gets null.
	 */
	public Object visit(SimpleNode node, MyList<Object> data) {
		return null;
	}

	/**
	 * Neither the root query nor the query node visits its children, so an override that wants the
	 * statement's select list, tables or conditions has to reach those children itself.
	 */
	public Object visit(ASTrootQuery node, MyList<Object> data) {
		
		return null;
	}

	public Object visit(ASTquery node, MyList<Object> data) {

		return null;
	}

	public Object visit(ASTsetQuantifier node, MyList<Object> data) {

		return null;
	}
	
	public Object visit(ASTdistinct node, MyList<Object> data) {

		return null;
	}

	/**
	 * The select list, its items and their expressions all return null, so nothing about what is
	 * selected is collected into data or handed back to the caller.
	 */
	public Object visit(ASTselectItemList node, MyList<Object> data) {

		return null;
	}
	
	public Object visit(ASTselectItem node, MyList<Object> data) {

		return null;
	}
	
	public Object visit(ASTexpr node, MyList<Object> data) {

		return null;
	}

	public Object visit(ASTexprItem node, MyList<Object> data) {
		
		return null;
	}
	
	public Object visit(ASTrichColRefList node, MyList<Object> data) {
		
		return null;
	}
	
	public Object visit(ASTrichColRef node, MyList<Object> data) {
		
		return null;
	}
	
	/**
	 * The star forms (star expression, full star and table star) are treated like any other node:
	 * the result is null, and no columns are listed in place of the star.
	 */
	public Object visit(ASTstarExpr node, MyList<Object> data) {

		return null;
	}

	public Object visit(ASTfullStar node, MyList<Object> data) {
		
		return null;
	}
	
	public Object visit(ASTtableStar node, MyList<Object> data) {
		
		return null;
	}
	
	/**
	 * Literal and value nodes, including integer, number, real and quoted string, yield null
	 * rather than their parsed value, so the return value cannot show whether a literal was
	 * present or what it held.
	 */
	public Object visit(ASTvalue node, MyList<Object> data) {
		return null;
	}
	
	public Object visit(ASTlimitNumber node, MyList<Object> data) {
		return null;
	}

	public Object visit(ASTinteger node, MyList<Object> data) {

		return null;
	}
	
	public Object visit(ASTtop node, MyList<Object> data) {

		return null;
	}
	
	public Object visit(ASTliteral node, MyList<Object> data) {

		return null;
	}
	
	public Object visit(ASTnumber node, MyList<Object> data) {

		return null;
	}

	public Object visit(ASTreal node, MyList<Object> data) {

		return null;
	}

	public Object visit(ASTquotedString node, MyList<Object> data) {
		
		return null;
	}

	

	/**
	 * Column references, whether simple or virtual, and identifiers return null without resolving
	 * any table or column name.
	 */
	public Object visit(ASTcolumnRef node, MyList<Object> data) {
		
		return null;
	}

	public Object visit(ASTsimpleColumnRef node, MyList<Object> data) {
		return null;
	}
	
	public Object visit(ASTvirtualColumnRef node, MyList<Object> data) {

		return null;
	}
	
	public Object visit(ASTid node, MyList<Object> data) {

		return null;
	}
	
	/**
	 * The function wrapper and every function predicate variant, pre, post, distinct, all and
	 * count-star, follow the same no-op pattern.
	 */
	public Object visit(ASTfunctionWrapper node, MyList<Object> data) {

		return null;
	}


	public Object visit(ASTpreFunctionPredicate node, MyList<Object> data) {

		return null;
	}

	public Object visit(ASTpostFunctionPredicate node, MyList<Object> data) {

		return null;
	}
	
	public Object visit(ASTfunctionPredicate node, MyList<Object> data) {
		return null;
	}
	
	@Override
	public Object visit(ASTcountStar node, MyList<Object> data) {
		return null;
	}
	
	@Override
	public Object visit(ASTdistinctFunctionPredicate node, MyList<Object> data) {
		return null;
	}
	
	@Override
	public Object visit(ASTfunction node, MyList<Object> data) {
		return null;
	}
	
	@Override
	public Object visit(ASTallFunctionPredicate node, MyList<Object> data) {
		return null;
	}

	/**
	 * Simple and virtual table references return null, so no table is recorded in data for later
	 * nodes to find.
	 */
	public Object visit(ASTsimpleTableRef node, MyList<Object> data) {

		return null;
	}
	
	public Object visit(ASTvirtualTableRef node, MyList<Object> data) {

		return null;
	}
	
	/**
	 * Subquery nodes, including the pre and post forms and query expressions, do not enter the
	 * nested query; its nodes are only reached if an override recurses into them.
	 */
	public Object visit(ASTsubquery node, MyList<Object> data) {
		
		return null;
	}
	
	@Override
	public Object visit(ASTpreSubquery node, MyList<Object> data) {
		return null;
	}
	
	public Object visit(ASTpostSubquery node, MyList<Object> data) {
		return null;
	}
	
	public Object visit(ASTqueryExpr node, MyList<Object> data) {
		return null;
	}

	/**
	 * The where, group by, having and order by clauses, and the column reference lists inside
	 * them, each return null without inspecting their contents.
	 */
	public Object visit(ASTwhereSearchCondition node, MyList<Object> data) {
		return null;
	}

	public Object visit(ASTgroupByColumnRefList node, MyList<Object> data) {
		return null;
	}

	public Object visit(ASTrichColRefListWrapper node, MyList<Object> data) {
		return null;
	}

	public Object visit(ASTpreRichColumnRefList node, MyList<Object> data) {
		return null;
	}

	public Object visit(ASTpostRichColumnRefList node, MyList<Object> data) {
		return null;
	}

	public Object visit(ASTorderByType node, MyList<Object> data) {
		return null;
	}

	public Object visit(ASThavingSearchCondition node, MyList<Object> data) {
		return null;
	}

	public Object visit(ASTorderByColumnRefList node, MyList<Object> data) {
		return null;
	}

	/**
	 * Search conditions and their items, wrappers and tests return null, so no predicate structure
	 * is built from a where or having clause.
	 */
	public Object visit(ASTsearchCondition node, MyList<Object> data) {

		return null;
	}

	public Object visit(ASTsearchItemWrapper node, MyList<Object> data) {
		return null;
	}

	public Object visit(ASTpreSearchItem node, MyList<Object> data) {
		return null;
	}

	public Object visit(ASTpostSearchItem node, MyList<Object> data) {
		return null;
	}

	public Object visit(ASTsearchItem node, MyList<Object> data) {

		return null;
	}

	/**
	 * Negation returns null like the rest, and data is left unchanged, so nothing passed on
	 * records that the wrapped condition was negated.
	 */
	public Object visit(ASTnegation node, MyList<Object> data) {

		return null;
	}

	public Object visit(ASTsearchTest node, MyList<Object> data) {

		return null;
	}

	public Object visit(ASTexprFactoredTest node, MyList<Object> data) {
		return null;
	}

	/**
	 * Comparison, quantified and set test tails, and the comparison operator, return null without
	 * reading which operator or operand the node holds.
	 */
	public Object visit(ASTcompOpFactoredTestTail node, MyList<Object> data) {
		return null;
	}

	public Object visit(ASTcomparisonOperator node, MyList<Object> data) {
		return null;
	}

	public Object visit(ASTcomparisonTestTail node, MyList<Object> data) {
		return null;
	}

	public Object visit(ASTquantifiedTestTail node, MyList<Object> data) {
		return null;
	}

	public Object visit(ASTsetTestTail node, MyList<Object> data) {
		return null;
	}

	public Object visit(ASTvalueList node, MyList<Object> data) {
		return null;
	}

	public Object visit(ASTexistenceTest node, MyList<Object> data) {
		return null;
	}

	public Object visit(ASTlikeTest node, MyList<Object> data) {
		return null;
	}

	/**
	 * The existence, like and in tests, like every method above them, return null and add nothing
	 * to data.
	 */
	public Object visit(ASTinTest node, MyList<Object> data) {
		return null;
	}

}
