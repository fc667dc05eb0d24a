package gr.zaltelin.di.db2nl.q2nl.graph.edges;

/**
 * Represents a selection edge of the query graph.
 * 
 */
public abstract class SelectionEdge extends Edge {

    /**
     * Constructs a SelectionEdge.
     * 
     * @param label
     *            The label.
     */
    public SelectionEdge(String label) {
        // The label may be null; both HAVING selection edges pass null.
        super(label);
    }
}
