package gr.zaltelin.di.validator.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gr.zaltelin.di.validator.database.DbKit;

import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.datasource.SingleConnectionDataSource;

/**
 * Rules are stored, read, listed and deleted through DbKit, on an in-memory database in MySQL mode
 * with the tables the rule classes use. That database does not read MySQL's backslash escapes, so
 * the texts stored here need none.
 */
public class RuleActionsAPITest {

	private SingleConnectionDataSource dataSource;
	private RuleActionsAPI api;

	@Before
	public void createTables() throws Exception {
		dataSource = new SingleConnectionDataSource("jdbc:h2:mem:rules;MODE=MySQL;DATABASE_TO_LOWER=TRUE", true);
		Statement st = dataSource.getConnection().createStatement();
		st.execute("create table rules (id int auto_increment primary key, name varchar(200), description varchar(1000),"
				+ " type varchar(100), mandatory tinyint, success varchar(20), weight int, provider_information varchar(500),"
				+ " visible tinyint default 1, job_type varchar(100))");
		st.execute("create table cardinality_rule (Rules_id int, less_than int, greater_than int)");
		st.close();
		DbKit dbkit = new DbKit();
		dbkit.setDatasource(dataSource);
		api = new RuleActionsAPI();
		api.setDbkit(dbkit);
	}

	@After
	public void dropDatabase() {
		dataSource.destroy();
	}

	private static SgParameters cardinalityRule(String lessThan, String weight) {
		SgParameters params = new SgParameters();
		params.addParam("name", "At most two titles");
		params.addParam("description", "Titles of a record");
		params.addParam("type", "CardinalityRule");
		params.addParam("mandatory", "true");
		params.addParam("job_type", "OAI Content Validation");
		params.addParam("provider_information", "title");
		params.addParam("weight", weight);
		params.addParam("less_than", lessThan);
		return params;
	}

	private static SgParameters id(String id) {
		SgParameters params = new SgParameters();
		params.addParam("id", id);
		return params;
	}

	@Test
	public void ruleIsStoredReadListedAndDeleted() throws Exception {
		Integer[] newId = new Integer[1];
		assertNull(api.addNewRule(cardinalityRule("3", "2"), newId));

		SgParameters rule = api.getRule(id(newId[0] + ". At most two titles"));
		assertEquals("At most two titles", rule.getParamByName("name"));
		assertEquals("1", rule.getParamByName("mandatory"));
		assertEquals("a", rule.getParamByName("success"));
		assertEquals("2", rule.getParamByName("weight"));
		assertEquals("3", rule.getParamByName("less_than"));
		assertNull(rule.getParamByName("greater_than"));
		assertEquals(1, api.getAllRulesByJobType("OAI Content Validation").size());
		assertTrue(api.getAllRulesByJobType("OAI Usage Validation").isEmpty());

		assertNull(api.deleteRule(id(newId[0] + "")));
		assertTrue(api.getAllRules().isEmpty());
		assertEquals("0", api.getRule(id(newId[0] + "")).getParamByName("visible"));
		assertEquals("generic.error", api.deleteRule(id("99")));
	}

	@Test
	public void invalidRuleIsRefusedAndNotStored() throws Exception {
		SgParameters unknown = cardinalityRule("3", "2");
		unknown.addParam("type", "NoSuchRule");
		assertEquals("rules.type.error.message2", api.addNewRule(unknown));
		assertEquals("rules.weight.error.message1", api.addNewRule(cardinalityRule("3", "heavy")));
		assertEquals("cardinality_rule.less_than.error.message2", api.addNewRule(cardinalityRule(null, "2")));
		assertTrue(api.getAllRules().isEmpty());
	}
}
