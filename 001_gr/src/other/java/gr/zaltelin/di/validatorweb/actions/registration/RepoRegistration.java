/*
 * Registers a repository from its OAI-PMH base URL alone. validate rejects a URL that is already
 * registered, one whose Identify request fails, or one whose Identify response lists no admin
 * emails, and keeps those emails. execute then adds the repository by base URL and mails the
 * activation link to the collected admin emails, so it relies on validate having run first.
 */
package gr.zaltelin.di.validatorweb.actions.registration;

import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;

import java.util.List;

import se.kb.oai.pmh.Identification;
import se.kb.oai.pmh.OaiPmhServer;

public class RepoRegistration extends BaseValidatorAction {
	private static final long serialVersionUID = -2684631757874050596L;
	private String baseUrl;
	private List<String> adminEmails;

	public String getBaseUrl() {
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	@Override
	public String execute() throws Exception {
		clearErrorsAndMessages();
		String activationId = null;
		activationId = getRepoAPI().addRepo(baseUrl);

		addActionMessage(getText("repoRegistration.successful"));
		getEmailer().sendMail(adminEmails, getText("repoRegistration.mail.subject"),
				getText("repoRegistration.mail.message") + ": " + getValBaseUrl()
						+ "/jsps/activateRepo.action?activationId=" + activationId, false, null);

		return SUCCESS;
	}

	@Override
	public void validate() {
		clearErrors();

		try {
			// Every validation error is attached to the baseUrl field, and each one ends
			// validation immediately.
			if (getRepoAPI().repoExists(baseUrl)) {
				addFieldError("baseUrl", getText("alreadyRepo"));
				return;
			}
		} catch (Exception e) {
			addFieldError("baseUrl", getText("uknownError"));
			return;
		}

		OaiPmhServer harvester = new OaiPmhServer(getBaseUrl());
		Identification identify = null;
		try {
			identify = harvester.identify();
		} catch (Exception e) {
			addFieldError("baseUrl", getText("invalidBaseUrl"));
			return;
		}

		adminEmails = identify.getAdminEmails();
		if (adminEmails.size() == 0) {
			addFieldError("baseUrl", getText("noAdminEmail"));
			return;
		}

	}

}
