/*
 * Validates the metadata of records from an OAI-PMH endpoint in oai_dc format.
 * getValidationObjects lists record identifiers from the job's base URL and optional set, then
 * keeps up to the requested number, in harvest order or at random. Each identifier becomes one
 * task's validation object. For that task, initRules fetches the record's metadata, first through
 * the OAI-PMH library and otherwise by a plain HTTP GetRecord request. It then fills each rule's
 * objects with values read from XML fields.
 */
package gr.zaltelin.di.validator.providers;

import ORG.oclc.oai.harvester.io.ListIdentifiersReader;
import ORG.oclc.oai.harvester.verb.Header;

import gr.zaltelin.di.validator.jobs.JobInfo;
import gr.zaltelin.di.validator.jobs.types.OAIContentJob;
import gr.zaltelin.di.validator.rules.Rule;
import gr.zaltelin.di.validator.rules.types.EmbargoDateRule;
import gr.zaltelin.di.validator.rules.types.NotConfusedFieldsRule;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.log4j.Logger;
import org.dlese.dpc.xml.XMLDoc;

import se.kb.oai.pmh.OaiPmhServer;
import se.kb.oai.pmh.Record;

public class OAIContentProvider extends GenericProvider
{
	private static final long	serialVersionUID	= -7433892202301274434L;
	transient Logger			logger				= Logger.getLogger(OAIContentProvider.class);

	@Override
	public List<String> getValidationObjects(JobInfo info) throws Exception
	{
		logger.debug("Getting validation objects for job " + info.getId());
		List<String> records = new ArrayList<String>();
		List<String> ret = new ArrayList<String>();
		OAIContentJob information = (OAIContentJob) info;

		int maxRecords = information.getRecords();
		boolean random = information.isRandom();
		String set = information.getSetSpec();

		// A malformed base URL throws here and the exception propagates to the caller.
		URL url = new URL(information.getBaseUrl());

		ListIdentifiersReader idsReader = new ListIdentifiersReader(url, null, null, set, "oai_dc");

		int total = 0;
		Header h;
		try
		{
			// The harvest stops after 5 × maxRecords non-deleted identifiers; for example records
			// = 10 stops at 50, which is the pool random picks are drawn from.
			while (((h = idsReader.readNext()) != null) && (total < (maxRecords * 5)))
			{
				logger.info("Got record " + h.getIdentifier());
				// Deleted records are detected by matching this exact header text, and they do not
				// count toward the limit.
				if (h.getHeaderXML().contains("<header status=\"deleted\">"))
				{
					logger.info("which is deleted!");
					continue;
				}
				records.add(h.getIdentifier());
				total++;
			}
		}
		finally
		{
			// Closes the reader even when reading fails.
			idsReader.close();
		}

		// When no more than the requested number were found, all are returned in harvest order;
		// for example asking for 10 and finding 7 returns 7.
		if (maxRecords >= records.size())
			return records;

		Random randomGenerator = new Random();
		// Without random, the first maxRecords identifiers in harvest order are kept.
		if (!random)
			for (int i = 0; i < maxRecords; i++)
				ret.add(records.get(i));
		else
		{
			for (int i = 0; i < maxRecords; i++)
			{
				// Removing each picked entry means no identifier is chosen twice; for example 10
				// distinct picks are made from a pool of 50.
				ret.add(records.remove(randomGenerator.nextInt(records.size())));
			}
		}

		return ret;
	}

