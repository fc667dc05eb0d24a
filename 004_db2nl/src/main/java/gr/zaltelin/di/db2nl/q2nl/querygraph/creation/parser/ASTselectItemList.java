/*
 * A parse-tree node type whose jjtAccept dispatches to the visitor's overload for this class,
 * passing the data list.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTselectItemList extends MyNode {

    public ASTselectItemList(int id) {
        super(id);
    }

    public ASTselectItemList(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
