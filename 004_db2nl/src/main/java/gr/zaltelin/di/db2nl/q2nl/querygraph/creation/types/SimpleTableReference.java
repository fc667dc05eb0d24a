/*
 * Holds one base table of a FROM clause. The constructor takes the table name from the parse
 * node's first child, and the superclass takes the variable. A primary flag stays false until
 * setPrimary is called.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsimpleTableRef;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.MyNode;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.Scope;

/**
 * A base table of a FROM clause: table name, then the optional alias.
 */
public class SimpleTableReference extends TableReference
{
	private String table;
	private boolean primary;

	public SimpleTableReference(ASTsimpleTableRef node, Scope scope)
	{
		super(node, scope);
		this.table = ((MyNode) node.jjtGetChild(0)).jjtGetValue().toString();
	}

	public String getTable()
	{
		return table;
	}

	public boolean isPrimary()
	{
		return primary;
	}

	public void setPrimary(boolean primary)
	{
		this.primary = primary;
	}
}
