/*
 * Holds a graph node as a type string, a numeric id and a map from field name to values. Equality
 * and hashing use only the id, so two nodes with the same id are equal whatever their type or
 * fields. getDocument writes into the stored map before returning it.
 */
package gr.zaltelin.di.web.utils.ep;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Node {
	
	private static final String ID = "id";
	private static final String OBJECT_IDENTIFIER = "objIdentifier";
				
	private String type;
	private long id;
	private Map<String, List<String>> document;
		
	public Node(String type, long id, Map<String, List<String>> document) {
		super();
		this.type = type;
		this.id = id;
		this.document = document;
	}
	
	public String getType() {
		return this.type;
	}
	
	public long getId() {
		return this.id;
	}
	
	public Map<String, List<String>> getDocument() {
		// If objIdentifier has at least one value, "id" is replaced by a new list holding only the
		// first one. For example, objIdentifier ["a","b"] gives id ["a"]. This changes the
		// caller's map, not a copy.
		if (this.document.get(OBJECT_IDENTIFIER) != null && this.document.get(OBJECT_IDENTIFIER).size() > 0) {
			this.document.put(ID, new ArrayList<String>());
			this.document.get(ID).add(this.document.get(OBJECT_IDENTIFIER).get(0));
		}
		return this.document;
	}

	public void setDocument(Map<String, List<String>> document) {
		this.document = document;
	}

	@Override
	public int hashCode() {		
		// The cast keeps only the low 32 bits, so ids that differ only above bit 31 share a hash;
		// equals still tells them apart.
		return (int)id;
	}

	@Override
	public boolean equals(Object object) {
		if (object == this)
			return true;
		if (!(object instanceof Node))
			return false;

		Node node = (Node)object;
		return this.id == node.getId();
	}	
		
}
