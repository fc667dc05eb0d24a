/*
 * A parse-tree node type whose jjtAccept hands itself and the data list to the visitor's matching
 * overload.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTsetTestTail extends MyNode {

    public ASTsetTestTail(int id) {
        super(id);
    }

    public ASTsetTestTail(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
