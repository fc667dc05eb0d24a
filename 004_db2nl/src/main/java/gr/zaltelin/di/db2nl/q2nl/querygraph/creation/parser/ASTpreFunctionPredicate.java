/*
 * Fieldless node class whose constructors forward their arguments to MyNode, leaving the work to
 * the visitor.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTpreFunctionPredicate extends MyNode {
  public ASTpreFunctionPredicate(int id) {
    super(id);
  }

  public ASTpreFunctionPredicate(QueryParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> childrenList) {
    // Overload resolution on this chooses the visitor's ASTpreFunctionPredicate method, whose
    // result is returned unchanged.
    return visitor.visit(this, childrenList);
  }
}
