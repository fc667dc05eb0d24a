/*
 * Drives the shared Validator end to end. Class setup starts a local OAI-PMH repository and an
 * SMTP sink, points the mail port property at the sink and only then gets the validator. Each test
 * submits work under a fresh user address, then polls the admin's job list until the job finishes
 * and the sink until the mail arrives. Helpers read job summaries through the API and read or
 * update tables directly over JDBC. The rule tests create, edit and delete rules and rule sets and
 * find them again by name.
 */
package gr.zaltelin.di.validator.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gr.zaltelin.di.stubs.oaipmh.OaiPmhRepository;
import gr.zaltelin.di.stubs.smtp.SmtpSink;
import gr.zaltelin.di.validator.api.standalone.APIStandalone;
import gr.zaltelin.di.validator.constants.FieldNames;
import gr.zaltelin.di.validatorweb.actions.browsejobs.Job;
import gr.zaltelin.di.validatorweb.actions.rulesets.RuleSet;

import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Validator of APIStandalone's context on the validator's MariaDB database (sql/validator.sql, loaded by
 * .ci/run; settings of validator.properties): validations against the OAI-PMH stand-in, whose mails reach
 * the SMTP sink, and the rules and rule sets.
 */
public class ValidatorApiTest {

	/** in the settings' repoRegistrationOverride: sees every job */
	private static final String ADMIN = "validator.admin@localhost";
	/**
	 * Job type text shared by the content jobs and by the rules created below.
	 */
	private static final String CONTENT = "OAI Content Validation";

	private static OaiPmhRepository repository;
	private static SmtpSink sink;
	private static String baseUrl;
	private static Validator validator;

	@BeforeClass
	public static void start() throws Exception {
		repository = new OaiPmhRepository();
		// start(0) returns the repository's base URL, which every job here uses unless a test adds
		// another.
		baseUrl = repository.start(0);
		sink = new SmtpSink(Files.createTempDirectory("mail").toFile());
		// Set before getValidator is called so that its settings can take up the port the sink
		// bound; start(0) returns that port.
		System.setProperty("services.validator.mail.port", String.valueOf(sink.start(0)));
		validator = APIStandalone.getValidator();
	}

	@AfterClass
	public static void stop() throws Exception {
		repository.stop();
		sink.stop();
	}

	/**
	 * Appends System.nanoTime, e.g. content.123456789@localhost, so tests do not pick up each
	 * other's jobs or jobs from earlier runs.
	 */
	private static String user(String name) {
		return name + "." + System.nanoTime() + "@localhost";
	}

	/**
	 * With records null, neither a record count nor the random flag is added, which is how the
	 * usage job is built.
	 */
	private static SgParameters job(String type, String user, String records) {
		SgParameters params = new SgParameters();
		params.addParam(FieldNames.JOB_GENERAL_USER, user);
		params.addParam(FieldNames.JOB_GENERAL_TYPE, type);
		params.addParam(FieldNames.JOB_OAICONTENT_BASEURL, baseUrl);
		if (records != null) {
			// The count is paired with random=false, so the records taken are the first ones in
			// order, as the expected summaries assume.
			params.addParam(FieldNames.JOB_OAICONTENT_RECORDS, records);
			params.addParam(FieldNames.JOB_OAICONTENT_RANDOM, "false");
		}
		return params;
	}

	/** waits for the job of the user to finish */
	private static Job finished(String user) throws Exception {
		// Asks as ADMIN so the job is found whoever submitted it; up to 600 rounds of 100 ms,
		// about a minute, then an AssertionError.
		for (int i = 0; i < 600; i++) {
			for (Job job : validator.getJobsOfUser(ADMIN))
				if (job.getUser().equals(user) && job.getStatus().equals("finished"))
					return job;
			Thread.sleep(100);
		}
		throw new AssertionError("the job of " + user + " did not finish");
	}

