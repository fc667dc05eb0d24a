/*
 * Wraps another EPManager and remembers some of its answers, so repeated reads do not reach it
 * again. The entity set, the relation set and each user's dropbox contents are fetched on first
 * request and then served from fields. All other methods pass their arguments straight to the
 * wrapped manager and return its result. setEpManager must be called before any other method,
 * because every method dereferences the wrapped manager. Nothing in the class clears the cached
 * values, so later changes in the wrapped manager are not seen.
 */
package gr.zaltelin.di.web.utils.ep;

import eu.bratavex.domain.data.Document;
import eu.bratavex.domain.functionality.UserProfile;

import gr.zaltelin.di.web.utils.ep.domain.Entity;
import gr.zaltelin.di.web.utils.ep.domain.Relation;
import gr.zaltelin.di.web.utils.search.DocumentPage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CachingEPManager implements EPManager {
	
	/**
	 * The wrapped manager. It stays null until setEpManager is called.
	 */
	private EPManager epManager = null;
	
	/**
	 * Local cache.
	 */	
	private Set<Entity> entities = null;
	private Set<Relation> relations = null;	
	/**
	 * Keyed by UserProfile.getResourceId(), so users with the same resource id share one cached
	 * entry.
	 */
	private Map<String, Set<Map<String, List<String>>>> dropboxContents = new HashMap<String, Set<Map<String, List<String>>>>();

	public EPManager getEpManager() {
		return epManager;
	}

	public void setEpManager(EPManager epManager) {
		this.epManager = epManager;
	}

	@Override
	public Set<Entity> getEntities() throws EPManagerException {
		// A null from the wrapped manager leaves the field null, so the next call fetches again
		// instead of caching the null.
		if (this.entities == null)
			this.entities = this.epManager.getEntities();
		return this.entities;
	}

	@Override
	public Set<Relation> getRelations() throws EPManagerException {
		if (this.relations == null)
			this.relations = this.epManager.getRelations();
		return this.relations; 
	}

	@Override
	public Set<Map<String, List<String>>> getDropboxContents(UserProfile userProfile) throws EPManagerException {
		// Map.get returns null both for a missing key and for a stored null, so either case
		// triggers a fresh fetch. A fetched null is stored but is refetched on every later call.
		if (this.dropboxContents.get(userProfile.getResourceId()) == null)
			this.dropboxContents.put(userProfile.getResourceId(), this.epManager.getDropboxContents(userProfile));
		return this.dropboxContents.get(userProfile.getResourceId()); 
	}	

	@Override
	public gr.zaltelin.di.web.utils.ep.domain.Graph getGraph(String rootDriverId) throws EPManagerException {
		// Graphs, saves, publications and node lookups are not cached; each call reaches the
		// wrapped manager.
		return this.epManager.getGraph(rootDriverId);
	}

	@Override
	public void saveGraph(UserProfile userProfile, String[] commands) throws EPManagerException {
		this.epManager.saveGraph(userProfile, commands);
	}

	@Override
	public String saveEnhancedPublication(UserProfile userProfile,
			String description, String language, String subject, String title,
			String ePrintId, Set<String> nonEPrintIds)
			throws EPManagerException {
		return this.epManager.saveEnhancedPublication(userProfile, description, language, subject, title, ePrintId, nonEPrintIds);
	}

	@Override
	public String saveAggregationObject(UserProfile userProfile, String description, String language, String subject, String title, Set<String> contentIds) throws EPManagerException {
		return this.epManager.saveAggregationObject(userProfile, description, language, subject, title, contentIds);
	}

	@Override
	public DocumentPage getEnhancedPublications(int pageSize, int pageNumber)
			throws EPManagerException {
		return this.epManager.getEnhancedPublications(pageSize, pageNumber);
	}

	@Override
	public Document getEnhancedPublication(String id) throws EPManagerException {
		return this.epManager.getEnhancedPublication(id);
	}

	@Override
	public gr.zaltelin.di.web.utils.ep.domain.Node getNode(String id) throws EPManagerException {
		return this.epManager.getNode(id);
	}

	@Override
	public Set<gr.zaltelin.di.web.utils.ep.domain.RelatedNode> getParents(gr.zaltelin.di.web.utils.ep.domain.Node node) throws EPManagerException {
		return this.epManager.getParents(node);
	}

	@Override
	public Set<gr.zaltelin.di.web.utils.ep.domain.RelatedNode> getChildren(gr.zaltelin.di.web.utils.ep.domain.Node node) throws EPManagerException {
		return this.epManager.getChildren(node);
	}

}
