/*
 * Emails a feedback message from the logged-in user to the validator administrator. reason becomes
 * the subject, and message becomes the body, prefixed with the user name taken from the session
 * under Constants.loggedInField.
 */
package gr.zaltelin.di.validatorweb.actions.feedback;

import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;
import gr.zaltelin.di.validatorweb.configs.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.struts2.interceptor.SessionAware;

public class SendFeedback extends BaseValidatorAction implements SessionAware{

	private static final long serialVersionUID = -4610293868659763433L;

	private String reason;
	private String message;
	private Map<String, Object> session;
	
	public String execute() throws Exception{
		clearErrorsAndMessages();

		List<String> recipients = new ArrayList<String>();
		recipients.add(getValAdminEmail());

		// The local variable shadows the field, so this.message is the text the user typed. For
		// user1 typing "Hello", the body is "The following message was sent from user1", a blank
		// line, then "Hello".
		String message = "The following message was sent from " + (String) session.get(Constants.loggedInField) + "\n\n" + this.message ;
		String subject  = reason;

		// Exceptions from sendMail are not caught here, so the success message is added only after
		// sendMail returns.
		getEmailer().sendMail(recipients, subject, message, false, null);
		addActionMessage(getText("feedback.success"));

		return SUCCESS;
	}

	public void setSession(Map<String, Object> session) {
		this.session = session;
	}


	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
