/*
 * ASTid holds no state of its own; its constructors pass their arguments to MyNode.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTid extends MyNode {
  public ASTid(int id) {
    super(id);
  }

  public ASTid(QueryParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> childrenList) {
    // Routes to the visitor's ASTid overload and returns that call's result.
    return visitor.visit(this, childrenList);
  }
}
