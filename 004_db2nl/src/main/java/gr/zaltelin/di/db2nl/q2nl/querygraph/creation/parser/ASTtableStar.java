/*
 * A parse-tree node type; jjtAccept hands this node and the data list to the visitor's matching
 * overload.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTtableStar extends MyNode {

    public ASTtableStar(int id) {
        super(id);
    }

    public ASTtableStar(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
