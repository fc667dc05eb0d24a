/*
 * Activates a registered repository from an activation id bound from the request. validate adds an
 * action error when the id is null or empty. execute hands the id to the repository API and
 * returns "success" with a confirmation message, or "exception" with a generic error if the call
 * throws.
 */
package gr.zaltelin.di.validatorweb.actions.registration;

import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;

import org.apache.log4j.Logger;

public class ActivateRepo extends BaseValidatorAction {

	private static final long serialVersionUID = 3386464982198806770L;

	private Logger logger = Logger.getLogger(ActivateRepo.class);

	private String activationId;

	public String execute(){
		clearErrorsAndMessages();

		try{
			logger.error("activating repo with activation id "+activationId);
			this.getRepoAPI().activateRepo(this.getActivationId());
		}catch (Exception e) {
			logger.error("error activating repo with activation id "+activationId, e);
			addActionError(getText("generic.error"));
			return "exception";
		}

		addActionMessage(getText("repoRegistration.okActivation"));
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
