/*
 * Turns a job type into a GenericProvider by looking up a class name in JobTypes and creating it
 * reflectively with its no-argument constructor. It returns null for an unknown type or on any
 * failure.
 */
package gr.zaltelin.di.validator.providers;

import gr.zaltelin.di.validator.constants.JobTypes;

public class ProviderFactory {
	
	
	 /**
	 * Returns a GenericProvider based on jobType
	 * @param jobType
	 * @return GenericProvider
	 */ 
	
	
	public static GenericProvider getProviderByJobType(String jobType){
		
		String classname = JobTypes.getProviderOfJobType(jobType);
		
		if(classname==null)
			return null;
		
		
		try {
			Class<?> c = Class.forName(classname);
			return (GenericProvider) c.newInstance();
		} catch (Exception e) {
			return null;
		}
		
		
	}
}
