/*
 * Walks a parsed SQL query tree as a visitor and builds a query graph by passing each node to two
 * other visitors, a CurrentContext and a Transformer. Both share one QueryContext and the
 * QueryGraph given to the constructor. For every supported node kind, process asks TraversalPolicy
 * whether to handle the node before its children, after them, or not at all. Recursion runs
 * through childrenAccept, which calls back into this class. On each node CurrentContext runs
 * before Transformer, and the MyList passed along is the same object at every level. ASTsubquery,
 * ASTsetTestTail and ASTexistenceTest nodes raise SupportException, which ends the walk at the
 * first such node.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.treetograph;

import gr.zaltelin.di.db2nl.q2nl.exceptions.SupportException;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTallFunctionPredicate;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTcolumnRef;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTcompOpFactoredTestTail;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTcomparisonOperator;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTcomparisonTestTail;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTcountStar;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTdistinct;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTdistinctFunctionPredicate;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTexistenceTest;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTexpr;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTexprFactoredTest;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTexprItem;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTfullStar;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTfunction;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTfunctionPredicate;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTfunctionWrapper;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTgroupByColumnRefList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASThavingSearchCondition;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTid;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTinTest;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTinteger;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTlikeTest;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTlimitNumber;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTliteral;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTnegation;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTnumber;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTorderByColumnRefList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTorderByType;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTpostFunctionPredicate;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTpostRichColumnRefList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTpostSearchItem;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTpostSubquery;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTpreFunctionPredicate;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTpreRichColumnRefList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTpreSearchItem;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTpreSubquery;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTquantifiedTestTail;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTquery;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTqueryExpr;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTquotedString;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTreal;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTrichColRef;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTrichColRefList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTrichColRefListWrapper;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTrootQuery;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsearchCondition;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsearchItem;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsearchItemWrapper;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsearchTest;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTselectItem;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTselectItemList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsetQuantifier;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsetTestTail;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsimpleColumnRef;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsimpleTableRef;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTstarExpr;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsubquery;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTtableStar;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTtop;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTvalue;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTvalueList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTvirtualColumnRef;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTvirtualTableRef;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTwhereSearchCondition;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.MyList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.MyNode;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.QueryParserVisitor;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.SimpleNode;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.QueryContext;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;

/**
 * Every visit overload returns null, so a walk yields nothing directly; its outcome lives in the
 * shared query graph, query context and transformer, which callers read through the getters.
 */
public class Driver implements QueryParserVisitor {
    
    /**
     * Chooses per node whether it is processed preorder, postorder or skipped; only
     * getTraversalType is called on this instance, since preprocess is static.
     */
    private TraversalPolicy traversalPolicy;
    /**
     * Built from the schema context and handed to both currentContext and transformer, so both
     * work against one shared record of the query.
     */
    private QueryContext queryContext;
    /**
     * Visited on every processed node immediately before the transformer, and also handed to the
     * transformer at construction.
     */
    private CurrentContext currentContext;
    private Transformer transformer;
    private QueryGraph queryGraph;
    
    /**
     * Construction order matters: queryContext must exist before currentContext, and both before
     * transformer, because each is passed into the next; the transformer also receives the same
     * queryGraph reference that getQueryGraph later returns.
     */
    public Driver(SchemaContext schemaContext, QueryGraph queryGraph, TransformationConfiguration configuration) {
        this.traversalPolicy = new TraversalPolicy();
        this.queryContext = new QueryContext(schemaContext);
        this.currentContext = new CurrentContext(queryContext, schemaContext);
        this.transformer = new Transformer(schemaContext, queryContext, currentContext, queryGraph, configuration);
        this.queryGraph = queryGraph;
    }

    /**
     * Returns the graph instance passed to the constructor, the same reference that was handed to
     * the transformer.
     */
    public QueryGraph getQueryGraph() {
        return queryGraph;
    }

    public QueryContext getQueryContext() {
        return queryContext;
    }

    public Transformer getTransformer() {
        return transformer;
    }
    
