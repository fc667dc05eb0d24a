/*
 * Sets each rule type's success mode and objects through rule(), calls apply() and checks the
 * outcome, then changes one input and checks again. A new FakeRepository with three
 * day-granularity records starts before each test and stops after it, so flag and record changes
 * made in one test do not reach another.
 */
package gr.zaltelin.di.validator.rules;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gr.zaltelin.di.validator.rules.types.CardinalityRule;
import gr.zaltelin.di.validator.rules.types.DateGranularityRule;
import gr.zaltelin.di.validator.rules.types.EmbargoDateRule;
import gr.zaltelin.di.validator.rules.types.FieldExistsRule;
import gr.zaltelin.di.validator.rules.types.IncrementalRecordDeliveryRule;
import gr.zaltelin.di.validator.rules.types.NotConfusedFieldsRule;
import gr.zaltelin.di.validator.rules.types.RegularExpressionRule;
import gr.zaltelin.di.validator.rules.types.ResumptionTokenDurationRule;
import gr.zaltelin.di.validator.rules.types.RetrievableResourceRule;
import gr.zaltelin.di.validator.rules.types.SchemaValidityRule;
import gr.zaltelin.di.validator.rules.types.VocabularyRule;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Each rule type's apply() on objects that pass and on objects that fail. The usage rules and the
 * retrievable resource rule are fed a repository served on 127.0.0.1.
 */
public class RuleApplyTest {

	private FakeRepository repo;

	@Before
	public void startRepository() throws Exception {
		repo = new FakeRepository();
		repo.records.put("oai:repo:1", "2003-05-01");
		repo.records.put("oai:repo:2", "2008-06-15");
		repo.records.put("oai:repo:3", "2012-02-20");
	}

	@After
	public void stopRepository() {
		repo.close();
	}

	/**
	 * Sets the success mode and the values a rule judges, then returns the same rule so a test can
	 * add its own settings.
	 */
	private static <R extends Rule> R rule(R rule, String success, String... objects) {
		rule.setSuccess(success);
		rule.setObjects(Arrays.asList(objects));
		return rule;
	}

	@Test
	public void cardinality() throws Exception {
		CardinalityRule rule = rule(new CardinalityRule(), "a", "x", "y");
		// Two values lie strictly between 1 and 3, while one or three do not.
		rule.setGreaterThan(1);
		rule.setLessThan(3);
		assertTrue(rule.apply());
		rule.setObjects(Arrays.asList("x"));
		assertFalse(rule.apply());
		rule.setObjects(Arrays.asList("x", "y", "z"));
		assertFalse(rule.apply());
	}

	@Test
	public void regularExpression() throws Exception {
		RegularExpressionRule rule = rule(new RegularExpressionRule(), "a", "2010", "1999");
		rule.setRegexp("\\d{4}");
		assertTrue(rule.apply());
		// With "a", one non-matching value fails the rule. With ">0", one matching value is
		// enough.
		rule.setObjects(Arrays.asList("2010", "x2010"));
		assertFalse(rule.apply());
		rule.setSuccess(">0");
		assertTrue(rule.apply());
	}

	@Test
	public void vocabulary() throws Exception {
		VocabularyRule rule = rule(new VocabularyRule(), "a", "Article", "book");
		rule.setWords(new String[] { "article", "book" });
		// The word list is expected to match regardless of case, so "Article" passes against
		// "article".
		assertTrue(rule.apply());
		rule.setObjects(Arrays.asList("article", "poem"));
		assertFalse(rule.apply());
	}

	@Test
	public void notConfusedFields() throws Exception {
		NotConfusedFieldsRule rule = rule(new NotConfusedFieldsRule(), "a", "A title");
		rule.setValuesOfField2(Arrays.asList("A subject"));
		assertTrue(rule.apply());
		rule.setValuesOfField2(Arrays.asList("A subject", "A title"));
		// The second field repeating the first field's value fails.
		assertFalse(rule.apply());
	}

	@Test
	public void schemaValidity() throws Exception {
		String identify = "<Identify><repositoryName>R</repositoryName><baseURL>http://r/oai</baseURL>"
				+ "<protocolVersion>2.0</protocolVersion><adminEmail>a@r.org</adminEmail>"
				+ "<earliestDatestamp>2000-01-01</earliestDatestamp><deletedRecord>no</deletedRecord>"
				+ "<granularity>YYYY-MM-DD</granularity></Identify>";
		String head = "<OAI-PMH xmlns=\"http://www.openarchives.org/OAI/2.0/\">";
		String request = "<request verb=\"Identify\">http://r/oai</request>";
		assertTrue(rule(new SchemaValidityRule(), "a",
				head + "<responseDate>2020-01-01T00:00:00Z</responseDate>" + request + identify + "</OAI-PMH>").apply());
		// the response date is required
		assertFalse(rule(new SchemaValidityRule(), "a", head + request + identify + "</OAI-PMH>").apply());
	}

	@Test
	public void fieldExists() throws Exception {
		assertTrue(rule(new FieldExistsRule(), "a", "Smith, J.").apply());
		// A blank value fails, as does having no value at all.
		assertFalse(rule(new FieldExistsRule(), "a", "Smith, J.", "  ").apply());
		assertFalse(rule(new FieldExistsRule(), "a").apply());
	}

