package gr.zaltelin.di.db2nl.q2nl.graph.edges;

/**
 * Represents a transformation edge of the query graph.
 * 
 */
public class TransformationEdge extends Edge {

    /**
     * Constructs a TransformationEdge.
     */
    public TransformationEdge() {
        // Any TransformationEdge entering an attribute node, labeled or not, counts toward the
        // HAVING edge totals.
        super();
        // no content
    }

    /**
     * Constructs a TransformationEdge with a specific label.
     * 
     * @param label
     *            The label.
     */
    public TransformationEdge(String label) {
        super(label);
    }
}
