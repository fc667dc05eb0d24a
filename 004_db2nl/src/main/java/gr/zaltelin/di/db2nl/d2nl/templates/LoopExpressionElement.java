/*
 * Contract for a loop expression part: evaluateExpression fills its values from loop state and
 * schema, and get returns one by position.
 */
package gr.zaltelin.di.db2nl.d2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaException;

interface LoopExpressionElement
{
  void evaluateExpression(LoopManager loopManager,
                          SchemaContext schemaContext) throws SchemaException;

  String get(int index);
}
