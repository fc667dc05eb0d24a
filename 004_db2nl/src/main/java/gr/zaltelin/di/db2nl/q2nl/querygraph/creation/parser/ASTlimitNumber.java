/*
 * Node type with no fields of its own; both constructors delegate to the matching MyNode
 * constructors.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTlimitNumber extends MyNode {
  public ASTlimitNumber(int id) {
    super(id);
  }

  public ASTlimitNumber(QueryParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> childrenList) {
    // Selects the visitor's ASTlimitNumber overload and passes its return value back to the
    // caller.
    return visitor.visit(this, childrenList);
  }
}
