/*
 * A label-free edge with no state; EdgeType maps GROUPING to this class.
 */
package gr.zaltelin.di.db2nl.q2nl.graph.edges;

public class GroupingEdge extends Edge {

    public GroupingEdge(){
        super();
        // no content
    }

}
