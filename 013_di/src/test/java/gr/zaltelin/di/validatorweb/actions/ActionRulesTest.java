/*
 * Drives real action requests through the Struts dispatcher on a Spring context read from
 * actions-test.xml, then checks the result code, the action's errors, the session and the calls
 * that reached the validator. run() fills the mock request, attaches one session map kept for the
 * whole test, and executes. action(), errors() and text() then read the action that proxy last
 * ran. The validator double records every call in the static calls list, which tests that inspect
 * it clear first, and the registration test points the emailer at a local SMTP sink to read the
 * activation mail.
 */
package gr.zaltelin.di.validatorweb.actions;

import gr.zaltelin.di.stubs.smtp.SmtpSink;
import gr.zaltelin.di.validator.api.IUserActions;
import gr.zaltelin.di.validator.api.Validator;
import gr.zaltelin.di.validator.api.ValidatorException;
import gr.zaltelin.di.validatorweb.actions.browsejobs.Job;
import gr.zaltelin.di.validatorweb.configs.Constants;
import gr.zaltelin.di.validatorweb.email.Emailer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.struts2.StrutsSpringTestCase;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import com.opensymphony.xwork2.ActionProxy;
import com.opensymphony.xwork2.ActionSupport;

/**
 * The rules the actions check, run as Struts runs them: the request through struts.xml's interceptors
 * (parameters, validate(), the workflow that answers "input" on errors) to the Spring-built action and
 * its result. Users are those of the user mode openaire (UserActionsIS over the in-process profile
 * service); the validator is a double holding one job of owner@validator.example and recording calls.
 */
public class ActionRulesTest extends StrutsSpringTestCase {

	/**
	 * The validator bean of actions-test.xml: one job, of owner@validator.example, whatever its id; a
	 * content job on http://down.example/oai fails; the calls are recorded. (A factory bean: Spring 3.0 cannot read the parameter names of Java 17 classes.)
	 */
	public static class ValidatorDouble implements FactoryBean<Validator> {
		@Override
		public Validator getObject() {
			// Every Validator method goes through this handler, and methods not listed return
			// null.
			return (Validator) Proxy.newProxyInstance(Validator.class.getClassLoader(), new Class<?>[] { Validator.class },
					(proxy, method, args) -> {
						// Records the name and, when there are arguments, their deep string form,
						// for example "editRuleSet[2, Two rules, [3, 5]]".
						calls.add(method.getName() + (args == null ? "" : Arrays.deepToString(args)));
						switch (method.getName()) {
						case "getJob":
							Job job = new Job();
							job.setId((String) args[0]);
							job.setUser("owner@validator.example");
							return job;
						case "getJobTasks":
							return new ArrayList<Object>();
						case "addOaiContentJob":
							// Only a content job for that address fails, and any other returns
							// null.
							if (args[0].toString().contains("http://down.example/oai"))
								throw new ValidatorException(new Exception("down"));
							return null;
						default:
							return null;
						}
					});
		}

		@Override
		public Class<?> getObjectType() {
			return Validator.class;
		}

		@Override
		public boolean isSingleton() {
			// Spring keeps one proxy, so every bean using the validator shares it.
			return true;
		}
	}

	/**
	 * Static, so it is shared by every test and keeps calls from earlier ones until cleared.
	 */
	static final List<String> calls = new ArrayList<String>();

	/** The context is read as the web application reads its own: from XML alone, no annotation scanning. */
	@Override
	protected void setupBeforeInitDispatcher() throws Exception {
		// Set before the superclass setup so the dispatcher uses this XML-only context, and an
		// existing one is kept.
		if (applicationContext == null)
			applicationContext = new ClassPathXmlApplicationContext("/gr/zaltelin/di/validatorweb/actions/actions-test.xml");
		super.setupBeforeInitDispatcher();
	}

	private ActionProxy proxy;
	/**
	 * One map for the whole test, so a login stored by one run is visible to the next.
	 */
	private final Map<String, Object> session = new HashMap<String, Object>();

	/** Runs the action of uri with the request parameters (name, value, name, value...) in the session. */
	private String run(String uri, String sessionUser, String... params) throws Exception {
		// The mock request is reused between runs, so the previous parameters are removed first.
		request.removeAllParameters();
		// Parameters come in name, value pairs, and a repeated name such as chosenRules adds a
		// second value.
		for (int i = 0; i < params.length; i += 2)
			request.addParameter(params[i], params[i + 1]);
		// With null, the session keeps any user stored earlier.
		if (sessionUser != null)
			session.put(Constants.loggedInField, sessionUser);
		proxy = getActionProxy(uri);
		// The session must be attached before execute() so the interceptors and the action see it.
		proxy.getInvocation().getInvocationContext().setSession(session);
		return proxy.execute();
	}

	private ActionSupport action() {
		return (ActionSupport) proxy.getAction();
	}

	private Collection<String> errors() {
		// Action errors come first, then each field's errors.
		List<String> all = new ArrayList<String>(action().getActionErrors());
		for (List<String> fieldErrors : action().getFieldErrors().values())
			all.addAll(fieldErrors);
		return all;
	}

	private String text(String key) {
		// Reads the message from the action's resource bundle, so expected texts match whatever
		// the bundle says.
		return action().getText(key);
	}

	private IUserActions users() {
		return (IUserActions) applicationContext.getBean("userAPI");
	}

