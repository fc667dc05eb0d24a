/*
 * A parse-tree node type whose jjtAccept calls the visitor's visit overload for this class and
 * returns its value.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTsearchTest extends MyNode {

    public ASTsearchTest(int id) {
        super(id);
    }

    public ASTsearchTest(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
