/*
 * Turns a job type into a new JobInfo by looking up its class name and instantiating it
 * reflectively; any lookup or creation failure yields null.
 */
package gr.zaltelin.di.validator.jobs;

import gr.zaltelin.di.validator.constants.JobTypes;

public class JobFactory
{
    public static JobInfo getJobByType (String type) {
        String classname = JobTypes.getClassOfType(type);
        if (classname == null) return null;
        try {
	        Class<?> c = Class.forName(classname);
	        return (JobInfo)c.newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
