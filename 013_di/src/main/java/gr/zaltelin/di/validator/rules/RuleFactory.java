package gr.zaltelin.di.validator.rules;

import gr.zaltelin.di.validator.constants.RuleTypes;

import org.apache.log4j.Logger;

/**
 * 
 * 
 * Factory of rule objects
 * 
 * Classes:
 * 
 * gr.zaltelin.di.validator.rules.RuleFactory
 * 
 */
public class RuleFactory {

	/** logger */
	private static Logger logger = Logger.getLogger(RuleFactory.class);
	
	/**
	 * 
	 * returns rule object of type type
	 * 
	 * @param type rule type
	 * @return the rule object of type type, or null if the type is unknown or cannot be instantiated
	 */
	public static Rule getRuleByType(String type) {
		logger.debug("getting rule object of type " + type);
		
		// An unknown type, or any failure to load or instantiate the class, returns null, so
		// callers must check for it. Instantiation needs a public no-argument constructor.
		String classname = RuleTypes.getClassOfType(type);
		if (classname == null) {
			return null;
		}
		
	
		try {
			Class<?> c = Class.forName(classname);
			return (Rule) c.newInstance();
		} catch (Exception e) {
			return null;
	
		}
	}
	
}
