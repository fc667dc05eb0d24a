package gr.zaltelin.di.db2nl.q2nl.graph.edges;

/**
 * Represents a simple selection edge of the query graph.
 * 
 */
public abstract class SimpleSelectionEdge extends SelectionEdge {

    /**
     * Constructs a SimpleSelectionEdge.
     * 
     * @param label
     *            The label.
     */
    public SimpleSelectionEdge(String label) {
        // The HAVING subclass passes null; the WHERE subclass passes the caller's label.
        super(label);
    }
}
