/*
 * Struts 2 action that serves the rule-testing page in two steps. execute fills the view with the
 * logged-in user's repository URLs, the rule sets for the deploy environment and a fixed list of
 * seven entity names. populate fetches content and usage rules, either for every rule set or for
 * the one in ruleSetId, and hands them to the page as a hand-built JSON string under the request
 * key jsonization. Both rely on the framework injecting the session and request maps through the
 * Aware setters before the action method runs.
 */
package gr.zaltelin.di.validatorweb.actions.compTest;

import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;
import gr.zaltelin.di.validatorweb.configs.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.struts2.interceptor.RequestAware;
import org.apache.struts2.interceptor.SessionAware;

public class PopulateRules extends BaseValidatorAction implements RequestAware, SessionAware {

	
    /**
     * Bound from the request; -1 makes populate ignore rule sets and fetch rules by job type
     * alone.
     */
    private int ruleSetId;
    private Map<String, String> ruleSetMap;
	private Map<String, Object> request;
	private List<String> repositories = new ArrayList<String>();
    private Map<String, Object> session;
    
    private List<String> crisEntities = new ArrayList<String>();

    private Boolean checkReferential;
	
	private static Logger logger = Logger.getLogger(PopulateRules.class);

 	
	public PopulateRules() {
		super();
	}

    public String execute() throws Exception {
        try {
        	// The user name stored in the session under Constants.loggedInField selects whose
        	// repositories are listed, so session must already be injected.
        	repositories = getRepoAPI().getUrlsOfRepos((String) session.get(Constants.loggedInField), false);
            setRuleSetMap(getOpenAIREValidator().getRuleSetsMap(getDeployEnvironment()));
            // The names are appended to whatever list crisEntities holds, so a list supplied
            // through the setter gets these seven added to it.
            crisEntities.add("Funding");
            crisEntities.add("Organisation");
            crisEntities.add("Person");
            crisEntities.add("Project");
            crisEntities.add("Publication");
            crisEntities.add("Product");
            crisEntities.add("Service");

            return "success";
        }
        catch (Exception exception) {
        	logger.error( "error while populating rules", exception);
            addActionError(getText("generic.error"));
            reportException(exception);
            return "exception";
        }
    }
    
    
    public String populate() throws Exception {
    	
    	List<RuleD> cRules = null;
    	List<RuleD> uRules = null;
    	logger.debug("populate- rulesetId: "+this.ruleSetId);

    	// Both lists are always fetched, content first and then usage, so the JSON carries both
    	// arrays even when one list is empty.
    	if (this.ruleSetId == -1) {
    		cRules = getOpenAIREValidator().getRulesForJobValidationByJobType("content");
    		uRules = getOpenAIREValidator().getRulesForJobValidationByJobType("usage");
    	}
    	else {
    		cRules = getOpenAIREValidator().getRulesForJobValidationByJobTypeByRuleSet(this.ruleSetId, "content");
    		uRules = getOpenAIREValidator().getRulesForJobValidationByJobTypeByRuleSet(this.ruleSetId, "usage");
    	}
    	
    	String jsonResult = jsonise(cRules, uRules);
    	
    	// The view reads the string from the request attribute jsonization, so request must have
    	// been injected by setRequest first.
    	request.put("jsonization", jsonResult);

        return "success";
    }
    
    
    /**
     * Builds the JSON by hand. For example, one content rule with id 3 and no usage rules gives
     * {"contentRules":[{"id":3, "name":"...", "description":"..."}], "usageRules": []}. Double
     * quotes and backslashes in names and descriptions are escaped.
     */
    private String jsonise(List<RuleD> cRules, List<RuleD> uRules) throws Exception {
    	StringBuilder sb = new StringBuilder();
    	
    	sb.append("{\"contentRules\":[");
    	for (int i=0; i<cRules.size(); i++) {
    		if (i>0) { sb.append(", "); }
    		sb.append("{\"id\":").append(cRules.get(i).getId());
    		sb.append(", \"name\":\"").append(escapeJson(cRules.get(i).getName()));
    		// Only the text before the first <p> is kept, so "Checks titles<p>Details" becomes
    		// "Checks titles".
    		sb.append("\", \"description\":\"").append(escapeJson(cRules.get(i).getDescription().split("<p>")[0]));
    		sb.append("\"}");
    	}
    	sb.append("], \"usageRules\": [");
    	for (int i=0; i<uRules.size(); i++) {
    		if (i>0) { sb.append(", "); }
    		sb.append("{\"id\":").append(uRules.get(i).getId());
    		sb.append(", \"name\":\"").append(escapeJson(uRules.get(i).getName()));
    		sb.append("\", \"description\":\"").append(escapeJson(uRules.get(i).getDescription().split("<p>")[0]));
    		sb.append("\"}");
    	}
    	sb.append("]}");
    	
    	// Line breaks in names or descriptions become spaces after building instead of being
    	// escaped, which keeps the JSON on one line.
    	return sb.toString().replace('\n', ' ').replace('\r', ' ');
	}


	/**
	 * Backslashes are doubled before quotes are escaped, so the backslash added for a quote is not
	 * doubled again: a"b\c becomes a\"b\\c. String.valueOf turns null into the text null.
	 */
	private static String escapeJson(String s) {
		return String.valueOf(s).replace("\\", "\\\\").replace("\"", "\\\"");
	}

	public void setRequest(Map<String, Object> request) {
		this.request = request;
    }



	
	public void setRuleSetMap(Map<String, String> ruleSetMap) {
		this.ruleSetMap = ruleSetMap;
	}
	
	public Map<String, String> getRuleSetMap() {
		return ruleSetMap;
	}
	
	public int getRuleSetId() {
		return ruleSetId;
	}

	public void setRuleSetId(int ruleSetId) {
		this.ruleSetId = ruleSetId;
	}

	public void setRepositories(List<String> repositories) {
		this.repositories = repositories;
	}

	public List<String> getRepositories() {
		return repositories;
	}

	public void setSession(Map<String, Object> session) {
		this.session = session;
	}


	public List<String> getCrisEntities() {
		return crisEntities;
	}

	public void setCrisEntities(List<String> crisEntities) {
		this.crisEntities = crisEntities;
	}


	public Boolean getCheckReferential() {
		return checkReferential;
	}


	public void setCheckReferential(Boolean checkReferential) {
		this.checkReferential = checkReferential;
	}
	
	
}
