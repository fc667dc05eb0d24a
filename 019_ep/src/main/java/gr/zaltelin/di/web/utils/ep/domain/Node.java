/*
 * Holds a node as an entity name and a map from field name to values. Both read methods first copy
 * the first objIdentifier value into the "id" entry of the stored map, so reading also changes it.
 * getDocument wraps that same map in a new Document on each call, and getDocumentMap returns it
 * bare.
 */
package gr.zaltelin.di.web.utils.ep.domain;

import eu.bratavex.domain.data.Document;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Node {
	
	private static final String ID = "id";
	private static final String OBJECT_IDENTIFIER = "objIdentifier";
	
	private String entity;
	private Map<String, List<String>> document;

	public Node(String entity, Map<String, List<String>> document) {
		super();
		this.entity = entity;
		this.document = document;
	}
	
	public String getEntity() {
		return this.entity;
	}
	
	public Map<String, List<String>> getDocumentMap() {
		// Only a non-empty objIdentifier list triggers the copy. Otherwise any existing "id" entry
		// is left as it is.
		if (this.document.get(OBJECT_IDENTIFIER) != null && this.document.get(OBJECT_IDENTIFIER).size() > 0) {
			this.document.put(ID, new ArrayList<String>());
			this.document.get(ID).add(this.document.get(OBJECT_IDENTIFIER).get(0));
		}
		return this.document;
	}
	
	public Document getDocument() {
		Document doc = new Document();
		if (this.document.get(OBJECT_IDENTIFIER) != null && this.document.get(OBJECT_IDENTIFIER).size() > 0) {
			this.document.put(ID, new ArrayList<String>());
			this.document.get(ID).add(this.document.get(OBJECT_IDENTIFIER).get(0));
		}
		// The Document gets the node's own map, so changes made through it also change this node.
		doc.setMap(this.document);
		return doc;
	}

	public void setDocument(Map<String, List<String>> document) {
		this.document = document;
	}

}
