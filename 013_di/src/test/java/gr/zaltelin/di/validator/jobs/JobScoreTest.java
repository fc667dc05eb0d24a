/*
 * Runs a whole Job in this JVM over two records and two weighted rules, with doubles for storage,
 * records and mail, then checks each task's outcome and the stored score. One JPPFClient serves
 * every test of the class. StoredJob keeps what would be stored, DatesProvider lists the records
 * and gives each rule its record's date, and NoMail drops the finish mail.
 */
package gr.zaltelin.di.validator.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import gr.zaltelin.di.validator.api.JobActionsAPI;
import gr.zaltelin.di.validator.jobs.types.OAIUsageJob;
import gr.zaltelin.di.validator.providers.GenericProvider;
import gr.zaltelin.di.validator.rules.Rule;
import gr.zaltelin.di.validator.rules.types.CardinalityRule;
import gr.zaltelin.di.validator.rules.types.RegularExpressionRule;
import gr.zaltelin.di.validatorweb.email.Emailer;

import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.jppf.client.JPPFClient;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A job runs its rules on every record through JPPF tasks (run in this JVM) and scores the
 * outcomes by the rules' weights.
 */
public class JobScoreTest {

	/**
	 * Created once before the tests and closed once after them, even when a test fails.
	 */
	private static JPPFClient client;

	@BeforeClass
	public static void startClient() {
		client = new JPPFClient();
	}

	@AfterClass
	public static void closeClient() {
		client.close();
	}

	/** keeps what the job stores instead of writing it to the database */
	static class StoredJob extends JobActionsAPI {
		/**
		 * Stays -1 if the job never reports finishing.
		 */
		double score = -1;
		/**
		 * Set to the stack trace text only if the job reports an error.
		 */
		String error = null;
		/**
		 * Sorted, so the asserted string does not depend on the order in which tasks finish.
		 */
		TreeSet<String> tasks = new TreeSet<String>();

		@Override
		public void setJobToWorkingStatus(int id) {
		}

		/**
		 * Synchronized because tasks may report at the same time and a TreeSet is not thread-safe.
		 * An entry reads like "oai:repo:2 rule 1: 0".
		 */
		@Override
		public synchronized void storeTaskParts(int ruleId, String dateStarted, int successful, String errorInfo,
				String dateEnded, String validationObject, int jobId) {
			tasks.add(validationObject + " rule " + ruleId + ": " + successful);
		}

		@Override
		public void updateJobProgress(int done, int total, int jobId) {
		}

		@Override
		public void setJobToFinishedStatus(double score, String timeJobEnded, int jobId) {
			this.score = score;
		}

		@Override
		public void setJobStatusToError(Writer writer, int jobId) {
			error = writer.toString();
		}
	}

	/** gives each record its date as the one value of every rule */
	static class DatesProvider extends GenericProvider {
		private static final long serialVersionUID = 1L;
		/**
		 * Insertion-ordered, so records are listed in the order a test puts them.
		 */
		Map<String, String> dates = new LinkedHashMap<String, String>();

		@Override
		public List<String> getValidationObjects(JobInfo info) {
			return new ArrayList<String>(dates.keySet());
		}

		@Override
		public void initRules(String validationObject, List<Rule> rules, JobInfo info, Object other) {
			// Every rule gets a one-element list, so each record is judged on its date alone.
			for (Rule rule : rules)
				rule.setObjects(Arrays.asList(dates.get(validationObject)));
		}
	}

	static class NoMail extends Emailer {
		@Override
		public void sendMail(List<String> to, String subject, String body, boolean special, List<String> extra) {
		}
	}

	@Test
	public void scoreWeighsEachRuleOutcome() {
		RegularExpressionRule year = new RegularExpressionRule();
		year.setId(1);
		// Weight 3: "2010" is four digits and passes, while "n.d." fails.
		year.setWeight(3);
		year.setSuccess("a");
		year.setRegexp("\\d{4}");
		CardinalityRule one = new CardinalityRule();
		one.setId(2);
		// Weight 1: one value lies between 0 and 2 exclusive, so it passes for both records.
		one.setWeight(1);
		one.setSuccess("a");
		one.setGreaterThan(0);
		one.setLessThan(2);

		DatesProvider provider = new DatesProvider();
		provider.dates.put("oai:repo:1", "2010");
		provider.dates.put("oai:repo:2", "n.d.");
		StoredJob stored = new StoredJob();
		OAIUsageJob info = new OAIUsageJob();
		info.setId(7);

		Job job = new Job();
		job.setJppfClient(client);
		job.setJobActionsAPI(stored);
		job.setEmailer(new NoMail());
		job.setMode("standalone");
		job.setUser("user@mail.example");
		job.setJob(info);
		job.setProvider(provider);
		job.setRules(Arrays.<Rule>asList(year, one));
		// Local execution hands the tasks their rules uncopied (nodes get serialized copies), so
		// the tasks of one bundle would share them: one task a bundle.
		job.setBUNDLE_SIZE(1);
		job.run();

		assertNull(stored.error);
		assertEquals("[oai:repo:1 rule 1: 1, oai:repo:1 rule 2: 1, oai:repo:2 rule 1: 0, oai:repo:2 rule 2: 1]",
				stored.tasks.toString());
		// (3 + 1 + 0 + 1) / (3 + 1 + 3 + 1) = 62.5 %, rounded
		assertEquals(63.0, stored.score, 0);
		// The score is also expected on the JobInfo itself, not only through the finished-status
		// call.
		assertEquals(63.0, info.getScore(), 0);
	}
}
