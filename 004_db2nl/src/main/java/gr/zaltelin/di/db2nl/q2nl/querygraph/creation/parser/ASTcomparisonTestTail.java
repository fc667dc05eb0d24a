/*
 * Plain node type: constructors pass their arguments to MyNode, and jjtAccept hands control to the
 * visitor.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTcomparisonTestTail extends MyNode {
  public ASTcomparisonTestTail(int id) {
    super(id);
  }

  public ASTcomparisonTestTail(QueryParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> childrenList) {
    // Calls the visit overload for ASTcomparisonTestTail, giving it this node and the caller's
    // children list.
    return visitor.visit(this, childrenList);
  }
}
