package gr.zaltelin.di.db2nl.q2nl.graph.edges;

/**
 * Represents a WHERE simple selection edge of the query graph.
 * 
 */
public class WhereSimpleSelectionEdge extends SimpleSelectionEdge {

    /**
     * Constructs a WhereSimpleSelectionEdge.
     * 
     * @param label
     *            The label of the edge.
     */
    public WhereSimpleSelectionEdge(String label) {
        // Unlike the HAVING variant, this keeps the caller's label.
        super(label);
    }
}
