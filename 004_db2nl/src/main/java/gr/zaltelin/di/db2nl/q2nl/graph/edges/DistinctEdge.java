/*
 * A label-free edge with no state; EdgeType maps DISTINCT to this class.
 */
package gr.zaltelin.di.db2nl.q2nl.graph.edges;

public class DistinctEdge extends Edge {

    public DistinctEdge(){
        super();
        // no content
    }

}
