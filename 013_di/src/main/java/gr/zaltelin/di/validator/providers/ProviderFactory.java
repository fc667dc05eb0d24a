/*
 * Creates the provider for a job type by looking up its class name in JobTypes and instantiating
 * it by reflection. It returns null when the type has no provider or when the class cannot be
 * loaded, instantiated or cast; the error is logged in those cases.
 */
package gr.zaltelin.di.validator.providers;

import gr.zaltelin.di.validator.constants.JobTypes;

import org.apache.log4j.Logger;

public class ProviderFactory
{

	private static Logger	logger	= Logger.getLogger(ProviderFactory.class);

	public static GenericProvider getProviderByJobType(String jobType)
	{
		logger.debug("get provider for job with type " + jobType);
		String classname = JobTypes.getProviderOfJobType(jobType);
		if (classname == null)
			return null;

		try
		{
			Class<?> c = Class.forName(classname);
			// Requires the named class to have an accessible no-argument constructor and to extend
			// GenericProvider.
			return (GenericProvider) c.newInstance();
		}
		catch (Exception e)
		{
			logger.error("could not create provider " + classname + " for job with type " + jobType, e);
			return null;
		}
	}

}
