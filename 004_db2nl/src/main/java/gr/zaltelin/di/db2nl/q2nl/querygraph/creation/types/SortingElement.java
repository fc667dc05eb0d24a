package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

/**
 * A column or a function that appears in ORDER BY.
 */
public interface SortingElement
{
	public boolean orderIsAscending();

	/**
	 * Returns the column that is sorted.
	 */
	public SimpleColumnReference getColumnReference();
	
	/**
	 * Returns the table reference of the sorted element.
	 * @return The table reference.
	 */
	public TableReference getTableReference();
}
