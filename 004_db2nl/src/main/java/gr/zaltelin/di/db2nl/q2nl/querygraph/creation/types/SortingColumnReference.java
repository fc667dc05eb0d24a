package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsimpleColumnRef;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.Scope;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext.OrderByType;

/**
 * A column reference from ORDER BY. It carries its own sort direction.
 */
public class SortingColumnReference extends SimpleColumnReference implements SortingElement
{
	private OrderByType orderByType = new OrderByType();
	
	public SortingColumnReference(ASTsimpleColumnRef node, Scope scope)
    {
	    super(node, scope);
    }
	
	public void setAscending()
	{
		orderByType.setAscending();
	}
	
	public void setOrderType(String orderType)
	{
		orderByType.setOrderType(orderType);
	}
	
	@Override
	public boolean orderIsAscending()
	{
		return orderByType.orderIsAscending();
	}

	@Override
	public SimpleColumnReference getColumnReference()
	{
		// The reference is itself the sorted column.
		return this;
	}
	
	/**
	 * Return a non-sorting version (= simple column reference) of this column reference.
	 * @return A new simple column reference that is identical to this one, except of
	 * whether it is sorted (i.e. {@link SortingColumnReference}) or not.
	 */
	public SimpleColumnReference sliceToSimpleColumnReference()
	{
		// Builds a new reference with the same column, table and scope, but no ordering.
		return new SimpleColumnReference(this.column, this.tableReference, this.scope);
	}
}
