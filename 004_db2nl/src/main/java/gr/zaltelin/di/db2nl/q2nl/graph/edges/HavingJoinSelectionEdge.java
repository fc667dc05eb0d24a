package gr.zaltelin.di.db2nl.q2nl.graph.edges;

/**
 * Represents a having join selection edge of the query graph.
 * 
 */
public class HavingJoinSelectionEdge extends JoinSelectionEdge {

    /**
     * Constructs a HavingJoinSelectionEdge.
     */
    public HavingJoinSelectionEdge() {
        // The label is always null, unlike the WHERE join selection.
        super(null);
    }
}
