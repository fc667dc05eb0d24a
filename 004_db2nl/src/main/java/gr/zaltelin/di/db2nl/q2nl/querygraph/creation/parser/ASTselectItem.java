/*
 * A parse-tree node type; jjtAccept forwards this node and the shared data list to the matching
 * visitor overload.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTselectItem extends MyNode {

    public ASTselectItem(int id) {
        super(id);
    }

    public ASTselectItem(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
