package gr.zaltelin.di.validatorweb.actions;

import gr.zaltelin.di.validator.api.IRepoActions;
import gr.zaltelin.di.validator.api.IUserActions;
import gr.zaltelin.di.validator.api.Validator;
import gr.zaltelin.di.validatorweb.email.Emailer;

import com.opensymphony.xwork2.ActionSupport;

/**
 * Base of the validator's Struts actions. The actions are Spring beans; this class holds what they
 * share: the validator API, the user and repository APIs, the mailer, the validator's base URL,
 * its administrator's e-mail and the user mode ("ldap", "openaire" or another mode).
 */
public class BaseValidatorAction extends ActionSupport {

	private static final long serialVersionUID = -3140561826458386743L;

	private transient Validator validator = null;
	private transient IUserActions userAPI = null;
	private transient IRepoActions repoAPI = null;
	private transient Emailer emailer = null;
	private String valBaseUrl = null;
	private String valAdminEmail = null;
	private String userMode = null;

	/**
	 * @return true when users are kept in an LDAP directory, where they also have a user name
	 */
	public boolean isModeLdap() {
		return "ldap".equalsIgnoreCase(userMode);
	}

	/**
	 * @return true when users are kept in the OpenAIRE user service
	 */
	public boolean isModeOpenAIRE() {
		return "openaire".equalsIgnoreCase(userMode);
	}

	public Validator getValidator() {
		return validator;
	}

	public void setValidator(Validator validator) {
		this.validator = validator;
	}

	public IUserActions getUserAPI() {
		return userAPI;
	}

	public void setUserAPI(IUserActions userAPI) {
		this.userAPI = userAPI;
	}

	public IRepoActions getRepoAPI() {
		return repoAPI;
	}

	public void setRepoAPI(IRepoActions repoAPI) {
		this.repoAPI = repoAPI;
	}

	public Emailer getEmailer() {
		return emailer;
	}

	public void setEmailer(Emailer emailer) {
		this.emailer = emailer;
	}

	public String getValBaseUrl() {
		return valBaseUrl;
	}

	public void setValBaseUrl(String valBaseUrl) {
		this.valBaseUrl = valBaseUrl;
	}

	public String getValAdminEmail() {
		return valAdminEmail;
	}

	public void setValAdminEmail(String valAdminEmail) {
		this.valAdminEmail = valAdminEmail;
	}

	public void setUserMode(String userMode) {
		this.userMode = userMode;
	}
}
