/*
 * Subquery used as a table source. It keeps the VirtualTableReference given at construction, which
 * maps virtual columns to actual ones.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

public class SubqueryInFrom extends Subquery
{
	private VirtualTableReference virtualTableReference;
	
	public SubqueryInFrom(VirtualTableReference virtualTableReference)
	{
		this.virtualTableReference = virtualTableReference;
	}
	
	public VirtualTableReference getVirtualTableReference()
    {
	    return virtualTableReference;
    }
}
