/*
 * A parse-tree node type; jjtAccept forwards itself and the data to the visitor overload for this
 * class.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTvalue extends MyNode {

    public ASTvalue(int id) {
        super(id);
    }

    public ASTvalue(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
