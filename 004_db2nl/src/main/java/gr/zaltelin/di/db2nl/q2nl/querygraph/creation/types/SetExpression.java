/*
 * Non-literal expression standing for a set of values, and Subquery extends it.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

public class SetExpression extends NonLiteral
{
}
