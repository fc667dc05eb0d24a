/*
 * Expands a relation's attribute names over an enclosing loop's iterator values, storing them in
 * attributeNames for get to return by index.
 */
package gr.zaltelin.di.db2nl.d2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.graph.nodes.AttributeNode;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaException;

import java.util.ArrayList;

/**
 * A LoopIdElement is a concatenation of a relation name and the id of each attribute inside a loop.
 */
public
class LoopIdElement implements LoopExpressionElement {

  private
  String relationName;
  private
  String iterator;
  private
  ArrayList<String> attributeNames = new ArrayList<String>();

  LoopIdElement(String relationName, String iterator) {
    // A trailing underscore is dropped, so "orders_" and "orders" name the same relation.
    if (relationName.endsWith("_"))
      this.relationName = relationName.substring(0, relationName.length() - 1);
    else
      this.relationName  = relationName;
    this.iterator = iterator;
  }

  @Override
  public
  void evaluateExpression(LoopManager loopManager, SchemaContext schemaContext) throws SchemaException {
    // The iterator's loop sits at loopLevel, and getRestIterations gives how many times its value
    // list must be repeated.
    int loopLevel = loopManager.getLoopLevel(iterator); // find iterator in stack
    int iterations = loopManager.getRestIterations(loopLevel);
    ArrayList<Integer> iteratorValues = loopManager.get(loopLevel).getIteratorValues();
    ArrayList<AttributeNode> attributes = (ArrayList<AttributeNode>) schemaContext.getAllAttributeNodesOf(relationName);
    // Iterator values are 1-based attribute positions; with this loop over 1..2 and another over
    // 1..3, attributes 1,2 are added three times, six entries, and each call appends another
    // block.
    for (int i = 0; i < iterations; i++)
      for (int j = 0; j < iteratorValues.size(); j++)
        attributeNames.add(attributes.get(iteratorValues.get(j) - 1).getName());
  }

  @Override
  public
  String get(int index) {
    return attributeNames.get(index);
  }
}
