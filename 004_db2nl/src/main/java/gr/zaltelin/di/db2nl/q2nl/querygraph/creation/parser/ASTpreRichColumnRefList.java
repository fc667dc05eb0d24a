/*
 * A parse-tree node type; jjtAccept hands this node and the shared data list to the visitor's
 * overload for this class.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTpreRichColumnRefList extends MyNode {

    public ASTpreRichColumnRefList(int id) {
        super(id);
    }

    public ASTpreRichColumnRefList(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
