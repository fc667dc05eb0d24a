/*
 * Struts 2 action that submits validation jobs for the rules a user ticked. validate runs first:
 * it checks that at least one rule was chosen and, for content rules, that a record count or all
 * is given and that a grouping XPath was entered, and it rewrites records and groupBy on the way.
 * execute then builds a Properties set and submits one content job and one usage job, each only
 * when its rule map has at least one checked entry, taking the guidelines acronym from the rule
 * set whose id is chosenSet. Submission errors are logged and reported, and the result is success
 * either way.
 */
package gr.zaltelin.di.validatorweb.actions.compTest;

import gr.zaltelin.di.validator.api.OpenAIREValidatorException;
import gr.zaltelin.di.validator.dao.rules.RuleSet;
import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;
import gr.zaltelin.di.validatorweb.configs.Constants;

import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;
import org.apache.struts2.interceptor.SessionAware;

public class ValidateRules extends BaseValidatorAction implements SessionAware {

    /**
     * Maps rule ids to checkbox states; only ids mapped to true are submitted.
     */
    private Map<Integer, Boolean> contentRules;
    private Map<Integer, Boolean> usageRules;
    private String baseUrl;
    private String baseUrl2;
    private String records;
	private String selectionRecords;
    private String set;
    private String groupBy;
    private String selectionGroupBy;
    private boolean random;
    private String chosenSet;
    private String selection;

    private Boolean checkReferential;
    private String selectedEntities;


    Logger logger = Logger.getLogger(ValidateRules.class);
    private Map<String, Object> session;

    public String execute() {

        // Starts empty so that a null contentRules skips the content job.
        Set<Integer> crules = new HashSet<Integer>();
        String user = (String) session.get(Constants.loggedInField);
        Properties pros = null; 
        
        logger.debug("adding validations as chosen in the front-end by the user");
        if (contentRules != null) {
        	crules = getChosenRules(contentRules);
        }
        if (crules != null && crules.size() > 0) {
        	pros = new Properties();
            if (selection.equals("select")) {
            	pros.setProperty("BASEURL", baseUrl);
            }
            else {
            	pros.setProperty("BASEURL", baseUrl2); // if user selected jth other choice for baseUrl. This time he pasted another base url
            }
        	// The content job gets a 360000 timeout, six times the 60000 given to the usage job
        	// below; delays and retry count are the same for both.
        	pros.setProperty("TIMEOUT", "360000");
        	pros.setProperty("DELAY", "1000");
        	pros.setProperty("RETRY_DELAY", "60000");
        	pros.setProperty("RETRY_EFFORTS", "3");
        	// validate has already required a non-empty records whenever content rules exist, or
        	// replaced it with all when selectionRecords is all.
        	pros.setProperty("records", records+"");
        	
        	// A null set and the choice All Sets are both sent as none.
        	if ((set != null && set.equals("All Sets")) || (set == null)) {
        		set = "none";
        	} 
        	pros.setProperty("set", set);
            // Answering no discards any typed grouping, so submitContentJob receives a null
            // groupBy.
            if (selectionGroupBy.equalsIgnoreCase("no")) {
            	groupBy = null;
            }
        	try {
                logger.debug("groupBy:"
                        + groupBy);
        		RuleSet ruleSet = getOpenAIREValidator().getRuleSet(Integer.parseInt(this.chosenSet));
        		pros.setProperty("guidelines", ruleSet.getGuidelinesAcronym());  
                // The string "5" in chosenSet sends the job to submitContentJobForCris with the
                // selected entities and the referential flag instead of a groupBy; getChosenRules
                // is recomputed there and gives the same ids as crules.
                if(!chosenSet.equalsIgnoreCase("5"))
            		getOpenAIREValidator().submitContentJob(pros, crules, user, groupBy, null);
                else {
                    logger.debug("Selected Entities: "+selectedEntities);
                    getOpenAIREValidator().submitContentJobForCris(pros, getChosenRules(contentRules), selectedEntities, checkReferential, user, null);
                }
        	}
        	catch (OpenAIREValidatorException e) {
        		logger.error("Error adding content job", e);
        		reportException(e);
        	}
        }

        Set<Integer> urules = new HashSet<Integer>();
        if (usageRules != null) {
        	urules = getChosenRules(usageRules);
        }
        if (urules != null && urules.size() > 0) {
        	// A fresh Properties object, so nothing set for the content job, such as records, set
        	// or the longer timeout, carries over.
        	pros = new Properties();
    		// Unless a base URL was picked from the list, the usage job prefers a non-blank
    		// baseUrl2.
    		if (!"select".equals(selection) && baseUrl2!=null && !baseUrl2.trim().isEmpty()) {
    			pros.setProperty("BASEURL", baseUrl2); // if user selected jth other choice for baseUrl. This time he pasted another base url
    		}
    		else {
                logger.debug("base url:"
                        + baseUrl);
                    pros.setProperty("BASEURL", baseUrl);
    		}
        	pros.setProperty("TIMEOUT", "60000");
        	pros.setProperty("DELAY", "1000");
        	pros.setProperty("RETRY_DELAY", "60000");
        	pros.setProperty("RETRY_EFFORTS", "3");
        	
        	try {
        		RuleSet ruleSet = getOpenAIREValidator().getRuleSet(Integer.parseInt(this.chosenSet));
        		pros.setProperty("guidelines", ruleSet.getGuidelinesAcronym());        	
        		getOpenAIREValidator().submitUsageJob(pros, urules, user, null);
        	}
        	catch (OpenAIREValidatorException e) {
        		logger.error("Error adding usage job", e);
        		reportException(e);
        	}
        }

    	// success is returned even if a submission failed; the failure only reaches the log and
    	// reportException.
    	return "success";
    }
    
