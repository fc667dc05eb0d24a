/*
 * Declares what a translator needs from one natural language. Most members take no arguments and
 * return a fixed word or phrase for comparison operators, aggregate functions, clause openers,
 * sorting, factorization and schema descriptions. A smaller group builds longer phrases from query
 * graph nodes, operators, group-by lists or factorized clause parts. translateIntroClause,
 * translateGroupBy and translateGroupByShort declare UnsupportedEncodingException, so their
 * callers must handle or pass it on.
 */
package gr.zaltelin.di.db2nl.q2nl.locale;

import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.FactorizablePart;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.FactorizationConfiguration;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.FindPart;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.FunctionNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.GenericTemplate;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Operator;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.QueryContext;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext.GroupByList;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;

import java.io.UnsupportedEncodingException;

/**
 * Interface to the language-specific translation strings, methods and components.
 */
public interface SupportedLanguage {
	
	/** Clauses **/
	public String getCoordinatingConjunction();
	/**
	 * Receives a FindPart, head and tail FactorizablePart pieces, the head RelationNode, a
	 * factorization configuration and a flag. It also takes a separate Language argument besides
	 * the object it is called on.
	 */
	public String translateIntroClause(FindPart intro, FactorizablePart head, FactorizablePart tail,
			RelationNode headRelation, Language language,
			FactorizationConfiguration factorizationConfiguration,
			boolean isInFactorizedPart) throws UnsupportedEncodingException;
	
	/** Verbs and whose **/
	public String whose();
	public String selectClauseVerb();
	
	/** Node Labels **/
	public String genericTemplateLabel(GenericTemplate genericTemplate);
	
	/** Predicates and Functions **/
	public String translateSimplePredicate(String lhs, Operator operator, String rhs);
	/**
	 * The Spanish class builds this as lhs, operator phrase, "el campo", rhs, so the right-hand
	 * side is always introduced as a field.
	 */
	public String translateJoinPredicate(String lhs, Operator operator, String rhs);
	public String translateOperator(Operator operator);
	public String translateFunction(FunctionNode function);
	public String translateAttributeAndTransformationPart(
			QueryGraph queryGraph, Node attributeNode,
			boolean isProjectionPart);
	
	
	/** Comparison Operators **/
	public String lessThan();
	/**
	 * Spanish states the inclusive bounds as negations: less-or-equal is "no es mayor que" and
	 * greater-or-equal is "no es menor que".
	 */
	public String lessThanOrEqual();
	public String equals();
	public String greaterThanOrEqual();
	public String greaterThan();
	public String differentTo();
	
	public String like();
	/**
	 * In Spanish each negative form here is the positive phrase with "no" in front: "no parece a"
	 * and "no toma los valores".
	 */
	public String notLike();
	public String in();
	public String notIn();
	
	/** Functions **/
	public String average();
	public String maximum();
	public String minimum();
	public String sum();
	/**
	 * The Spanish sum and count already end in "de los", the same words of() returns. Average,
	 * maximum and minimum are bare nouns.
	 */
	public String count();

	public String distinct();
	
	/** Actions **/
	public String distinctClause();
	public String topClause();
		
	/** Grammatical Constructs **/
	public String of();
	public String for_();
	public String relativePronoun();
	/**
	 * The flag chooses a narrower wording; Spanish appends " sólo" when it is true.
	 */
	public String considerOnly(boolean withOnly);
	public String have();
	public String areOf();
	public String also();
	public String the();
	/**
	 * The Spanish class returns a one-element array whose entry equals relativePronoun().
	 */
	public String[] acceptedRelativePronouns();
	public String these();
	public String involved();
	
	/** Clauses **/
	public String groupByIntro();
	public String havingIntro();
	public String countInHaving();
	
	/**
	 * The full and short group-by forms take the same three arguments and differ only in the text
	 * they return.
	 */
	public String translateGroupBy(GroupByList list, QueryContext context, SchemaContext schemaContext) throws UnsupportedEncodingException;
	public String translateGroupByShort(GroupByList list, QueryContext context, SchemaContext schemaContext) throws UnsupportedEncodingException;

	/** Other Components **/
	public String per();
	public String groupedBy();
	/**
	 * This overloads their(String) declared below. The Spanish class returns "su" here and "su "
	 * followed by the argument there.
	 */
	public String their();
	
	public String membershipEdge();
	public String joinSelectionEdgeToAttribute();
	public String simpleSelectionEdge();
	public String joinSelectionEdgeToRelation();
	public String genericJoin(boolean verb, boolean with); 
	public String attributeWithArticleInWhere(String attribute);
	
	/** Grammatical Tools **/
	public String plural(String singular);
	/**
	 * plural and singular are paired conversions between the two forms of a word.
	 */
	public String singular(String plural);
	
	/** Sort **/
	public String sortResults();
	public String inAscendingOrder();
	public String inDescendingOrder();
	
	public String by();
	public String first();
	public String then();
	public String finally_();
	
	/** Factorization **/
	public String their(String string);
	
	/** For SchemaGraph **/
	public String starForRelation();
	public String countForRelation();
	public String alternativeTranslation();
	public String with();
	public String are();
	public String associatedPlural();
	public String returnNumberOfResults(boolean additionally);
}
