/*
 * A parse-tree node type whose jjtAccept performs double dispatch to the visitor overload for this
 * class with data.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTsimpleTableRef extends MyNode {

    public ASTsimpleTableRef(int id) {
        super(id);
    }

    public ASTsimpleTableRef(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
