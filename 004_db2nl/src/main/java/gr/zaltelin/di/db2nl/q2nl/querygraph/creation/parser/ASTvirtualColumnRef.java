/*
 * A parse-tree node type; jjtAccept performs double dispatch so the visitor's overload for this
 * class handles it.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTvirtualColumnRef extends MyNode {

    public ASTvirtualColumnRef(int id) {
        super(id);
    }

    public ASTvirtualColumnRef(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
