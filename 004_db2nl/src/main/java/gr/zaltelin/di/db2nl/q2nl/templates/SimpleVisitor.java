/*
 * Implements every visit method as a no-op that returns null and ignores its data, so a subclass
 * overrides only the node types it handles.
 */
package gr.zaltelin.di.db2nl.q2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.MyList;

public class SimpleVisitor implements QueryTemplateVisitor
{
	/**
	 * Reads the value held by the child at the given zero-based index and casts it to String; a
	 * child holding a value of another type throws ClassCastException.
	 */
	protected String getChildStringValue(SimpleNode node, int child)
	{
		SimpleNode childNode = (SimpleNode) node.jjtGetChild(child);
		
		return (String) childNode.jjtGetValue();
	}

	@Override
	public Object visit(SimpleNode node, MyList<Object> data) 
	{
		return null;
	}

	@Override
	public Object visit(ASTparse node, MyList<Object> data) 
	{
		return null;
	}

	@Override
	public Object visit(ASTassignment node, MyList<Object> data) 
	{
		return null;
	}

	@Override
	public Object visit(ASTid node, MyList<Object> data) 
	{
		return null;
	}

	@Override
	public Object visit(ASTquotedString node, MyList<Object> data) 
	{
		return null;
	}

	@Override
	public Object visit(ASTconceptualLabel node, MyList<Object> data) 
	{
		return null;
	}

	@Override
	public Object visit(ASTsingleId node, MyList<Object> data) 
	{
		return null;
	}

	@Override
	public Object visit(ASTdoubleId node, MyList<Object> data)
	{
		return null;
	}

}