	/** waits for a mail to the user that holds the texts */
	private static boolean mailed(String user, String... texts) throws Exception {
		// Up to 100 rounds of 100 ms, about ten seconds; returns false rather than throwing, so
		// callers assert on the result.
		for (int i = 0; i < 100; i++) {
			for (SmtpSink.Mail mail : sink.getMails()) {
				// A mail matches only if the user is a recipient and every text occurs in the
				// message; with no texts, any mail to the user matches.
				boolean all = mail.getRecipients().contains(user);
				for (String text : texts)
					all &= mail.getMessage().contains(text);
				if (all)
					return true;
			}
			Thread.sleep(100);
		}
		return false;
	}

	/** rule id to the successes of its tasks, e.g. "3/4" */
	private static Map<Integer, String> summary(Job job) throws Exception {
		// TreeMap orders rule ids ascending, so toString gives a stable string such as {1=4/4,
		// 2=3/4} to compare against.
		Map<Integer, String> ret = new TreeMap<Integer, String>();
		for (Entry entry : validator.getJobSummary(job.getId()))
			ret.put(entry.getRuleId(), entry.getSuccesses());
		return ret;
	}

	/**
	 * Runs one SQL statement on the validator database: text starting with lowercase "update" is
	 * executed and yields an empty list; any other text is a query whose first column is collected
	 * as strings.
	 */
	private static List<String> column(String sql) throws Exception {
		List<String> values = new ArrayList<String>();
		try (Connection conn = DriverManager.getConnection("jdbc:mysql://localhost:3306/validator", "validator", "validator");
				Statement st = conn.createStatement()) {
			if (sql.startsWith("update"))
				st.executeUpdate(sql);
			else
				for (ResultSet rs = st.executeQuery(sql); rs.next();)
					values.add(rs.getString(1));
		}
		return values;
	}

	@Test
	public void contentJobOfARuleSet() throws Exception {
		String user = user("content");
		// No explicit rules (null) and 1 as the last argument; the assertions below expect the
		// rule set Guidelines to be used.
		validator.addOaiContentJob(job(CONTENT, user, "4"), null, 1);
		Job job = finished(user);

		// the first 4 records that are not deleted, by the 10 content rules of the set "Guidelines"
		assertEquals("Guidelines", job.getRuleset());
		// Tasks are records times rules: 4 records by 10 rules gives 40.
		assertEquals(40, validator.getJobTasks(job.getId(), job).size());
		// record 2 has two dates, one of them no date; record 5 is of a type outside the vocabulary;
		// record 3 links to no PDF file
		assertEquals("{1=4/4, 2=3/4, 3=3/4, 4=4/4, 5=3/4, 6=4/4, 7=4/4, 8=3/4, 9=4/4, 10=4/4}", summary(job).toString());
		// weights 3,1,2,1,2,1,1,1,1,1 a record: (56 - 1 - 2 - 2 - 1) / 56
		assertEquals(89.0, Double.parseDouble(job.getScore()), 0);
		// The duration must be filled in for a finished job, not left as "--".
		assertFalse(job.getDuration().equals("--"));
		// a user who is no administrator: the jobs submitted with that e-mail only
		List<Job> own = validator.getJobsOfUser(user);
		// Asked as the plain user, exactly one job comes back, the one just run, since the address
		// is new.
		assertEquals(1, own.size());
		assertEquals(job.getId(), own.get(0).getId());

		// The closing mail must reach the submitter and carry a summary link with this job's id.
		assertTrue(mailed(user, "Subject: Validation has finished", "prepareSummary.action?jobId=" + job.getId()));
	}

	@Test
	public void usageJobOfARuleSet() throws Exception {
		String user = user("usage");
		// Usage job without a record count, so job() adds neither records nor the random flag.
		validator.addOaiUsageJob(job("OAI Usage Validation", user, null), null, 1);
		Job job = finished(user);

		// one task a rule: the verbs' rules on their answers, the special ones on the first task
		assertEquals("{11=1/1, 12=1/1, 13=1/1, 14=1/1, 15=1/1, 16=1/1, 17=1/1, 18=1/1}", summary(job).toString());
		// Read from the tasks table: the usage tasks' record identifiers are the verb requests
		// themselves, in sorted order.
		assertEquals(Arrays.asList("verb=Identify", "verb=ListSets"),
				column("select distinct record_identifier from tasks where job_id=" + job.getId() + " order by 1"));
		// Every rule passed, so the score is 100.
		assertEquals(100.0, Double.parseDouble(job.getScore()), 0);
	}

