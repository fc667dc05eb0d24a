package gr.zaltelin.di.web.utils.ep.domain;

/**
 * The graph of nodes reached from a root, as returned by EPManager.getGraph. Its callers use no
 * member of it.
 */
public class Graph {

}
