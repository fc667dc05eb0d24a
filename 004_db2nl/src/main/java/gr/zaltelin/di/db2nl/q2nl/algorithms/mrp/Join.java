/*
 * Collects one join of a query graph and renders it as a natural-language phrase. The join runs
 * relation to attribute to attribute to relation and carries its join predicate edge. Callers feed
 * edges through add in path order, may call reverse to swap the ends, and then call translate,
 * which throws on an incomplete join. Each instance takes a unique id from a shared static
 * counter, and equals and hashCode use only that id.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.mrp;

import gr.zaltelin.di.db2nl.q2nl.exceptions.SystemException;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereJoinPredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.AttributeNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.locale.Language;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;
import gr.zaltelin.di.db2nl.utility.MyStringBuilder;

import java.util.Map;

public class Join {
    private Node sourceRelation = null;
    private Node sourceAttribute = null;
    private Node destinationRelation = null;
    private Node destinationAttribute = null;
    private WhereJoinPredicateEdge predicateEdge = null;
    /**
     * Set only by reverse. Translate then inserts language.these() before a destination that is a
     * reference point.
     */
    private boolean wasReversed = false;
    private static int globalId = 0;
    /**
     * Taken from the static counter at construction, so two joins over the same nodes are still
     * unequal.
     */
    private int id = globalId++;

    /**
     * Each slot is filled once. The first relation-to-attribute pair sets the source, and an
     * attribute-to-attribute pair sets the destination attribute only when it starts at the source
     * attribute. An attribute-to-relation pair sets the destination relation only when it starts
     * at the destination attribute. The later branches call equals on attributes set earlier, so
     * the source pair must arrive first. Any WhereJoinPredicateEdge overwrites the predicate,
     * whichever branch ran.
     */
    public void add(Node source, Node destination, Edge edge) {
        if (source instanceof RelationNode && destination instanceof AttributeNode) {
            if (sourceRelation == null && sourceAttribute == null) {
                sourceRelation = source;
                sourceAttribute = destination;
            }
        } else if (source instanceof AttributeNode && destination instanceof AttributeNode) {
            if (sourceAttribute.equals(source) && destinationAttribute == null)
                destinationAttribute = destination;
        } else if (source instanceof AttributeNode && destination instanceof RelationNode) {
            if (destinationAttribute.equals(source) && destinationRelation == null)
                destinationRelation = destination;
        }

        if (edge instanceof WhereJoinPredicateEdge)
            predicateEdge = (WhereJoinPredicateEdge) edge;
    }

    public String translate(SchemaContext schemaContext, QueryGraph queryGraph, Language language, Map<Node, ProjectionAndValue> projectionsAndValues, boolean skipRelation) {
        if (!isComplete())
            throw new SystemException("Attempted to translate an incomplete join");

        MyStringBuilder translation = new MyStringBuilder();
        ProjectionAndValue projectionAndValueOfSource = projectionsAndValues.get(sourceRelation);
        // True when the source relation has projections but no values; the two unmuted branches
        // then omit the leading for_() and source label.
        boolean sourceHasOnlyProjectionClause = projectionAndValueOfSource != null && projectionAndValueOfSource.hasProjections() && !projectionAndValueOfSource.hasValues();

        // These two lookups supply the selection-edge labels used in the phrase, and the code
        // calls methods on both without a null check.
        Edge firstSelectionEdge = queryGraph.findEdge(sourceRelation, sourceAttribute);
        Edge secondSelectionEdge = queryGraph.findEdge(destinationAttribute, destinationRelation);

        // A muted first edge means the source side is not spoken. Text is produced only when the
        // destination is unmuted, last in its template and a reference point; otherwise the result
        // is empty.
        if (firstSelectionEdge.isMuted()) {
            if (!destinationRelation.isMuted() && destinationRelation.isLastInTemplate()) {
                String templateLabel = secondSelectionEdge.getLabel();
                // Replaces the trailing destination label. For example, "acted in movie" with
                // label "movie" becomes "acted in " + these(), and " movie" is appended below.
                if (wasReversed && destinationRelation.isReferencePoint() && templateLabel.endsWith(destinationRelation.getLabel())) {
                    int lastSpace = templateLabel.lastIndexOf(destinationRelation.getLabel());
                    String newLabel = templateLabel.substring(0, lastSpace);
                    newLabel += language.these();
                    templateLabel = newLabel;
                }
                if (destinationRelation.isReferencePoint())
                    translation.append(templateLabel).append(' ').append(destinationRelation.getLabel());
            }
        }
        else if (!schemaContext.isOutgoingForeignKey(sourceRelation.getName(), sourceAttribute.getName(), destinationRelation.getName(), destinationAttribute.getName()) &&
                !schemaContext.isOutgoingForeignKey(destinationRelation.getName(), destinationAttribute.getName(), sourceRelation.getName(), sourceAttribute.getName())) {
            if (!sourceHasOnlyProjectionClause)
                translation.appendAndSpace(language.for_()).appendAndSpace(sourceRelation.getLabel());
            translation.appendAndSpace(language.relativePronoun()).appendAndSpace(firstSelectionEdge.getLabel()).
                            appendAndSpace(sourceAttribute.getLabel()).appendAndSpace(language.relativePronoun()).
                            appendAndSpace(predicateEdge.getOperator().getLabel()).appendAndSpace(destinationAttribute.getLabel()).
                            appendAndSpace(secondSelectionEdge.getLabel());
            if (wasReversed && destinationRelation.isReferencePoint())
                translation.appendAndSpace(language.these());
            translation.append(destinationRelation.getLabel());
        }
        else {
            // Foreign key case: here skipRelation also suppresses the for_() prefix, which the
            // non-key branch ignores.
            if (!sourceHasOnlyProjectionClause & !skipRelation) {
                translation.appendAndSpace(language.for_()).appendAndSpace(sourceRelation.getLabel());
            }
            String label = queryGraph.findEdge(sourceAttribute, destinationAttribute).getLabel();
            // An edge labelled exactly "is" is replaced by the language's generic join phrase; any
            // other label is used verbatim.
            if(!label.equals("is")) {
                translation.appendAndSpace(label);
            }
            else{
                translation.appendAndSpace(language.genericJoin(false, true));
            }

            if (wasReversed && destinationRelation.isReferencePoint()){
                translation.appendAndSpace(language.these());
            }

            // With an empty join label, the destination relation's label is left off as well.
            if(!label.isEmpty())
                translation.append(destinationRelation.getLabel());
        }

        return translation.toString();
    }

    private boolean sourceIsSet() {
        return sourceRelation != null && sourceAttribute != null;
    }

    private boolean destinationIsSet() {
        return destinationRelation != null && destinationAttribute != null;
    }

    public boolean isComplete() {
        return sourceIsSet() && destinationIsSet() && predicateEdge != null;
    }

    public Node getSourceRelation() {
        return sourceRelation;
    }

    public Node getDestinationRelation() {
        return destinationRelation;
    }

    public boolean isASingleTemplateJoin() {
        // True only when both relations end their templates and both join attributes are muted.
        return (sourceRelation.isLastInTemplate() && sourceAttribute.isMuted() && destinationAttribute.isMuted() && destinationRelation.isLastInTemplate());
    }

    /**
     * Swaps both ends but keeps the predicate edge. A second call restores the ends while
     * wasReversed stays true.
     */
    public void reverse() {
        Node tempNode = sourceRelation;
        sourceRelation = destinationRelation;
        destinationRelation = tempNode;
        tempNode = sourceAttribute;
        sourceAttribute = destinationAttribute;
        destinationAttribute = tempNode;
        wasReversed = true;
    }

    @Override
    public String toString() {
        return "Join [" + sourceRelation + "." + sourceAttribute + " -> " + destinationRelation +
                "." + destinationAttribute + "]";
    }

    @Override
    public int hashCode() {
        // The result is 31 + id, which stays consistent with equals because that compares ids
        // only.
        final int prime = 31;
        int result = 1;
        result = prime * result + id;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Join other = (Join) obj;
        if (id != other.id)
            return false;
        return true;
    }
}
