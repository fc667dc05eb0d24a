/*
 * Aggregate function that also carries a sort direction. The direction is delegated to an
 * OrderByType, and the column and table come from the function's argument.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext.OrderByType;

/**
 * Represents a function that is used in the order by clause
 */
public class SortingFunction extends Function implements SortingElement
{
	private OrderByType orderByType = new OrderByType();
	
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
		// Returns null for a star function, which never sets an argument.
		return argument;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public TableReference getTableReference()
    {
	    // A star function such as COUNT(*) has no argument, so the table reference is null.
	    return this.argument == null ? null : this.argument.getTableReference();
    }
}
