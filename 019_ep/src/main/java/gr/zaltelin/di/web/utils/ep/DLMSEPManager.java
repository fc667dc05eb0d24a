/*
 * Implements every EPManager method without doing any work. Each method with a return value
 * returns null, saveGraph returns without using its arguments, and no method throws
 * EPManagerException. Behind CachingEPManager, the null results are never kept, so every read
 * passes through to this class again.
 */
package gr.zaltelin.di.web.utils.ep;

import eu.bratavex.domain.data.Document;
import eu.bratavex.domain.functionality.UserProfile;

import gr.zaltelin.di.web.utils.ep.domain.Entity;
import gr.zaltelin.di.web.utils.ep.domain.Relation;
import gr.zaltelin.di.web.utils.search.DocumentPage;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class DLMSEPManager implements EPManager {
	
	@Override
	public Set<Entity> getEntities() throws EPManagerException {
		// Callers get null rather than an empty set, so they must null-check before iterating.
		return null;
	}

	@Override
	public Set<Relation> getRelations() throws EPManagerException {		
		return null;
	}

	@Override
	public Set<Map<String, List<String>>> getDropboxContents(UserProfile userProfile) throws EPManagerException {
		return null;
	}	

	@Override
	public gr.zaltelin.di.web.utils.ep.domain.Graph getGraph(String rootId) throws EPManagerException {
		return null;
	}

	@Override
	public void saveGraph(UserProfile userProfile, String[] commands) throws EPManagerException {
	}

	@Override
	public String saveEnhancedPublication(UserProfile userProfile,
			String description, String language, String subject, String title,
			String ePrintId, Set<String> nonEPrintIds)
			throws EPManagerException {
		// Returns null where a caller would expect the identifier of the saved record.
		return null;
	}

	@Override
	public String saveAggregationObject(UserProfile userProfile,
			String description, String language, String subject, String title,
			Set<String> contentIds) throws EPManagerException {
		return null;
	}

	/**
	 * Neither paging argument is checked or used.
	 */
	@Override
	public DocumentPage getEnhancedPublications(int pageSize, int pageNumber)
			throws EPManagerException {
		return null;
	}

	@Override
	public Document getEnhancedPublication(String id) throws EPManagerException {
		return null;
	}

	@Override
	public gr.zaltelin.di.web.utils.ep.domain.Node getNode(String id) throws EPManagerException {
		return null;
	}

	@Override
	public Set<gr.zaltelin.di.web.utils.ep.domain.RelatedNode> getParents(gr.zaltelin.di.web.utils.ep.domain.Node node) throws EPManagerException {
		return null;
	}

	@Override
	public Set<gr.zaltelin.di.web.utils.ep.domain.RelatedNode> getChildren(gr.zaltelin.di.web.utils.ep.domain.Node node) throws EPManagerException {
		return null;
	}	

}
