package gr.zaltelin.di.validatorweb.actions.registration;

import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;

import java.util.List;

import org.apache.log4j.Logger;

import se.kb.oai.pmh.Identification;
import se.kb.oai.pmh.OaiPmhServer;

/**
 * Action registering a repository by its OAI-PMH base URL. The repository is
 * checked not to be registered already and to list admin e-mails in its
 * Identify response. It is then stored and an email with an activation link
 * is sent to the admin(s) of the repository in order to confirm the
 * registration.
 * 
 *
 */
public class RepoRegistration extends BaseValidatorAction {
	private static final long serialVersionUID = -2684631757874050596L;

	private Logger logger = Logger.getLogger(RepoRegistration.class);
	private String baseUrl;
	private List<String> adminEmails;

	public String execute() {
		clearErrorsAndMessages();
		try {

			String activationId = null;
			activationId = getRepoAPI().addRepo(baseUrl);
			addActionMessage(getText("repoRegistration.successful"));
			getEmailer().sendMail(adminEmails, getText("repoRegistration.mail.subject"), getText("repoRegistration.mail.message") + ": " + getValBaseUrl() + "/activateRepo.action?activationId=" + activationId, false, null);
			return "success";
		}
		catch (Exception e) {
			logger.error("error registering repo " + baseUrl, e);
			addActionError(getText("generic.error"));
			return "exception";
		}

	}

	public void validate() {
		clearErrors();
		// check whether the repo is already in the
		// registry and abort or not
		try {
			if (getRepoAPI().repoExists(baseUrl)) {
				addFieldError("baseUrl", getText("alreadyRepo"));
				return;
			}
		}
		catch (Exception e) {
			addFieldError("baseUrl", getText("uknownError"));
			return;
		}

		OaiPmhServer harvester = new OaiPmhServer(getBaseUrl());
		Identification identify;
		try {
			identify = harvester.identify();
		}
		catch (Exception e) {
			addFieldError("baseUrl", getText("invalidBaseUrl"));
			return;
		}

		// check whether the repo already has a valid
		// OAI-PMH email and abort or not

		adminEmails = identify.getAdminEmails();
		if (adminEmails.size() == 0) {
			addFieldError("baseUrl", getText("noAdminEmail"));
			return;
		}

	}

	// Getter - Setter methods
	/**
	 * Accessor method.
	 * 
	 * @return Returns the baseUrl.
	 */
	public String getBaseUrl() {
		return baseUrl;
	}

	/**
	 * Mutator method.
	 * 
	 * @param baseUrl
	 *            The baseUrl to set.
	 */
	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}
}
