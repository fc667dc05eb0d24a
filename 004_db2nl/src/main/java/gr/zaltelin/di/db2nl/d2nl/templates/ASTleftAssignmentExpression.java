/*
 * Parse tree node for the left side of an assignment; jjtAccept dispatches to the visitor, where
 * AssignmentVisitor reads its children as the connected node names.
 */
package gr.zaltelin.di.db2nl.d2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaException;

public
class ASTleftAssignmentExpression extends MyNode {

  public
  ASTleftAssignmentExpression(int id) {
    super(id);
  }

  public
  ASTleftAssignmentExpression(Template p, int id){
    super(p, id);
  }

  public
  Object jjtAccept(TemplateVisitor visitor, Object data) throws SchemaException, ParseException {
    return visitor.visit(this, data);
  }

}
