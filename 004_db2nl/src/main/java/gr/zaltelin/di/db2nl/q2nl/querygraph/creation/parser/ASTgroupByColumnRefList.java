/*
 * ASTgroupByColumnRefList keeps no fields of its own; both constructors delegate to the MyNode
 * constructors.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTgroupByColumnRefList extends MyNode {
  public ASTgroupByColumnRefList(int id) {
    super(id);
  }

  public ASTgroupByColumnRefList(QueryParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> childrenList) {
    // Passing this selects the visitor's overload for this class, and the result is returned as
    // is.
    return visitor.visit(this, childrenList);
  }
}
