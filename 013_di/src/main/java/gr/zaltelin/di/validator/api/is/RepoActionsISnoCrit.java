/*
 * A variant of the information-service repository actions that fetches with empty criteria and
 * checks verification itself, by requiring the extra field VERIFIED to equal "YES". Adding,
 * activating, editing and single lookups are inherited unchanged. For per-user lists it also
 * accepts a repository whose live OAI-PMH Identify response lists the user among its admin emails.
 */
package gr.zaltelin.di.validator.api.is;

import eu.bratavex.domain.data.Repository;
import eu.bratavex.domain.data.RepositoryInterface;
import eu.bratavex.domain.data.RepositorySearchCriteria;

import gr.zaltelin.di.driver.enabling.ISLookUp;
import gr.zaltelin.di.driver.enabling.ISLookUpException;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import se.kb.oai.pmh.Identification;
import se.kb.oai.pmh.OaiPmhServer;

public class RepoActionsISnoCrit extends RepoActionsIS {

	private static Logger logger = Logger.getLogger(RepoActionsIS.class);

	public RepoActionsISnoCrit() {
		super();
	}

	/**
	 * Both lookups are read in full and filtered here. A lookup failure is logged at debug level
	 * only, and the other source still contributes.
	 */
	public String[] getBaseUrls() throws Exception {

		List<String> userRepositories = new ArrayList<String>();

		ISLookUp<Repository> repIsLookUp =  getRepositoryLookUp();
		RepositorySearchCriteria criteria = new RepositorySearchCriteria();
		List<Repository> rep = new ArrayList<Repository>();
		logger.debug("searching for repositories");
		try {
			logger.debug("RepIsLookUp:" + repIsLookUp);
			rep = repIsLookUp.fetch(criteria);
			logger.debug(rep.size());
			for (Repository r : rep) {
				if (r != null) {
					// A record inserted by addRepo carries VERIFIED "NO" and is skipped until
					// activateRepo sets it to "YES".
					if (r.getExtraFields().get("VERIFIED").equals("YES")) {
						List<RepositoryInterface> interfaces = r.getInterfaces();
						for (RepositoryInterface repInterface : interfaces) {
							if (repInterface.getAccessProtocol().equals("OAI")) {
								// OAI
								logger.debug("add rep: " + repInterface.getAddress());
								userRepositories.add(repInterface.getAddress());
							}
						}
					}
				}
			}
		} catch (ISLookUpException e) {
			logger.debug(e);
		}


		repIsLookUp = getPendingRepositoryLookUp();
		try {
			logger.debug("RepIsLookUp:" + repIsLookUp);
			criteria = new RepositorySearchCriteria();
			rep = repIsLookUp.fetch(criteria);
			logger.debug(rep.size());
			for (Repository r : rep) {
				if (r != null) {
					if (r.getExtraFields().get("VERIFIED").equals("YES")) {
						List<RepositoryInterface> interfaces = r.getInterfaces();
						for (RepositoryInterface repInterface : interfaces) {
							if (repInterface.getAccessProtocol().equals("OAI")) {
								// OAI
								logger.debug("add rep: " + repInterface.getAddress());
								userRepositories.add(repInterface.getAddress());
							}
						}
					}
				}
			}
		} catch (ISLookUpException e) {
			logger.debug(e);
		}


		String[] dummy = new String[0];
		return userRepositories.toArray(dummy);

	}

