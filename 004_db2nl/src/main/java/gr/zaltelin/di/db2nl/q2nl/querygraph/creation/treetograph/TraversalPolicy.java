/*
 * Chooses preorder or postorder traversal for each parse-tree node and reorders query children
 * beforehand. An instance holds a fixed set of postorder classes, while the static preprocess
 * rotates an ASTquery's child array in place, moving its first one or two children to the end.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.treetograph;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTfunctionPredicate;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTquery;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTrichColRef;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTrichColRefList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsearchItem;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsetQuantifier;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTtableStar;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.MyNode;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.Node;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class TraversalPolicy {

	private Set<Class<?>> postOrderSet;

	enum Type {
		PREORDER, POSTORDER
	}

	public TraversalPolicy(){
		Class<?>[] postOrderNodes = {ASTsearchItem.class, ASTfunctionPredicate.class, ASTrichColRef.class, 
			ASTrichColRefList.class, ASTtableStar.class };
		postOrderSet = new HashSet<Class<?>>();
		postOrderSet.addAll(Arrays.asList(postOrderNodes));
	}
	
	public Type getTraversalType(MyNode node) {
		Type type;
		// Compares the exact runtime class, so a subclass of a listed node type gets PREORDER.
		if (postOrderSet.contains(node.getClass())) 
			type = Type.POSTORDER;
		else	
			type = Type.PREORDER;
		return type;
	};
	
	
	public static void preprocess(MyNode node) {
		if (node instanceof ASTquery) {
			ASTquery queryNode = (ASTquery) node;
			reorderChildren(queryNode);
		}
	}

	private static void reorderChildren(ASTquery node) {

		boolean hasSetQuantifier = (node.jjtGetChild(0) instanceof ASTsetQuantifier);
		// Example: children [Q, A, B, C] with Q a set quantifier give offset 2 and end as [B, C,
		// Q, A]; without one, [A, B, C] becomes [B, C, A].
		int offset = hasSetQuantifier ? 2 : 1;
		shiftLeft(node.getChildren(), offset);

	}

	private static void shiftLeft(Node[] array, int amount) {
		// Each pass moves element 0 to the end, so the work is amount times the array length.
		for (int i = 0; i < amount; i++) {
			Node first = array[0];
			int j;
			for (j = 0; j < array.length - 1; j++) {
				array[j] = array[j + 1];
			}
			array[j] = first;
		}
	}

}
