/*
 * Base for template parse-tree nodes, adding entry points for visitors; both accept overloads
 * start the traversal with a fresh empty MyArrayList and ignore any list passed in.
 */
package gr.zaltelin.di.db2nl.q2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.MyList;

public class MyNode extends SimpleNode {
	public MyNode(int i) {
		super(i);
	}

	public MyNode(QueryTemplate p, int i) {
		super(p, i);
	}

	public void accept(QueryTemplateVisitor visitor, MyList<Object> data) {
		this.jjtAccept(visitor, new MyArrayList<Object>());
	}

	public void accept(QueryTemplateVisitor visitor) {
		this.accept(visitor, null);
	}
}
