/*
 * Supplies the English wording for the Language phrase hooks. These cover clause verbs, comparison
 * operators, aggregates, grouping, having, ordering and joins, plus a few small builders that join
 * words or switch them by a flag. Most methods return a constant. translateJoinPredicate combines
 * the inherited translateOperator with its arguments. Methods Language declares that English does
 * not override, such as translateSimplePredicate, attributeWithArticleInWhere and genericJoin,
 * keep their inherited wording.
 */
package gr.zaltelin.di.db2nl.q2nl.locale;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Operator;
import gr.zaltelin.di.db2nl.utility.MyStringBuilder;

public class English extends Language {
    @Override
    public String getCoordinatingConjunction() {
        return "and";
    }

    @Override
    public String selectClauseVerb() {
        return "find";
    }

    @Override
    public String whose() {
        return "whose";
    }

    @Override
    public String lessThan() {
        return "is less than";
    }

    /**
     * Inclusive comparisons are phrased as negations, so <= reads "is not greater than" and >=
     * reads "is not less than".
     */
    @Override
    public String lessThanOrEqual() {
        return "is not greater than";
    }

    @Override
    public String equals() {
        return "is";
    }

    @Override
    public String greaterThanOrEqual() {
        return "is not less than";
    }

    @Override
    public String greaterThan() {
        return "is greater than";
    }

    @Override
    public String differentTo() {
        return "is not";
    }

    @Override
    public String like() {
        return "is like";
    }

    @Override
    public String average() {
        return "average";
    }

    @Override
    public String maximum() {
        return "maximum";
    }

    @Override
    public String minimum() {
        return "minimum";
    }

    @Override
    public String sum() {
        return "sum";
    }

    @Override
    public String count() {
        // count and countForRelation both return "number" here, while Greek words them
        // differently.
        return "number";
    }

    @Override
    public String distinct() {
        return "different";
    }

    @Override
    public String distinctClause() {
        return "return only unique records";
    }

    @Override
    public String topClause() {
        return "limit the results to top";
    }

    /**
     * Places the article only before the second attribute. The pieces come in the order
     * attribute1, operator phrase, "the", attribute2, and the operator phrase comes from the
     * inherited translateOperator.
     */
    @Override
    public String translateJoinPredicate(String attribute1, Operator operator, String attribute2) {
        MyStringBuilder stringBuilder = new MyStringBuilder();

        stringBuilder.appendAndSpace(attribute1);
        stringBuilder.appendAndSpace(translateOperator(operator));
        stringBuilder.appendAndSpace("the");
        stringBuilder.append(attribute2);

        return stringBuilder.toString();
    }

    @Override
    public String of() {
        return "of";
    }

    @Override
    public String for_() {
        return "for";
    }

    @Override
    public String per() {
        return "per";
    }

    @Override
    public String groupedBy() {
        return "grouped by";
    }

    @Override
    public String their() {
        return "their";
    }

    @Override
    public String relativePronoun() {
        return "that";
    }

    @Override
    public String considerOnly(boolean withOnly) {
        // true gives "consider only" and false gives plain "consider".
        return "consider" + (withOnly ? " only" : "");
    }

    @Override
    public String havingIntro() {
        return "Consider only groups whose";
    }

    @Override
    public String groupByIntro() {
        return "Create groups according to";
    }

    @Override
    public String countInHaving() {
        return "group size";
    }

    @Override
    public String have() {
        return "have";
    }

    @Override
    public String areOf() {
        return "are of";
    }

    @Override
    public String also() {
        return "also";
    }

    @Override
    public String the() {
        return "the";
    }

    @Override
    public String[] acceptedRelativePronouns() {
        // A new array is built on every call, so a caller that changes it does not alter later
        // results.
        String[] pronouns = { "that", "who", "which", "whose" };

        return pronouns;
    }

    @Override
    public String these() {
        return "these";
    }

    @Override
    public String involved() {
        return "involved";
    }

    @Override
    public String sortResults() {
        return "sort results";
    }

    @Override
    public String inAscendingOrder() {
        return "in ascending order";
    }

    @Override
    public String inDescendingOrder() {
        return "in descending order";
    }

    @Override
    public String by() {
        return "by";
    }

    @Override
    public String first() {
        return "first";
    }

    @Override
    public String then() {
        return "then";
    }

    @Override
    public String finally_() {
        return "finally";
    }

    @Override
    public String their(String attributeLabel) {
        // Prefixes the possessive with one space, so "salary" gives "their salary".
        return "their " + attributeLabel;
    }

    @Override
    public String starForRelation() {
        return "everything about";
    }

    @Override
    public String alternativeTranslation() {
        return "alternative translation";
    }

    @Override
    public String are() {
        return "are";
    }

    @Override
    public String associatedPlural() {
        return "associated";
    }

    @Override
    public String with() {
        return "with";
    }

    @Override
    public String returnNumberOfResults(boolean withAdditionally) {
        // true gives "additionally, return the number of results", and false drops the leading
        // word and comma.
        return (withAdditionally ? "additionally, " : "") + "return the number of results";
    }

    @Override
    public String notLike() {
        return "is not like";
    }

    /**
     * in and notIn use "is" forms like the comparison operators, so they follow an attribute name
     * the same way.
     */
    @Override
    public String in() {
        return "is in";
    }

    @Override
    public String notIn() {
        return "is not in";
    }

    @Override
    public String countForRelation() {
        return "number";
    }
}
