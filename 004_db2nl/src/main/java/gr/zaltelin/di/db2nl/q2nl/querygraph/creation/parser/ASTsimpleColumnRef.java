/*
 * A parse-tree node type; jjtAccept routes the visit to the visitor overload for this class,
 * forwarding the data.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTsimpleColumnRef extends MyNode {

    public ASTsimpleColumnRef(int id) {
        super(id);
    }

    public ASTsimpleColumnRef(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
