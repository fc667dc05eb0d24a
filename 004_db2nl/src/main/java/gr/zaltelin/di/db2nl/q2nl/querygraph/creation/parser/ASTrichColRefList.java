/*
 * A parse-tree node type whose jjtAccept forwards itself and the data list to the matching visitor
 * visit overload.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTrichColRefList extends MyNode {

    public ASTrichColRefList(int id) {
        super(id);
    }

    public ASTrichColRefList(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
