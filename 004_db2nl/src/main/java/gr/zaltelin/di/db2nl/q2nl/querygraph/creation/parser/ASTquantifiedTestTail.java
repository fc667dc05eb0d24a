/*
 * A parse-tree node type whose jjtAccept performs double dispatch, selecting the visitor's visit
 * overload for this exact class, data passed along.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTquantifiedTestTail extends MyNode {

    public ASTquantifiedTestTail(int id) {
        super(id);
    }

    public ASTquantifiedTestTail(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
