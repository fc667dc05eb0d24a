/*
 * Parse tree node for a divide; jjtAccept hands the node and data to the visitor's ASTdivide
 * overload and returns that overload's result.
 */
package gr.zaltelin.di.db2nl.d2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaException;

public
class ASTdivide extends MyNode {

  public
  ASTdivide(int id) {
    super(id);
  }

  public
  ASTdivide(Template p, int id){
    super(p, id);
  }

  public
  Object jjtAccept(TemplateVisitor visitor, Object data) throws SchemaException, ParseException {
    return visitor.visit(this, data);
  }
}
