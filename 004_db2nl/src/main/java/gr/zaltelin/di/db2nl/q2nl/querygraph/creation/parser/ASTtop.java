/*
 * A parse-tree node type whose jjtAccept selects the visitor overload for this class and returns
 * its value.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTtop extends MyNode {

    public ASTtop(int id) {
        super(id);
    }

    public ASTtop(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
