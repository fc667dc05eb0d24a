/*
 * Parse tree node for a loop variable element; jjtAccept routes to the visitor's ASTloopVarElement
 * overload and returns its result, propagating SchemaException or ParseException.
 */
package gr.zaltelin.di.db2nl.d2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaException;

public
class ASTloopVarElement extends MyNode {

  public
  ASTloopVarElement(int id) {
    super(id);
  }

  public
  ASTloopVarElement(Template p, int id){
    super(p, id);
  }

  public
  Object jjtAccept(TemplateVisitor visitor, Object data) throws SchemaException, ParseException {
    return visitor.visit(this, data);
  }
}
