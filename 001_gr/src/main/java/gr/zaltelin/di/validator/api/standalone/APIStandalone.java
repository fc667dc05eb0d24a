/*
 * Starts the validator from the command line and submits one OAI content validation job.
 * getValidator builds a Spring context once from two classpath XML files, caches it in a static
 * field and returns its "validator" bean. main must call getValidator first, because it then reads
 * the "propertyLoader" bean from that same cached context. The job's user and base URL come from
 * the loaded properties, while the record count, the non-random record choice and rule id 1 are
 * fixed in the code.
 */
package gr.zaltelin.di.validator.api.standalone;

import gr.zaltelin.di.validator.api.SgParameters;
import gr.zaltelin.di.validator.api.Validator;
import gr.zaltelin.di.validator.api.config.CascadingPropertyLoader;
import gr.zaltelin.di.validator.constants.FieldNames;

import java.util.ArrayList;
import java.util.Properties;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class APIStandalone
{
  private static ApplicationContext ctx = null;

  public static Validator getValidator()
  {
    // The context is built only on the first call, and later calls reuse the cached one.
    if(ctx == null) {
      ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(new String[] {
                            "classpath*:/gr/zaltelin/di/validator/api/springContext-validator.xml",
                            "classpath*:/gr/zaltelin/di/validator/api/standalone/springContext-properties.xml"});
      // the validator's destroy method (suspending unfinished jobs) runs when the JVM stops
      context.registerShutdownHook();
      ctx = context;
    }
    return (Validator)ctx.getBean("validator");
  }

  public static void main(String[] args) throws Exception
  {
      Validator val = getValidator();
      // ctx is read directly here; it is non-null only because getValidator ran on the line above.
      Properties settings = ((CascadingPropertyLoader) ctx.getBean("propertyLoader")).getProperties();
      
      SgParameters params = new SgParameters();
      params.addParam(FieldNames.JOB_GENERAL_USER, settings.getProperty("services.validator.standalone.user"));
      params.addParam(FieldNames.JOB_GENERAL_TYPE, "OAI Content Validation");
      params.addParam(FieldNames.JOB_OAICONTENT_BASEURL, settings.getProperty("services.validator.standalone.baseUrl"));
      params.addParam(FieldNames.JOB_OAICONTENT_RANDOM, "false");
      params.addParam(FieldNames.JOB_OAICONTENT_RECORDS, "5");

      ArrayList<Integer> chosenRuleIds = new ArrayList<Integer>();
      chosenRuleIds.add(1);
      // The empty array only supplies the element type to toArray, so the one-element list becomes
      // a new Integer[] holding 1.
      Integer[] dummy = new Integer[0];
      
      val.addOaiContentJob(params, chosenRuleIds.toArray(dummy), 0);
  }
}
