/*
 * A parse-tree node type whose jjtAccept selects the visitor's overload for this class and returns
 * its result.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTreal extends MyNode {

    public ASTreal(int id) {
        super(id);
    }

    public ASTreal(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