	@Override
	public void initRules(String validationObject, List<Rule> rules, JobInfo info, Object other)
	{
		Logger logger = Logger.getLogger(OAIContentProvider.class);
		logger.debug("Initializing rules of job " + info.getId() + " for record " + validationObject);

		OAIContentJob information = (OAIContentJob) info;

		OaiPmhServer harvester = new OaiPmhServer(information.getBaseUrl());

		// If both fetch methods fail, metadata stays null and is still passed to each rule's XML
		// parse below.
		Record r = null;
		String metadata = null;
		try
		{
			r = harvester.getRecord(validationObject, "oai_dc");
			metadata = r.getMetadataAsString();
		}
		catch (Exception e)
		{
			logger.debug("Could not fetch record " + validationObject + " using the library. Using plain httpRequest");
			try
			{
				metadata = getMetadataUsingHttp(information.getBaseUrl(), validationObject);
			}
			catch (Exception ex)
			{
				logger.warn("Could not fetch record " + validationObject + " using any method");
			}
		}

		for (Rule rule : rules)
		{
			try
			{
				// The XML is parsed again for each rule, so a failure is recorded on that rule
				// alone and the loop goes on to the next one.
				XMLDoc xmldoc = new XMLDoc();
				xmldoc.useXmlString(metadata, false, false, true);
				// For this rule, field1's values become its objects and field2's values are stored
				// separately for comparison.
				if (rule instanceof NotConfusedFieldsRule)
				{
					NotConfusedFieldsRule ncfr = (NotConfusedFieldsRule) rule;
					String[] objs = xmldoc.getXmlFields(ncfr.getField1());
					List<String> robjs = new ArrayList<String>();
					for (String obj : objs)
					{
						robjs.add(obj);
					}
					rule.setObjects(robjs);

					String[] values2 = xmldoc.getXmlFields(ncfr.getField2());
					List<String> robjs2 = new ArrayList<String>();

					for (String obj : values2)
					{
						robjs2.add(obj);
					}
					ncfr.setValuesOfField2(robjs2);
				}
				else if (rule instanceof EmbargoDateRule)
				{
					// This rule reads dc:rights and dc:date directly and gets an empty objects
					// list, which is non-null so Task.run still applies it.
					EmbargoDateRule edr = (EmbargoDateRule) rule;
					String[] rights = xmldoc.getXmlFields("dc:rights");
					String[] dates = xmldoc.getXmlFields("dc:date");

					edr.setRights(rights);
					edr.setDates(dates);
					List<String> robjs = new ArrayList<String>();
					edr.setObjects(robjs);
				}
				else
				{
					// For all other rules, providerInformation is the XML field whose values
					// become the rule's objects.
					String[] objs = xmldoc.getXmlFields(rule.getProviderInformation());
					List<String> robjs = new ArrayList<String>();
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
				// The rule is marked used and failed, with its stack trace stored as error info.
				rule.setSuccessful(false);
				rule.setUsed(true);
			}
		}
	}

	private String getMetadataUsingHttp(String baseurl, String identifier) throws Exception
	{
		Logger logger = Logger.getLogger(OAIContentProvider.class);
		// The identifier is appended to the query string unencoded.
		URL url = new URL(baseurl + "?verb=GetRecord&metadataPrefix=oai_dc&identifier=" + identifier);

		HttpURLConnection conn = null;

		conn = (HttpURLConnection) url.openConnection();

		// retry as long as the server answers 503, waiting as long as its Retry-After header asks
		while (conn.getResponseCode() == 503)
		{
			// Retry-After is read as whole seconds, so "5" sleeps 5000 ms; a missing or
			// non-numeric header throws NumberFormatException out of the method.
			int delay = Integer.parseInt(conn.getHeaderField("Retry-After"));
			logger.debug("Waiting for " + delay + " seconds for record " + identifier);
			conn.disconnect();
			Thread.sleep(delay * 1000);
			conn = (HttpURLConnection) url.openConnection();
		}

		// Any final status other than 200 throws, and initRules catches this and logs that no
		// method worked.
		if (conn.getResponseCode() == 200)
		{
			BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String inputLine;
			String xml = "";

			// Lines are joined without separators.
			while ((inputLine = in.readLine()) != null)
				xml = xml + inputLine;
			in.close();
			conn.disconnect();
			return xml;
		}
		else
			throw new Exception();
	}

}
