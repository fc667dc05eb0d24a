/*
 * Collects a scope's ORDER BY items, accepting only sorting column references and sorting
 * functions, and keeps them in the order they arrive.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.NonLiteral;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SortingColumnReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SortingFunction;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.QuerySection;

public class OrderByList extends NonLiteralList {
	public OrderByList(){
		super();
	}
	
	public QuerySection getType(){
		return QuerySection.ORDER_BY;
	}
	
	public void update(Object data){
		// Plain column references and other data are ignored, so items that carry no sort order
		// never reach this list.
		if(data instanceof SortingColumnReference || data instanceof SortingFunction){
			this.list.add((NonLiteral) data);
		}
	}
}