	/**
	 * Verified repos from the main lookup followed by every pending repo, so that activateRepo finds
	 * the unverified ones. If either fetch fails, the result is null.
	 */
	public Repository[] getRepos() throws Exception {

		// Empty criteria return every record; the verified filter is applied in the loop below.
		RepositorySearchCriteria criteria = new RepositorySearchCriteria();
		List<Repository> userRepositories = new ArrayList<Repository>();

		ISLookUp<Repository> repIsLookUp = getRepositoryLookUp();

		logger.debug("searching for repositories");
		List<Repository> rep;
		try {
			rep = repIsLookUp.fetch(criteria);
		} catch (ISLookUpException e) {
			logger.debug(e);
			return null;
		}

		for (Repository r : rep) {
			if (r != null) {
				if (r.getExtraFields().get("VERIFIED")
						.equals("YES")) {
					userRepositories.add(r);
				}
			}
		}


		//for pending

		ISLookUp<Repository> pendingRepIsLookUp = getPendingRepositoryLookUp();
		logger.debug(pendingRepIsLookUp);
		try {
			criteria = new RepositorySearchCriteria();
			rep = pendingRepIsLookUp.fetch(criteria);
		} catch (ISLookUpException e) {
			logger.debug(e);
			return null;
		}		
		for (Repository r : rep) {
			if (r != null) {
				userRepositories.add(r);
			}
		}


		Repository[] dummy = new Repository[0];
		return userRepositories.toArray(dummy);

	}

	/**
	 * A verified record from either lookup is kept if registeredBy equals user. Otherwise an
	 * Identify request is sent to its OAI address, so each verified repository registered by
	 * someone else costs one network call. A lookup failure returns null.
	 */
	public Repository[] getRepos(String user) throws Exception {

		RepositorySearchCriteria criteria = new RepositorySearchCriteria();
		List<Repository> userRepositories = new ArrayList<Repository>();

		ISLookUp<Repository> repIsLookUp = getRepositoryLookUp();
		logger.debug("searching for repositories");
		List<Repository> rep;
		try {
			rep = repIsLookUp.fetch(criteria);
		} catch (ISLookUpException e) {
			logger.debug(e);
			return null;
		}
		for (Repository r : rep) {
			if (r != null) {
				if (r.getExtraFields().get("VERIFIED")
						.equals("YES")) {
					// first check if we can use the registered by
					if (r.getRegisteredBy().equals(user))
						userRepositories.add(r);
					else {
						// if not then we have to harvest the identify to check admin mails
						OaiPmhServer harvester = new OaiPmhServer(this.getOAIBaseUrl(r));
						// A failed Identify request is caught per repository, so one unreachable
						// repository is only skipped and logged.
						try{
							Identification identify = harvester.identify();
							List<String> adminEmails = identify.getAdminEmails();
							// user is compared by exact string equality with each admin email.
							if (adminEmails.contains(user))
								userRepositories.add(r);
						}catch(Exception e) {
							logger.error("Identify request failed for " + this.getOAIBaseUrl(r), e);
						}
					}
				}
			}
		}

		//for pending

		ISLookUp<Repository> pendingRepIsLookUp = getPendingRepositoryLookUp();
		logger.debug(pendingRepIsLookUp);
		try {
			criteria = new RepositorySearchCriteria();
			rep = pendingRepIsLookUp.fetch(criteria);
		} catch (ISLookUpException e) {
			logger.debug(e);
			return null;
		}		
		for (Repository r : rep) {
			if (r != null) {
				// Pending records must also carry VERIFIED "YES", unlike in getRepos(), which adds
				// every pending record.
				if (r.getExtraFields().get("VERIFIED")
						.equals("YES")) {
					// first check if we can use the registered by
					if (r.getRegisteredBy().equals(user))
						userRepositories.add(r);
					else {
						// if not then we have to harvest the identify to check admin mails
						OaiPmhServer harvester = new OaiPmhServer(this.getOAIBaseUrl(r));
						try{
							Identification identify = harvester.identify();
							List<String> adminEmails = identify.getAdminEmails();
							if (adminEmails.contains(user))
								userRepositories.add(r);
						}catch(Exception e) {
							logger.error("Identify request failed for " + this.getOAIBaseUrl(r), e);
						}
					}
				}
			}
		}



		Repository[] dummy = new Repository[0];
		return userRepositories.toArray(dummy);
	}

	/**
	 * Returns the address of the first interface whose protocol is exactly "OAI", or null if there
	 * is none. Example: interfaces [FTP, OAI a, OAI b] give a.
	 */
	private String getOAIBaseUrl(Repository r) {
		for (RepositoryInterface i: r.getInterfaces()) {
			if (i.getAccessProtocol().equals("OAI"))
				return i.getAddress();
		}

		return null;
	}

}
