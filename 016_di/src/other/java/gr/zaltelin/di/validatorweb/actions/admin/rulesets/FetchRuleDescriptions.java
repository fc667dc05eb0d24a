/*
 * Action that lists the content and usage rules of one rule set, or of all rules, for a
 * description page. ruleSetId is parsed to an int. An unparsable id, or one for which the
 * validator returns no set name, falls back to -1, meaning every rule under the name All. The ids
 * of each job type are converted to RuleD lists, and ruleSetDescription is built as a text key
 * from the set name. Any validator failure is logged, reported, and yields exception.
 */
package gr.zaltelin.di.validatorweb.actions.admin.rulesets;

import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;
import gr.zaltelin.di.validatorweb.actions.compTest.RuleD;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class FetchRuleDescriptions extends BaseValidatorAction {
	
	private static final long serialVersionUID = -2095636309367991598L;

	private List<RuleD> rulesContent;
	
	private List<RuleD> rulesUsage;
	
	private String ruleSetDescription;
	
	private String ruleSetId;
	
	private static final Logger logger = Logger.getLogger(FetchRuleDescriptions.class);
	
	@Override
	public String execute(){
		clearErrorsAndMessages();
		String ruleSetName=null;
		List<String> ruleIdsContent = new ArrayList<String>();
		List<String> ruleIdsUsage = new ArrayList<String>();
		int id;
		try{
			id = Integer.parseInt(ruleSetId);
		}catch(NumberFormatException nfe){
			// A null or non-numeric ruleSetId, such as abc, lands here, since Integer.parseInt
			// throws NumberFormatException for null as well.
			id=-1; 
		}
		
		try{
			// The name is looked up even for -1. A null answer is what turns a numeric id with no
			// matching set into the All case.
			ruleSetName = getOpenAIREValidator().getRuleSetName(id);
			if(ruleSetName==null)
				id=-1;
			if(id==-1){
				ruleSetName = "All";
				ruleIdsContent = getOpenAIREValidator().getAllRuleIdsByJobType("content");
				ruleIdsUsage = getOpenAIREValidator().getAllRuleIdsByJobType("usage");
			}else{
				ruleSetName = getOpenAIREValidator().getRuleSetName(id);
				ruleIdsContent = getOpenAIREValidator().getRuleSetRuleIdsByJobType(id,"content");
				ruleIdsUsage = getOpenAIREValidator().getRuleSetRuleIdsByJobType(id,"usage");
			}
			rulesContent = getOpenAIREValidator().convertRuleIdsListToRuleDList(ruleIdsContent);
			rulesUsage = getOpenAIREValidator().convertRuleIdsListToRuleDList(ruleIdsUsage);
			// For example, the all-rules case gives the key ruleSetInfo.All.
			ruleSetDescription = "ruleSetInfo." + ruleSetName;
			logger.debug("ruleset descr " + ruleSetDescription);
			logger.debug("rulesContent" + rulesContent.size());
			logger.debug("rulesUsage" + rulesUsage.size());
			return "success";
		}catch(Exception e){
			logger.error("Error fetching rule descriptions",e);
			addActionError(getText("generic.error"));
			reportException(e);
			return "exception";
		}
	}

	public List<RuleD> getRulesContent() {
		return rulesContent;
	}

	public void setRulesContent(List<RuleD> rulesContent) {
		this.rulesContent = rulesContent;
	}

	public List<RuleD> getRulesUsage() {
		return rulesUsage;
	}

	public void setRulesUsage(List<RuleD> rulesUsage) {
		this.rulesUsage = rulesUsage;
	}
		
	public void setRuleSetDescription(String ruleSetDescription) {
		this.ruleSetDescription = ruleSetDescription;
	}
	
	public String getRuleSetDescription() {
		return ruleSetDescription;
	}

	public String getRuleSetId() {
		return ruleSetId;
	}

	public void setRuleSetId(String ruleSetId) {
		this.ruleSetId = ruleSetId;
	}


}
