/*
 * Base for expressions that are not constants, such as Function and SetExpression.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

public abstract class NonLiteral extends Expression
{
}
