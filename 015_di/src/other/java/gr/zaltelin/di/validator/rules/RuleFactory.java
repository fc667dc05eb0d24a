package gr.zaltelin.di.validator.rules;

import gr.zaltelin.di.validator.constants.RuleTypes;

public class RuleFactory {
	
	/**
	 * Returns a rule based on given type
	 * @param type
	 * @return Rule
	 */
	public static Rule getRuleByType(String type){
		
		String classname = RuleTypes.getClassOfType(type);
		
		if(classname==null)
			return null;
		
		
		try {
			Class<?> c = Class.forName(classname);
			return (Rule) c.newInstance();
		} catch (Exception e) {
			return null;
		}
		
		
	}
}
