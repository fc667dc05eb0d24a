/*
 * Fieldless node type whose two constructors delegate directly to MyNode.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTinTest extends MyNode {
  public ASTinTest(int id) {
    super(id);
  }

  public ASTinTest(QueryParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> childrenList) {
    // The visitor overload for ASTinTest runs on this node, and its result comes back unchanged.
    return visitor.visit(this, childrenList);
  }
}
