/*
 * Checked exception that carries only a message describing a schema problem.
 */
package gr.zaltelin.di.db2nl.q2nl.schemagraph;

public class SchemaException extends Exception {
    private static final long serialVersionUID = -5410041093307697862L;

    public SchemaException(String message) {
        super(message);
    }
}
