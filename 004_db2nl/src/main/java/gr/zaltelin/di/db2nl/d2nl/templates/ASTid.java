/*
 * Parse tree node for an id; jjtAccept dispatches to the visitor, where AssignmentVisitor expands
 * it as a macro only under an assignment.
 */
package gr.zaltelin.di.db2nl.d2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaException;

public
class ASTid extends MyNode {

  public
  ASTid(int id) {
    super(id);
  }

  public
  ASTid(Template p, int id){
    super(p, id);
  }

  public
  Object jjtAccept(TemplateVisitor visitor, Object data) throws SchemaException, ParseException {
    return visitor.visit(this, data);
  }

}
