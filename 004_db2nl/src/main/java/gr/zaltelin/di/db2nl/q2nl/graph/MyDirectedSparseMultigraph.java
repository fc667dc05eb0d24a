package gr.zaltelin.di.db2nl.q2nl.graph;

import edu.uci.ics.jung.graph.DirectedSparseMultigraph;

import gr.zaltelin.di.db2nl.q2nl.graph.edges.HavingJoinPredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.HavingJoinSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.HavingSimpleSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.TransformationEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.graph.visualize.GraphVisualizer;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Adds query-graph helpers to JUNG's directed multigraph, which allows several edges between the
 * same two vertices.
 */
public abstract class MyDirectedSparseMultigraph<TV, TE> extends DirectedSparseMultigraph<TV, TE> {

    private static final long serialVersionUID = -8315417183373012078L;

    public void visualize() {

        GraphVisualizer<TV, TE> gc = new GraphVisualizer<TV, TE>(this);
        gc.visualize();
    }

    /**
     * Returns every edge between the edge's two endpoints in both directions, the given edge
     * included. For a self-loop both lookups return the same set, so each edge appears twice.
     */
    public Collection<TE> findParallelEdges(TE edge) {

        List<TE> parallelEdges = new LinkedList<TE>();
        TV source = getSource(edge);
        TV destination = getDest(edge);
        parallelEdges.addAll(findEdgeSet(source, destination));
        parallelEdges.addAll(findEdgeSet(destination, source));

        return parallelEdges;
    }

    /**
     * Counts edges tied to HAVING conditions. Each HAVING selection edge out of a relation node
     * adds 1, plus transformations into its attribute node. A simple selection then adds 1 more. A
     * join selection adds 2, plus transformations into the target of each HAVING join predicate.
     * Example: one simple selection with no transformation gives 2.
     */
    public int numberOfHavingRelatedEdges(){

        int number = 0;
        // for every relation node
        for (TV node : getVertices()) {
            if (node instanceof RelationNode) {
                // for all its out edges
                for (TE outEdge : getOutEdges(node)) {
                    // if is HAVING Simple Selection or HAVING Join Selection
                    if ((outEdge instanceof HavingSimpleSelectionEdge) || (outEdge instanceof HavingJoinSelectionEdge)) {
                        // +1
                        number++;
                        // pass to attribute node
                        TV attrNode = getDest(outEdge);
                        // check if it is in transformation and update counter
                        number += numberOfHavingRelatedEdgesInTransformation(attrNode);
                        // if it is simple selection add 1
                        // else add 2 and check for the corresponding join predicates and transformations
                        if (outEdge instanceof HavingSimpleSelectionEdge) {
                            // +1
                            number++;
                        } else {
                            // +2
                            number += 2;
                            // for every out edge of the attribute node
                            for (TE attrOutEdge : getOutEdges(attrNode)) {
                                // if it is a Having Join Predicate
                                if (attrOutEdge instanceof HavingJoinPredicateEdge) {
                                    // update number of having related edges in transformation
                                    TV nextAttrNode = getDest(attrOutEdge);
                                    // The predicate edge itself adds nothing here; only
                                    // transformations into its target count.
                                    number += numberOfHavingRelatedEdgesInTransformation(nextAttrNode);
                                }
                            }
                        }
                    }
                }
            }
        }
        return number;
    }

    /**
     * Each transformation edge into the node adds 1, plus every in-edge of its source function
     * node. Example: one transformation from a function with two inputs gives 3.
     */
    private int numberOfHavingRelatedEdgesInTransformation(TV attrNode) {

        // iterate in edges of this attribute node
        int number = 0;
        for (TE inEdge : getInEdges(attrNode)) {
            if (inEdge instanceof TransformationEdge) {
                // if it is a transformation in edge increase the counter
                number++;
                // and add the number of in edges of the function node
                TV functionNode = getSource(inEdge);
                number += getInEdges(functionNode).size();
            }
        }

        return number;
    }
}
