/*
 * Builds the list of repository official names shown to the logged-in user, whose id comes from
 * the session map. Admins, and users the validator lets override repo registration, get the names
 * of all repositories from getRepos(). Everyone else gets only getRepos(userId). Any exception
 * yields "exception" with a generic error.
 */
package gr.zaltelin.di.validatorweb.actions.registration;

import eu.bratavex.domain.data.Repository;

import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;
import gr.zaltelin.di.validatorweb.configs.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.struts2.interceptor.SessionAware;

public class PopulateRepoList extends BaseValidatorAction implements
		SessionAware {

	private static final long serialVersionUID = 3327145724583253360L;

	private Logger logger = Logger.getLogger(PopulateRepoList.class);

	private Map<String, Object> session;

	private List<String> officialNames;

	public String execute() {
		clearErrorsAndMessages();

		try{
			logger.debug("populating repo list");

			// A fresh list on each call, so names never carry over between requests. On failure it
			// may hold only the names added before the exception.
			officialNames = new ArrayList<String>();

			// isAdmin is checked first; by || short-circuit, the override check runs only for
			// non-admins.
			if (this.getUserAPI().isAdmin((String)session.get(Constants.loggedInField)) || this.getValidator().userOverridesRepoRegistration((String)session.get(Constants.loggedInField))){
				for (Repository r : this.getRepoAPI().getRepos()){
					officialNames.add(r.getOfficialName());
				}
			}else{
				// Names are kept in the order the repository API returns them, with no
				// de-duplication.
				for (Repository r : this.getRepoAPI().getRepos((String)session.get(Constants.loggedInField))){
					officialNames.add(r.getOfficialName());
				}
			}
		}catch (Exception e) {
			logger.error("error populating repo list", e);
			addActionError(getText("generic.error"));
			return "exception";
		}

		return "success";
	}

	@Override
	public void setSession(Map<String, Object> session) {
		this.session = session;
	}

	public List<String> getOfficialNames() {
		return officialNames;
	}

	public void setOfficialNames(List<String> officialNames) {
		this.officialNames = officialNames;
	}

}
