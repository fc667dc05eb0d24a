package gr.zaltelin.di.db2nl.q2nl.graph.edges;

/**
 * Represents a membership edge of the query graph.
 * 
 */
public class MembershipEdge extends Edge {

    /**
     * Constructs a MembershipEdge.
     * 
     * @param label
     *            The label.
     */
    public MembershipEdge(String label) {
        super(label);
    }

    /**
     * Constructs a MembershipEdge without a label.
     */
    public MembershipEdge() {
        // Unlabeled; StarMemberhipEdge is built through this constructor.
        super();
        // no content
    }
}
