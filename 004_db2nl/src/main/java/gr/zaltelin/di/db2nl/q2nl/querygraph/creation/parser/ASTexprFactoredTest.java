/*
 * Fieldless node class; both constructors forward to MyNode, and jjtAccept hands control to the
 * visitor.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTexprFactoredTest extends MyNode {
  public ASTexprFactoredTest(int id) {
    super(id);
  }

  public ASTexprFactoredTest(QueryParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> childrenList) {
    // The visit overload for this concrete type runs, and its returned object is passed back
    // unchanged.
    return visitor.visit(this, childrenList);
  }
}
