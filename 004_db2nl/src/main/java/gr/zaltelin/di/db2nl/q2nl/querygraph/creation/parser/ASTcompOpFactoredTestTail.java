/*
 * Fieldless node type whose two constructors delegate straight to the matching MyNode
 * constructors.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTcompOpFactoredTestTail extends MyNode {
  public ASTcompOpFactoredTestTail(int id) {
    super(id);
  }

  public ASTcompOpFactoredTestTail(QueryParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> childrenList) {
    // Overload resolution uses the static type of this, so the visitor receives the concrete node.
    return visitor.visit(this, childrenList);
  }
}
