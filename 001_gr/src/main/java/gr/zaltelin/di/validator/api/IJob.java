/*
 * Runnable validation job handler that is configured entirely through setters before it is run:
 * the JPPF client, database kit, parameters, rule ids and rule objects, job info, provider,
 * emailer, base URL, mode, admin email and user. JobActionsAPI.addNewJob sets job, provider,
 * params, rule ids, rules and user. JobActionsAPI.restartJob sets only job, provider, params and
 * rule ids.
 */
package gr.zaltelin.di.validator.api;

import gr.zaltelin.di.validator.database.DbKit;
import gr.zaltelin.di.validator.jobs.JobInfo;
import gr.zaltelin.di.validator.jobs.JobListener;
import gr.zaltelin.di.validator.providers.GenericProvider;
import gr.zaltelin.di.validator.rules.Rule;
import gr.zaltelin.di.validatorweb.email.Emailer;

import java.util.List;

import org.jppf.client.JPPFClient;

public interface IJob extends Runnable {
	public void addListener(JobListener listener);

	public JPPFClient getJppfClient();

	public void setJppfClient(JPPFClient jppfClient);

	public DbKit getDbkit();

	public void setDbkit(DbKit dbkit);

	public SgParameters getParams();

	public void setParams(SgParameters params);

	public List<Integer> getRuleIds();

	public void setRuleIds(List<Integer> ruleIds);

	public JobInfo getJob();

	public void setJob(JobInfo job);

	public GenericProvider getProvider();

	public void setProvider(GenericProvider provider);

	public Emailer getEmailer();

	public void setEmailer(Emailer emailer);

	public String getBaseUrl();

	public void setBaseUrl(String baseUrl);

	public String getMode();

	public void setMode(String mode);

	public String getAdminEmail();

	public void setAdminEmail(String adminEmail);

	public void setRules(List<Rule> rules);

	public List<Rule> getRules();

	public void setUser(String user);

	public String getUser();
}
