/*
 * Logs a user in. Under Struts' standard validation workflow, validate runs first and checks in
 * order that the user exists, is activated and gave the right password. The first failure adds an
 * action error, and then execute does not run. execute only records the user in the session. In
 * LDAP mode the submitted value is a user name, which validate swaps for the matching email.
 */
package gr.zaltelin.di.validatorweb.actions.login;

import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;
import gr.zaltelin.di.validatorweb.configs.Constants;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.interceptor.SessionAware;

public class Login extends BaseValidatorAction implements SessionAware, ServletResponseAware{

	private static final long serialVersionUID = -6021271413570776229L;

	private String email;

	private String password;
	private boolean rememberme;
	private Map<String, Object> session;
	private HttpServletResponse response;

	private transient Logger logger = Logger.getLogger(Login.class);

	public String execute() throws Exception {
		clearErrorsAndMessages();

		logger.debug("in execute");

		// Both keys hold the same email. isAdmin is set only for admins and is not removed here.
		session.put(Constants.loggedInField, getEmail());
		session.put("email", getEmail());

		if(getUserAPI().isAdmin(email))
			session.put("isAdmin","true");

		addActionMessage("Logged-in successfully");
		return SUCCESS;
	}

	public void validate() {
		clearErrors();

		try{
			String username = email;
			// username keeps the submitted value so that each failure branch can restore it into
			// email, and the form then shows what the user typed rather than a lookup result.
			if(isModeLdap()){
				email = getUserAPI().getEmailFromUsername(getEmail());
			}

			if(email == null){
				this.email = username;
				addActionError(getText("login.userNotExists"));
			} else if(!getUserAPI().userExists(getEmail())){
				this.email = username;
				addActionError(getText("login.userNotExists"));
			} else if(!getUserAPI().isUserActivated(getEmail())){
				this.email = username;
				addActionError(getText("login.notActivated"));
			} else if(!getUserAPI().correctCreds(getEmail(), getPassword())){
				this.email = username;
				addActionError(getText("login.incorrectCreds"));
			}

		}
		catch(Exception e){
			logger.error("", e);
			addActionError(e.toString());
		}
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setSession(Map<String, Object> session) {
		this.session = session;
	}

	public void setRememberme(boolean rememberme) {
		this.rememberme = rememberme;
	}

	public boolean isRememberme() {
		return rememberme;
	}

	public void setServletResponse(
			HttpServletResponse response) {

		this.response = response;
	}

	public HttpServletResponse getServletResponse() {
		return response;
	}
}
