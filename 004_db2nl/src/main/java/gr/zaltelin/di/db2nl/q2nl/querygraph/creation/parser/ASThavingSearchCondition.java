/*
 * Node class adding nothing to MyNode apart from visitor dispatch; its constructors only forward
 * arguments.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASThavingSearchCondition extends MyNode {
  public ASThavingSearchCondition(int id) {
    super(id);
  }

  public ASThavingSearchCondition(QueryParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> childrenList) {
    // Calls the visit overload for ASThavingSearchCondition with this node and the given children
    // list.
    return visitor.visit(this, childrenList);
  }
}
