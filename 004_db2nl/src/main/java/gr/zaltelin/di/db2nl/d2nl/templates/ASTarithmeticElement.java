/*
 * Parse tree node for an arithmetic element; jjtAccept dispatches to the TemplateVisitor overload
 * taking ASTarithmeticElement and returns that visit's result, passing on its exceptions.
 */
package gr.zaltelin.di.db2nl.d2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaException;

public
class ASTarithmeticElement extends MyNode {

  public
  ASTarithmeticElement(int id) {
    super(id);
  }

  public
  ASTarithmeticElement(Template p, int id){
    super(p, id);
  }

  public
  Object jjtAccept(TemplateVisitor visitor, Object data) throws SchemaException, ParseException {
    return visitor.visit(this, data);
  }
}
