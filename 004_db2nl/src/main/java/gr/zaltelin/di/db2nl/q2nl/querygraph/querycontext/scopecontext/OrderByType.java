/*
 * Records whether a sort order is ascending. It starts as descending until it is set otherwise.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext;

import gr.zaltelin.di.db2nl.q2nl.exceptions.SystemException;

public class OrderByType {
	private boolean ascending;
	
	public OrderByType(){
		this.ascending = false;
	}
	
	public void setAscending(){
		this.ascending = true;
	}
	
	public void setOrderType(String orderType){
		// Matching ignores case, so "asc" or "Desc" both work. Any other word throws
		// SystemException, and a null argument throws NullPointerException.
		if(orderType.equalsIgnoreCase("ASC")){
			this.ascending = true;
		}else if(orderType.equalsIgnoreCase("DESC")){
			this.ascending = false;
		}else{
			throw new SystemException();
		}
	}
	
	public boolean orderIsAscending(){
		return this.ascending;
	}
}
