/*
 * Turns an OAI content job into a list of record identifiers and fills validation rules with field
 * values from each record's oai_dc metadata. getValidationObjects streams header identifiers from
 * the repository, optionally limited to the job's set, and keeps either the first or a random
 * subset of them. initRules then fetches one identifier's record and gives each rule the values
 * found at its field path.
 */
package gr.zaltelin.di.validator.providers;

import ORG.oclc.oai.harvester.io.ListIdentifiersReader;
import ORG.oclc.oai.harvester.verb.Header;

import gr.zaltelin.di.validator.jobs.JobInfo;
import gr.zaltelin.di.validator.jobs.types.OAIContentJob;
import gr.zaltelin.di.validator.rules.Rule;
import gr.zaltelin.di.validator.rules.types.NotConfusedFieldsRule;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.log4j.Logger;
import org.dlese.dpc.xml.XMLDoc;

import se.kb.oai.pmh.OaiPmhServer;
import se.kb.oai.pmh.Record;

/**
 * Provider for OAI content validation.
 * 
 */
public class OAIContentProvider extends GenericProvider {

	private static final long serialVersionUID = -7433892202301274434L;
	transient Logger logger = Logger.getLogger(OAIContentProvider.class);
	
	@Override
	public List<String> getValidationObjects(JobInfo info) throws Exception {
		logger.debug("Getting validation objects");
		List<String> records = new ArrayList<String>();
		List<String> ret = new ArrayList<String>();
		OAIContentJob information = (OAIContentJob)info;
		int maxRecords = information.getRecords();
		boolean random = information.isRandom();
		String set = information.getSetSpec();
		
		URL url = new URL(information.getBaseUrl());
		ListIdentifiersReader idsReader = new ListIdentifiersReader(url,null,null, set, "oai_dc");
		Header h;
		int total = 0;
		// Deleted headers are skipped without counting toward the total. Harvesting stops after
		// five times the requested count, so records=10 reads at most 50 live identifiers. Random
		// picks come only from that window, not from the whole repository.
		while((h = idsReader.readNext())!=null && total < (maxRecords*5)) {
			logger.debug("Got record " +h.getIdentifier());
			if(h.getHeaderXML().contains("<header status=\"deleted\">")) {
				logger.debug("which is deleted!");
				continue;
			}
			records.add(h.getIdentifier());
			total++;
		}
		// When the repository yields no more identifiers than requested, all of them are returned
		// in harvest order.
		if(maxRecords >= records.size())
			return records;
		else {
			Random randomGenerator = new Random();
			if(!random) {
				for(int i=0;i<maxRecords;i++) {
					ret.add(records.get(i));
				}
			}else {
				for(int i=0;i<maxRecords;i++) {
					// Removing each picked identifier rules out duplicates, and the bound shrinks
					// with the list. For example, 50 candidates give nextInt(50), then
					// nextInt(49).
					ret.add(records.remove(randomGenerator.nextInt(records.size())));
				}
			}
			return ret;
		}
	}

	@Override
	public void initRules(String validationObject, List<Rule> rules, JobInfo info, Object other) throws Exception {
		
		OAIContentJob information = (OAIContentJob)info;		
		OaiPmhServer harvester = new OaiPmhServer(information.getBaseUrl());
		Record r = null;
		String metadata = null;
		try {
			r = harvester.getRecord(validationObject, "oai_dc");
			metadata = r.getMetadataAsString();
		}catch(Exception e) {
			System.out.println("Found a deleted record");
			// The failure is rethrown after printing, so the caller still sees it.
			throw e;
		}

		for(Rule rule : rules) {
			XMLDoc xmldoc = new XMLDoc();
			// The metadata string is parsed again for every rule.
			xmldoc.useXmlString(metadata,false,false,true);
			
			if(rule instanceof NotConfusedFieldsRule) {
				NotConfusedFieldsRule ncfr = (NotConfusedFieldsRule) rule;
				String[] objs = xmldoc.getXmlFields(ncfr.getField1());
				List<String> robjs = new ArrayList<String>();
	    	
				for(String obj : objs) {
					robjs.add(obj);
				}
				// For this rule type, the field1 values become the rule's objects, while the
				// field2 values are passed separately through setValuesOfField2.
				rule.setObjects(robjs);
				
				objs = xmldoc.getXmlFields(ncfr.getField2());
				robjs = new ArrayList<String>();

				for(String obj : objs) {
					robjs.add(obj);
				}
				ncfr.setValuesOfField2(robjs);
				
			}else {
				// Every other rule reads its field path from getProviderInformation.
				String[] objs = xmldoc.getXmlFields(rule.getProviderInformation());
				List<String> robjs = new ArrayList<String>();
    	
				for(String obj : objs) {
					robjs.add(obj);
				}
				rule.setObjects(robjs);
			}
		}
		
	}
}
