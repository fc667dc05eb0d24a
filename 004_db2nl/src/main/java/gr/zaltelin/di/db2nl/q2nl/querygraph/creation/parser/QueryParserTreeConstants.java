/*
 * Gives each kind of parse-tree node a number from 0 to 64 and maps each number back to a readable
 * name. The int constants and jjtNodeName run in parallel: a constant's value is the index of its
 * name in the array. For example, jjtNodeName[JJTQUERY] is "query" and jjtNodeName[JJTINTEST] is
 * "inTest".
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

/**
 * Members of an interface are implicitly public, static and final. These are compile-time
 * constants that any implementing class can use without qualification.
 */
public interface QueryParserTreeConstants
{
	/**
	 * The values run from 0 with no gaps, so they can be used directly as array indexes. Inserting
	 * a kind means renumbering every constant after it and moving the name array in step.
	 */
	public int JJTROOTQUERY = 0;
	public int JJTQUERY = 1;
	public int JJTSELECTITEMLIST = 2;
	public int JJTSETQUANTIFIER = 3;
	public int JJTDISTINCT = 4;
	public int JJTTOP = 5;
	public int JJTSELECTITEM = 6;
	public int JJTEXPR = 7;
	public int JJTEXPRITEM = 8;
	public int JJTRICHCOLREFLIST = 9;
	public int JJTRICHCOLREF = 10;
	public int JJTSTAREXPR = 11;
	public int JJTFULLSTAR = 12;
	public int JJTTABLESTAR = 13;
	public int JJTVALUE = 14;
	public int JJTLITERAL = 15;
	public int JJTNUMBER = 16;
	public int JJTINTEGER = 17;
	public int JJTREAL = 18;
	public int JJTQUOTEDSTRING = 19;
	public int JJTCOLUMNREF = 20;
	public int JJTSIMPLECOLUMNREF = 21;
	public int JJTVIRTUALCOLUMNREF = 22;
	public int JJTID = 23;
	public int JJTFUNCTIONWRAPPER = 24;
	public int JJTPREFUNCTIONPREDICATE = 25;
	public int JJTPOSTFUNCTIONPREDICATE = 26;
	public int JJTFUNCTIONPREDICATE = 27;
	public int JJTCOUNTSTAR = 28;
	public int JJTDISTINCTFUNCTIONPREDICATE = 29;
	public int JJTFUNCTION = 30;
	public int JJTALLFUNCTIONPREDICATE = 31;
	/**
	 * Kind 32, named "void", is the only number here with no visit overload in QueryParserVisitor
	 * for a type named after it.
	 */
	public int JJTVOID = 32;
	public int JJTSIMPLETABLEREF = 33;
	public int JJTVIRTUALTABLEREF = 34;
	public int JJTSUBQUERY = 35;
	public int JJTPRESUBQUERY = 36;
	public int JJTPOSTSUBQUERY = 37;
	public int JJTQUERYEXPR = 38;
	public int JJTWHERESEARCHCONDITION = 39;
	public int JJTLIMITNUMBER = 40;
	public int JJTGROUPBYCOLUMNREFLIST = 41;
	public int JJTRICHCOLREFLISTWRAPPER = 42;
	public int JJTPRERICHCOLUMNREFLIST = 43;
	public int JJTPOSTRICHCOLUMNREFLIST = 44;
	public int JJTORDERBYTYPE = 45;
	public int JJTHAVINGSEARCHCONDITION = 46;
	public int JJTORDERBYCOLUMNREFLIST = 47;
	public int JJTSEARCHCONDITION = 48;
	public int JJTSEARCHITEMWRAPPER = 49;
	public int JJTPRESEARCHITEM = 50;
	public int JJTPOSTSEARCHITEM = 51;
	public int JJTSEARCHITEM = 52;
	public int JJTNEGATION = 53;
	public int JJTSEARCHTEST = 54;
	public int JJTEXPRFACTOREDTEST = 55;
	public int JJTCOMPOPFACTOREDTESTTAIL = 56;
	public int JJTCOMPARISONOPERATOR = 57;
	public int JJTCOMPARISONTESTTAIL = 58;
	public int JJTQUANTIFIEDTESTTAIL = 59;
	public int JJTSETTESTTAIL = 60;
	public int JJTVALUELIST = 61;
	public int JJTEXISTENCETEST = 62;
	public int JJTLIKETEST = 63;
	public int JJTINTEST = 64;

	/**
	 * Holds 65 names, one per constant, so its length is JJTINTEST + 1. The trailing comma after
	 * "inTest" adds no element. For example, JJTSUBQUERY is 35 and jjtNodeName[35] is "subquery".
	 */
	public String[] jjtNodeName = { "rootQuery", "query", "selectItemList", "setQuantifier", "distinct", "top", "selectItem", "expr",
	        "exprItem", "richColRefList", "richColRef", "starExpr", "fullStar", "tableStar", "value", "literal", "number", "integer", "real",
	        "quotedString", "columnRef", "simpleColumnRef", "virtualColumnRef", "id", "functionWrapper", "preFunctionPredicate",
	        "postFunctionPredicate", "functionPredicate", "countStar", "distinctFunctionPredicate", "function", "allFunctionPredicate", "void",
	        "simpleTableRef", "virtualTableRef", "subquery", "preSubquery", "postSubquery", "queryExpr", "whereSearchCondition", "limitNumber",
	        "groupByColumnRefList", "richColRefListWrapper", "preRichColumnRefList", "postRichColumnRefList", "orderByType",
	        "havingSearchCondition", "orderByColumnRefList", "searchCondition", "searchItemWrapper", "preSearchItem", "postSearchItem",
	        "searchItem", "negation", "searchTest", "exprFactoredTest", "compOpFactoredTestTail", "comparisonOperator", "comparisonTestTail",
	        "quantifiedTestTail", "setTestTail", "valueList", "existenceTest", "likeTest", "inTest", };
}
