/*
 * Parse tree node for an add; jjtAccept passes the node and data to the visitor's ASTadd overload
 * and returns its result.
 */
package gr.zaltelin.di.db2nl.d2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaException;

public
class ASTadd extends MyNode {

  public
  ASTadd(int id) {
    super(id);
  }

  public
  ASTadd(Template p, int id){
    super(p, id);
  }

  public
  Object jjtAccept(TemplateVisitor visitor, Object data) throws SchemaException, ParseException {
    return visitor.visit(this, data);
  }
}
