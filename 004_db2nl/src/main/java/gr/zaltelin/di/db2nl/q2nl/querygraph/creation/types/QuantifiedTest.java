/*
 * Comparison test that behaves exactly like ComparisonTest, set apart only by its type.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

public class QuantifiedTest extends ComparisonTest
{
}
