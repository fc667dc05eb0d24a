/*
 * A parse-tree node type whose jjtAccept routes the visit to the visitor overload for this class,
 * forwarding the data list.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTqueryExpr extends MyNode {

    public ASTqueryExpr(int id) {
        super(id);
    }

    public ASTqueryExpr(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
