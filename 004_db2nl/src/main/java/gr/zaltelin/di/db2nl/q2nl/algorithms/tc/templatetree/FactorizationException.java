/*
 * A package-private checked exception with no message or state.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc.templatetree;

class FactorizationException extends Exception {
  private static final long serialVersionUID = -4220361084654682107L;
}
