/*
 * Service contract for the validator: creating, editing and looking up rules and rule sets,
 * submitting content, usage and Cris jobs, querying submitted jobs with their tasks, summaries and
 * errors, and managing jobs that await registration. ValidatorRestore drives part of it after a
 * restart. It resubmits jobs through submitContentJob and submitUsageJob, and for registration
 * requests it reads a JobForRegistration by activation id before calling
 * preRegistrationValidations. Every method declares OpenAIREValidatorException except restore and
 * convertRuleIdsListToRuleDList.
 */
package gr.zaltelin.di.validator.api;

import gr.zaltelin.di.validator.api.listeners.OpenAIREValidatorRegistrationListener;
import gr.zaltelin.di.validator.dao.jobs.Entry;
import gr.zaltelin.di.validator.dao.jobs.JobForRegistration;
import gr.zaltelin.di.validator.dao.jobs.JobSubmitted;
import gr.zaltelin.di.validator.dao.rules.RulePair;
import gr.zaltelin.di.validator.dao.rules.RuleSet;
import gr.zaltelin.di.validator.dao.rules.RuleStored;
import gr.zaltelin.di.validator.dao.tasks.TaskStored;
import gr.zaltelin.di.validatorweb.actions.admin.rules.FieldPair;
import gr.zaltelin.di.validatorweb.actions.admin.rulesets.RuleS;
import gr.zaltelin.di.validatorweb.actions.compTest.RuleD;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public interface OpenAIREValidator
{
	public List<RuleStored> getAllRulesByJobType(String jobType) throws OpenAIREValidatorException;
	
	/**
	 * ValidatorRestore builds the properties with keys such as BASEURL, metadataPrefix, TIMEOUT,
	 * DELAY, RETRY_DELAY, RETRY_EFFORTS, records, set and guidelines, passes the job's group-by
	 * XPath as postfix and gives a null listener.
	 */
	public JobSubmitted submitContentJob(Properties properties, Set<Integer> rulesIds, String user, String postfix, OpenAIREValidatorRegistrationListener listener)
			throws OpenAIREValidatorException;

	/**
	 * ValidatorRestore passes the same connection keys as for a content job but without
	 * metadataPrefix, records and set, and also gives a null listener; there is no postfix.
	 */
	public JobSubmitted submitUsageJob(Properties properties, Set<Integer> rulesIds, String user, OpenAIREValidatorRegistrationListener listener)
			throws OpenAIREValidatorException;

	public String deleteRule(String rulePrefix) throws OpenAIREValidatorException;

	public String addNewRule(String rulename, String ruledesc, String ruletype, String[] values) throws OpenAIREValidatorException;

	public List<String> getConstantRuleTypes() throws OpenAIREValidatorException;

	public String[] getJobTypesAsArray() throws OpenAIREValidatorException;

	public String editRule(String ruleId, String rulename, String ruledesc, String ruletype, String[] values) throws OpenAIREValidatorException;

	public List<FieldPair> getRuleValuePairs(String ruleId) throws OpenAIREValidatorException;

	public Properties getRuleProperties(String ruleId) throws OpenAIREValidatorException;

	public Map<String, List<JobSubmitted>> getJobsOfUser(String user) throws OpenAIREValidatorException;
	
	public List<RuleS> getAllRulesForPresentationByJobType(String jobType) throws OpenAIREValidatorException;
	
	public List<RuleS> getAllRulesForPresentationByJobTypeByRuleSet(List<String> ruleIds, String jobType) throws OpenAIREValidatorException;
	
	public List<RuleD> getRulesForJobValidationByJobType(String jobType) throws OpenAIREValidatorException;

	/**
	 * Takes a numeric rule-set id, whereas getAllRulesForPresentationByJobTypeByRuleSet takes an
	 * explicit list of rule ids.
	 */
	public List<RuleD> getRulesForJobValidationByJobTypeByRuleSet(int id, String jobType) throws OpenAIREValidatorException;

	public Serializable getRuleClassInstanceByType(String ruleType, Properties properties, int buffersize) throws OpenAIREValidatorException;
	
	public List<RulePair> getAllRulesToRulePair() throws OpenAIREValidatorException;

	public List<String> getAllRuleIdsByJobType(String jobType) throws OpenAIREValidatorException;

	/**
	 * Declares no checked exception, so an implementation cannot report failure through
	 * OpenAIREValidatorException here.
	 */
	public List<RuleD> convertRuleIdsListToRuleDList(List<String> ruleIds);

	/**
	 * Identifies the job by int, while getJobSubmitted, getJobTasks, getJobSummary and
	 * getFilteredScore take the job id as a String.
	 */
	public List<String> getValidationErrors(int jobId, int pageNumber) throws OpenAIREValidatorException;

	public boolean userOverridesRepoRegistration(String owner) throws OpenAIREValidatorException;

	public JobSubmitted getJobSubmitted(String jobId) throws OpenAIREValidatorException;

	public List<TaskStored> getJobTasks(String jobId, JobSubmitted job) throws OpenAIREValidatorException;

	public List<Entry> getJobSummary(String jobId, String filter) throws OpenAIREValidatorException;
	
	public void deleteOldJobs(String user, String jobtype) throws OpenAIREValidatorException;

	/**
	 * Overloaded by getRuleSetsMap(String user) further down; this form takes no user argument.
	 */
	public Map<String, String> getRuleSetsMap() throws OpenAIREValidatorException;
	
	public RuleStored getRule(String ruleid) throws OpenAIREValidatorException;

    /**
     * Has no throws clause, so OpenAIREValidatorException cannot escape it.
     */
    void restore();

	void createRuleSet(String name, String description, String jobType, String groupParam, String groupByXpath, String[] values, String[] labels) throws OpenAIREValidatorException;

	void editRuleSet(int id, String name, String description, String jobType, String guidelines, String groupByParameters, String[] ruleIds, String[] labels) throws OpenAIREValidatorException;

	void deleteRuleSet(int ruleSetId) throws OpenAIREValidatorException;

	List<String> getRuleLabels(String jobType) throws OpenAIREValidatorException;

    List<String> getDistinctGroupByValues(String jobType) throws OpenAIREValidatorException;

	String getRuleSetName(int ruleSetId) throws OpenAIREValidatorException;

    RuleSet getRuleSet(int ruleSetId) throws OpenAIREValidatorException;
	
    List<RuleSet> getRuleSets() throws OpenAIREValidatorException;

	List<String> getRuleSetRuleIdsByJobType(int ruleSetId, String jobType) throws OpenAIREValidatorException;

	String getFilteredScore(String jobId, String selectedRuleSet) throws OpenAIREValidatorException;

	/**
	 * ValidatorRestore calls this only with a non-null JobForRegistration obtained from
	 * getJobForRegistration.
	 */
	void preRegistrationValidations(JobForRegistration jobForRegistration) throws OpenAIREValidatorException;

	/**
	 * The get and delete operations below look the stored job up by activation id rather than by
	 * the object passed here.
	 */
	void storeJobForRegistration(JobForRegistration jobForRegistration) throws OpenAIREValidatorException;

	/**
	 * ValidatorRestore treats a null result as a wrong activation id or an already registered
	 * repository and skips validation.
	 */
	JobForRegistration getJobForRegistration(String activationId) throws OpenAIREValidatorException;

	void deleteJobForRegistration(String activationId) throws OpenAIREValidatorException;

	/**
	 * ValidatorRestore does its own cleanup of uncompleted jobs through JobSubmittedDAO and does
	 * not call this.
	 */
	void cleanUncompletedJobs() throws OpenAIREValidatorException;

	Map<String, Set<Integer>> prepareCrisJobs(Set<Integer> rules, Boolean isAdmin, String user) throws OpenAIREValidatorException;

	Map<String, String> getRuleSetsMap(String user) throws OpenAIREValidatorException;

	Boolean isRepoAdmin(String user) throws OpenAIREValidatorException;

	void submitContentJobForCris(Properties pros, Set<Integer> rules, String datasourceId, Boolean forceTestRun, String user, OpenAIREValidatorRegistrationListener listener) throws OpenAIREValidatorException;
}
