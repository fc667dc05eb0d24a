/*
 * Keeps repository records in an information service through two lookups, main and pending, and
 * one registry that writes. addRepo inserts an unverified record tagged with a random activation
 * id, and activateRepo later finds that id through getRepos and marks the record verified. Read
 * methods query the main lookup first and then the pending lookup, and merge the results in that
 * order. The lookups and the registry are injected through the setters and must be set before any
 * other method runs.
 */
package gr.zaltelin.di.validator.api.is;

import eu.bratavex.domain.data.Repository;
import eu.bratavex.domain.data.RepositoryInterface;
import eu.bratavex.domain.data.RepositorySearchCriteria;

import gr.zaltelin.di.driver.enabling.ISLookUp;
import gr.zaltelin.di.driver.enabling.ISLookUpException;
import gr.zaltelin.di.driver.enabling.ISRegistry;
import gr.zaltelin.di.validator.api.IRepoActions;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.log4j.Logger;

public class RepoActionsIS implements IRepoActions {

	private static Logger logger = Logger.getLogger(RepoActionsIS.class);

	/**
	 * Queried first by every read method.
	 */
	private ISLookUp<Repository> repositoryLookUp = null;
	
	/**
	 * Queried after the main lookup; getRepo falls back to it only when the main lookup finds
	 * nothing.
	 */
	private ISLookUp<Repository> pendingRepositoryLookUp = null;
	
	/**
	 * Handles inserts, saves and deletes; reads never go through it.
	 */
	private ISRegistry<Repository> repositoryRegistry = null;

	/**
	 * repo must be a Repository. The returned id is the value activateRepo later expects.
	 */
	public String addRepo(Object repo) throws Exception {

		Repository repository = (Repository) repo;
		logger.debug("adding repo " + repository.getOfficialName() + " to IS. Verification will be needed");
		repository.getExtraFields().put("VERIFIED", "NO");
		
		// A random UUID, so ids from separate calls are not expected to collide.
		String activationId = UUID.randomUUID().toString();
		repository.getExtraFields().put("ACTID", activationId);
		
		// make the registration to the IS
		getRepositoryRegistry().insertForValidation(repository);
		return activationId;

	}

	@Override
	public void activateRepo(String activationId) throws Exception {
		logger.debug("activating repo with actId " + activationId);
		Repository[] repos = this.getRepos();
		// getRepos returns null when either of its fetches fails.
		if (repos == null)
			throw new Exception("could not fetch repos from IS to activate repo with actId " + activationId);
		for (Repository repository : repos) {
			String actid = repository.getExtraFields().get("ACTID");
			if (actid != null && actid.equals(activationId)) {
				logger.debug("activating repo " + repository.getOfficialName());
				repository.getExtraFields().put("VERIFIED", "YES");
				repository.getExtraFields().remove("ACTID");
				getRepositoryRegistry().save(repository);
				return;
			}
		}
	}

	/**
	 * Gathers the OAI addresses of verified repositories from both lookups, using the same
	 * criteria for each. A failed lookup is only logged, so the other source still contributes.
	 * Duplicate addresses are kept.
	 */
	public String[] getBaseUrls() throws Exception {
		logger.debug("getting all repo baseurls from IS");
		List<String> userRepositories = new ArrayList<String>();

		ISLookUp<Repository> repIsLookUp =  getRepositoryLookUp();
		RepositorySearchCriteria criteria = new RepositorySearchCriteria();
		criteria.setVerified(true);
		List<Repository> rep = new ArrayList<Repository>();
		try {
			rep = repIsLookUp.fetch(criteria);
			for (Repository r : rep) {
				if (r != null) {
					List<RepositoryInterface> interfaces = r.getInterfaces();
					for (RepositoryInterface repInterface : interfaces) {
						// The match is exact and case-sensitive, so a protocol such as "oai" is
						// skipped.
						if (repInterface.getAccessProtocol().equals("OAI")) {
							// OAI
							userRepositories.add(repInterface.getAddress());
						}
					}
				}
			}
		} catch (ISLookUpException e) {
			logger.error("error getting all repo baseurls from IS", e);
		}

		
		// for pending
		repIsLookUp =  getPendingRepositoryLookUp();
		try {
			rep = repIsLookUp.fetch(criteria);
			for (Repository r : rep) {
				if (r != null) {
					List<RepositoryInterface> interfaces = r.getInterfaces();
					for (RepositoryInterface repInterface : interfaces) {
						if (repInterface.getAccessProtocol().equals("OAI")) {
							// OAI
							userRepositories.add(repInterface.getAddress());
						}
					}
				}
			}
		} catch (ISLookUpException e) {
			logger.error("error getting all repo baseurls from IS from pending", e);
		}
		
		// The zero-length array only gives toArray the element type; with no matches the result is
		// an empty array.
		String[] dummy = new String[0];
		return userRepositories.toArray(dummy);

	}

