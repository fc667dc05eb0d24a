/*
 * A parse-tree node type whose jjtAccept dispatches to the visitor overload taking this class,
 * passing the data list through unchanged.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTpreSearchItem extends MyNode {

    public ASTpreSearchItem(int id) {
        super(id);
    }

    public ASTpreSearchItem(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
