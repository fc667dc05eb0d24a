/*
 * Keeps each added table reference in a set and also files it in multimaps: by scope, by variable,
 * and, for simple references only, by table name. It also remembers the most recent addition. Each
 * lookup returns the stored collection for its key, or null when the key is absent.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SimpleTableReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.TableReference;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.collections15.MultiMap;
import org.apache.commons.collections15.multimap.MultiHashMap;

public class TableReferenceIndex {
	private Set<TableReference> tableReferenceSet;
	private MultiMap<String, SimpleTableReference> sameNameMap;
	private MultiMap<Scope, TableReference> sameScopeMap;
	private MultiMap<String, TableReference> sameVariableMap;
	private TableReference lastTableReference;
	
	public TableReferenceIndex(){
		this.tableReferenceSet = new HashSet<TableReference>();
		this.sameNameMap = new MultiHashMap<String, SimpleTableReference>();
		this.sameScopeMap = new MultiHashMap<Scope, TableReference>();
		this.sameVariableMap = new MultiHashMap<String, TableReference>();
	}

	/**
	 * The set ignores a duplicate, but each multimap stores it again, so a reference added twice
	 * appears twice in lookup results while getSize counts it once.
	 */
	public void add(TableReference tableReference){
		this.tableReferenceSet.add(tableReference);	
		
		this.sameScopeMap.put(tableReference.getScope(), tableReference);
		
		String variable = tableReference.getVariable();
		// Only simple references carry a table name, so derived references never enter the name
		// map.
		if(tableReference instanceof SimpleTableReference){
			SimpleTableReference simpleTableReference = (SimpleTableReference) tableReference;
			String name = simpleTableReference.getTable();
			this.sameNameMap.put(name, simpleTableReference);
		}

		// References without a variable stay out of the variable map but remain in the set and the
		// scope map.
		if(variable != null){
			this.sameVariableMap.put(variable, tableReference);
		}
		this.lastTableReference = tableReference;
	}

	public int getSize(){
		return this.tableReferenceSet.size();
	}
	
	public Collection<SimpleTableReference> getTableReferencesWithName(String name){
		return getMultiMapContent(this.sameNameMap, name);
	}
	
	public Collection<TableReference> getTableReferencesWithVariable(String variable){
		return getMultiMapContent(this.sameVariableMap, variable);
	}
	
	public Collection<TableReference> getTableReferencesWithScope(Scope scope){
		return getMultiMapContent(this.sameScopeMap, scope);
	}
	
	public boolean contains(TableReference tableReference){
		return this.tableReferenceSet.contains(tableReference);
	}
	
	/**
	 * Null until the first add, and then always the most recent reference passed to add.
	 */
	public TableReference getLastTableReference(){
		return this.lastTableReference;
	}
	
	/**
	 * A missing key gives null. A present key gives the multimap's own collection, so callers who
	 * change it change the index.
	 */
	private <K, V> Collection<V> getMultiMapContent(MultiMap<K, V> map, K key){
		if(map.containsKey(key)){
			return map.get(key);
		}else{
			return null;
		}
	}
}
