/*
 * Supplies the data for the rule selection page. execute() loads the repository base URLs and the
 * rule set map, then adds the entry "-1" for all rules. populate() is called with a ruleSetId from
 * that map, fetches the content and usage rules for it, and puts them as one JSON string in the
 * request under "jsonization".
 */
package gr.zaltelin.di.validatorweb.actions.addjob;

import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.struts2.interceptor.RequestAware;

public class PopulateRules extends BaseValidatorAction implements RequestAware {
	private int ruleSetId;
	private Map<String, String> ruleSetMap;
	private Map<String, Object> request;
	private List<String> repositories;
	
	@Override
	public String execute() throws Exception {
		// Arrays.asList gives a fixed-size list backed by the returned array.
		repositories = Arrays.asList(getRepoAPI().getBaseUrls());
		setRuleSetMap(getValidator().getRuleSetMap());
		
		// The key "-1" matches the check in populate, where -1 selects every rule of each job type
		// instead of one set.
		getRuleSetMap().put("-1", "All Rules");
		
		return SUCCESS;
	}
	
	public String populate() throws Exception {
		List<Rule> cRules = null;
		List<Rule> uRules = null;
		
		if (ruleSetId == -1) {
			cRules = getValidator().getRulesByJobType("OAI Content Validation");
			uRules = getValidator().getRulesByJobType("OAI Usage Validation");
		}else {
			cRules = getValidator().getRules("OAI Content Validation", ruleSetId);
			uRules = getValidator().getRules("OAI Usage Validation", ruleSetId);
		}
		
		String jsonResult = jsonise(cRules,uRules);
		
		// The request map must have been injected through setRequest before populate runs.
		request.put("jsonization", jsonResult);
		return SUCCESS;
	}
	
	/**
	 * Builds {"contentRules":[...], "usageRules":[...]} by hand, with each rule as {"id":7,
	 * "name":"...", "description":"..."}; the id is written without quotes, and a comma goes
	 * before every item after the first, so no trailing comma appears.
	 */
	private String jsonise(List<Rule> cRules, List<Rule> uRules) {
        StringBuilder sb = new StringBuilder();
        
        sb.append("{\"contentRules\":[");
        for (int i=0; i < cRules.size(); i++) {
            if (i > 0) sb.append(", ");
            sb.append("{\"id\":").append(cRules.get(i).getId());
            sb.append(", \"name\":\"").append(escapeJson(cRules.get(i).getName()));
            sb.append("\", \"description\":\"").append(escapeJson(cRules.get(i).getDescription()));
            sb.append("\"}");
        }
        
        sb.append("], \"usageRules\": [");
        
        for (int i=0; i < uRules.size(); i++) {
            if (i > 0) sb.append(", ");
            sb.append("{\"id\":").append(uRules.get(i).getId());
            sb.append(", \"name\":\"").append(escapeJson(uRules.get(i).getName()));
            sb.append("\", \"description\":\"").append(escapeJson(uRules.get(i).getDescription()));
            sb.append("\"}");
        }
      
        sb.append("]}");
      
        // Handle case of non-serializable chars

      return sb.toString().replace('\n',' ').replace('\r',' ');
    }

	/**
	 * Backslashes are doubled before quotes are escaped, so a"b\ becomes a\"b\\ without doubling
	 * the added backslash; a null value becomes the text null.
	 */
	private static String escapeJson(Object value) {
		return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"");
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

}