	@Test
	public void unfinishedJobIsSuspendedAndRestartedNotAFailedOne() throws Exception {
		// a repository that does not answer: the job ends with its error and the administrator's report
		String failing = user("failing");
		SgParameters params = job(CONTENT, failing, "2");
		// Adds a second base URL pointing at port 1 of the loopback address; the ConnectException
		// check below shows this later value is the one used.
		params.addParam(FieldNames.JOB_OAICONTENT_BASEURL, "http://127.0.0.1:1/oai");
		// Rule 1 is given as an id here, with 0 as the last argument instead of 1.
		validator.addOaiContentJob(params, new Integer[] { 1 }, 0);
		// A failed job still reaches the status finished, so finished() can wait for it.
		String failed = finished(failing).getId();
		// The stored error must name ConnectException; the id filter keeps older failed jobs out.
		assertEquals(Arrays.asList(failed), column("select id from jobs where error_information like '%ConnectException%' and id=" + failed));
		// ADMIN must get the bug report that names this job.
		assertTrue(mailed(ADMIN, "Subject: Automatic Bug Report", "Job " + failed + " finished unsuccessfully"));

		String user = user("restart");
		validator.addOaiContentJob(job(CONTENT, user, "2"), new Integer[] { 1, 3 }, 0);
		String id = finished(user).getId();
		// Forces the finished job back to working, so stopJobs treats it as unfinished.
		column("update jobs set status='working' where id=" + id);

		// As asserted next, stopJobs puts working jobs into suspendedjobs, and getPendingJobs
		// empties that table, deletes the job's tasks and returns handlers to rerun it.
		validator.stopJobs();
		assertTrue(column("select id from suspendedjobs").contains(id));
		List<IJob> pending = validator.getPendingJobs();
		assertTrue(column("select id from suspendedjobs").isEmpty());
		assertTrue(column("select id from tasks where job_id=" + id).isEmpty());
		List<String> ids = new ArrayList<String>();
		for (IJob handler : pending)
			ids.add(handler.getJob().getId() + "");
		// Only this job is pending; the failed one above had the status finished, not working.
		assertEquals(Arrays.asList(id), ids);

		// The job runs again with its tasks gone, and finished() waits for it to reach finished
		// again.
		validator.restartJobs(pending);
		Job job = finished(user);
		// records 1 and 2, by the title (weight 3) and date format (weight 2) rules
		assertEquals("{1=2/2, 3=1/2}", summary(job).toString());
		// Per record the title rule weighs 3 and the date rule 2, so 2 records weigh 10; one date
		// failure loses 2, giving 8/10, that is 80.
		assertEquals(80.0, Double.parseDouble(job.getScore()), 0);
	}

	/**
	 * Entries of getAllRules read "id. name": returns the text before the first dot of the entry
	 * ending in ". name", or null when none does.
	 */
	private static String ruleId(String name) throws Exception {
		for (String rule : validator.getAllRules())
			if (rule.endsWith(". " + name))
				return rule.substring(0, rule.indexOf('.'));
		return null;
	}

