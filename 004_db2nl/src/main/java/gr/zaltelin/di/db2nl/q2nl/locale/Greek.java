/*
 * Supplies the Greek wording for the same Language phrase hooks as English. Greek needs articles
 * and a word order that English does not. Predicates, join predicates, possessives and WHERE
 * attributes put the article τα or το before the attribute, and sum and count carry their genitive
 * article των. It also overrides translateSimplePredicate, attributeWithArticleInWhere and
 * genericJoin, which English leaves inherited.
 */
package gr.zaltelin.di.db2nl.q2nl.locale;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Operator;
import gr.zaltelin.di.db2nl.utility.MyStringBuilder;

public class Greek extends Language {
    @Override
    public String getCoordinatingConjunction() {
        return "και";
    }

    @Override
    public String whose() {
        return "των οποίων";
    }

    @Override
    public String selectClauseVerb() {
        return "βρες";
    }

    /**
     * Builds article, attribute, operator phrase and value in that order. For example, an
     * attribute μισθός with value 1000 and an operator phrase such as είναι μεγαλύτερο από yields
     * the pieces τα, μισθός, είναι μεγαλύτερο από, 1000.
     */
    @Override
    public String translateSimplePredicate(String attribute, Operator operator, String value) {
        MyStringBuilder myStringBuilder = new MyStringBuilder();

        myStringBuilder.appendAndSpace(the());
        myStringBuilder.appendAndSpace(attribute);
        myStringBuilder.appendAndSpace(translateOperator(operator));
        myStringBuilder.append(value);

        return myStringBuilder.toString();
    }

    @Override
    public String lessThan() {
        return "είναι μικρότερο από";
    }

    @Override
    public String lessThanOrEqual() {
        return "δεν είναι μεγαλύτερο από";
    }

    @Override
    public String equals() {
        return "είναι";
    }

    @Override
    public String greaterThanOrEqual() {
        return "δεν είναι μικρότερο από";
    }

    @Override
    public String greaterThan() {
        return "είναι μεγαλύτερο από";
    }

    @Override
    public String differentTo() {
        return "δεν είναι";
    }

    @Override
    public String like() {
        return "μοιάζει με";
    }

    @Override
    public String translateJoinPredicate(String attribute1, Operator operator, String attribute2) {
        MyStringBuilder stringBuilder = new MyStringBuilder();

        // Unlike English, the article goes before both attributes, giving the pieces τα,
        // attribute1, operator phrase, τα, attribute2.
        stringBuilder.appendAndSpace(the());
        stringBuilder.appendAndSpace(attribute1);
        stringBuilder.appendAndSpace(translateOperator(operator));
        stringBuilder.appendAndSpace(the());
        stringBuilder.append(attribute2);

        return stringBuilder.toString();
    }

    @Override
    public String of() {
        return "των";
    }

    @Override
    public String for_() {
        return "για";
    }

    @Override
    public String per() {
        return "ανά";
    }

    @Override
    public String groupedBy() {
        return "ομαδοποιημένα κατά";
    }

    @Override
    public String their() {
        return "τους";
    }

    @Override
    public String relativePronoun() {
        return "που";
    }

    @Override
    public String considerOnly(boolean withOnly) {
        return "λάβε υπόψη" + (withOnly ? " μόνο" : "");
    }

    @Override
    public String have() {
        return "έχουν";
    }

    @Override
    public String areOf() {
        return "ανήκουν σε";
    }

    @Override
    public String also() {
        return "επίσης";
    }

    @Override
    public String the() {
        return "τα";
    }

    @Override
    public String[] acceptedRelativePronouns() {
        // Four relative pronoun forms: the general που and the masculine, feminine and neuter
        // plurals οι οποίοι, οι οποίες and τα οποία. A new array is built on each call.
        String[] pronouns = { "που", "οι οποίοι", "οι οποίες", "τα οποία" };

        return pronouns;
    }

    @Override
    public String these() {
        return "";
    }

    @Override
    public String involved() {
        return "";
    }

    @Override
    public String average() {
        return "μέσο";
    }

    @Override
    public String maximum() {
        return "μέγιστο";
    }

    @Override
    public String minimum() {
        return "ελάχιστο";
    }

    @Override
    public String sum() {
        // sum and count already end in the genitive article των, so the attribute that follows
        // needs no article of its own.
        return "άθροισμα των";
    }

    @Override
    public String count() {
        return "πλήθος των";
    }

    @Override
    public String distinct() {
        return "διακριτά";
    }

    @Override
    public String distinctClause() {
        return "μην εμφανίσεις τυχόν διπλότυπα αποτελέσματα";
    }

    @Override
    public String topClause() {
        return "εμφάνισε μόνο τα τοπ";
    }

    @Override
    public String groupByIntro() {
        return "δημιούργησε ομάδες σύμφωνα με";
    }

    @Override
    public String havingIntro() {
        return "Λάβε υπόψη μόνο ομάδες των οποίων";
    }

    @Override
    public String countInHaving() {
        return "μέγεθος της ομάδας";
    }

    @Override
    public String attributeWithArticleInWhere(String attributeLabel) {
        // Uses the singular neuter article το, whereas the() returns the plural τα.
        return "το " + attributeLabel;
    }

    @Override
    public String sortResults() {
        return "ταξινόμησε τα αποτελέσματα";
    }

    @Override
    public String inAscendingOrder() {
        return "σε αύξουσα σειρά";
    }

    @Override
    public String inDescendingOrder() {
        return "σε φθίνουσα σειρά";
    }

    @Override
    public String by() {
        return "σύμφωνα με";
    }

    @Override
    public String first() {
        return "αρχικά";
    }

    @Override
    public String then() {
        return "ύστερα";
    }

    @Override
    public String finally_() {
        return "τέλος";
    }

    @Override
    public String their(String attributeLabel) {
        // The possessive follows the noun in Greek, so "ονόματα" gives "τα ονόματα τους".
        return "τα " + attributeLabel + " τους";
    }

    @Override
    public String starForRelation() {
        return "τα πάντα για τα";
    }

    @Override
    public String genericJoin(boolean verb, boolean with) {
        // verb drops the leading relative που, and with appends με. (false, true) gives "που
        // συνδέονται με", and (true, false) gives just "συνδέονται".
        return (verb ? "" : "που ") + "συνδέονται" + (with ? " με" : "");
    }

    @Override
    public String alternativeTranslation() {
        return "εναλλακτική μετάφραση";
    }

    @Override
    public String are() {
        return "είναι";
    }

    @Override
    public String associatedPlural() {
        return "συνδεδεμένα";
    }

    @Override
    public String with() {
        return "με";
    }

    @Override
    public String returnNumberOfResults(boolean withAdditionally) {
        // true prefixes "επιπρόσθετα, " to the sentence, and false leaves it unprefixed.
        return (withAdditionally ? "επιπρόσθετα, " : "") + "εμφάνισε το πλήθος των αποτελεσμάτων";
    }

    @Override
    public String notLike() {
        return "δεν μοιάζει με";
    }

    @Override
    public String in() {
        // in and notIn are phrased as taking values, so the attribute name comes before "παίρνει
        // τις τιμές" or "δεν παίρνει τις τιμές".
        return "παίρνει τις τιμές";
    }

    @Override
    public String notIn() {
        return "δεν παίρνει τις τιμές";
    }

    @Override
    public String countForRelation() {
        // Unlike count, which ends in των and expects a noun after it, this returns a complete
        // phrase that counts observations.
        return "πλήθος παρατηρήσεων";
    }
}
