/*
 * A parse-tree node type whose jjtAccept dispatches to the visitor overload for this class and
 * returns that result.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTrootQuery extends MyNode {

    public ASTrootQuery(int id) {
        super(id);
    }

    public ASTrootQuery(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
