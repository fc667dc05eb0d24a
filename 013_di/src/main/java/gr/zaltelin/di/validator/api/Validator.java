/*
 * Declares the operations that the web layer uses, grouped as jobs, rules, rule sets and
 * repositories. Most members report failure as ValidatorException, which only wraps a cause.
 * getRuleSetMap throws plain Exception instead, and a few members declare no checked exception at
 * all. Several signatures chain: the IJob list of getPendingJobs fits restartJobs, the
 * SgParameters of getRule fit getRuleValuePairs, and the String ids of getRuleSetRuleIds fit
 * getAllRulesForPresentationByRuleSet. Jobs are named by String ids, except in
 * getValidationErrors, which takes an int job id and an int rule id.
 */
package gr.zaltelin.di.validator.api;

import gr.zaltelin.di.validatorweb.actions.addjob.Rule;
import gr.zaltelin.di.validatorweb.actions.browsejobs.Job;
import gr.zaltelin.di.validatorweb.actions.browsejobs.Task;
import gr.zaltelin.di.validatorweb.actions.editrule.FieldPair;
import gr.zaltelin.di.validatorweb.actions.rulesets.RuleSet;

import java.util.List;
import java.util.Map;

/**
 * The validator API (bean "validator"): jobs, rules, rule sets, repository probing and the
 * pre-registration validations of a repository.
 */
public interface Validator {

	// jobs

	public void stopJobs() throws ValidatorException;

	public List<IJob> getPendingJobs() throws ValidatorException;

	public void restartJobs(List<IJob> jobs);

	public void startJob(IJob job) throws ValidatorException;

	public IJob addNewJob(SgParameters params, List<Integer> ruleIds) throws ValidatorException;

	/**
	 * Unlike addNewJob, the content and usage variants take the rules as an array of ids plus a
	 * rule-set id, and they return a String instead of the job.
	 */
	public String addOaiContentJob(SgParameters params, Integer[] chosenRuleIds, int chosenSet) throws ValidatorException;

	public String addOaiUsageJob(SgParameters params, Integer[] chosenRuleIds, int chosenSet) throws ValidatorException;

	public List<String> getJobTypes();

	public String[] getJobTypesAsArray();

	public List<String> getValidationErrors(int jobId, int ruleId) throws ValidatorException;

	public List<Job> getJobsOfUser(String user) throws ValidatorException;

	public Job getJob(String jobId) throws ValidatorException;

	public List<Task> getJobTasks(String jobId, Job job) throws ValidatorException;

	/**
	 * Each Entry is one rule of the job: its name, description, weight and id, its successes as
	 * "successes/total" (or "--" when no task finished), and the identifiers of the records it
	 * failed on.
	 */
	public List<Entry> getJobSummary(String jobId) throws ValidatorException;

	// rules

	public List<Rule> getRulesByJobType(String jobType) throws ValidatorException;

	public List<Rule> getRules(String jobType, int rulesetId) throws ValidatorException;

	public String addNewRule(SgParameters params) throws ValidatorException;

	public String addNewRule(String type, String jobType, String[] inputs) throws ValidatorException;

	public String editRule(String ruleId, String type, String jobType, String[] inputs) throws ValidatorException;

	public String deleteRule(String id) throws ValidatorException;

	public SgParameters getRule(String id) throws ValidatorException;

	public List<String> getAllRules() throws ValidatorException;

	public List<String> getAllRuleIds() throws ValidatorException;

	public List<String> getRuleTypes();

	public List<String> getRuleLabels(String type);

	public List<FieldPair> getRuleValuePairs(SgParameters rparams) throws ValidatorException;

	/**
	 * These use the rulesets Rule, written out in full because the imported Rule is the addjob one
	 * that getRulesByJobType and getRules return.
	 */
	public List<gr.zaltelin.di.validatorweb.actions.rulesets.Rule> getAllRulesForPresentation() throws ValidatorException;

	public List<gr.zaltelin.di.validatorweb.actions.rulesets.Rule> getAllRulesForPresentationByRuleSet(List<String> ruleIds) throws ValidatorException;

	// rule sets

	public List<RuleSet> getRuleSets() throws ValidatorException;

	public List<RuleSet> getAllRuleSets() throws ValidatorException;

	public List<RuleSet> getRuleSetIdNames() throws ValidatorException;

	public List<String> getRuleSetRuleIds(int ruleSetId) throws ValidatorException;

	public String getRuleSetName(int setId) throws ValidatorException;

	public Map<String, String> getRuleSetMap() throws Exception;

	public void createRuleSet(String name, String[] chosenRules) throws ValidatorException;

	public void editRuleSet(int setId, String name, String[] chosenRules) throws ValidatorException;

	public void deleteRuleSet(int setId) throws ValidatorException;

	// repositories

	public List<String> getSetsOfRepo(String baseUrl) throws ValidatorException;

	public List<String> listSetNames(String baseUrl) throws ValidatorException;

	/**
	 * No checked exception is declared, so a failed probe can only come back as false or as an
	 * unchecked exception.
	 */
	public boolean identifyRepository(String baseUrl);

	public String preRegistrationValidations(String baseUrl, String officialName, String activationId, String user, List<String> adminEmails) throws ValidatorException;

	public boolean userOverridesRepoRegistration(String user) throws ValidatorException;
}
