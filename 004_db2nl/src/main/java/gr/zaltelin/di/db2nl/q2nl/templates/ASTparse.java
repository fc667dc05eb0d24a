/*
 * Root node of a parsed query template; jjtAccept double-dispatches, and MyVisitor only descends
 * into its children from here.
 */
package gr.zaltelin.di.db2nl.q2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.MyList;

public class ASTparse extends MyNode {
	public ASTparse(int id) {
		super(id);
	}

	public ASTparse(QueryTemplate p, int id) {
		super(p, id);
	}

	@Override
	public Object jjtAccept(QueryTemplateVisitor visitor, MyList<Object> data) {
		return visitor.visit(this, data);
	}
}
