package gr.zaltelin.di.validator.constants;

import gr.zaltelin.di.validator.rules.types.CardinalityRule;
import gr.zaltelin.di.validator.rules.types.DateGranularityRule;
import gr.zaltelin.di.validator.rules.types.EmbargoDateRule;
import gr.zaltelin.di.validator.rules.types.FieldExistsRule;
import gr.zaltelin.di.validator.rules.types.IncrementalRecordDeliveryRule;
import gr.zaltelin.di.validator.rules.types.NotConfusedFieldsRule;
import gr.zaltelin.di.validator.rules.types.RegularExpressionRule;
import gr.zaltelin.di.validator.rules.types.ResumptionTokenDurationRule;
import gr.zaltelin.di.validator.rules.types.RetrievableResourceRule;
import gr.zaltelin.di.validator.rules.types.SchemaValidityRule;
import gr.zaltelin.di.validator.rules.types.VocabularyRule;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The rule types, named by the simple name of their class (the name stored in rules.type), each
 * mapped to its class.
 */
public class RuleTypes {

	/** rule type name to rule class, in the order the types are offered */
	private static Map<String, String> classes = new LinkedHashMap<String, String>();

	static {
		add(CardinalityRule.class);
		add(RegularExpressionRule.class);
		add(VocabularyRule.class);
		add(NotConfusedFieldsRule.class);
		add(FieldExistsRule.class);
		add(EmbargoDateRule.class);
		add(RetrievableResourceRule.class);
		add(SchemaValidityRule.class);
		add(IncrementalRecordDeliveryRule.class);
		add(DateGranularityRule.class);
		add(ResumptionTokenDurationRule.class);
	}

	private static void add(Class<?> ruleClass) {
		classes.put(ruleClass.getSimpleName(), ruleClass.getName());
	}

	/**
	 * @param type a rule type name, in any case (FieldsAndDetails looks it up lower-cased)
	 * @return the fully qualified rule class of the type, or null for an unknown or null type
	 */
	public static String getClassOfType(String type) {
		if (type == null)
			return null;
		for (Map.Entry<String, String> entry : classes.entrySet())
			if (entry.getKey().equalsIgnoreCase(type.trim()))
				return entry.getValue();
		return null;
	}

	/**
	 * @return the rule type names
	 */
	public static String[] getTypes() {
		return classes.keySet().toArray(new String[0]);
	}
}