	@Test
	public void rulesAndRuleSetsAreCreatedEditedAndDeleted() throws Exception {
		// nanoTime makes the name unique, so ruleId finds only this run's rule.
		String name = "Few subjects " + System.nanoTime();
		// name, description, mandatory, success, weight, provider information, less than, greater than
		assertNull(validator.addNewRule("CardinalityRule", CONTENT,
				new String[] { name, "At most three subjects", "true", "", "2", "dc:subject", "4", "0" }));
		String id = ruleId(name);
		SgParameters rule = validator.getRule(id);
		// Values are stored converted: "true" comes back as 1, and the empty success value as a.
		assertEquals("1", rule.getParamByName("mandatory"));
		assertEquals("a", rule.getParamByName("success"));
		assertEquals("4", rule.getParamByName("less_than"));
		// getRuleValuePairs gives the fields in input order; values() prints nulls as empty.
		assertEquals("[" + name + ", At most three subjects, 1, a, 2, dc:subject, 4, 0]", values(rule).toString());

		// The set's rule ids are strings: the existing rule 1 and the new rule.
		validator.createRuleSet("Subjects " + name, new String[] { "1", id });
		RuleSet set = set("Subjects " + name);
		assertEquals(Arrays.asList("1", id), set.getRuleIds());

		// Editing returns null on success and, as the next lines show, stores the rule under a new
		// id and hides the old one.
		assertNull(validator.editRule(id, "CardinalityRule", CONTENT,
				new String[] { name, "At most two subjects", "false", "", "1", "dc:subject", "3", "0" }));
		String edited = ruleId(name);
		assertEquals("0", validator.getRule(id).getParamByName("visible"));
		assertEquals("[" + name + ", At most two subjects, 0, a, 1, dc:subject, 3, 0]", values(validator.getRule(edited)).toString());
		// The set now refers to the new id in place of the old one.
		assertEquals(Arrays.asList("1", edited), set("Subjects " + name).getRuleIds());

		// Renames the set and replaces its rules with the edited rule alone.
		validator.editRuleSet(set.getId(), "Subject " + name, new String[] { edited });
		assertEquals(Arrays.asList(edited), set("Subject " + name).getRuleIds());
		validator.deleteRuleSet(set.getId());
		// set() returns null once no set has the name.
		assertNull(set("Subject " + name));

		// Deleting hides the rule: it leaves getAllRules, but getRule still returns it with
		// visible 0.
		assertNull(validator.deleteRule(edited));
		assertNull(ruleId(name));
		assertEquals("0", validator.getRule(edited).getParamByName("visible"));
	}

	@Test
	public void invalidRulesAreRefusedAndNotStored() throws Exception {
		String name = "Refused " + System.nanoTime();
		// Each invalid input returns a message key instead of null: a non-numeric weight, a
		// non-numeric less-than bound, an unknown job type.
		assertEquals("rules.weight.error.message1", validator.addNewRule("CardinalityRule", CONTENT,
				new String[] { name, "", "true", "", "heavy", "dc:title", "2", "0" }));
		assertEquals("cardinality_rule.less_than.error.message1", validator.addNewRule("CardinalityRule", CONTENT,
				new String[] { name, "", "true", "", "1", "dc:title", "two", "0" }));
		assertEquals("rules.job_type.error.message1", validator.addNewRule("CardinalityRule", "OAI Other Validation",
				new String[] { name, "", "true", "", "1", "dc:title", "2", "0" }));
		// Built by hand with only a name and an unknown type, to use the SgParameters form of
		// addNewRule.
		SgParameters unknown = new SgParameters();
		unknown.addParam(FieldNames.RULE_NAME, name);
		unknown.addParam(FieldNames.RULE_TYPE, "NoSuchRule");
		assertEquals("rules.type.error.message2", validator.addNewRule(unknown));
		// None of the refused rules was stored under the name.
		assertNull(ruleId(name));
	}

	private static List<String> values(SgParameters rule) throws Exception {
		List<String> values = new ArrayList<String>();
		for (gr.zaltelin.di.validatorweb.actions.editrule.FieldPair pair : validator.getRuleValuePairs(rule))
			values.add(pair.getFieldValue() == null ? "" : pair.getFieldValue());
		return values;
	}

	private static RuleSet set(String name) throws Exception {
		// Linear search by exact name; null when no set has it.
		for (RuleSet set : validator.getRuleSets())
			if (set.getName().equals(name))
				return set;
		return null;
	}
}
