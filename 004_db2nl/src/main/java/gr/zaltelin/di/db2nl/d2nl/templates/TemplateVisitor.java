/*
 * Visitor contract for the template tree, with one visit overload per node class, chosen by the
 * node's static type. Each overload takes caller data and returns an Object, and every visitor
 * shown returns null. All methods declare SchemaException and ParseException, so implementations
 * may raise schema lookup failures and template errors, and these propagate through the walk to
 * the caller.
 */
package gr.zaltelin.di.db2nl.d2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaException;

public interface TemplateVisitor {
  /**
   * Fallback for nodes whose static type is only SimpleNode.
   */
  public Object visit(SimpleNode node, Object data) throws SchemaException, ParseException;
  /**
   * Every node id except void has a matching overload from here down.
   */
  public Object visit(ASTparse node, Object data) throws SchemaException, ParseException;
  public Object visit(ASTcommand node, Object data) throws SchemaException, ParseException;
  public Object visit(ASTassignment node, Object data) throws SchemaException, ParseException;
  public Object visit(ASTleftAssignmentExpression node, Object data) throws SchemaException, ParseException;
  public Object visit(ASTid node, Object data) throws SchemaException, ParseException;
  public Object visit(ASTquotedString node, Object data) throws SchemaException, ParseException;
  public Object visit(ASTvariable node, Object data) throws SchemaException, ParseException;
  public Object visit(ASTconceptualLabel node, Object data) throws SchemaException, ParseException;
  public Object visit(ASTmacro node, Object data) throws SchemaException, ParseException;
  public Object visit(ASTloop node, Object data) throws SchemaException, ParseException;
  public Object visit(ASTloopConstraint node, Object data) throws SchemaException, ParseException;
  public Object visit(ASTarithmeticValue node, Object data) throws SchemaException, ParseException;
  public Object visit(ASTadd node, Object data) throws SchemaException, ParseException;
  public Object visit(ASTsubtract node, Object data) throws SchemaException, ParseException;
  public Object visit(ASTmultiply node, Object data) throws SchemaException, ParseException;
  public Object visit(ASTdivide node, Object data) throws SchemaException, ParseException;
  public Object visit(ASTunary node, Object data) throws SchemaException, ParseException;
  public Object visit(ASTminus node, Object data) throws SchemaException, ParseException;
  public Object visit(ASTarithmeticElement node, Object data) throws SchemaException, ParseException;
  public Object visit(ASTnumber node, Object data) throws SchemaException, ParseException;
  public Object visit(ASTcomparisonOperator node, Object data) throws SchemaException, ParseException;
  public Object visit(ASTloopBody node, Object data) throws SchemaException, ParseException;
  public Object visit(ASTloopIdElement node, Object data) throws SchemaException, ParseException;
  public Object visit(ASTloopVariable node, Object data) throws SchemaException, ParseException;
  public Object visit(ASTloopVarElement node, Object data) throws SchemaException, ParseException;
}
