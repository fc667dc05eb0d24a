package gr.zaltelin.di.validator.constants;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The job types the validator runs, each with the class that holds its job information and the
 * class of the provider that gives its validation objects.
 */
public class JobTypes {

	/** job type name to job class, in the order the types are offered */
	private static Map<String, String> classes = new LinkedHashMap<String, String>();

	/** job type name to provider class */
	private static Map<String, String> providers = new LinkedHashMap<String, String>();

	static {
		classes.put("OAI Content Validation", "gr.zaltelin.di.validator.jobs.types.OAIContentJob");
		providers.put("OAI Content Validation", "gr.zaltelin.di.validator.providers.OAIContentProvider");

		classes.put("OAI Usage Validation", "gr.zaltelin.di.validator.jobs.types.OAIUsageJob");
		providers.put("OAI Usage Validation", "gr.zaltelin.di.validator.providers.OAIUsageProvider");
	}

	/**
	 * @param type a job type name, in any case (FieldsAndDetails looks it up lower-cased)
	 * @return the fully qualified job class of the type, or null for an unknown or null type
	 */
	public static String getClassOfType(String type) {
		return lookUp(classes, type);
	}

	/**
	 * @param type a job type name, in any case
	 * @return the fully qualified provider class of the type, or null for an unknown or null type
	 */
	public static String getProviderOfJobType(String type) {
		return lookUp(providers, type);
	}

	/**
	 * @return the job type names
	 */
	public static String[] getTypes() {
		return classes.keySet().toArray(new String[0]);
	}

	private static String lookUp(Map<String, String> map, String type) {
		if (type == null)
			return null;
		for (Map.Entry<String, String> entry : map.entrySet())
			if (entry.getKey().equalsIgnoreCase(type.trim()))
				return entry.getValue();
		return null;
	}
}
