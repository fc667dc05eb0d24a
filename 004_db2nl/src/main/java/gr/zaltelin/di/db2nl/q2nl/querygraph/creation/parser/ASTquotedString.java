/*
 * A parse-tree node type; jjtAccept dispatches to the matching visitor overload and returns its
 * result with the data untouched here.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTquotedString extends MyNode {

    public ASTquotedString(int id) {
        super(id);
    }

    public ASTquotedString(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
