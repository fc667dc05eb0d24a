/*
 * A parse-tree node type; jjtAccept passes this node and the data list to the visitor overload for
 * this class.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTrichColRef extends MyNode {

    public ASTrichColRef(int id) {
        super(id);
    }

    public ASTrichColRef(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
