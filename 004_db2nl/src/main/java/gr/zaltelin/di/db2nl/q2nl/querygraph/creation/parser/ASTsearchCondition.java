/*
 * A parse-tree node type; jjtAccept hands this node and the data list to the visitor's visit
 * overload for this class.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTsearchCondition extends MyNode {

    public ASTsearchCondition(int id) {
        super(id);
    }

    public ASTsearchCondition(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
