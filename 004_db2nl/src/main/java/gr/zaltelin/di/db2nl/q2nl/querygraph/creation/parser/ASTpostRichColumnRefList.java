/*
 * Node class with no fields of its own; its two constructors delegate directly to MyNode.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTpostRichColumnRefList extends MyNode {
  public ASTpostRichColumnRefList(int id) {
    super(id);
  }

  public ASTpostRichColumnRefList(QueryParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> childrenList) {
    // The visitor's overload for ASTpostRichColumnRefList runs with this node and the children
    // list, and its result is returned.
    return visitor.visit(this, childrenList);
  }
}
