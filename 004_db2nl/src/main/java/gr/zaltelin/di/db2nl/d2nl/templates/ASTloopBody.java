/*
 * Parse tree node for a loop body; jjtAccept calls visitor.visit with this node typed as
 * ASTloopBody and passes back the visitor's return value.
 */
package gr.zaltelin.di.db2nl.d2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaException;

public
class ASTloopBody extends MyNode {

  public
  ASTloopBody(int id) {
    super(id);
  }

  public
  ASTloopBody(Template p, int id){
    super(p, id);
  }

  public
  Object jjtAccept(TemplateVisitor visitor, Object data) throws SchemaException, ParseException {
    return visitor.visit(this, data);
  }

}
