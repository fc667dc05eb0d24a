/*
 * Base of the node types: adds an entry-point accept that starts a visit with a fresh list, and
 * exposes the children array.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

import gr.zaltelin.di.db2nl.q2nl.templates.MyArrayList;

public class MyNode extends SimpleNode {

    public MyNode(int id) {
        super(id);
    }

    public MyNode(QueryParser p, int id) {
        super(p, id);
    }

    public void accept(QueryParserVisitor visitor) {
        // Each top-level visit gets its own empty data list, so nothing carries over between
        // visits.
        this.jjtAccept(visitor, new MyArrayList<Object>());
    }

    public Node[] getChildren() {
        // The node's own array is returned, not a copy.
        return this.children;
    }

}
