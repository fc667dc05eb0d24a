/*
 * A parse-tree node type; jjtAccept returns whatever the visitor's visit overload for this class
 * returns for the given data.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTquery extends MyNode {

    public ASTquery(int id) {
        super(id);
    }

    public ASTquery(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
