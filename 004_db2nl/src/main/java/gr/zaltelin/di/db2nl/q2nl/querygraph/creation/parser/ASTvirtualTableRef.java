/*
 * A parse-tree node type whose jjtAccept calls the visitor overload for this exact class with the
 * data list.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

public class ASTvirtualTableRef extends MyNode {

    public ASTvirtualTableRef(int id) {
        super(id);
    }

    public ASTvirtualTableRef(QueryParser p, int id) {
        super(p, id);
    }

    @Override
    public Object jjtAccept(QueryParserVisitor visitor, MyList<Object> data) {
        return visitor.visit(this, data);
    }

}
