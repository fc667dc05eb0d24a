/*
 * A parse-tree node type whose jjtAccept routes the visit to the matching visitor overload,
 * passing the data list.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTvalueList extends MyNode {

    public ASTvalueList(int id) {
        super(id);
    }

    public ASTvalueList(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
