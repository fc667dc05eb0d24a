/*
 * A parse-tree node type; jjtAccept selects the visitor overload for this exact class and returns
 * what it returns.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTsetQuantifier extends MyNode {

    public ASTsetQuantifier(int id) {
        super(id);
    }

    public ASTsetQuantifier(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
