/*
 * Parse tree node for a quoted string; jjtAccept dispatches to the visitor, where
 * AssignmentVisitor appends the node's String value to the label.
 */
package gr.zaltelin.di.db2nl.d2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaException;

public
class ASTquotedString extends MyNode {

  public
  ASTquotedString(int id) {
    super(id);
  }

  public
  ASTquotedString(Template p, int id){
    super(p, id);
  }

  public
  Object jjtAccept(TemplateVisitor visitor, Object data) throws SchemaException, ParseException {
    return visitor.visit(this, data);
  }
}
