/*
 * Fills the rules of a job's tasks with data harvested from an OAI-PMH server. initializeRules
 * lists oai_dc identifiers, optionally limited to a set, and chooses which identifiers to use,
 * either in order or at random. It then fetches each chosen record and copies the values of the
 * XML fields each rule names into that rule. The tasks are read from the job's cache, where the
 * task for record i and rule j is stored at index i + j*records. numberOfTasksPerRule returns the
 * configured record count, which sets how many tasks each rule gets.
 */
package gr.zaltelin.di.validator.providers;

import gr.zaltelin.di.validator.api.SgParameters;
import gr.zaltelin.di.validator.constants.FieldNames;
import gr.zaltelin.di.validator.jobs.JobInfo;
import gr.zaltelin.di.validator.jobs.Task;
import gr.zaltelin.di.validator.jobs.echacher.EhcacheWrapper;
import gr.zaltelin.di.validator.jobs.types.OAIContentJob;
import gr.zaltelin.di.validator.rules.Rule;
import gr.zaltelin.di.validator.rules.types.NotConfusedFieldsRule;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.log4j.Logger;
import org.dlese.dpc.xml.XMLDoc;

import se.kb.oai.pmh.Header;
import se.kb.oai.pmh.IdentifiersList;
import se.kb.oai.pmh.OaiPmhServer;
import se.kb.oai.pmh.Record;
import se.kb.oai.pmh.ResumptionToken;

public class OAIContentProvider implements GenericProvider {

	Logger logger = Logger.getLogger(OAIContentProvider.class);
	
	@Override
	public void initializeRules(JobInfo job) throws Exception{
		logger.debug("Initializing job");
		OAIContentJob oaiJob = (OAIContentJob) job;
		
		OaiPmhServer harvester = new OaiPmhServer(oaiJob.getBaseUrl());
		
		int records = oaiJob.getRecords();
		boolean random = oaiJob.isRandom();
		String set = oaiJob.getSetSpec();
		
		
		IdentifiersList identifiers = harvester.listIdentifiers("oai_dc",null,null, set);
		List<Header> ids = identifiers.asList();

		ResumptionToken token = identifiers.getResumptionToken();
		int total = ids.size();
		// Follows resumption tokens until the list ends or at least five times the requested
		// record count is held, e.g. records=10 stops once 50 or more identifiers are gathered.
		while (token != null && total < 5 * records) {
			IdentifiersList ids2 = harvester.listIdentifiers(token);
			token = ids2.getResumptionToken();
			total += ids2.size();
			ids.addAll(ids2.asList());
		}
		
		List<Integer> recordIdentifiersPositions = new ArrayList<Integer>();
		Random randomGenerator = new Random();
		if (!random) {
			for (int i = 0; i < records; i++) {
				// The modulo wraps around a short list: 3 identifiers and 5 records give positions
				// 0,1,2,0,1.
				recordIdentifiersPositions.add(i % ids.size());
			}
		} else {
			for (int i = 0; i < records; i++) {
				recordIdentifiersPositions.add(randomGenerator.nextInt(ids.size()));
			}
		}
		
		EhcacheWrapper<Integer, Task> tasks = oaiJob.getTasks();
		int failCounter = 0;
		for(int i=0;i<records;i++){
			Record r = null;
			try {
				r = harvester.getRecord(ids.get(recordIdentifiersPositions.get(i)).getIdentifier(), "oai_dc");
				logger.debug(r.getMetadataAsString());
				failCounter = 0;
			} catch (Exception e) {
				// A failed fetch swaps in a random position and retries the same i; ten
				// consecutive failures abort, and any success resets the counter.
				recordIdentifiersPositions.set(i, randomGenerator.nextInt(ids.size()));
				i--;
				logger.debug("Found deleted record, searching for a new one");
				failCounter++;
				if (failCounter >= 10)
					throw new IllegalArgumentException();
				continue;
			}
			// tasks.size()/records is the number of rules; with records=4, rule j=2 for record i=1
			// reads task 9.
			for(int j = 0; j < tasks.size() / records; j++){
				
				logger.debug("Getting task in "+(i+j*records)+" position in the list");
				logger.debug(tasks.size());
				logger.debug(tasks.getCache().getDiskStoreSize());
				Task task = tasks.get(i+j*records);
				Rule rule = task.getRule();
				XMLDoc xmldoc = new XMLDoc();
				logger.debug("Initializing task with id "+task.getTaskId()+" with record with id "+r.getHeader().getIdentifier()+" which is on "+(i+j*records)+" position in the list");
				task.setRecord_identifier(r.getHeader().getIdentifier());
				xmldoc.useXmlString(r.getMetadataAsString(),false,false,true);
				// This rule type gets values from two fields, field1 into objects and field2 into
				// valuesOfField2; other rules get the field named by providerInformation.
				if(rule instanceof NotConfusedFieldsRule){
					NotConfusedFieldsRule ncfr = (NotConfusedFieldsRule) rule;
					
					String objs[] = xmldoc.getXmlFields(ncfr.getField1());
					List<String> robjs = new ArrayList<String>();
					for(String obj : objs){
						robjs.add(obj);
					}
					rule.setObjects(robjs);
					
					objs = xmldoc.getXmlFields(ncfr.getField2());
					robjs = new ArrayList<String>();
					for(String obj : objs){
						robjs.add(obj);
					}
					ncfr.setValuesOfField2(robjs);
				}else{
					String objs[] = xmldoc.getXmlFields(rule.getProviderInformation());
					List<String> robjs = new ArrayList<String>();
					for(String obj : objs){
						robjs.add(obj);
					}
					rule.setObjects(robjs);
					logger.debug(task.getRule().getObjects());
				}
				
				
			}
		}
		
		
		
	}
	
	@Override
	public int numberOfTasksPerRule(SgParameters params) {
		// Throws NumberFormatException if the record count parameter is missing or not numeric.
		return Integer.parseInt(params.getParamByName(FieldNames.JOB_OAICONTENT_RECORDS));
	}
	
	

}
