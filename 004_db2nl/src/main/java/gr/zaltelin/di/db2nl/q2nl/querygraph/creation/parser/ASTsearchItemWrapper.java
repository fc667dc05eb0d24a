/*
 * A parse-tree node type; jjtAccept performs double dispatch, choosing the visitor's overload for
 * this exact class, forwarding the data list.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTsearchItemWrapper extends MyNode {

    public ASTsearchItemWrapper(int id) {
        super(id);
    }

    public ASTsearchItemWrapper(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