	/**
	 * Verified records come from the main lookup; the pending lookup is queried with empty
	 * criteria, so it has no verified filter. A failure in either fetch returns null and drops any
	 * records already gathered.
	 */
	public Repository[] getRepos() throws Exception {
		logger.debug("getting all repos from IS");
		RepositorySearchCriteria criteria = new RepositorySearchCriteria();
		List<Repository> userRepositories = new ArrayList<Repository>();

		ISLookUp<Repository> repIsLookUp = getRepositoryLookUp();
		criteria.setVerified(true);
		List<Repository> rep;
		try {
			rep = repIsLookUp.fetch(criteria);
		} catch (ISLookUpException e) {
			logger.error("error fetching repos from IS", e);
			return null;
		}
		for (Repository r : rep) {
			if (r != null) {
				userRepositories.add(r);					
			}
		}
		
		ISLookUp<Repository> pendingRepIsLookUp = getPendingRepositoryLookUp();
		try {
			// A fresh, empty criteria object, unlike the verified one used above.
			RepositorySearchCriteria criteria2 = new RepositorySearchCriteria();						
			rep = pendingRepIsLookUp.fetch(criteria2);
		} catch (ISLookUpException e) {
			logger.error("error fetching repos from IS from pending", e);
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
	 * name must be a String holding the current official name; the official name itself can be
	 * replaced by updated's value. Fields not copied below, such as the extra fields, keep their
	 * stored values.
	 */
	public void editRepo(Object name, Repository updated) throws Exception {
		
		String officialName = (String) name;
		logger.debug("editing repo " + officialName);
		
		Repository existing = getRepo(officialName);
		existing.setTypology(updated.getTypology());
		existing.setOfficialName(updated.getOfficialName());
		existing.setEnglishName(updated.getEnglishName());
		existing.setDescription(updated.getDescription());
		existing.setIconUrl(updated.getIconUrl());
		existing.setCountry(updated.getCountry());
		existing.setLongtitude(updated.getLongtitude());
		existing.setLatitude(updated.getLatitude());
		existing.setTimezone(updated.getTimezone());
		existing.setEntryUrl(updated.getEntryUrl());
		existing.setRepositoryInstitution(updated.getRepositoryInstitution());
		existing.setAdministratorName(updated.getAdministratorName());
		existing.setAdministratorEmail(updated.getAdministratorEmail());
		existing.setAdminEmail(updated.getAdminEmail());
		existing.setAdministratorContactInfo(updated.getAdministratorContactInfo());
		existing.setInterfaces(updated.getInterfaces());
		
		getRepositoryRegistry().save(existing);
		
	}

	/**
	 * The pending lookup is consulted only when the main lookup finds nothing. With several
	 * matches, the first is returned. Lookup exceptions propagate here, whereas getRepos catches
	 * them and returns null.
	 */
	public Repository getRepo(String officialName) throws Exception {
		logger.debug("getting repo " + officialName);
		RepositorySearchCriteria criteria = new RepositorySearchCriteria();
		criteria.setOfficialName(officialName);
		List<Repository> repos = getRepositoryLookUp().fetch(criteria);
		if (repos.size() == 0)
			repos = getPendingRepositoryLookUp().fetch(criteria);
		if (repos.size() == 0)
			return null;
		return repos.get(0);	
	}

	/**
	 * Both lookups get the same verified and registeredBy criteria, unlike getRepos(), which
	 * queries the pending lookup unfiltered.
	 */
	public Repository[] getRepos(String user) throws Exception {
		logger.debug("getting repos registered by user " + user);
		RepositorySearchCriteria criteria = new RepositorySearchCriteria();
		List<Repository> userRepositories = new ArrayList<Repository>();

		ISLookUp<Repository> repIsLookUp = getRepositoryLookUp();
		criteria.setVerified(true);
		criteria.setRegisteredBy(user);
		List<Repository> rep;
		try {
			rep = repIsLookUp.fetch(criteria);
		} catch (ISLookUpException e) {
			logger.error("",e);
			return null;
		}
		
		for (Repository r : rep) {
			if (r != null) {
				userRepositories.add(r);					
			}
		}
		
		ISLookUp<Repository> pendingRepIsLookUp = getPendingRepositoryLookUp();
		try {
			rep = pendingRepIsLookUp.fetch(criteria);
		} catch (ISLookUpException e) {
			logger.error("",e);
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

	@Override
	public boolean repoExists(String identifier) throws Exception {
		logger.debug("checking if repo " + identifier + " already exists in the IS");
		if (getRepo(identifier) == null)
			return false;
		else
			return true;
	}

	@Override
	public void deleteRepo(String officialName) throws Exception {
		getRepositoryRegistry().delete(getRepo(officialName));
	}

	public ISLookUp<Repository> getRepositoryLookUp() {
		return repositoryLookUp;
	}

	public void setRepositoryLookUp(ISLookUp<Repository> repositoryLookUp) {
		this.repositoryLookUp = repositoryLookUp;
	}

	public ISLookUp<Repository> getPendingRepositoryLookUp() {
		return pendingRepositoryLookUp;
	}

	public void setPendingRepositoryLookUp(
			ISLookUp<Repository> pendingRepositoryLookUp) {
		this.pendingRepositoryLookUp = pendingRepositoryLookUp;
	}

	public ISRegistry<Repository> getRepositoryRegistry() {
		return repositoryRegistry;
	}

	public void setRepositoryRegistry(ISRegistry<Repository> repositoryRegistry) {
		this.repositoryRegistry = repositoryRegistry;
	}
	
}
