/*
 * A parse-tree node type whose jjtAccept dispatches to the visitor overload for this class, data
 * forwarded.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTsubquery extends MyNode {

    public ASTsubquery(int id) {
        super(id);
    }

    public ASTsubquery(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
