/*
 * A parse-tree node type; jjtAccept calls back the visitor's visit overload for this class with
 * the same data list.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTpreSubquery extends MyNode {

    public ASTpreSubquery(int id) {
        super(id);
    }

    public ASTpreSubquery(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
