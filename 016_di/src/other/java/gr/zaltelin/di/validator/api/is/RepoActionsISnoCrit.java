/*
 * Repository actions variant that queries both lookups with empty criteria and decides
 * verification in memory from the VERIFIED extra field instead of a search criterion. Writes,
 * single lookups and activation are inherited unchanged. Listing by user also accepts verified
 * repositories whose OAI-PMH Identify response names the user among its admin emails, which costs
 * one network request per such repository.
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

public class RepoActionsISnoCrit extends RepoActionsIS{
	/**
	 * Logs under the parent class's logger name.
	 */
	private static Logger logger = Logger.getLogger(RepoActionsIS.class);
	
	@Override
	public String[] getBaseUrls() throws Exception {
		List<String> userRepositories = new ArrayList<String>();
		ISLookUp<Repository> repIsLookUp = getRepositoryLookUp();
	
		// No criteria set, so every repository comes back and the VERIFIED check below does the
		// filtering.
		RepositorySearchCriteria criteria = new RepositorySearchCriteria();
		
		List<Repository> rep = new ArrayList<Repository>();
		logger.debug("searching for repositories");
		try {
			logger.debug("RepIsLookUp:" + repIsLookUp);
			rep = repIsLookUp.fetch(criteria);
			logger.debug(rep.size());
			for(Repository r : rep){
				// A repository counts only when its VERIFIED extra field equals YES; comparing
				// from the literal side treats a missing field as not verified.
				if(r != null && "YES".equals(r.getExtraFields().get("VERIFIED"))){
					List<RepositoryInterface> interfaces = r.getInterfaces(); 
					for(RepositoryInterface repInterface : interfaces){
						if(repInterface.getAccessProtocol().equals("OAI")){
							logger.debug("add rep: " + repInterface.getBaseUrl());
							userRepositories.add(repInterface.getBaseUrl());
						}
					}
				}
			}
		
		} catch (ISLookUpException e1) {
			// Lookup failures are logged at debug level and that store is skipped.
			logger.debug(e1);
		}
		
		repIsLookUp = getPendingRepositoryLookUp();
		try {
			logger.debug("RepIsLookUp:" + repIsLookUp);
			criteria = new RepositorySearchCriteria();
			rep = repIsLookUp.fetch(criteria);
			logger.debug(rep.size());
			for(Repository r : rep){
				if(r != null && r.getExtraFields().get("VERIFIED").equals("YES")){
					List<RepositoryInterface> interfaces = r.getInterfaces(); 
					for(RepositoryInterface repInterface : interfaces){
						if(repInterface.getAccessProtocol().equals("OAI")){
							logger.debug("add rep: " + repInterface.getBaseUrl());
							userRepositories.add(repInterface.getBaseUrl());
						}
					}
				}
			}
		
		} catch (ISLookUpException e1) {
			logger.debug(e1);
		}
		
		String[] dummy = new String[0];
		return userRepositories.toArray(dummy);
	}
	
	@Override
	public Repository[] getRepos() throws Exception {
		RepositorySearchCriteria criteria = new RepositorySearchCriteria();
		List<Repository> userRepositories = new ArrayList<Repository>();
		ISLookUp<Repository> repIsLookUp = getRepositoryLookUp();
		
		logger.debug("searching for repositories");
		List<Repository> rep;
		try {
			rep = repIsLookUp.fetch(criteria);
		} catch (ISLookUpException e1) {
			// Unlike the parent, a main lookup failure returns null instead of rethrowing.
			logger.debug(e1);
			return null;
		}
		for(Repository r : rep){
			// Main store entries are kept only when VERIFIED is YES, while the pending loop below
			// keeps every entry.
			if(r != null && r.getExtraFields().get("VERIFIED").equals("YES")){
				userRepositories.add(r);
			}
		}
		
		ISLookUp<Repository> pendingRepIsLookUp = getPendingRepositoryLookUp();
		logger.debug(pendingRepIsLookUp);
		try {
			criteria = new RepositorySearchCriteria();
			rep = pendingRepIsLookUp.fetch(criteria);
		} catch (ISLookUpException e) {
			logger.debug(e);
			return null;
		}
		// every pending repository, so that activateRepo finds the unverified ones
		for(Repository r : rep){
			if(r != null){
				userRepositories.add(r);
			}
		}
		
		Repository[] dummy = new Repository[0];
		return userRepositories.toArray(dummy);
	}

	
	@Override
	public Repository[] getRepos(String user) throws Exception {
		RepositorySearchCriteria criteria = new RepositorySearchCriteria();
		
		List<Repository> userRepositories = new ArrayList<Repository>();
		ISLookUp<Repository> repIsLookUp = getRepositoryLookUp();
		
		logger.debug("searching for repositories");
		List<Repository> rep;
		try {
			// All repositories are fetched; the user filter is applied per entry below.
			rep = repIsLookUp.fetch(criteria);
		} catch (ISLookUpException e1) {
			logger.debug(e1);
			return null;
		}
		for(Repository r : rep){
			if(r != null && r.getExtraFields().get("VERIFIED").equals("YES")){
				// Repositories registered by the user are added directly, without contacting their
				// endpoint.
				if(r.getRegisteredBy().equals(user))
					userRepositories.add(r);
				else{
					// also include repositories whose OAI-PMH Identify lists the user as an admin
					OaiPmhServer harvester = new OaiPmhServer(getOAIBaseUrl(r));
					// The server is built from the first OAI interface's base URL; any failure
					// from identify is swallowed and the repository is left out.
					Identification identify;
					try {
						identify = harvester.identify();
						List<String> adminEmails = identify.getAdminEmails();
						if(adminEmails.contains(user))
							userRepositories.add(r);
					} catch (Exception e) {
					}
				}
			}
		}
		
		ISLookUp<Repository> pendingRepIsLookUp = getPendingRepositoryLookUp();
		logger.debug(pendingRepIsLookUp);
		try {
			criteria = new RepositorySearchCriteria();
			rep = pendingRepIsLookUp.fetch(criteria);
		} catch (ISLookUpException e) {
			logger.debug(e);
			return null;
		}
		for(Repository r : rep){
			// Pending entries pass the same VERIFIED and ownership tests, so unverified pending
			// repositories are not listed here.
			if(r != null && r.getExtraFields().get("VERIFIED").equals("YES")){
				if(r.getRegisteredBy().equals(user))
					userRepositories.add(r);
				else{
					OaiPmhServer harvester = new OaiPmhServer(getOAIBaseUrl(r));
					Identification identify;
					try {
						identify = harvester.identify();
						List<String> adminEmails = identify.getAdminEmails();
						if(adminEmails.contains(user))
							userRepositories.add(r);
					} catch (Exception e) {
					}
				}
				
			}
		}
		
		Repository[] dummy = new Repository[0];
		return userRepositories.toArray(dummy);
	}

	/**
	 * Returns the base URL of the first interface whose access protocol is OAI, or null when there
	 * is none.
	 */
	private String getOAIBaseUrl(Repository r){
		List<RepositoryInterface> interfaces = r.getInterfaces(); 
		for(RepositoryInterface repInterface : interfaces){
			if(repInterface.getAccessProtocol().equals("OAI"))
				return repInterface.getBaseUrl();
		}
		return null;
	}
}
