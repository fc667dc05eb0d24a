package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTid;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsimpleColumnRef;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.Scope;

import java.util.Objects;

/**
 * A named column, "column" or "variable.column". Column names are lowercased, as the schema's
 * attribute names are. Two references are equal when they name the same column of the same table
 * reference.
 */
public class SimpleColumnReference extends ColumnReference
{
	protected String column;
	protected TableReference tableReference;

	public SimpleColumnReference(ASTsimpleColumnRef node, Scope scope)
	{
		super(scope);
		// A qualified reference holds the table variable as child 0 and the column as child 1.
		int columnChild = (node.jjtGetNumChildren() > 1 && node.jjtGetChild(1) instanceof ASTid) ? 1 : 0;
		this.column = ((ASTid) node.jjtGetChild(columnChild)).jjtGetValue().toString().toLowerCase();
	}

	public SimpleColumnReference(String column, TableReference tableReference, Scope scope)
	{
		super(scope);
		this.column = column.toLowerCase();
		this.tableReference = tableReference;
	}

	public String getColumn()
	{
		return column;
	}

	public TableReference getTableReference()
	{
		return tableReference;
	}

	public void setTableReference(TableReference tableReference)
	{
		this.tableReference = tableReference;
	}

	@Override
	public boolean equals(Object object)
	{
		if (this == object)
		{
			return true;
		}
		if (object == null || object.getClass() != getClass())
		{
			return false;
		}
		SimpleColumnReference other = (SimpleColumnReference) object;
		return column.equals(other.column) && tableReference == other.tableReference;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(column, System.identityHashCode(tableReference));
	}
}