	@Test
	public void embargoDate() throws Exception {
		EmbargoDateRule rule = rule(new EmbargoDateRule(), "a");
		rule.setRights(new String[] { "info:eu-repo/semantics/embargoedAccess" });
		rule.setDates(new String[] { "2010", "info:eu-repo/date/embargoEnd/2012-01-31" });
		// Embargoed access needs an embargoEnd date among the dates, while open access passes
		// without one.
		assertTrue(rule.apply());
		rule.setDates(new String[] { "2010" });
		assertFalse(rule.apply());
		rule.setRights(new String[] { "info:eu-repo/semantics/openAccess" });
		assertTrue(rule.apply());
	}

	@Test
	public void retrievableResource() throws Exception {
		repo.pages.put("/record", new String[] { "text/html", "<html><body><a href=\"/paper.pdf\">full text</a></body></html>" });
		repo.pages.put("/empty", new String[] { "text/html", "<html><body><a href=\"/record\">again</a></body></html>" });
		repo.pages.put("/paper.pdf", new String[] { "application/pdf", "%PDF-1.4" });
		// /record links to the PDF, and depth 1 with the PDF type is expected to find it.
		RetrievableResourceRule rule = rule(new RetrievableResourceRule(), "a", repo.url("/record"));
		rule.setMaxDepth(1);
		rule.setMimeTypes(Arrays.asList("application/pdf"));
		assertTrue(rule.apply());
		rule.setObjects(Arrays.asList(repo.url("/record"), repo.url("/missing")));
		// /missing answers 404, and that one object fails the rule.
		assertFalse(rule.apply());
		rule.setMimeTypes(Arrays.asList("application/msword"));
		rule.setObjects(Arrays.asList(repo.url("/empty")));
		// /empty only links to /record, whose PDF is not an accepted type here.
		assertFalse(rule.apply());
	}

	@Test
	public void incrementalRecordDelivery() throws Exception {
		IncrementalRecordDeliveryRule rule = rule(new IncrementalRecordDeliveryRule(), "a", repo.baseUrl());
		assertTrue(rule.apply());
		// a datestamp later in the day of an until date (2009-01-01) is within the range
		repo.records.put("oai:repo:4", "2009-01-01T12:00:00Z");
		assertTrue(rule.apply());
		// no range holds a record: every answer is noRecordsMatch
		repo.records.clear();
		repo.records.put("oai:repo:5", "2015-03-01");
		assertTrue(rule.apply());
		// With dates ignored, every range lists every record, which is expected to fail.
		repo.honoursDates = false;
		assertFalse(rule.apply());
		// no range answered
		assertFalse(rule(new IncrementalRecordDeliveryRule(), "a", repo.url("/missing")).apply());
	}

	@Test
	public void dateGranularity() throws Exception {
		DateGranularityRule rule = rule(new DateGranularityRule(), "a", repo.baseUrl());
		assertTrue(rule.apply());
		// seconds declared, datestamps and earliest datestamp at seconds granularity
		repo.granularity = "YYYY-MM-DDThh:mm:ssZ";
		repo.earliest = "2000-01-01T00:00:00Z";
		repo.records.replaceAll((id, date) -> date + "T12:00:00Z");
		assertTrue(rule.apply());
		// a datestamp not at the declared granularity
		repo.records.put("oai:repo:4", "2013-01-01");
		// One day-only datestamp among seconds-level ones is enough to fail.
		assertFalse(rule.apply());
		// day declared, yet a seconds from is accepted
		repo.granularity = "YYYY-MM-DD";
		repo.earliest = "2000-01-01";
		repo.records.replaceAll((id, date) -> date.substring(0, 10));
		repo.strictGranularity = false;
		// The server now accepts a seconds-level from although the declared granularity is a day.
		assertFalse(rule.apply());
		repo.strictGranularity = true;
		repo.granularity = "YYYY";
		// A declared granularity of YYYY is expected to fail; the server's strict check does not
		// apply to it.
		assertFalse(rule.apply());
	}

	@Test
	public void resumptionTokenDuration() throws Exception {
		// The rule harvests at each apply(), so each change below shows in the next call. With
		// pageSize 100 above the three records, the first answer has no token.
		ResumptionTokenDurationRule rule = rule(new ResumptionTokenDurationRule(), "a", repo.baseUrl());
		// the whole list in one answer
		assertTrue(rule.apply());
		repo.pageSize = 2;
		// pageSize 2 gives two pages: a token without expirationDate, then the last record.
		assertTrue(rule.apply());
		repo.tokenExpiration = "2024-01-11T10:00:00Z";
		// An expiration one day after the fixed response date passes, while one hour after, below,
		// fails.
		assertTrue(rule.apply());
		repo.tokenExpiration = "2024-01-10T11:00:00Z";
		assertFalse(rule.apply());
		repo.tokenExpiration = null;
		repo.acceptsTokens = false;
		// Every token request now answers badResumptionToken.
		assertFalse(rule.apply());
	}
}
