/*
 * validate rejects a null or empty activationId before execute runs; execute then looks the job up
 * and runs preRegistrationValidations on it, while a missing job or any thrown exception leads to
 * the exception result with an action error.
 */
package gr.zaltelin.di.validatorweb.actions.registration.dnet;

import gr.zaltelin.di.validator.dao.jobs.JobForRegistration;
import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;

import org.apache.log4j.Logger;

/**
 * Starts validation of a registered repository by looking up its job via the activation id and
 * submitting it.
 */
public class ActivateRepo extends BaseValidatorAction {

	private static final long serialVersionUID = 3386464982198806770L;
	private Logger logger = Logger.getLogger(ActivateRepo.class);

	private String activationId;
	
	public String execute() {
		// Clears messages as well as errors so leftovers from earlier are not shown alongside this
		// result.
		clearErrorsAndMessages();
        try {
			logger.debug("activating repo with activation id " + activationId);
        	JobForRegistration jobForReg = getOpenAIREValidator().getJobForRegistration(activationId);
        	// A null job covers both an unknown id and an already registered repository, which
        	// share one error.
        	if(jobForReg != null) {
        		getOpenAIREValidator().preRegistrationValidations(jobForReg);
        		addActionMessage(getText("repoRegistration.validationStarted"));
        		return SUCCESS;
        	}
        	else {
        		addActionError(getText("Activation-Id is wrong or Repository is already registered."));
    			return "exception";
        	}
        }
        catch (Exception exception) {
        	logger.error("error activating repo with activation id " + activationId, exception);
            addActionError(getText("generic.error"));
            reportException(exception);
            return "exception";
        }
	}

	/**
	 * Only an action error is added here; execute itself does not check the id again.
	 */
	public void validate(){
		clearErrors();
		if(getActivationId() == null || getActivationId().length() == 0) {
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
