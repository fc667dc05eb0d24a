/*
 * Tree node class that adds nothing to MyNode beyond accepting a visitor; both constructors
 * forward their arguments.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTallFunctionPredicate extends MyNode {
  public ASTallFunctionPredicate(int id) {
    super(id);
  }

  public ASTallFunctionPredicate(QueryParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> childrenList) {
    // Passing this selects the visitor overload declared for this node type.
    return visitor.visit(this, childrenList);
  }
}
