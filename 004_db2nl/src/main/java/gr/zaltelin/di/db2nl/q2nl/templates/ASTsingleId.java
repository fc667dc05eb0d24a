/*
 * Template parse-tree node for a one-part identifier, whose first child gives the relation name;
 * jjtAccept double-dispatches to the visitor.
 */
package gr.zaltelin.di.db2nl.q2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.MyList;

public class ASTsingleId extends MyNode {
	public ASTsingleId(int id) {
		super(id);
	}

	public ASTsingleId(QueryTemplate p, int id) {
		super(p, id);
	}

	@Override
	public Object jjtAccept(QueryTemplateVisitor visitor, MyList<Object> data) {
		return visitor.visit(this, data);
	}
}
