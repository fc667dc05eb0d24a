/*
 * Declares one visit method per template tree node type, each taking the node and a MyList of data
 * and returning an Object, so a walk over the tree dispatches to the method for each node's exact
 * type.
 */
package gr.zaltelin.di.db2nl.q2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.MyList;

public interface QueryTemplateVisitor
{
  /**
   * Fallback for nodes typed only as the base SimpleNode.
   */
  public Object visit(SimpleNode node, MyList<Object> data);
  public Object visit(ASTparse node, MyList<Object> data);
  public Object visit(ASTassignment node, MyList<Object> data);
  public Object visit(ASTquotedString node, MyList<Object> data);
  public Object visit(ASTconceptualLabel node, MyList<Object> data);
  public Object visit(ASTsingleId node, MyList<Object> data);
  public Object visit(ASTdoubleId node, MyList<Object> data);
  public Object visit(ASTid node, MyList<Object> data);
}
