package gr.zaltelin.di.db2nl.q2nl.graph.edges;

/**
 * Represents a star membership edge of the query graph.
 * 
 */
public class StarMemberhipEdge extends MembershipEdge {

    /**
     * Constructs a StarMemberhipEdge.
     */
    public StarMemberhipEdge() {
        // Always unlabeled; instanceof MembershipEdge checks also match it.
        super();
        // no content
    }
}
