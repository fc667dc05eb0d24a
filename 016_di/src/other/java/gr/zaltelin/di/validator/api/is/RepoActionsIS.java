/*
 * Registers, verifies, lists, edits and deletes repositories in an information system through two
 * injected lookups, one for the main store and one for pending repositories, plus a registry used
 * for all writes. A new repository is inserted for validation with extra field VERIFIED set to NO
 * and ACTID holding a random UUID. activateRepo later finds it through getRepos by that ACTID,
 * sets VERIFIED to YES and removes ACTID. Read methods query the main lookup, then the pending
 * one, and merge the results, skipping null entries.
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

public class RepoActionsIS implements IRepoActions{
	private static Logger logger = Logger.getLogger(RepoActionsIS.class);
	/**
	 * These collaborators are set through the setters below and are used without null checks.
	 */
	private ISLookUp<Repository> repositoryLookUp = null;
	private ISLookUp<Repository> pendingRepositoryLookUp = null;
	private ISRegistry<Repository> repositoryRegistry = null;
	
	@Override
	public String addRepo(Object repo) throws Exception {
		Repository repository = (Repository)repo;
		logger.debug("adding repo " + repository.getOfficialName() + " to IS. Verification will be needed");
		// Marks the repository unverified and tags it with an activation id that activateRepo
		// matches against.
		repository.getExtraFields().put("VERIFIED", "NO");
		String activationId = UUID.randomUUID().toString();
		repository.getExtraFields().put("ACTID", activationId);
		// Written through insertForValidation rather than save; the caller gets the ACTID back to
		// pass to activateRepo.
		this.getRepositoryRegistry().insertForValidation(repository);	
		return activationId;
	}
	
	@Override
	public void activateRepo(String activationId) throws Exception {
		logger.debug("activating repo with actId " + activationId);
		// Scans every repository from getRepos(), which includes unverified pending ones; the
		// first with an equal ACTID is verified and saved, and an unmatched id does nothing.
		for (Repository repository : getRepos())
		{
			String actid = repository.getExtraFields().get("ACTID");
			if (actid != null && actid.equals(activationId)) {
				logger.debug("activating repo " + repository.getOfficialName());
				repository.getExtraFields().put("VERIFIED", "YES");
				// Removing ACTID means the same id can no longer match this repository.
				repository.getExtraFields().remove("ACTID");
				this.getRepositoryRegistry().save(repository);
				break;
			}
		}
		
	}
	
	@Override
	public String[] getBaseUrls() throws Exception {
		logger.debug("getting all repo baseurls from IS");
		List<String> userRepositories = new ArrayList<String>();
		ISLookUp<Repository> repIsLookUp = getRepositoryLookUp();
	
		RepositorySearchCriteria criteria = new RepositorySearchCriteria();
		// The same verified-only criteria object is reused for the pending lookup below.
		criteria.setVerified(true);
		
		List<Repository> rep = new ArrayList<Repository>();
		try {
			// A lookup failure is only logged, so the result may hold base URLs from one store
			// alone.
			rep = repIsLookUp.fetch(criteria);
			for(Repository r : rep){
				if(r != null){
					List<RepositoryInterface> interfaces = r.getInterfaces(); 
					for(RepositoryInterface repInterface : interfaces){
						// Only interfaces whose access protocol is exactly OAI contribute;
						// duplicates across the two stores are kept.
						if(repInterface.getAccessProtocol().equals("OAI"))
							userRepositories.add(repInterface.getBaseUrl());
					}
				}
			}
		
		} catch (ISLookUpException e1) {
			logger.error("error getting all repo baseurls from IS", e1);
		}
		
		repIsLookUp = getPendingRepositoryLookUp();
		try {
			rep = repIsLookUp.fetch(criteria);
			for(Repository r : rep){
				if(r != null){
					List<RepositoryInterface> interfaces = r.getInterfaces(); 
					for(RepositoryInterface repInterface : interfaces){
						if(repInterface.getAccessProtocol().equals("OAI"))
							userRepositories.add(repInterface.getBaseUrl());
					}
				}
			}
		
		} catch (ISLookUpException e1) {
			logger.error("error getting all repo baseurls from IS from pending", e1);
		}
		
		String[] dummy = new String[0];
		// Passing an empty typed array makes toArray return a String[] sized to the list.
		return userRepositories.toArray(dummy);
	}

	@Override
	public Repository[] getRepos() throws Exception {
		logger.debug("getting all repos from IS");
		RepositorySearchCriteria criteria = new RepositorySearchCriteria();
		List<Repository> userRepositories = new ArrayList<Repository>();
		ISLookUp<Repository> repIsLookUp = getRepositoryLookUp();
		// Main store results are limited to verified repositories.
		criteria.setVerified(true);
		List<Repository> rep;
		try {
			rep = repIsLookUp.fetch(criteria);
		} catch (ISLookUpException e1) {
			logger.error("error fetching repos from IS", e1);
			// A failure in the main lookup is rethrown, while a failure in the pending lookup
			// below returns null instead.
			throw e1;
		}
		for(Repository r : rep){
			if(r != null){
				userRepositories.add(r);
			}
		}
		

		
		ISLookUp<Repository> pendingRepIsLookUp = getPendingRepositoryLookUp();
		try {
			// Fresh criteria with nothing set, so all pending repositories come back, verified or
			// not; activateRepo relies on this to find new ones.
			RepositorySearchCriteria criteria2 = new RepositorySearchCriteria();
			
			rep = pendingRepIsLookUp.fetch(criteria2);
		} catch (ISLookUpException e) {logger.error("error fetching repos from IS from pending", e);
			return null;
		}
		for(Repository r : rep){
			if(r != null){
				userRepositories.add(r);
			}
		}
		
		Repository[] dummy = new Repository[0];
		return userRepositories.toArray(dummy);
	}
	

	
	@Override
	public void editRepo(Object oldName, Repository newRepo) throws Exception {
		// oldName must be a String holding the current official name; getRepo resolves it from
		// either store.
		String officialName = (String)oldName;
		logger.debug("editing repo " + officialName);
		Repository existing = this.getRepo(officialName);
		
		// Each listed field is replaced by the new value, nulls included, and the interfaces are
		// swapped as a whole list.
		existing.setTypology(newRepo.getTypology());
		existing.setOfficialName(newRepo.getOfficialName());
		existing.setEnglishName(newRepo.getEnglishName());
		existing.setDescription(newRepo.getDescription());
		existing.setLogoUrl(newRepo.getLogoUrl());
		existing.setCountryName(newRepo.getCountryName());
		existing.setLongitude(newRepo.getLongitude());
		existing.setLatitude(newRepo.getLatitude());
		existing.setTimezone(newRepo.getTimezone());
		existing.setWebsiteUrl(newRepo.getWebsiteUrl());
		existing.setOrganization(newRepo.getOrganization());
		existing.setContactEmail(newRepo.getContactEmail());
		existing.setInterfaces(newRepo.getInterfaces());
		// ISSN is the one exception: a null new ISSN keeps the existing one.
		if(newRepo.getIssn() != null) existing.setIssn(newRepo.getIssn());
		
		// The edited object is saved through the registry even when getRepo found it in the
		// pending store.
		this.getRepositoryRegistry().save(existing);
			
	}

	
	@Override
	public Repository getRepo(String officialName) throws Exception {
		logger.debug("getting repo " + officialName);
		RepositorySearchCriteria criteria = new RepositorySearchCriteria();
		criteria.setOfficialName(officialName);
		// Searches by official name in the main store and falls back to pending only when that
		// finds nothing; lookup exceptions propagate, and with several matches the first wins.
		List<Repository> repos = this.getRepositoryLookUp().fetch(criteria);
		if (repos.size() == 0)
			repos = this.getPendingRepositoryLookUp().fetch(criteria);
		
		if (repos.size() == 0)
			return null;
	
		return repos.get(0);
		
	}

	@Override
	public Repository[] getRepos(String user) throws Exception {
		logger.debug("getting repos registered by user " + user);
		RepositorySearchCriteria criteria = new RepositorySearchCriteria();
		

		
		
		List<Repository> userRepositories = new ArrayList<Repository>();
		ISLookUp<Repository> repIsLookUp = getRepositoryLookUp();
		// Unlike getRepos(), the pending store below is also filtered to verified repositories
		// registered by this user.
		criteria.setVerified(true);
		criteria.setRegisteredBy(user);
		List<Repository> rep;
		try {
			rep = repIsLookUp.fetch(criteria);
		} catch (ISLookUpException e1) {
			// Either lookup failing makes the whole call return null rather than a partial array.
			logger.error("", e1);
			return null;
		}
		for(Repository r : rep){
			if(r != null ){
				userRepositories.add(r);
			}
		}
		
		ISLookUp<Repository> pendingRepIsLookUp = getPendingRepositoryLookUp();
		try {
			rep = pendingRepIsLookUp.fetch(criteria);
		} catch (ISLookUpException e) {
			logger.error("", e);
			return null;
		}
		for(Repository r : rep){
			if(r != null ){
				userRepositories.add(r);
			}
		}
		
		Repository[] dummy = new Repository[0];
		return userRepositories.toArray(dummy);
	}
	

	
	@Override
	public boolean repoExists(String identifier) throws Exception {
		logger.debug("checking if repo " + identifier + " already exists in the IS");
		// identifier is treated as an official name.
		if (this.getRepo(identifier) == null)
			return false;
		else
			return true;
	}
	
	@Override
	public void deleteRepo(String officialName) throws Exception {
		// The repository is resolved by official name first and whatever getRepo returns is handed
		// to the registry's delete.
		this.getRepositoryRegistry().delete(this.getRepo(officialName));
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
