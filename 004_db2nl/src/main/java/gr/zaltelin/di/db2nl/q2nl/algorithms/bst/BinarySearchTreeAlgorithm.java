/*
 * Turns a query graph into a natural-language sentence by walking it depth-first from the query
 * subject and then joining the collected pieces into one translation. The recursive run step uses
 * twoStepWalkabout to look two edges ahead from each node. That fills the previous and current
 * relation/attribute pairs, the WHERE selections and child label prefixes; the step then records
 * joins and projections for the node and moves to the next node on the shared stack. All walk
 * state lives in fields, and run() clears it through reInitialize only after the sentence is
 * built. Template mode, entered over muted edges, leaves node labels out until the node marked as
 * ending the template is reached, and reInitialize restores the flags cleared on the way.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.bst;

import com.google.common.collect.LinkedHashMultimap;

import gr.zaltelin.di.db2nl.q2nl.exceptions.SystemException;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.MembershipEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.StarMemberhipEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereJoinPredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereSimplePredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.AttributeNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.CountStarNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.ValueNode;
import gr.zaltelin.di.db2nl.q2nl.locale.Language;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.QueryContext;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.Scope;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext.ScopeContext;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.NodePair;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;
import gr.zaltelin.di.db2nl.utility.MyStringBuilder;
import gr.zaltelin.di.db2nl.utility.Utility;

import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.Stack;

public class BinarySearchTreeAlgorithm {

    private QueryGraph queryGraph;
    /**
     * Root of the walk; it is the only node that adds no join text when it has no join predicates.
     */
    private RelationNode querySubject;
    private QueryContext queryContext;
    private SchemaContext schemaContext;
    /**
     * Context of the root scope only; every GROUP BY, HAVING, ORDER BY, DISTINCT and TOP part of
     * the sentence is read from it.
     */
    private ScopeContext scopeContext;
    private Language language;

    /**
     * Node being processed; run, twoStepWalkabout, extendWhereSelectionClause and
     * extendProjectionClause all read it instead of taking it as an argument.
     */
    private Node currentNode;

    /**
     * Pending nodes of the depth-first walk; children are pushed so that the first discovered
     * child sits on top.
     */
    private Stack<Node> nodesToVisit;
    /**
     * Nodes already processed; twoStepWalkabout skips edges into them and findParentNodeOf
     * searches among them.
     */
    private Set<Node> visitedNodes;

    /**
     * True while the walk follows muted edges; node labels are then left out of join text, and the
     * next node is found by search rather than by pop.
     */
    private boolean templateMode;
    /**
     * Node where the current template started; it becomes the source of the TEMPLATE join.
     */
    private Node sourceTemplateNode;

    /**
     * Nodes whose last-in-template flag was switched off during the walk; reInitialize switches it
     * back on.
     */
    private Set<Node> nodesToSetBack;

    private MyStringBuilder groupByClause;
    private MyStringBuilder orderByClause;
    /**
     * Projected phrases per node; the Guava multimap keeps insertion order and drops a repeated
     * phrase for the same node, so a second star edge adds nothing.
     */
    private LinkedHashMultimap<Node, String> projections;
    /**
     * WHERE phrases made of attribute, operator and value, keyed by the node that owns the
     * predicate.
     */
    private LinkedHashMultimap<Node, String> selections;
    /**
     * Join phrases in walk order; this order decides where the commas and the final conjunction
     * go.
     */
    private LinkedList<Join> joins;

    /**
     * Near side of a join being assembled; twoStepWalkabout fills it before
     * currentRelationAndAttribute.
     */
    private NodePair previousRelationAndAttribute;
    private NodePair currentRelationAndAttribute;
    /**
     * When true, shared words are factored out: the relation name is written once per node in
     * projections and once per run of foreign key joins.
     */
    private boolean factorization;
    /**
     * Last projection phrase written; the factorized join builder cuts the source label from the
     * first join when this phrase already ends with it.
     */
    private String lastProjection;

    /**
     * Count of muted edges met during the walk; the first one fixes sourceTemplateNode.
     */
    private int mutedEdges;

    /**
     * No walking happens here; only the root scope context is looked up, so every clause read
     * later comes from the outermost query scope.
     */
    public BinarySearchTreeAlgorithm(QueryGraph queryGraph, QueryContext queryContext,
                                     SchemaContext schemaContext, RelationNode querySubject,
                                     Language language, boolean factorization) {

        this.queryGraph = queryGraph;
        this.schemaContext = schemaContext;
        this.queryContext = queryContext;
        this.querySubject = querySubject;

        Scope rootScope = queryContext.getRootScope();
        this.scopeContext = queryContext.getScopeContextOf(rootScope);

        this.language = language;

        this.nodesToVisit = new Stack<>();
        this.visitedNodes = new HashSet<>();

        this.groupByClause = new MyStringBuilder();
        this.orderByClause = new MyStringBuilder();
        this.projections = LinkedHashMultimap.create();
        this.selections = LinkedHashMultimap.create();
        this.joins = new LinkedList<>();

        this.templateMode = false;
        this.mutedEdges = 0;

        this.factorization = factorization;
        this.previousRelationAndAttribute = new NodePair();
        this.currentRelationAndAttribute = new NodePair();
        this.lastProjection = "";

        this.nodesToSetBack = new HashSet<>();
    }

    /**
     * Walks the graph first, because projections, selections and joins are filled only by the
     * walk, then builds the sentence in a fixed order: GROUP BY, verb and projections, joins after
     * a comma, a full stop, WHERE selections, HAVING, ORDER BY, DISTINCT and TOP.
     */
    public String run() throws UnsupportedEncodingException {

        MyStringBuilder translation = new MyStringBuilder();
        MyStringBuilder tempJoinClause = new MyStringBuilder();

        // tempJoinClause collects join words across all the recursive calls of the walk.
        currentNode = querySubject;
        run(tempJoinClause);

        // GROUP BY text comes before the select verb, so a grouped query opens with its grouping.
        if (scopeContext.hasGroupBySection()) {
            translation.appendAndSpace(language.translateGroupBy(scopeContext.getGroupByList(), queryContext, schemaContext));
        }

        String pStr = createProjectionString();
        translation.appendAndSpace(Utility.capitalizeFirst(language.selectClauseVerb()));
        translation.append(pStr);

        // Join text is attached only when the walk recorded joins; with none, the projection list
        // ends the first sentence.
        if (!joins.isEmpty()) {
            String fStr = createJoinString();
            translation.appendAndSpace(",").append(fStr);
        }

        translation.append('.');

        // Selections form a second sentence, closed by its own full stop.
        if (!selections.isEmpty()) {
            translation.append(' ').appendAndSpace(Utility.capitalizeFirst(language.considerOnly(true)));
            String wStr = createSelectionString();
            translation.append(wStr).append('.');
        }


        // HAVING is checked only for grouped queries, and its intro is skipped when the language
        // returns empty text.
        if (this.scopeContext.hasGroupBySection()) {
            String havingTranslation = this.language.translateHavingClause(queryGraph, queryContext, scopeContext);
            if (!havingTranslation.isEmpty()) {
                translation.append(" ").appendAndSpace(this.language.havingIntro());
                translation.append(havingTranslation).appendAndSpace(".");
            }
        }

        if (this.scopeContext.hasOrderBySection()) {
            translation.append(' ').append(language.translateOrderBy(scopeContext.getOrderByList(), queryContext, schemaContext));
        }


        if (scopeContext.getDistinct()) {
            translation.append(' ').append(Utility.capitalizeFirst(language.distinctClause())).append('.');
        }
        if (scopeContext.hasTopInSelect()) {
            String num = scopeContext.getTopValue();
            translation.append(" ").append(Utility.capitalizeFirst(language.topClause())).append(" ").append(num).append('.');
        }

        // Clears all walk state and restores template flags, so the same object can run again; the
        // sentence is already complete at this point.
        reInitialize();
        return translation.toString();
    }

    /**
     * Picks the join builder according to the factorization flag given to the constructor.
     */
    private String createJoinString() {
        if(!factorization) {
            return createJoinStringWithoutFactorization();
        } else {
            return createJoinStringWithFactorization();
        }
    }

    /**
     * Works like the plain builder, but a run of foreign key joins sharing a source relation is
     * written once with that source. Later destinations follow as comma, edge and destination, and
     * the last as conjunction, edge and destination. For three such joins A, B, C the helper
     * returns 3 for A, 1 for B and 0 for C, so B takes the comma form, C takes the conjunction
     * form, and only C gets the normal separator.
     */
    private String createJoinStringWithFactorization() {

        MyStringBuilder joinClause = new MyStringBuilder();
        int consecutiveJoins = 0;
        // i counts down the joins still to be written; it equals the list size only on the first
        // join.
        int i = joins.size();

        for (Join join : joins) {
            boolean factorizeForPreviousProjection = false;
            // Only the first join can be merged with the projection list: when lastProjection ends
            // with the source label and the join text starts with it, the label and the character
            // after it are cut, and no source prefix is added.
            if (i == joins.size()) {
                String joinString = join.getJoin();
                if (this.lastProjection.endsWith(join.getSource().getLabel()) &&
                        joinString.startsWith(join.getSource().getLabel())) {
                    joinString = joinString.substring(join.getSource().getLabel().length() + 1);
                    join.setJoin(joinString);
                    factorizeForPreviousProjection = true;
                }
            }
            // REST and TEMPLATE join text has no source in it, so one is prefixed here; foreign
            // key join text already starts with its own prefix.
            if(!factorizeForPreviousProjection) {
                if (join.getJoinType().equals(JoinType.REST) || join.getJoinType().equals(JoinType.TEMPLATE)) {
                    joinClause.appendAndSpace(language.for_());
                    joinClause.appendAndSpace(join.getSource().getLabel());
                }
            }

            // consecutiveJoins holds the helper's result for the previous join; after the
            // decrement, 1 or more marks a middle member of a run, 0 the last member, and below 0
            // no run.
            if (--consecutiveJoins >= 1) {
                // An "is" edge label is left out, so only the destination is named.
                if(!join.getEdgeLabel().equals("is")) {
                    joinClause.appendAndSpace(",").appendAndSpace(join.getEdgeLabel()).append(join.getDestination().getLabel());
                }
                else {
                    joinClause.appendAndSpace(",").append(join.getDestination().getLabel());
                }
            }
            else if (consecutiveJoins >= 0) {
                if(!join.getEdgeLabel().equals("is")) {
                    joinClause.append(' ').appendAndSpace(language.getCoordinatingConjunction())
                            .appendAndSpace(join.getEdgeLabel()).append(join.getDestination().getLabel());
                }
                else {
                    joinClause.append(' ').appendAndSpace(language.getCoordinatingConjunction())
                            .append(join.getDestination().getLabel());
                }
            }
            else {
                // Outside a run the whole stored join text is written.
                joinClause.append(join.getJoin());
            }

            // While a run continues, i is reduced by one for each join and the usual separator is
            // skipped. The separators of a run are written by the branches above.
            consecutiveJoins = consecutiveJoinsWithSameSourceRelation(joins, join);
            if(consecutiveJoins > 0) {
                i--;
                continue;
            }

            // Writes a comma while more than one join is left, a comma plus the conjunction before
            // the last join, and nothing after it; with three joins, i goes 2, 1, 0.
            if (--i > 1) {
                joinClause.appendAndSpace(",");
            }
            else if (i > 0) {
                joinClause.appendAndSpace(",").appendAndSpace(language.getCoordinatingConjunction());
            }
        }
        return joinClause.toString();
    }

    /**
     * Starts the count with weight 1; a result of 0 means no run follows, 1 means the next join
     * ends the run, and 2 or more means more members follow.
     */
    private int consecutiveJoinsWithSameSourceRelation(LinkedList<Join> joins, Join join) {
        return consecutiveJoinsWithSameSourceRelation(joins, join, 1);
    }

    /**
     * Returns 0 for a join that is not a foreign key join, that is last in the list, or whose next
     * join has a different source or type. Otherwise it adds i to the count for the next join,
     * taken with i + 1. For k following members the sum is 1 + 2 + ... + k, so it is at least 3
     * whenever two or more members follow.
     */
    private int consecutiveJoinsWithSameSourceRelation(LinkedList<Join> joins, Join join, int i) {

        if(!join.getJoinType().equals(JoinType.FOREIGN_PRIMARY_KEY)) {
            return 0;
        }

        int position = joins.indexOf(join);

        if(position == joins.size() - 1) {
            return 0;
        }

        Join nextJoin = joins.get(position + 1);

        if(join.getSource().equals(nextJoin.getSource()) && join.getJoinType().equals(nextJoin.getJoinType())) {
            return i + consecutiveJoinsWithSameSourceRelation(joins, nextJoin, i + 1);
        }
        else {
            return 0;
        }
    }

    /**
     * Writes each join's stored text in order, prefixing the source for REST and TEMPLATE joins,
     * with commas between and a comma plus the conjunction before the last; two joins give the
     * first, a comma, the conjunction and the second.
     */
    private String createJoinStringWithoutFactorization() {

        MyStringBuilder joinClause = new MyStringBuilder();
        int i = joins.size();

        for (Join join : joins) {
            if (join.getJoinType().equals(JoinType.REST) || join.getJoinType().equals(JoinType.TEMPLATE)) {
                joinClause.appendAndSpace(language.for_());
                joinClause.appendAndSpace(join.getSource().getLabel());
            }

            joinClause.append(join.getJoin());

            if (--i > 1) {
                joinClause.appendAndSpace(",");
            }
            else if (i > 0) {
                joinClause.appendAndSpace(",").appendAndSpace(language.getCoordinatingConjunction());
            }
        }
        return joinClause.toString();
    }

    /**
     * Groups selections by node: the node label and the language's whose word come first, then its
     * predicates joined by commas with the conjunction before the last, as in R whose p1, p2 and
     * p3. Nodes are joined the same way, except that a comma also goes before the final
     * conjunction.
     */
    private String createSelectionString() {
        MyStringBuilder selectionClause = new MyStringBuilder();
        int nodeIndex = selections.keySet().size();

        for (Node relation : selections.keySet()) {
            selectionClause.appendAndSpace(relation.getLabel()).appendAndSpace(language.whose());
            Set<String> selectionAttributes = selections.get(relation);
            int index = selectionAttributes.size();
            for (String selection : selectionAttributes) {
                selectionClause.append(selection);
                if (--index > 1) {
                    selectionClause.appendAndSpace(",");
                }
                else if (index > 0){
                    selectionClause.append(' ').appendAndSpace(language.getCoordinatingConjunction());
                }
            }

            if (--nodeIndex > 1) {
                selectionClause.appendAndSpace(",");
            }
            else if (nodeIndex > 0) {
                selectionClause.appendAndSpace(",").appendAndSpace(language.getCoordinatingConjunction());
            }
        }
        return selectionClause.toString();
    }

    /**
     * Picks the projection builder according to the factorization flag.
     */
    private String createProjectionString() {
        if(!factorization) {
            return createProjectionStringWithoutFactorization();
        }
        else {
            return createProjectionStringWithFactorization();
        }
    }

    /**
     * Lists each node's projections, putting the article before the first one unless it is a star
     * or the node's own label. The node is then closed by the membership word and its label; after
     * a star only the bare label is added, and when the last entry is the label itself, the
     * trailing character is dropped instead. For a node Movie with title and year this gives the
     * article, title, the conjunction, year, the membership word and Movie.
     */
    private String createProjectionStringWithFactorization() {
        MyStringBuilder projectionClause = new MyStringBuilder();
        int nodeIndex = projections.keySet().size();
        String lastInsertedProjection = "";
        for (Node relation : projections.keySet()) {
            boolean starAttribute = false;
            boolean headingAttribute;
            boolean firstProjectionForRelation = true;

            Set<String> projectedAttributes = projections.get(relation);
            int index = projectedAttributes.size();

            for (String projection : projectedAttributes) {
                headingAttribute = projection.equals(relation.getLabel());
                // Once a star is seen, starAttribute stays true for the rest of this node's
                // entries.
                if (projection.equals(language.starForRelation())) {
                    starAttribute = true;
                }
                if(firstProjectionForRelation && !starAttribute) {
                    if(!headingAttribute) {
                        projectionClause.appendAndSpace(language.the());
                    }
                    firstProjectionForRelation = false;
                }
                projectionClause.append(projection);
                lastInsertedProjection = projection;

                if (--index > 1) {
                    projectionClause.appendAndSpace(",");
                }
                else if (index > 0) {
                    projectionClause.append(' ').appendAndSpace(language.getCoordinatingConjunction());
                }
                else {
                    projectionClause.append(' ');
                }
                // Carried across nodes, so after the loop it holds the last phrase of the last
                // node, which the factorized join builder compares against.
                lastProjection = projection;
            }

            if(!lastInsertedProjection.equals(relation.getLabel()) && !starAttribute) {
                projectionClause.appendAndSpace(language.membershipEdge()).append(relation.getLabel());
            }
            else if(starAttribute) {
                projectionClause.append(relation.getLabel());
            }
            else {
                projectionClause.deleteLastChar();
            }

            // Nodes are separated by a comma, with a comma plus the conjunction before the last
            // node and nothing after it.
            if (--nodeIndex > 1) {
                projectionClause.appendAndSpace(",");
            }
            else if (nodeIndex == 1) {
                projectionClause.appendAndSpace(",").appendAndSpace(language.getCoordinatingConjunction());
            }

        }
        return projectionClause.toString();
    }

    /**
     * Repeats the relation after every projection instead of once per node, and counts down over
     * the entries of all nodes together. The conjunction therefore goes before the final entry
     * overall, even when that entry belongs to another node. With name of A and title of B,
     * projIndex reaches 1 after the first entry, which then ends with the membership word, A, a
     * comma and the conjunction; the second ends with the membership word, B and a comma.
     */
    private String createProjectionStringWithoutFactorization() {
        MyStringBuilder projectionClause = new MyStringBuilder();
        int projIndex = projections.size();

        for (Node relation : projections.keySet()) {
            boolean starAttribute = false;
            boolean headingAttribute;
            Set<String> projectedAttributes = projections.get(relation);
            for (String projection : projectedAttributes) {
                headingAttribute = projection.equals(relation.getLabel());
                if (projection.equals(language.starForRelation())) {
                    starAttribute = true;
                }
                if(!starAttribute && !headingAttribute) {
                    projectionClause.appendAndSpace(language.the());
                }

                projectionClause.append(projection);

                if(!starAttribute && !headingAttribute) {
                    if (--projIndex != 1) {
                        projectionClause.append(' ').appendAndSpace(language.membershipEdge())
                                .append(relation.getLabel()).appendAndSpace(",");
                    }
                    else {
                        projectionClause.append(' ').appendAndSpace(language.membershipEdge())
                                .append(relation.getLabel()).appendAndSpace(",").appendAndSpace(language.getCoordinatingConjunction());
                    }
                }
                else if(starAttribute){
                    if (--projIndex != 1) {
                        projectionClause.append(' ').append(relation.getLabel()).appendAndSpace(",");
                    }
                    else {
                        projectionClause.append(' ').append(relation.getLabel()).appendAndSpace(",")
                                .appendAndSpace(language.getCoordinatingConjunction());
                    }
                }
                else {
                    if (--projIndex != 1) {
                        projectionClause.appendAndSpace(",");
                    }
                    else {
                        projectionClause.appendAndSpace(",").appendAndSpace(language.getCoordinatingConjunction());
                    }
                }
                lastProjection = projection;

            }
        }

        // projIndex is 0 on the final entry, so that entry always ends with a comma; these two
        // calls trim the tail it left.
        projectionClause.removeComma();
        projectionClause.deleteLastChar();
        return projectionClause.toString();
    }


    /**
     * One step of the walk, recursing once for each node taken from the stack, so the call depth
     * grows with the number of nodes visited. It looks two edges ahead from currentNode, decides
     * from the pairs whether a join is complete, and records it. It then queues the children and
     * adds projections before choosing the next node and resetting the pairs for it.
     */
    private void run(MyStringBuilder tempJoinClause) {

        Stack<Node> childNodes = new Stack<>();

        boolean usedForeignKey = false;

        visitedNodes.add(currentNode);

        // Also fills the pairs, the selections and the child label prefixes; the returned count is
        // the number of join predicate edges seen.
        int joins = twoStepWalkabout(childNodes);

        MyStringBuilder stringBuilder = new MyStringBuilder();

        // Join text grows outside template mode for every node except the subject, for the subject
        // only when it has join predicates, and always at the node that ends a template.
        if(!templateMode && (!currentNode.equals(querySubject) || joins > 0) || currentNode.isLastInTemplate()) {
            // A fresh join text starts with the previous relation's label.
            if (!currentNode.equals(querySubject) && tempJoinClause.isEmpty() && !currentNode.isLastInTemplate()) {
                tempJoinClause.appendAndSpace(this.previousRelationAndAttribute.getRelation().getLabel());
            }
            appendNodeLabels(tempJoinClause, currentNode);

            // A join is decided only when both pairs are complete; the node that ends a template
            // is handled by the template block below instead.
            if (!previousRelationAndAttribute.hasEmptyField() && !currentRelationAndAttribute.hasEmptyField() && !currentNode.isLastInTemplate()) {
                // With no foreign key in either direction between the pairs, the accumulated text
                // becomes a REST join. This happens only once the current side is not a leaf or
                // has been marked translated by the next twoStepWalkabout, so a leaf side waits
                // one more step.
                if (!schemaContext.isOutgoingForeignKey(previousRelationAndAttribute, currentRelationAndAttribute) &&
                        !schemaContext.isOutgoingForeignKey(currentRelationAndAttribute, previousRelationAndAttribute)) {

                    if (!currentRelationAndAttribute.isLeaf() || currentRelationAndAttribute.isTranslated()) {
                        String label = queryGraph.findEdge(this.previousRelationAndAttribute.getAttribute(),
                                this.currentRelationAndAttribute.getAttribute()).getLabel();
                        // Drops the last character of the accumulated text before storing it.
                        tempJoinClause.deleteLastChar();
                        this.joins.add(new Join(tempJoinClause.toString(),
                                JoinType.REST, previousRelationAndAttribute.getRelation(),
                                currentRelationAndAttribute.getRelation(), label));
                        tempJoinClause.clear();
                    }
                }
                else {
                    // A foreign key links the pairs, so the join text is rebuilt from scratch and
                    // the accumulated words are discarded: the for word, the previous relation,
                    // the edge label and the current relation. An "is" label is replaced by the
                    // language's generic join phrase.
                    String label = queryGraph.findEdge(this.previousRelationAndAttribute.getAttribute(),
                            this.currentRelationAndAttribute.getAttribute()).getLabel();

                    if(!label.equals("is")) {
                        stringBuilder.appendAndSpace(language.for_())
                                .appendAndSpace(this.previousRelationAndAttribute.getRelation().getLabel())
                                .appendAndSpace(label)
                                .append(this.currentRelationAndAttribute.getRelation().getLabel());
                    }
                    else {
                        stringBuilder.appendAndSpace(language.for_())
                                .appendAndSpace(this.previousRelationAndAttribute.getRelation().getLabel())
                                .appendAndSpace(language.genericJoin(false, true))
                                .append(this.currentRelationAndAttribute.getRelation().getLabel());
                    }
                    this.joins.add(new Join(stringBuilder.toString(),
                            JoinType.FOREIGN_PRIMARY_KEY, previousRelationAndAttribute.getRelation(),
                            currentRelationAndAttribute.getRelation(), label));
                    tempJoinClause.clear();
                    // Decides below how the pairs are reset before the next step.
                    usedForeignKey = true;
                }
            }

        }

        // Reaching the node that ends a template closes it: all text gathered since
        // sourceTemplateNode becomes one TEMPLATE join. The node's flag is switched off until
        // reInitialize, so later checks at this node do not close a template again.
        if (templateMode && currentNode.isLastInTemplate()) {
            templateMode = false;
            currentNode.setLastInTemplate(false);
            this.nodesToSetBack.add(currentNode);
            tempJoinClause.deleteLastChar();
            this.joins.add(new Join(tempJoinClause.toString(),
                    JoinType.TEMPLATE, sourceTemplateNode, currentNode));
            tempJoinClause.clear();
        }

        // Children are queued before the next node is chosen, and projections are recorded for
        // currentNode before it is replaced.
        updateNodesToVisit(childNodes, joins);

        extendProjectionClause();

        if (!nodesToVisit.empty()) {
            // In template mode the next node is the first one on the stack, counting from the
            // bottom, that is muted or ends a template.
            if (templateMode) {
                for (Node temp : nodesToVisit) {
                    if (temp.isMuted() || temp.isLastInTemplate()) {
                        currentNode = temp;
                        nodesToVisit.remove(temp);
                        break;
                    }
                }
            }
            else {
                currentNode = nodesToVisit.pop();
            }


            // The pairs are reset only after a join was settled, with both pairs complete: after a
            // foreign key join, or after a REST join once the current side is not a leaf or was
            // translated.
            if (usedForeignKey && (!previousRelationAndAttribute.hasEmptyField() && !currentRelationAndAttribute.hasEmptyField())
                    || (!usedForeignKey && !currentRelationAndAttribute.isLeaf() && !previousRelationAndAttribute.hasEmptyField() && !currentRelationAndAttribute.hasEmptyField())
                    || (!usedForeignKey && currentRelationAndAttribute.isTranslated() && !previousRelationAndAttribute.hasEmptyField() && !currentRelationAndAttribute.hasEmptyField())) {

                // The parent is looked up for the node about to be processed, among the nodes
                // already visited.
                Node parent = findParentNodeOf(currentNode);
                // After a foreign key join onto a leaf, the previous relation stays as the near
                // side and only its attribute is dropped, so the next join starts from the same
                // relation.
                if(usedForeignKey && currentRelationAndAttribute.isLeaf()) {
                    previousRelationAndAttribute.setAttribute(null);
                    currentRelationAndAttribute.clear();
                }
                else {
                    // Otherwise the next join starts with the visited parent of the next node as
                    // its near-side relation.
                    previousRelationAndAttribute.clear();
                    if (!currentRelationAndAttribute.isLeaf() || currentRelationAndAttribute.isTranslated()) {
                        previousRelationAndAttribute.setRelation(parent);
                    }
                    currentRelationAndAttribute.clear();
                }
            }
            else if (!usedForeignKey && previousRelationAndAttribute.isEmpty() && currentRelationAndAttribute.isEmpty() || templateMode) {
                tempJoinClause.clear();
            }

            run(tempJoinClause);
        }
    }

    /**
     * Returns the source of the first incoming edge that has already been visited, or null when
     * there is none; when several sources are visited, graph edge order decides.
     */
    private Node findParentNodeOf(Node currentNode) {
        for(Edge edge: queryGraph.getInEdges(currentNode)) {
            Node node = queryGraph.getSource(edge);
            if(visitedNodes.contains(node)) {
                return node;
            }
        }
        return null;
    }

    /**
     * Resets every field the walk filled, clears the label prefixes that twoStepWalkabout set on
     * graph nodes, and turns back on the last-in-template flags switched off during the walk.
     */
    private void reInitialize() {

        currentNode = null;

        this.nodesToVisit.clear();
        this.visitedNodes.clear();

        this.groupByClause.clear();
        this.orderByClause.clear();
        this.projections.clear();
        this.selections.clear();
        this.joins.clear();

        this.previousRelationAndAttribute.clear();
        this.currentRelationAndAttribute.clear();
        this.lastProjection = "";
        this.mutedEdges = 0;

        queryGraph.clearPrefixes();

        for (Node node : nodesToSetBack) {
            node.setLastInTemplate(true);
        }

    }

    /**
     * Looks at each unvisited neighbour and at that neighbour's own edges. WHERE edges fill the
     * pairs, value predicates become selections, and other targets become children with a label
     * prefix; muted edges start template mode. HAVING edges are skipped, and any other edge raises
     * SystemException. Returns how many of the second edges were join predicates.
     */
    private int twoStepWalkabout(Stack<Node> childNodes) {
        int joins = 0;

        // A leaf set on the previous step is marked translated now, which lets run settle that
        // leaf's join one step later.
        if (currentRelationAndAttribute.isLeaf()) {
            currentRelationAndAttribute.setTranslated(true);
        }

        for (Edge outgoingEdge : queryGraph.getOutEdges(currentNode)) {
            Node followingNode = queryGraph.getDest(outgoingEdge);

            if (visitedNodes.contains(followingNode)) {
                continue;
            }

            // A relation with exactly one outgoing edge counts as a leaf; for it the edge back to
            // currentNode is kept rather than skipped.
            boolean followingNodeIsLeaf =
                    followingNode instanceof RelationNode && queryGraph.getOutEdges(followingNode).size() == 1;

            for (Edge followingOutgoingEdge : queryGraph.getOutEdges(followingNode)) {
                Node secondFollowingNode = queryGraph.getDest(followingOutgoingEdge);

                // Skips walking straight back to currentNode through a neighbour that is not a
                // leaf.
                if (secondFollowingNode.equals(currentNode) && !followingNodeIsLeaf) {
                    continue;
                }

                if (queryGraph.edgeBelongsInWhereClause(outgoingEdge)) {

                    // The previous pair is filled before the current one; each takes a relation or
                    // an attribute depending on the type of currentNode.
                    if (previousRelationAndAttribute.hasEmptyField()) {
                        if (currentNode instanceof RelationNode) {
                            previousRelationAndAttribute.setRelation(currentNode);
                        }
                        else if (currentNode instanceof AttributeNode) {
                            previousRelationAndAttribute.setAttribute(currentNode);
                        }
                    }
                    else if (currentRelationAndAttribute.hasEmptyField()) {
                        if (currentNode instanceof RelationNode) {
                            currentRelationAndAttribute.setRelation(currentNode);
                        }
                        else if (currentNode instanceof AttributeNode) {
                            currentRelationAndAttribute.setAttribute(currentNode);
                        }
                    }
                    // When the near side is set and the current pair lacks only its relation, a
                    // leaf neighbour relation completes it and is flagged as a leaf.
                    if (!previousRelationAndAttribute.isEmpty() && currentRelationAndAttribute.hasEmptyRelationOnly() && followingNodeIsLeaf) {
                        if (followingNode instanceof RelationNode) {
                            currentRelationAndAttribute.setRelation(followingNode);
                            currentRelationAndAttribute.setLeaf(true);
                        }
                    }

                    // A value at the far end means a simple predicate, such as an attribute
                    // compared with a constant; it becomes a selection of currentNode rather than
                    // a child.
                    if (secondFollowingNode instanceof ValueNode) {
                        extendWhereSelectionClause(outgoingEdge, followingNode,
                                followingOutgoingEdge, secondFollowingNode);
                    }
                    else {
                        // Counted once per join predicate edge, so a neighbour reached by two such
                        // edges counts twice; updateNodesToVisit uses the count to decide which
                        // children get a conjunction.
                        if (followingOutgoingEdge instanceof WhereJoinPredicateEdge) {
                            joins++;
                        }
                        // A neighbour is queued once, even when several of its edges lead on.
                        if (!childNodes.contains(followingNode)) {
                            childNodes.add(followingNode);

                            // A muted edge adds no label text and switches on template mode. The
                            // template source is the node of the first muted edge, or currentNode
                            // when it is marked as ending a template; that node's flag is then
                            // cleared and saved for reInitialize.
                            if (outgoingEdge.isMuted()) {
                                mutedEdges++;
                                if (!templateMode && currentNode.isLastInTemplate()) {
                                    currentNode.setLastInTemplate(false);
                                    this.nodesToSetBack.add(currentNode);
                                    this.sourceTemplateNode = currentNode;
                                }
                                if (mutedEdges == 1) {
                                    this.sourceTemplateNode = currentNode;
                                }
                                templateMode = true;
                            }
                            else {

                                // Outside template mode, a join predicate on either edge makes the
                                // neighbour's prefix start with the relative pronoun. Inside
                                // template mode this happens for a neighbour that is neither muted
                                // nor ends the template, that is, one branching out of it.
                                boolean branchingNodeFromTemplate = !followingNode.isMuted() && !followingNode.isLastInTemplate();
                                String labelPrefix = followingNode.getLabelPrefix();
                                if (!templateMode && (followingOutgoingEdge instanceof WhereJoinPredicateEdge ||
                                        outgoingEdge instanceof WhereJoinPredicateEdge) || templateMode && branchingNodeFromTemplate) {
                                    labelPrefix = language.relativePronoun() + " ";
                                }

                                // For join predicates the translated operator replaces the edge
                                // label; the prefix ends in a space so run can append the node
                                // label directly.
                                String outgoingEdgeLabel = outgoingEdge.getLabel();
                                if (outgoingEdge instanceof WhereJoinPredicateEdge) {
                                    WhereJoinPredicateEdge predicateEdge =
                                            (WhereJoinPredicateEdge) outgoingEdge;
                                    outgoingEdgeLabel = language.translateOperator(predicateEdge.getOperator());
                                }
                                labelPrefix = labelPrefix + outgoingEdgeLabel + " ";
                                followingNode.setLabelPrefix(labelPrefix);
                            }
                        }
                    }
                }
                else if (queryGraph.edgeBelongsInHavingClause(outgoingEdge)) {
                    // HAVING predicates are translated separately in run() from the scope context.
                    continue;
                }
                else {
                    // An outgoing edge that belongs to neither the WHERE nor the HAVING clause
                    // ends the translation with SystemException.
                    throw new SystemException();
                }

            }

        }
        return joins;
    }


    /**
     * Builds the attribute with its article, the operator and the value for currentNode; the cast
     * means a value reached through any other edge type throws ClassCastException.
     */
    private void extendWhereSelectionClause(Edge outgoingEdge, Node attributeNode,
                                            Edge wherePredicateEdge, Node valueNode) {

        MyStringBuilder stringBuilder = new MyStringBuilder();
        stringBuilder.appendAndSpace(language.attributeWithArticleInWhere(attributeNode.getLabel()));
        WhereSimplePredicateEdge predicateEdge = (WhereSimplePredicateEdge) wherePredicateEdge;
        stringBuilder.appendAndSpace(language.translateOperator(predicateEdge.getOperator())).
                append(valueNode.getLabel());
        selections.put(currentNode, stringBuilder.toString());
    }

    /**
     * When the language says every projected attribute is a heading attribute, adds only the
     * plural node label. Otherwise it adds one phrase per incoming membership edge: the star word,
     * the count word for a count-star source, or the translated attribute with its transformation.
     */
    private void extendProjectionClause() {

        if(language.allProjectedAttributesAreHeadingAttributes(queryGraph, currentNode,
                schemaContext.getHeadingAttributes(currentNode.getName()))) {
            projections.put(currentNode, language.plural(currentNode.getLabel()));
            return;
        }

        LinkedList<NEPair> childPairs = new LinkedList<>();

        for (Edge incomingEdge : queryGraph.getInEdges(currentNode)) {
            if (incomingEdge instanceof MembershipEdge) {
                Node edgeSource = queryGraph.getSource(incomingEdge);
                childPairs.add(new NEPair(edgeSource, incomingEdge));
            }
        }

        while (!childPairs.isEmpty()) {
            NEPair pair = childPairs.pollFirst();
            Edge edge = pair.getEdge();
            if (edge instanceof StarMemberhipEdge) {
                projections.put(currentNode, language.starForRelation());
                continue;
            }
            // Any other membership source is cast to AttributeNode, so a different node type
            // throws ClassCastException.
            AttributeNode attributeNode = (AttributeNode) pair.getNode();

            if (attributeNode instanceof CountStarNode) {
                projections.put(currentNode, language.countForRelation());
                continue;
            }

            projections.put(currentNode, language.translateAttributeAndTransformationPart(queryGraph, attributeNode, true));
        }
    }

    /**
     * In template mode only the prefix is written, so a template's text holds the edge words but
     * none of the intermediate node labels.
     */
    private void appendNodeLabels(MyStringBuilder stringBuilder, Node node) {
        if(!templateMode) {
            stringBuilder.append(node.getLabelPrefix()).appendAndSpace(node.getLabel());
        }
        else {
            stringBuilder.append(node.getLabelPrefix());
        }
    }

    /**
     * Moves each child to the top of the stack, removing any earlier copy so a node is queued only
     * once. Children are popped in reverse discovery order and pushed, so the first discovered
     * child ends on top and is visited next. The first numberOfJoins minus one children popped get
     * the conjunction before their prefix; with three children and three joins, the second and
     * third discovered get it.
     */
    private void updateNodesToVisit(Stack<Node> childNodes, int numberOfJoins) {
        while (!childNodes.empty()) {
            Node child = childNodes.pop();
            if (--numberOfJoins > 0) {
                String labelPrefix = child.getLabelPrefix();
                child.setLabelPrefix(language.getCoordinatingConjunction() + " " + labelPrefix);
            }
            if (nodesToVisit.contains(child)) {
                nodesToVisit.remove(child);
            }
            nodesToVisit.push(child);
        }
    }

}
