package gr.zaltelin.di.db2nl.q2nl.graph.edges;

/**
 * Represents a WHERE join selection edge of the query graph.
 * 
 */
public class WhereJoinSelectionEdge extends JoinSelectionEdge {

    /**
     * Constructs a WhereJoinSelectionEdge.
     * 
     * @param label
     *            The label of the edge.
     */
    public WhereJoinSelectionEdge(String label) {
        // Unlike the HAVING variant, this keeps the caller's label.
        super(label);
    }
}
