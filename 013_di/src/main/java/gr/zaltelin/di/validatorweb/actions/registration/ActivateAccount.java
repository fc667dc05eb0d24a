/*
 * Activates a user account from an activation id bound from the request. validate adds an action
 * error when the id is null or empty. execute passes the id to the user API and returns "success"
 * with a confirmation message, or "exception" with a generic error message if the call throws.
 */
package gr.zaltelin.di.validatorweb.actions.registration;

import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;

import org.apache.log4j.Logger;

public class ActivateAccount extends BaseValidatorAction {

	private static final long serialVersionUID = 4680016183168923054L;

	private Logger logger = Logger.getLogger(ActivateAccount.class);

	private String activationId;

	public String execute(){
		clearErrorsAndMessages();

		try{
			logger.error("activating user account with activation id "+activationId);
			this.getUserAPI().activateUser(this.getActivationId());
		}catch (Exception e) {
			logger.error("error activating user account with activation id "+activationId, e);
			addActionError(getText("generic.error"));
			return "exception";
		}

		addActionMessage(getText("registration.okAccountActivation"));
		return "success";
	}

	public void validate(){
		clearErrors();

		if (this.getActivationId() == null || this.getActivationId().length() == 0){
			addActionError(getText("noActivationId"));
		}
	}

	public String getActivationId() {
		return activationId;
	}

	public void setActivationId(String activationId) {
		this.activationId = activationId;
	}

}
