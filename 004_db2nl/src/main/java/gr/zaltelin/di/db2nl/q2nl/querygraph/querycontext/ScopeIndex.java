/*
 * Gives each added scope its own fresh ScopeContext and records the first scope added as the root.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext;

import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext.ScopeContext;

import java.util.HashMap;
import java.util.Map;

public class ScopeIndex {
	private Map<Scope, ScopeContext> scopeMap;
	private Scope rootScope;
	
	public ScopeIndex(){
		this.scopeMap = new HashMap<Scope, ScopeContext>();
	}
	
	public ScopeContext getScopeContext(Scope scope){
		return this.scopeMap.get(scope);
	}
	
	/**
	 * The scope added to an empty index becomes root. Adding a known scope again replaces its
	 * context with a new, empty one.
	 */
	public void add(Scope scope){
		if(scopeMap.isEmpty()){
			this.rootScope = scope;
		}
		this.scopeMap.put(scope, new ScopeContext());
	}
	
	/**
	 * Null until the first scope is added.
	 */
	public Scope getRootScope(){
		return this.rootScope;
	}
}
