/*
 * A parse-tree node type whose jjtAccept routes the visit to the visitor overload for this class
 * with the data.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTsearchItem extends MyNode {

    public ASTsearchItem(int id) {
        super(id);
    }

    public ASTsearchItem(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
