/*
 * Fieldless node type; both constructors hand id, or parser and id, to MyNode.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTfunctionPredicate extends MyNode {
  public ASTfunctionPredicate(int id) {
    super(id);
  }

  public ASTfunctionPredicate(QueryParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> childrenList) {
    // Overload resolution on this picks the visitor method for ASTfunctionPredicate, whose return
    // value is passed back.
    return visitor.visit(this, childrenList);
  }
}