    // WARNING: Does not accept data as generic Object, requires MyList<Object>.
    private Object traversePreorder(MyNode node, MyList<Object> data) {
        // Preorder: this node's context and transformation run first, so whatever state
        // currentContext and transformer record for it is already in place while its children are
        // visited.
        processCurrent(node, data);
        // Each child is dispatched back to the matching visit overload here, which calls process
        // again, so the traversal type is decided anew at every level.
        node.childrenAccept(this, data);
        // The same list that came in is returned; process ignores this value.
        return data;
    }
    
    // WARNING: Does not accept data as generic Object, requires MyList<Object>.
    private Object traversePostorder(MyNode node, MyList<Object> data) {
        // Postorder: all children are walked first, so when this node is processed the transformer
        // has already handled its whole subtree.
        node.childrenAccept(this, data);
        processCurrent(node, data);
        return data;
    }
    
    // WARNING: Does not accept data as generic Object, requires MyList<Object>.
    private Object processCurrent(MyNode node, MyList<Object> data) {
        // currentContext goes first so that any state it records for this node is already set when
        // the transformer, which holds a reference to the same currentContext, handles the node.
        node.jjtAccept(currentContext, data);
        // Both visitors receive the same data list, so the transformer sees any entries
        // currentContext added for this node.
        node.jjtAccept(transformer, data);
        return data;
    }
    
    private Object process(MyNode node, MyList<Object> data) {
        // preprocess runs before the traversal type is looked up, so any change it makes to the
        // node can affect the choice below.
        TraversalPolicy.preprocess(node);
        // The type is looked up separately for each node, so a parent and its children need not be
        // walked in the same order.
        switch (traversalPolicy.getTraversalType(node)) {
            case PREORDER:
                traversePreorder(node, data);
                break;
            case POSTORDER:
                traversePostorder(node, data);
                break;
            // Any other traversal type does nothing: neither the node nor any of its descendants
            // reach currentContext or transformer.
            default:
                break;
        }
        
        return data;
    }
    
    @Override
    public Object visit(SimpleNode node, MyList<Object> data) {
        return null;
    }

    @Override
    public Object visit(ASTrootQuery node, MyList<Object> data) {
        // The return value of process is discarded; results reach callers only through the shared
        // objects.
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTquery node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTsetQuantifier node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTselectItemList node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTselectItem node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTexpr node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTexprItem node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTvalue node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTliteral node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTnumber node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTquotedString node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTcolumnRef node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTsimpleColumnRef node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTvirtualColumnRef node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTid node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTfunctionWrapper node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTpreFunctionPredicate node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTpostFunctionPredicate node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTfunctionPredicate node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTdistinctFunctionPredicate node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTfunction node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTallFunctionPredicate node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTsimpleTableRef node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTvirtualTableRef node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTsubquery node, MyList<Object> data) {
        throw new SupportException("Subqueries are not supported.");
    }

    @Override
    public Object visit(ASTpreSubquery node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTpostSubquery node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTqueryExpr node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTwhereSearchCondition node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTgroupByColumnRefList node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTrichColRefListWrapper node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTpreRichColumnRefList node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTpostRichColumnRefList node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTorderByType node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASThavingSearchCondition node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTorderByColumnRefList node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTsearchCondition node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTsearchItemWrapper node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTpreSearchItem node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTnegation node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTsearchItem node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTpostSearchItem node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTsearchTest node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTexprFactoredTest node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTcompOpFactoredTestTail node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTcomparisonOperator node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTcomparisonTestTail node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTquantifiedTestTail node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTsetTestTail node, MyList<Object> data) {
        throw new SupportException("'IN' is not supported.");
    }

    @Override
    public Object visit(ASTvalueList node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTexistenceTest node, MyList<Object> data) {
        throw new SupportException("'EXISTS' is not supported.");
    }
    
    @Override
    public Object visit(ASTinteger node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTreal node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTlikeTest node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTrichColRefList node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTrichColRef node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTcountStar node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTstarExpr node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTfullStar node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTtableStar node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTdistinct node, MyList<Object> data) {
        process(node, data);
        return null;
    }

    @Override
    public Object visit(ASTtop node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTlimitNumber node, MyList<Object> data) {
        process(node, data);
        return null;
    }
    
    @Override
    public Object visit(ASTinTest node, MyList<Object> data) {
        process(node, data);
        return null;
    }

}
