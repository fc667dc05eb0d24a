/*
 * Sets the objects of every rule in an OAIUsageJob's tasks. Three rule types get only the job's
 * base URL. Every other rule's provider information names a verb and optionally a field, and the
 * rule gets either the whole HTTP answer to baseUrl?verb or that field's values read from the
 * answer as XML. An XML failure is stored on the task, while a fetch failure is thrown and ends
 * the loop.
 */
package gr.zaltelin.di.validator.providers;

import gr.zaltelin.di.validator.api.SgParameters;
import gr.zaltelin.di.validator.jobs.JobInfo;
import gr.zaltelin.di.validator.jobs.Task;
import gr.zaltelin.di.validator.jobs.echacher.EhcacheWrapper;
import gr.zaltelin.di.validator.jobs.types.OAIUsageJob;
import gr.zaltelin.di.validator.rules.Rule;
import gr.zaltelin.di.validator.rules.types.DateGranularityRule;
import gr.zaltelin.di.validator.rules.types.IncrementalRecordDeliveryRule;
import gr.zaltelin.di.validator.rules.types.ResumptionTokenDurationRule;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.dlese.dpc.xml.XMLDoc;

public class OAIUsageProvider implements GenericProvider {

	Logger logger = Logger.getLogger(OAIUsageProvider.class);
	
	@Override
	public void initializeRules(JobInfo job) throws Exception{
		logger.debug("Initializing job");
		OAIUsageJob oaiJob = (OAIUsageJob) job;
		
		String baseUrl = oaiJob.getBaseUrl();
		
		EhcacheWrapper<Integer,Task> tasks = oaiJob.getTasks();
		
		// Tasks are looked up by the integer keys 0 to size()-1, so the cache must hold them under
		// exactly those keys.
		for(int i=0;i<tasks.size();i++){
			Task task = tasks.get(i);
			
			Rule rule = task.getRule();
			
			logger.debug(rule.getClass());
			
			if(rule instanceof IncrementalRecordDeliveryRule || rule instanceof DateGranularityRule || rule instanceof ResumptionTokenDurationRule){
				List<String> objects = new ArrayList<String>();
				objects.add(baseUrl);
				rule.setObjects(objects);
				logger.debug(objects);
			} else {
				String provinf = rule.getProviderInformation();
				
				// Provider information is a comma-separated list of name=value parts, e.g.
				// "verb=Identify, field=granularity"; a part without '=' makes substring throw.
				String commands[] = provinf.split(",");
				String verb=null, field=null;
				for(String command : commands){
					String name = command.substring(0,command.indexOf('='));
					if(name.trim().equals("verb")){
						// The whole trimmed part is kept, so "verb=Identify" becomes the query
						// string as it is, giving baseUrl?verb=Identify below.
						verb=command.trim();
					}else if(name.trim().equals("field")){
						field=command.substring(command.indexOf('=')+1).trim();
					}
				}
				
				
				logger.debug("verb="+verb+" field="+field);
				
				String response = "";
				
				String urltext = baseUrl+"?"+verb;
				
				
				URL url = new URL(urltext);
				
				BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));

		        String inputLine;
		        try {
		        	// readLine strips line ends, so the answer is one joined string.
		        	while ((inputLine = in.readLine()) != null)
		        		response+=inputLine;
		        } finally {
		        	in.close();
		        }
		        
				
		        if(field==null){
		        	List<String> objects = new ArrayList<String>();
		        	objects.add(response);
		        	rule.setObjects(objects);
					logger.debug(objects);
		        }else{
		        	XMLDoc xmldoc = new XMLDoc();
		        	String objs[] = null;
		        	
		        	List<String> robjs = new ArrayList<String>();
		        	
		        	try {
						xmldoc.useXmlString(response,false,false,true);
						objs = xmldoc.getXmlFields(field);
					} catch (Exception e) {
						// A parse or field lookup failure is kept on the task, the rule gets an
						// empty list and the loop goes on with the next task.
						task.setException(e);
						rule.setObjects(robjs);
						continue;
					}
		        	
					for(String obj : objs){
						robjs.add(obj);
					}
					
					rule.setObjects(robjs);

					logger.debug(robjs);
		
		        	
		        }
				
			}
		}
		
	}
	
	@Override
	public int numberOfTasksPerRule(SgParameters params) {
		// One task per rule, whatever the parameters.
		return 1;
	}
	
	

}
