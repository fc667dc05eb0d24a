/*
 * Defines the operations for the entity and relation schema, per-user dropbox contents, node
 * graphs and their parent and child links, and saving graphs, enhanced publications and
 * aggregation objects. Every method declares the checked EPManagerException, so callers must
 * handle or rethrow it.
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

public interface EPManager {
	
	Set<Entity> getEntities() throws EPManagerException;
	
	Set<Relation> getRelations() throws EPManagerException;

	/**
	 * Each element of the returned set is one record, mapping a field name to its list of values.
	 */
	Set<Map<String, List<String>>> getDropboxContents(UserProfile userProfile) throws EPManagerException;

	gr.zaltelin.di.web.utils.ep.domain.Graph getGraph(String rootId) throws EPManagerException;
	
	void saveGraph(UserProfile userProfile, String[] commands) throws EPManagerException;
	
	/**
	 * The String return is produced by the implementation; the one shown returns null.
	 */
	String saveEnhancedPublication(UserProfile userProfile, String description, String language, String subject, String title, String ePrintId, Set<String> nonEPrintIds) throws EPManagerException;

	String saveAggregationObject(UserProfile userProfile, String description, String language, String subject, String title, Set<String> contentIds) throws EPManagerException;
	
	DocumentPage getEnhancedPublications(int pageSize, int pageNumber) throws EPManagerException;
	
	Document getEnhancedPublication(String id) throws EPManagerException;

	gr.zaltelin.di.web.utils.ep.domain.Node getNode(String id) throws EPManagerException;

	/**
	 * Each RelatedNode pairs a relation name with the node on the other end of the link.
	 */
	Set<gr.zaltelin.di.web.utils.ep.domain.RelatedNode> getParents(gr.zaltelin.di.web.utils.ep.domain.Node node) throws EPManagerException;

	Set<gr.zaltelin.di.web.utils.ep.domain.RelatedNode> getChildren(gr.zaltelin.di.web.utils.ep.domain.Node node) throws EPManagerException;	

}
