/*
 * Collects the column references and functions named in a scope's GROUP BY clause, drops any other
 * data passed to update, and answers whether a column is among them.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Function;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.NonLiteral;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SimpleColumnReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SortingColumnReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.QuerySection;

public class GroupByList extends NonLiteralList {
	public QuerySection getType(){
		return QuerySection.GROUP_BY;
	}
	
	public boolean contains(SimpleColumnReference simpleColumnReference){
		// A sorting column reference is first sliced to its plain form, so it can equal a plain
		// reference stored in the list.
		if(simpleColumnReference instanceof SortingColumnReference){
			simpleColumnReference = ((SortingColumnReference) simpleColumnReference).sliceToSimpleColumnReference();
		}
		return this.list.contains(simpleColumnReference);
	}
	
	public void update(Object data){
		// Data of any other type is dropped silently.
		if(data instanceof SimpleColumnReference || data instanceof Function){
			this.list.add((NonLiteral) data);
		}
	}
}
