package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTid;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.MyNode;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.Scope;

/**
 * A table of a FROM clause, known in its scope by its variable. References are compared by
 * identity.
 */
public abstract class TableReference
{
	protected Scope scope;
	protected String variable;

	/**
	 * The variable is the node's last child when that is an identifier: the alias, or a base
	 * table's own name when it has none. Otherwise it is null.
	 */
	public TableReference(MyNode node, Scope scope)
	{
		this.scope = scope;
		int children = node.jjtGetNumChildren();
		if (children > 0 && node.jjtGetChild(children - 1) instanceof ASTid)
		{
			variable = ((ASTid) node.jjtGetChild(children - 1)).jjtGetValue().toString();
		}
	}

	public Scope getScope()
	{
		return scope;
	}

	public String getVariable()
	{
		return variable;
	}
}