    /**
     * Collects the keys whose value is true: {3=true, 7=false, 9=true} gives {3, 9}.
     */
    private Set<Integer> getChosenRules(Map<Integer, Boolean> map) {
    	Set<Integer> ret = new HashSet<Integer>();
    	for (Integer i : map.keySet()) {
    		if (map.get(i)) {
    			ret.add(i);
    		}
    	}
        return ret;
    }
    

    /**
     * Runs before execute in the Struts 2 validation workflow, and any action error added here
     * keeps execute from running. Each check returns at its first failure, so at most one action
     * error is added.
     */
    public void validate() {
        clearErrors();
		// At least one of the two rule maps must have an entry; usage rules alone need no further
		// checks.
		if ((contentRules == null || contentRules.isEmpty()) && (usageRules == null || usageRules.isEmpty())) {
			addActionError(getText("requiredFieldNoValue"));
			return;
		}
		
		if (contentRules !=null && !contentRules.isEmpty()) {
			if (this.records == null || this.records.isEmpty()) {
				addActionError(getText("requiredFieldNoValue"));
				return;
			}
			
			// Choosing all overwrites whatever count was typed; otherwise records must parse as an
			// int, so "100" passes and "ten" fails.
			if (this.selectionRecords.equalsIgnoreCase("all")) {
				this.records = "all";
			}
			else {
				try {
					Integer.parseInt(this.records);
				}
				catch (Exception e) {
					addActionError(getText("numericValue"));
					return;
				}
			}
			
			if (this.selectionGroupBy.equalsIgnoreCase("yes")) {
				// Choosing yes while groupBy still holds the literal -XPATH- is rejected, and
				// groupBy is cleared.
				if (this.groupBy != null && this.groupBy.equals("-XPATH-")) {
					this.groupBy = null;
					addActionError(getText("insert XPATH"));
					return;
				}
			}
			
		}
    }

	public void setSession(Map<String, Object> session) {
		this.session = session;
	}

	public void setUsageRules(Map<Integer, Boolean> usageRules) {
		this.usageRules = usageRules;
	}

	public Map<Integer, Boolean> getUsageRules() {
		return usageRules;
	}

	public void setBaseUrl2(String baseUrl2) {
		this.baseUrl2 = baseUrl2;
	}

	public String getBaseUrl2() {
		return baseUrl2;
	}

	public Map<Integer, Boolean> getContentRules() {
		return contentRules;
	}

	public void setContentRules(Map<Integer, Boolean> contentRules) {
		this.contentRules = contentRules;
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public String getRecords() {
		return records;
	}

	public void setRecords(String records) {
		this.records = records;
	}

	public String getSet() {
		return set;
	}

	public void setSet(String set) {
		this.set = set;
	}

	public boolean isRandom() {
		return random;
	}

	public void setRandom(boolean random) {
		this.random = random;
	}

	public String getSelection() {
		return selection;
	}

	public void setSelection(String selection) {
		this.selection = selection;
	}

	public String getSelectionRecords() {
		return selectionRecords;
	}

	public void setSelectionRecords(String selectionRecords) {
		this.selectionRecords = selectionRecords;
	}

	public String getGroupBy() {
		return groupBy;
	}

	public void setGroupBy(String groupBy) {
		this.groupBy = groupBy;
	}

	public String getSelectionGroupBy() {
		return selectionGroupBy;
	}

	public void setSelectionGroupBy(String selectionGroupBy) {
		this.selectionGroupBy = selectionGroupBy;
	}

	public String getChosenSet() {
		return chosenSet;
	}

	public void setChosenSet(String chosenSet) {
		this.chosenSet = chosenSet;
	}


	public Boolean getCheckReferential() {
		return checkReferential;
	}


	public void setCheckReferential(Boolean checkReferential) {
		this.checkReferential = checkReferential;
	}


	public String getSelectedEntities() {
		return selectedEntities;
	}


	public void setSelectedEntities(String selectedEntities) {
		this.selectedEntities = selectedEntities;
	}
	
	
}
