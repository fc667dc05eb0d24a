/*
 * Builds the label for one edge of the schema graph from a template assignment and stores it with
 * schemaContext.setEdgeLabel. The left-hand visit records the two endpoint names in
 * connectedNodes, while quoted strings, $relation.attribute variables, conceptual labels and macro
 * ids each append text to the shared label builder. The ASTassignment visit only reads these
 * fields, so the pieces must already have been visited when it runs; neither field is cleared
 * anywhere in this class.
 */
package gr.zaltelin.di.db2nl.d2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.graph.nodes.AttributeNode;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaException;

import java.util.HashMap;

public
class AssignmentVisitor extends SimpleVisitor {

  private
  SchemaContext schemaContext;
  /**
   * Endpoint names, filled by child index from the left-hand expression, so that expression may
   * have at most two children.
   */
  private
  String[] connectedNodes = new String[2];
  private
  StringBuilder label = new StringBuilder();

  /**
   * macros is inherited; it maps macro names to the text that an ASTid under an assignment expands
   * to.
   */
  AssignmentVisitor(SchemaContext schemaContext, HashMap<String, String> macros) {
    this.schemaContext = schemaContext;
    this.macros = macros;
  }

  @Override
  public
  Object visit(ASTassignment node, Object data) throws SchemaException {
    schemaContext.setEdgeLabel(connectedNodes[0], connectedNodes[1], label.toString());
    return null;
  }

  @Override
  public
  Object visit(ASTleftAssignmentExpression node, Object data) throws SchemaException {
    for (int i = 0; i < node.jjtGetNumChildren(); i++) connectedNodes[i] = getChildStringValue(node, i);
    return null;
  }

  @Override
  public
  Object visit(ASTquotedString node, Object data) throws SchemaException {
    String string = (String) node.jjtGetValue();
    label.append(string);
    return null;
  }

  @Override
  public Object visit(ASTvariable node, Object data) throws SchemaException {
    String string = (String) node.jjtGetValue();  // note that string starts with a $
    // For "$movie.title" the relation is "movie" and the attribute "title"; splitting at the last
    // dot means "$a.b.c" gives relation "a.b" and attribute "c".
    String relationName = string.substring(1, string.lastIndexOf('.'));
    String attributeName = string.substring(string.lastIndexOf('.') + 1);
    AttributeNode attribute = schemaContext.getAttributeNode(relationName, attributeName);
    // Only the attribute's first tuple, index 0, is appended.
    label.append(attribute.getTuple(0));
    return null;
  }

  @Override
  public
  Object visit(ASTconceptualLabel node, Object data) throws SchemaException {
    String nodeName = getChildStringValue(node, 0);
    String nodeLabel = schemaContext.getNodeLabel(nodeName);
    // A node with no label contributes nothing, instead of StringBuilder appending the text
    // "null".
    nodeLabel = (nodeLabel == null) ? "" : nodeLabel;
    label.append(nodeLabel);
    return null;
  }

  @Override
  public
  Object visit(ASTid node, Object data) throws ParseException {
    if (!(node.jjtGetParent() instanceof ASTassignment))
      return null; // it is also a child of ASTleftAssignmentExpression

    String macroName = (String) node.jjtGetValue();
    // An unknown macro name fails the whole assignment with ParseException rather than appending
    // anything.
    if (!macros.containsKey(macroName))
      throw new ParseException("Undefined macro '" + macroName + "'");
    label.append(macros.get(macroName));
    return null;
  }
}
