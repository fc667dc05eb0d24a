package gr.zaltelin.di.db2nl.q2nl.graph.edges;

/**
 * Represents a having simple selection edge of the query graph.
 * 
 */
public class HavingSimpleSelectionEdge extends SimpleSelectionEdge {

    /**
     * Constructs a HavingSimpleSelectionEdge.
     */
    public HavingSimpleSelectionEdge() {
        // The label is always null, unlike the WHERE simple selection.
        super(null);
    }
}
