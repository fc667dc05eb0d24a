/*
 * Declares the validator service contract, covering rule sets, single rules, job submission and
 * inspection, and jobs held for repository registration. Rule sets are addressed by an int id,
 * while rules, jobs and registrations use String ids. Every method except restore and
 * convertRuleIdsListToRuleDList declares OpenAIREValidatorException, so callers handle failure
 * through that one checked type. ValidatorRestore drives a resubmission path through it. It calls
 * submitContentJob or submitUsageJob for compatibility tests, and for registration requests it
 * calls getJobForRegistration followed by preRegistrationValidations.
 */
package gr.zaltelin.di.validator.api;

import gr.zaltelin.di.validator.api.listeners.OpenAIREValidatorRegistrationListener;
import gr.zaltelin.di.validator.dao.Entry;
import gr.zaltelin.di.validator.dao.JobForRegistration;
import gr.zaltelin.di.validator.dao.JobSubmitted;
import gr.zaltelin.di.validator.dao.RulePair;
import gr.zaltelin.di.validator.dao.RuleSet;
import gr.zaltelin.di.validator.dao.RuleStored;
import gr.zaltelin.di.validator.dao.TaskStored;
import gr.zaltelin.di.validatorweb.actions.admin.rules.FieldPair;
import gr.zaltelin.di.validatorweb.actions.admin.rulesets.RuleS;
import gr.zaltelin.di.validatorweb.actions.compTest.RuleD;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public interface OpenAIREValidator {

    public void createRuleSet(String name, String desc, String rulesetType, String guidelines, String user,
                              String[] rules, String[] groupByColumns) throws OpenAIREValidatorException;

    /**
     * This takes the same arguments as createRuleSet plus the int id that getRuleSet,
     * getRuleSetName and deleteRuleSet also use.
     */
    public void editRuleSet(int id, String name, String desc, String rulesetType, String guidelines, String user,
                            String[] rules, String[] groupByColumns) throws OpenAIREValidatorException;

    public void deleteRuleSet(int id) throws OpenAIREValidatorException;


    public String getRuleSetName(int id) throws OpenAIREValidatorException;

    public RuleSet getRuleSet(int id) throws OpenAIREValidatorException;

    public List<RuleSet> getRuleSets() throws OpenAIREValidatorException;

    public List<String> getRuleSetRuleIdsByJobType(int ruleSetId, String jobType) throws OpenAIREValidatorException;


    public List<RuleS> getAllRulesForPresentationByJobType(String jobType) throws OpenAIREValidatorException;


    public List<RuleS> getAllRulesForPresentationByJobTypeByRuleSet(List<String> ruleIds, String jobType) throws OpenAIREValidatorException;

    public List<RuleD> getRulesForJobValidationByJobType(String jobType) throws OpenAIREValidatorException;

    public List<RuleD> getRulesForJobValidationByJobTypeByRuleSet(int ruleSetId, String jobType) throws OpenAIREValidatorException;

    public List<RuleStored> getAllRulesByJobType(String jobType) throws OpenAIREValidatorException;

    public List<RulePair> getAllRulesToRulePair() throws OpenAIREValidatorException;

    /**
     * ValidatorRestore passes parameters keyed BASEURL, metadataPrefix, TIMEOUT, DELAY,
     * RETRY_DELAY, RETRY_EFFORTS, records, set and guidelines. It also passes a null listener, so
     * implementations receive null here.
     */
    public JobSubmitted submitContentJob(Properties parameters, Set<Integer> ruleSets, String jobUser, String groupBy_xpath, OpenAIREValidatorRegistrationListener listener) throws OpenAIREValidatorException;

    /**
     * Unlike submitContentJob this takes no groupBy_xpath. ValidatorRestore's usage parameters
     * also leave out metadataPrefix, records and set.
     */
    public JobSubmitted submitUsageJob(Properties parameters, Set<Integer> ruleSets, String jobUser, OpenAIREValidatorRegistrationListener listener) throws OpenAIREValidatorException;

    public Map<String, List<JobSubmitted>> getJobsOfUser(String user) throws OpenAIREValidatorException;

    public String addNewRule(String ruleType, String ruleString, String ruleDescription, String[] ruleParameters) throws OpenAIREValidatorException;

    public String editRule(String ruleId, String ruleType, String ruleString, String ruleDescription, String[] ruleParameters) throws OpenAIREValidatorException;

    public List<FieldPair> getRuleValuePairs(String ruleId) throws OpenAIREValidatorException;

    public Properties getRuleProperties(String ruleId) throws OpenAIREValidatorException;

    public String deleteRule(String ruleId) throws OpenAIREValidatorException;

    public List<String> getConstantRuleTypes() throws OpenAIREValidatorException;

    public String[] getJobTypesAsArray() throws OpenAIREValidatorException;

    public List<String> getRuleLabels(String ruleId) throws OpenAIREValidatorException;

    public Serializable getRuleClassInstanceByType(String ruleIdentifier, Properties properties, int List) throws OpenAIREValidatorException;

    public List<String> getAllRuleIdsByJobType(String jobType) throws OpenAIREValidatorException;


    /**
     * Unlike its neighbours this declares no checked exception, so an implementation cannot report
     * failure here through OpenAIREValidatorException.
     */
    public List<RuleD> convertRuleIdsListToRuleDList(List<String> rules);

    public List<String> getValidationErrors(int rule_id, int task_id) throws OpenAIREValidatorException;

    public boolean userOverridesRepoRegistration(String user) throws OpenAIREValidatorException;

    public JobSubmitted getJobSubmitted(String jobId) throws OpenAIREValidatorException;

    public List<TaskStored> getJobTasks(String user, JobSubmitted job) throws OpenAIREValidatorException;

    public List<Entry> getJobSummary(String jobId, String user) throws OpenAIREValidatorException;

    public void deleteOldJobs(String jobType, String name) throws OpenAIREValidatorException;

    /**
     * There is a no-argument form and a per-user overload further down. Both return a
     * String-to-String map.
     */
    public Map<String, String> getRuleSetsMap() throws OpenAIREValidatorException;

    public RuleStored getRule(String ruleId) throws OpenAIREValidatorException;

    public void restore();

    /**
     * The same groupBy_xpath string is accepted by submitContentJob and by getFilteredScore, which
     * pairs it with a job id.
     */
    public List<String> getDistinctGroupByValues(String groupBy_xpath) throws OpenAIREValidatorException;

    public String getFilteredScore(String jobId, String groupBy_xpath) throws OpenAIREValidatorException;

    /**
     * The registration-job methods share JobForRegistration keyed by activation id:
     * storeJobForRegistration saves one, getJobForRegistration fetches it and
     * deleteJobForRegistration removes it. ValidatorRestore treats a null from
     * getJobForRegistration as a wrong id or an already registered repository and then skips
     * validation.
     */
    public void preRegistrationValidations(JobForRegistration jobForReg) throws OpenAIREValidatorException;

    public void storeJobForRegistration(JobForRegistration jobForReg) throws OpenAIREValidatorException;

    public JobForRegistration getJobForRegistration(String activationId) throws OpenAIREValidatorException;

    public void deleteJobForRegistration(String activationID) throws OpenAIREValidatorException;

    public void cleanUncompletedJobs() throws OpenAIREValidatorException;

    public Map<String, Set<Integer>> prepareCrisJobs(Set<Integer> rules, Boolean isAdmin) throws OpenAIREValidatorException;

    public Map<String, String> getRuleSetsMap(String user) throws OpenAIREValidatorException;

    public Boolean isRepoAdmin(String user) throws OpenAIREValidatorException;
}
