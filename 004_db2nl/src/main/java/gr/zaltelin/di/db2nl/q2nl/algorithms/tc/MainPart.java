/*
 * A FactorizablePart with no added behaviour, giving the main part its own type.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc;

public class MainPart extends FactorizablePart {
}
