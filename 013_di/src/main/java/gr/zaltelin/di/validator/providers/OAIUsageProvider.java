/*
 * Validates how an OAI-PMH endpoint behaves rather than the content of its records. Each rule's
 * providerInformation is a comma-separated list of name=value pairs, such as
 * "verb=Identify,field=repositoryName". getValidationObjects turns the distinct verb entries into
 * validation objects and adds one "usage-special" object for rules that have no provider
 * information. For the task of one verb, initRules requests that verb from the base URL and fills
 * only the rules whose verb matches. On the first task it instead gives three protocol rules the
 * base URL itself.
 */
package gr.zaltelin.di.validator.providers;

import gr.zaltelin.di.validator.jobs.JobInfo;
import gr.zaltelin.di.validator.jobs.types.OAIUsageJob;
import gr.zaltelin.di.validator.rules.Rule;
import gr.zaltelin.di.validator.rules.types.DateGranularityRule;
import gr.zaltelin.di.validator.rules.types.IncrementalRecordDeliveryRule;
import gr.zaltelin.di.validator.rules.types.ResumptionTokenDurationRule;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.dlese.dpc.xml.XMLDoc;

public class OAIUsageProvider extends GenericProvider
{
	private static final long	serialVersionUID	= -5244101471536005595L;
	transient Logger			logger				= Logger.getLogger(OAIUsageProvider.class);

	@Override
	public List<String> getValidationObjects(JobInfo info) throws Exception
	{
		logger.debug("Getting validation objects for job " + info.getId());
		// Uses the rule list held by the provider, not a job-specific list.
		List<Rule> rules = getRules();
		List<String> ret = new ArrayList<String>();
		for (Rule rule : rules)
		{
			String provinf = rule.getProviderInformation();
			// Every rule without provider information shares the single "usage-special" object.
			if (provinf == null || provinf.trim().equals(""))
			{
				if (!ret.contains("usage-special"))
					ret.add("usage-special");
				continue;
			}
			// The verb keeps its whole "verb=..." text, which later becomes the query string; a
			// pair without '=' makes substring throw StringIndexOutOfBoundsException.
			String[] commands = provinf.split(",");
			String verb = null;
			for (String command : commands)
			{
				String name = command.substring(0, command.indexOf('='));
				if (name.trim().equals("verb"))
					verb = command.trim();
			}
			if (verb != null)
			{
				verb = verb.trim();
				// Duplicates are dropped, so each verb yields one validation object and one task.
				if (!ret.contains(verb))
					ret.add(verb);
			}
		}
		return ret;
	}

	@Override
	public void initRules(String validationObject, List<Rule> rules, JobInfo info, Object other)
	{
		Logger logger = Logger.getLogger(OAIUsageProvider.class);
		logger.debug("Initializing rules of job " + info.getId() + " for record " + validationObject);

		OAIUsageJob information = (OAIUsageJob) info;

		String baseUrl = information.getBaseUrl();
		// The caller must pass a Boolean; Task passes its isFirst flag.
		Boolean isFirst = (Boolean) other;

		for (Rule rule : rules)
		{
			try
			{
				// On the first task, these three rule types get the base URL as their only object
				// and skip the verb request.
				if (isFirst && (rule instanceof IncrementalRecordDeliveryRule || rule instanceof DateGranularityRule || rule instanceof ResumptionTokenDurationRule))
				{
					List<String> objects = new ArrayList<String>();
					objects.add(baseUrl);
					rule.setObjects(objects);
					continue;
				}

				String provinf = rule.getProviderInformation();
				// Rules without provider information are left unchanged here.
				if (provinf == null || provinf.trim().equals(""))
					continue;

				String[] commands = provinf.split(",");
				String verb = null;
				String field = null;

				for (String command : commands)
				{
					String name = command.substring(0, command.indexOf('='));
					if (name.trim().equals("verb"))
						verb = command.trim();
					else if (name.trim().equals("field"))
						field = command.substring(command.indexOf('=') + 1).trim();
				}
				// Only rules whose verb equals this task's validation object, ignoring case and
				// surrounding spaces, are filled; the others keep their state.
				if (verb == null || !verb.trim().toLowerCase().equals(validationObject.trim().toLowerCase()))
					continue;
				String response = "";
				// The verb text is used as the query, giving the base URL followed by
				// "?verb=Identify", for example.
				String urltext = baseUrl + "?" + verb;
				URL url = new URL(urltext);
				BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));

				try
				{
					String inputLine;

					// Lines are joined without separators.
					while ((inputLine = in.readLine()) != null)
						response = response + inputLine;
				}
				finally
				{
					in.close();
				}

				// Without a field, the whole response becomes the rule's single object.
				if (field == null)
				{
					List<String> objects = new ArrayList<String>();
					objects.add(response);
					rule.setObjects(objects);
				}
				else
				{
					XMLDoc xmldoc = new XMLDoc();
					String[] objs = null;
					List<String> robjs = new ArrayList<String>();
					try
					{
						xmldoc.useXmlString(response, false, false, true);
						objs = xmldoc.getXmlFields(field);
					}
					catch (Exception e)
					{
						Writer writer = new StringWriter();
						PrintWriter printWriter = new PrintWriter(writer);
						e.printStackTrace(printWriter);
						logger.debug("Exception while initializing rules of job " + info.getId() + " for record " + validationObject + ":" + writer.toString());
						rule.setErrorInfo(writer.toString());
						rule.setSuccessful(false);
						rule.setUsed(true);
						continue;
					}
					for (String obj : objs)
					{
						robjs.add(obj);
					}
					rule.setObjects(robjs);
				}
			}
			catch (Exception e)
			{
				Writer writer = new StringWriter();
				PrintWriter printWriter = new PrintWriter(writer);
				e.printStackTrace(printWriter);
				logger.debug("Exception while initializing rules of job " + info.getId() + " for record " + validationObject + ":" + writer.toString());
				rule.setErrorInfo(writer.toString());
				rule.setSuccessful(false);
				rule.setUsed(true);
			}
		}

	}

}
