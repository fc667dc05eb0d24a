/*
 * Lets the logged-in user view and change their first name, last name and institution. Both
 * actions read the user id from the session map under Constants.loggedInField, so setSession must
 * be called first. execute pre-fills the three fields from the stored profile, but only in LDAP or
 * OpenAIRE mode. edit sends the current field values to the user API. Either action returns
 * "exception" with a generic error when the API call throws.
 */
package gr.zaltelin.di.validatorweb.actions.registration;

import gr.zaltelin.di.validator.api.user.UserProfileIS;
import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;
import gr.zaltelin.di.validatorweb.configs.Constants;

import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.struts2.interceptor.SessionAware;

public class EditUser extends BaseValidatorAction implements
		SessionAware {

	private static final long serialVersionUID = -362061491263257713L;

	private Logger logger = Logger.getLogger(EditUser.class);

	private String fname, lname, inst;

	private Map<String, Object> session;

	public String getFname() {
		return fname;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}

	public String getLname() {
		return lname;
	}

	public void setLname(String lname) {
		this.lname = lname;
	}

	public String getInst() {
		return inst;
	}

	public void setInst(String inst) {
		this.inst = inst;
	}

	public String execute() {
		clearErrorsAndMessages();

		try{
			logger.debug("getting for edit user "+(String)session.get(Constants.loggedInField));

			// In any other mode the fields keep whatever values the request bound to them.
			if (isModeLdap() || isModeOpenAIRE()) {
				// The cast expects a UserProfileIS; any other returned type throws
				// ClassCastException, which the catch below reports as a generic error.
				UserProfileIS profile = (UserProfileIS) this.getUserAPI().getUser((String)session.get(Constants.loggedInField));

				this.fname = profile.getFname();
				this.lname = profile.getLname();
				this.inst = profile.getInstitution();
			}
		}catch (Exception e) {
			logger.error("error getting for edit user "+(String)session.get(Constants.loggedInField), e);
			addActionError(getText("generic.error"));
			return "exception";
		}

		return "success";
	}

	public String edit(){
		clearErrorsAndMessages();

		try{
			logger.debug("editing user "+(String)session.get(Constants.loggedInField));
			// The three fields are sent exactly as the request bound them, including nulls or
			// empty strings.
			this.getUserAPI().editUser((String)session.get(Constants.loggedInField), this.fname, this.lname, this.inst);
		}catch (Exception e) {
			logger.error("error editing user "+(String)session.get(Constants.loggedInField), e);
			addActionError(getText("generic.error"));
			return "exception";
		}

		addActionMessage(getText("editUser.success"));
		return "success";
	}

	@Override
	public void setSession(Map<String, Object> session) {
		this.session = session;
	}

}
