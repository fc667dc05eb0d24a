package gr.zaltelin.di.db2nl.q2nl.graph.edges;

/**
 * Represents a join selection edge of the query graph.
 * 
 */
public abstract class JoinSelectionEdge extends SelectionEdge {

    /**
     * Constructs a JoinSelectionEdge.
     * 
     * @param label
     *            The label.
     */
    public JoinSelectionEdge(String label) {
        // The HAVING subclass passes null; the WHERE subclass passes the caller's label.
        super(label);
    }
}
