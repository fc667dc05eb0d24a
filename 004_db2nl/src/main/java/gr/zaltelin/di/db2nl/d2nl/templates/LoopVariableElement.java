/*
 * Resolves relationName.attributeName in the schema and lists its tuples at each value of a loop
 * iterator, repeated for the rest iterations; get returns them by position.
 */
package gr.zaltelin.di.db2nl.d2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.graph.nodes.AttributeNode;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaException;

import java.util.ArrayList;

/**
 * A LoopVariableElement is a string variable inside a loop.
 */
public
class LoopVariableElement implements LoopExpressionElement {
  private
  String relationName;
  private
  String attributeName;
  private
  String iterator;
  private
  ArrayList<String> tuples = new ArrayList<String>();

  LoopVariableElement(String relationName, String attributeName, String iterator) {
    this.relationName  = relationName;
    this.attributeName = attributeName;
    this.iterator = iterator;
  }

  @Override
  public
  void evaluateExpression(LoopManager loopManager, SchemaContext schemaContext) throws SchemaException {
    int loopLevel = loopManager.getLoopLevel(iterator);                 // find iterator in stack
    int iterations = loopManager.getRestIterations(loopLevel);
    ArrayList<Integer> iteratorValues = loopManager.get(loopLevel).getIteratorValues();
    // Unlike LoopIdElement, the relation name is used as given, with no trailing underscore
    // removed.
    AttributeNode attribute = schemaContext.getAttributeNode(relationName, attributeName);

    // concatenate iterator values
    for (int i = 0; i < iterations; i++)
      for (int j = 0; j < iteratorValues.size(); j++)
        tuples.add(attribute.getTuple(iteratorValues.get(j) - 1)); // 1-based
  }

  @Override
  public
  String get(int index) {
    return tuples.get(index);
  }
}
