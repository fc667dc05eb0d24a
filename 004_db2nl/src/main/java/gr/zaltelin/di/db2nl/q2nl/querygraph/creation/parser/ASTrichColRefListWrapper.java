/*
 * A parse-tree node type; jjtAccept performs double dispatch so the visitor's overload for this
 * exact class handles it, data forwarded.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTrichColRefListWrapper extends MyNode {

    public ASTrichColRefListWrapper(int id) {
        super(id);
    }

    public ASTrichColRefListWrapper(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
