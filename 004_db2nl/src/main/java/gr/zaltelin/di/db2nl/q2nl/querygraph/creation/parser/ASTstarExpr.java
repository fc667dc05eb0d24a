/*
 * A parse-tree node type; jjtAccept calls the visitor's overload for this class and returns that
 * result.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTstarExpr extends MyNode {

    public ASTstarExpr(int id) {
        super(id);
    }

    public ASTstarExpr(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
