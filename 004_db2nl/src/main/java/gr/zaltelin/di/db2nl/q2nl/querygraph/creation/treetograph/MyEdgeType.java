package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.treetograph;

/**
 * Ordinals follow declaration order and match the numbers listed below, so keep this order.
 */
enum MyEdgeType {
    
    /*
     * 0: membership ("join" or "product")
     * 1: selection (any WHERE clause condition, except for join conditions)
     * 2: group by
     * 3: having
     * 4: order by ascending
     * 5: order by descending
    */
    
    MEMBERSHIP,
    SELECTION,
    GROUP_BY,
    HAVING,
    ORDER_BY_ASCENDING,
    ORDER_BY_DESCENDING;

}
