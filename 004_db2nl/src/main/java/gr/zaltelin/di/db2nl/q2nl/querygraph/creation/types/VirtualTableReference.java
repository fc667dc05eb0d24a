package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTvirtualTableRef;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.Scope;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is used to store information about Virtual tables, that arise from subqueries within
 * the from clause
 *
 */
public class VirtualTableReference extends TableReference
{
	//mapping between the virtual table columns and the actual columns (relation and column)
	Map<String, SimpleTableReference> columnMap = new HashMap<String, SimpleTableReference>();
	
	public VirtualTableReference(ASTvirtualTableRef node, Scope scope)
    {
	    super(node, scope);
    }
	
	/**
	 * Lookup uses the exact string key, so it is case-sensitive.
	 */
	public boolean containsColumn(String column)
	{
		return columnMap.containsKey(column);
	}

	public void addMapping(String column, SimpleTableReference simpleTableReference)
	{
		// A repeated column name replaces the earlier mapping.
		columnMap.put(column, simpleTableReference);
	}
	
	public SimpleTableReference getMapping(String column)
	{
		// Returns null when the column is not mapped.
		return columnMap.get(column);
	}
}