	public void testRegistrationMailsAnActivationLinkAndChecksItsFields() throws Exception {
		// The sink listens on a port it picks, which is handed to the emailer, so the registration
		// mail is caught here.
		SmtpSink sink = new SmtpSink(null);
		((Emailer) applicationContext.getBean("emailer")).setPort(sink.start(0));
		try {
			assertEquals("success", run("/register.action", null, "email", "new.user@validator.example",
					"password", "secret", "repassword", "secret"));
			// Waits up to 10 seconds for the one activation mail.
			String mail = sink.awaitMails(1, 10000).get(0).getMessage();
			Matcher link = Pattern.compile("http://localhost/validator/activateAccount\\.action\\?activationId=([-0-9a-f]+)")
					.matcher(mail);
			assertTrue(mail, link.find());
			assertFalse(users().isUserActivated("new.user@validator.example"));
			// The id taken from the mail's link activates the account.
			assertEquals("success", run("/activateAccount.action", null, "activationId", link.group(1)));
			assertTrue(users().isUserActivated("new.user@validator.example"));
		} finally {
			sink.stop();
		}

		assertEquals("input", run("/register.action", null, "email", "", "password", "", "repassword", ""));
		// An empty email gets both messages, the compulsory-field one first.
		assertEquals(Arrays.asList(text("compulsoryField"), text("notValidEmail")), action().getFieldErrors().get("email"));
		assertEquals(Arrays.asList(text("compulsoryField")), action().getFieldErrors().get("repassword"));
		assertEquals("input", run("/register.action", null, "email", "Someone@", "password", "a", "repassword", "b"));
		assertEquals(Arrays.asList(text("identicalPasswords")), action().getFieldErrors().get("password"));
		assertEquals(Arrays.asList(text("notValidEmail")), action().getFieldErrors().get("email"));
		// The address registered above is now taken.
		assertEquals("input", run("/register.action", null, "email", "new.user@validator.example",
				"password", "b", "repassword", "b"));
		assertEquals(Arrays.asList(text("userAlreadyExists")), action().getFieldErrors().get("email"));
		assertEquals("input", run("/activateAccount.action", null, "activationId", ""));
		assertEquals(Arrays.asList(text("noActivationId")), errors());
	}

	public void testLoginRefusesUnknownInactiveAndWrongPassword() throws Exception {
		// addUser gives back the activation id, used below once the inactive case is checked.
		String activationId = users().addUser("login.user@validator.example", "secret");
		assertEquals("input", run("/login.action", null, "email", "nobody@validator.example", "password", "secret"));
		assertEquals(Arrays.asList(text("login.userNotExists")), errors());
		assertEquals("input", run("/login.action", null, "email", "login.user@validator.example", "password", "secret"));
		assertEquals(Arrays.asList(text("login.notActivated")), errors());
		users().activateUser(activationId);
		assertEquals("input", run("/login.action", null, "email", "login.user@validator.example", "password", "wrong"));
		assertEquals(Arrays.asList(text("login.incorrectCreds")), errors());
		// None of the refused logins puts a user in the session.
		assertNull(session.get(Constants.loggedInField));

		assertEquals("success", run("/login.action", null, "email", "login.user@validator.example", "password", "secret"));
		assertEquals("login.user@validator.example", session.get(Constants.loggedInField));
		// An ordinary user gets no isAdmin entry, and the administrator gets the string "true".
		assertNull(session.get("isAdmin"));
		assertEquals("success", run("/login.action", null, "email", "admin@validator.example", "password", "admin"));
		assertEquals("true", session.get("isAdmin"));
	}

	public void testOnlyTheOwnerAndAdministratorsSeeAJob() throws Exception {
		// The double's job 7 belongs to its owner user, so another user gets input-problem.
		assertEquals("input-problem", run("/prepareJobDetails.action", "other@validator.example", "jobId", "7"));
		assertEquals(Arrays.asList(text("notBelongsToYou")), errors());
		assertEquals("success", run("/prepareJobDetails.action", "owner@validator.example", "jobId", "7"));
		// Under the /jsps namespace, the result is forwarded to the JSP.
		assertEquals("success", run("/jsps/prepareJobDetails.action", "admin@validator.example", "jobId", "7"));
		assertEquals("/jsps/jobDetails.jsp", response.getForwardedUrl());
	}

	public void testARuleSetNeedsARule() throws Exception {
		calls.clear();
		assertEquals("input", run("/createRuleSet.action", "admin@validator.example", "funct", "create", "name", "Empty"));
		assertEquals(Arrays.asList(text("createRuleSets.atLeastOneRule")), errors());
		// Validation stops the create before any validator call.
		assertTrue(calls.isEmpty());
		assertEquals("success", run("/createRuleSet.action", "admin@validator.example", "funct", "edit", "setId", "2",
				"name", "Two rules", "chosenRules", "3", "chosenRules", "5"));
		// Both chosenRules values arrive as one list.
		assertEquals(Arrays.asList("editRuleSet[2, Two rules, [3, 5]]"), calls);
	}

	public void testAFailedJobIsReportedAndTheUsageJobRunsOnThePickedRepository() throws Exception {
		calls.clear();
		assertEquals("error", run("/validateRules.action", "owner@validator.example", "selection", "select",
				"baseUrl", "http://down.example/oai", "baseUrl2", "http://typed.example/oai", "records", "10",
				"contentRules[1]", "true", "usageRules[2]", "true"));
		assertEquals(Arrays.asList(text("generic.error")), errors());
		assertEquals(2, calls.size());
		// Two calls reached the validator, and the second is the usage job on the picked baseUrl,
		// not the typed baseUrl2.
		assertTrue(calls.get(1), calls.get(1).startsWith("addOaiUsageJob") && calls.get(1).contains("base_url=http://down.example/oai"));
	}
}
