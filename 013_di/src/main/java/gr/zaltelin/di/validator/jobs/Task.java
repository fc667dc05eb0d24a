/*
 * Runs the validation of one object as a JPPF task. Its setters must supply the provider, rules,
 * provider information, validation object and first-task flag before run is called. run asks the
 * provider to fill the rules with data for the object, then applies each used rule that received
 * objects and records its success or stack trace. Finally it stamps the end time. The rules list
 * is shared with the provider: initRules writes into these Rule objects, and run reads them back.
 */
package gr.zaltelin.di.validator.jobs;

import gr.zaltelin.di.validator.providers.GenericProvider;
import gr.zaltelin.di.validator.rules.Rule;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;
import org.jppf.server.protocol.JPPFTask;

public class Task extends JPPFTask
{
	private static final long	serialVersionUID	= -8613252183754756505L;

	/**
	 * Rule objects the provider fills in initRules and that run then applies; results are written
	 * back onto the same objects.
	 */
	private List<Rule>		rules;
	private int				taskId;
	/**
	 * Passed to initRules as its untyped last argument; OAIUsageProvider casts it to Boolean to
	 * choose its first-task handling.
	 */
	private boolean			isFirst;

	private String			validationObject	= null;
	/**
	 * Stays empty until run finishes, then holds the local end time as "yyyy-MM-dd HH:mm:ss".
	 */
	private String			dateEnded			= "";

	private GenericProvider provider;
	private JobInfo			providerInformation;

	public JobInfo getProviderInformation()
	{
		return providerInformation;
	}

	public void setProviderInformation(JobInfo providerInformation)
	{
		this.providerInformation = providerInformation;
	}

	public List<Rule> getRules()
	{
		return rules;
	}

	public void setRules(List<Rule> rules)
	{
		this.rules = rules;
	}

	public String getValidationObject()
	{
		return validationObject;
	}

	public void setValidationObject(String validationObject)
	{
		this.validationObject = validationObject;
	}

	public GenericProvider getProvider()
	{
		return provider;
	}

	public void setProvider(GenericProvider provider)
	{
		this.provider = provider;
	}

	public String getDateEnded()
	{
		return dateEnded;
	}

	public void setDateEnded(String dateEnded)
	{
		this.dateEnded = dateEnded;
	}

	public static long getSerialversionuid()
	{
		return serialVersionUID;
	}

	public int getTaskId()
	{
		return taskId;
	}

	public void setTaskId(int taskId)
	{
		this.taskId = taskId;
	}

	public void run()
	{
		log("Running task on object with id " + validationObject);
		// Must come before the loop, because a rule is applied only once the provider has given it
		// a non-null objects list.
		provider.initRules(validationObject, rules, providerInformation, isFirst);
		for (Rule rule : rules)
		{
			// A rule that is unused or still has null objects is not applied here, so any failure
			// state set by initRules is kept as is.
			if (rule.isUsed())
				if (rule.getObjects() != null)
				{
					// Starts false so that a rule whose apply throws is recorded as unsuccessful.
					boolean success = false;
					try
					{
						success = rule.apply();
						// Clears error info left over from an earlier run, because this apply
						// completed normally.
						rule.setErrorInfo(null);
					}
					catch (Exception e)
					{
						// The stack trace is captured as text so it can be stored on the rule
						// alongside its result.
						Writer writer = new StringWriter();
						PrintWriter printWriter = new PrintWriter(writer);
						e.printStackTrace(printWriter);
						log("Exception in task-rule apply: " + writer.toString());
						rule.setErrorInfo(writer.toString());
					}
					rule.setSuccessful(success);
				}
		}

		Calendar cal = Calendar.getInstance();
		// A fresh formatter is built on each call because SimpleDateFormat is not thread-safe.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		dateEnded = sdf.format(cal.getTime());

	}

	public void log(String message)
	{
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String time = sdf.format(cal.getTime());
		Logger logger = Logger.getLogger(Task.class);
		// Each message is prefixed with a timestamp and the task id inherited from JPPFTask.
		logger.debug(time + " " + this.getId() + ": " + message + "\n");
	}

	public void setFirst(boolean isFirst)
	{
		this.isFirst = isFirst;
	}

	public boolean isFirst()
	{
		return isFirst;
	}
}
