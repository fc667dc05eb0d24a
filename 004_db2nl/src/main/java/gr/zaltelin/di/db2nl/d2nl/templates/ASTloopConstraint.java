/*
 * Parse tree node for a loop constraint; jjtAccept dispatches to the visitor's ASTloopConstraint
 * overload, leaving all evaluation of the constraint to that visitor.
 */
package gr.zaltelin.di.db2nl.d2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaException;

public
class ASTloopConstraint extends MyNode {

  public
  ASTloopConstraint(int id) {
    super(id);
  }

  public
  ASTloopConstraint(Template p, int id){
    super(p, id);
  }

  public
  Object jjtAccept(TemplateVisitor visitor, Object data) throws SchemaException, ParseException {
    return visitor.visit(this, data);
  }
}
