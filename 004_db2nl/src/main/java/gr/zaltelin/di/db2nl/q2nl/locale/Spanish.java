/*
 * Supplies the Spanish wording for the translator. Almost every method is an override that returns
 * one fixed phrase. Only a few build text from their arguments: the join predicate, their(String),
 * considerOnly and returnNumberOfResults. Operator words run from lessThan to notIn, aggregate
 * words from average to count, and sort words from sortResults to finally_. The class declares no
 * fields of its own.
 */
package gr.zaltelin.di.db2nl.q2nl.locale;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Operator;
import gr.zaltelin.di.db2nl.utility.MyStringBuilder;

/**
 * The Spanish querying language and translation strings.
 *
 */
public class Spanish extends Language {

	@Override
	public String getCoordinatingConjunction() {
		return "y";
	}
	
	@Override
	public String selectClauseVerb() {
		return "encontrar";
	}
		
	@Override
	public String whose() {
		return "cuyo";
	}

	@Override
	public String lessThan() {
		return "es menor que";
	}
	@Override
	public String lessThanOrEqual() {
		return "no es mayor que";
	}
	@Override
	public String equals() {
		return "es";
	}
	@Override
	public String greaterThanOrEqual() {
		return "no es menor que";
	}
	@Override
	public String greaterThan() {
		return "es mayor que";
	}
	@Override
	public String differentTo() {
		return "no es";
	}
	@Override
	public String like() {
		return "parece a";
	}
	
	@Override
	public String translateJoinPredicate(String lhs, Operator operator, String rhs) {
		// Joins the pieces in the order lhs, operator phrase, the words "el campo", then rhs.
		// translateOperator is not defined in this class, so it comes from Language.
		MyStringBuilder tr = new MyStringBuilder();		
		
		tr.appendAndSpace(lhs);
		tr.appendAndSpace(translateOperator(operator));
		tr.appendAndSpace("el campo");
		// rhs is added with plain append instead of appendAndSpace, so it is the final piece of
		// the string.
		tr.append(rhs);
		
		return tr.toString();
	}
	
	@Override
	public String of() {
		return "de los";
	}

	@Override
	public String for_() {
		return "para";
	}

	@Override
	public String per() {
		return "por";
	}
	
	@Override
	public String groupedBy() {
		return "agrupado por";
	}
	
	@Override
	public String their() {
		return "su";
	}

	@Override
	public String relativePronoun() {
		return "que";
	}
	
	@Override
	public String considerOnly(boolean withOnly) {
		// considerOnly(false) gives "Tener en cuenta" and considerOnly(true) gives "Tener en
		// cuenta sólo".
		return "Tener en cuenta" + (withOnly ? " sólo" : "");
	}
	
	@Override
	public String have() {
		return "tienen";
	}
	
	@Override
	public String areOf() {
		return "son de";
	}

	@Override
	public String also() {
		return "también";
	}

	@Override
	public String the() {
		return "los";
	}

	@Override
	public String[] acceptedRelativePronouns() {
		// A new array is built on each call, so a caller that edits it cannot change what later
		// calls return. Its single entry is the same "que" that relativePronoun() returns.
		String[] result = { "que" };
		return result;
	}
	
	@Override
	public String these() {
		return "esos";
	}
	
	@Override
	public String involved() {
		return "";
	}
	
	@Override
	public String average() {
		return "promedio";
	}

	@Override
	public String maximum() {
		return "máximo";
	}

	@Override
	public String minimum() {
		return "mínimo";
	}

	@Override
	public String sum() {
		return "suma de los";
	}

	@Override
	public String count() {
		return "número de los";
	}
	
	@Override
	public String distinct() {
		return "distintos";
	}

	@Override
	public String distinctClause() {
		return "ignorar los resultados duplicados";
	}
	
	@Override
	public String topClause() {
		return "mostrar solo";
	}
	
	@Override
	public String groupByIntro() {
		return "crear grupos según";
	}
	
	@Override
	public String havingIntro() {
		// Begins with the same words as considerOnly(true) and ends with the word whose() returns.
		// It is kept as one fixed string and is not built from those methods.
		return "Tener en cuenta sólo grupos cuyo";
	}

	@Override
	public String countInHaving() {
		return "tamaño de grupo";
	}

	@Override
	public String sortResults() {
		return "ordenar los resultados";
	}
	
	@Override
	public String inAscendingOrder() {
		return "en orden ascedente";
	}

	@Override
	public String inDescendingOrder() {
		return "en orden descedente";
	}
	
	/**
	 * Returns the same word as per(), so changing one without the other makes the two uses read
	 * differently.
	 */
	@Override
	public String by() {
		return "por";
	}
	
	@Override
	public String first() {
		return "primero";
	}

	@Override
	public String then() {
		return "después";
	}

	@Override
	public String finally_() {
		return "finalmente";
	}
	
	@Override
	public String their(String singular) {
		// For example, their("ciudad") returns "su ciudad", while the no-argument their() returns
		// just "su".
		return "su "+ singular; 
	}
	
	@Override
	public String starForRelation() {
		return "todo sobre los";
	}
	
	@Override
	public String alternativeTranslation() {
		return "traducción alternativa";
	}
	
	@Override
	public String are() {
		return "son";
	}
	
	@Override
	public String associatedPlural() {
		return "asociados";
	}
	
	@Override
	public String with() {
		return "con";
	}
	
	@Override
	public String returnNumberOfResults(boolean additionally) {
		// With additionally true the result reads "además, mostrar el número de los resultados".
		// With false the leading "además, " is dropped.
		return (additionally ? "además, " : "") + "mostrar el número de los resultados";
	}

	@Override
	public String notLike() {
		return "no parece a";
	}

	@Override
	public String in() {
		return "toma los valores";
	}

	@Override
	public String notIn() {
		return "no toma los valores";
	}
	
	@Override
	public String countForRelation() {
		return "el número";
	}
}
