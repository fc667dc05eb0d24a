/*
 * Turns pieces of a query graph and of the parsed SQL query context into natural-language phrases.
 * It is the shared base that concrete languages extend by supplying the single words it calls,
 * such as the(), of(), whose() and count(). Each translate method builds text with MyStringBuilder
 * and gathers sub-phrases as Clause objects in a FactorizablePart, whose translate(this) combines
 * them. Labels come from graph nodes, the schema context and the query context, and plural and
 * singular forms come from the shared Inflector. The schemaContext field is filled only by
 * setSchemaContext, so it must be set before translateIntroClause or translateGroupByShort runs,
 * and translateIntroClause marks the heading relation node as translated as a side effect.
 */
package gr.zaltelin.di.db2nl.q2nl.locale;

import gr.zaltelin.di.db2nl.q2nl.algorithms.HavingClause;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.Clause;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.FactorizablePart;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.FactorizationAttribute;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.FactorizationConfiguration;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.FindPart;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.Part;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.Translatable;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.templatetree.MembershipTemplateList;
import gr.zaltelin.di.db2nl.q2nl.exceptions.SystemException;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.HavingJoinSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.HavingSimpleSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.MembershipEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.PredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.SelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.StarMemberhipEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.TransformationEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereJoinPredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereSimplePredicateEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.WhereSimpleSelectionEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.AttributeNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.FunctionNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.GenericTemplate;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.ComparisonOperator;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.ComparisonOperatorType;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Function;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.InOperator;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.LikeOperator;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.NonLiteral;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.NotInOperator;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.NotLikeOperator;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Operator;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SimpleColumnReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SimpleTableReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SortingColumnReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SortingElement;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SortingFunction;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.QueryContext;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext.GroupByList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext.OrderByList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext.ScopeContext;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;
import gr.zaltelin.di.db2nl.utility.MyStringBuilder;
import gr.zaltelin.di.db2nl.utility.Utility;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.collections15.MultiMap;
import org.apache.commons.collections15.multimap.MultiHashMap;

/**
 *
 * An abstract supporting class which is extended by classes implementing
 * different languages.
 */
@SuppressWarnings("javadoc")
public abstract class Language implements SupportedLanguage {

    /**
     * Set only through setSchemaContext and null until then; translateIntroClause and both
     * group-by helpers read this field, not any schema context passed as a parameter.
     */
    protected SchemaContext schemaContext;
    /**
     * Created once per instance; plural and singular delegate all word inflection to it.
     */
    protected Inflector inflector;

    public Language() {
        inflector = new Inflector();
    }

    /**
     * Combines the Projection, Heading Relation and Prefix and
     * Suffix patterns into a string.
     *
     * @param findPart
     * @param prefixes
     * @param suffixes
     * @param headingRelationNode
     * @param language
     * @param factorizationConfiguration
     * @param hasBeenTranslated
     * @return A string containing the intro clause in the translation.
     *
     * @throws UnsupportedEncodingException
     */
    @Override
    public String translateIntroClause(FindPart findPart,
            FactorizablePart prefixes, FactorizablePart suffixes,
            RelationNode headingRelationNode,
            Language language, FactorizationConfiguration factorizationConfiguration,
            boolean hasBeenTranslated)
            throws UnsupportedEncodingException {

        MyStringBuilder translation = new MyStringBuilder();

        // All flags are read before anything is appended, and the two heading flags are read
        // before setTranslated runs further down, so steps 6 and 10 see the node's state from
        // before this call rather than the state this call creates.
        boolean projectionHasBeenTranslated = !findPart.isEmpty();
        boolean prefixesHaveBeenTranslated = !prefixes.isEmpty();
        boolean suffixesHaveBeenTranslated = !suffixes.isEmpty();
        boolean headingRelationHasbeenTranslated = headingRelationNode.getTranslated();
        boolean headingRelationHasbeenImplied = headingRelationNode.getTranslationImplied();

        if (projectionHasBeenTranslated) {

            /*
             * 1. Check for CLAUSES_FIND factorization attribute.
             */
            if (!factorizationConfiguration.isSet(FactorizationAttribute.CLAUSES_FIND)) {
                // The select verb is left out when CLAUSES_FIND is set in the configuration, so a
                // phrase that should not repeat the verb starts straight with the projection.
                translation.appendAndSpace(selectClauseVerb());
            }

            /*
             * 2. Check if all projected attributes are heading attributes:
             * "Find all trainer names and all trainer lab".
             * is translated as:
             * "Find all the trainers"
             */

            boolean projectedAttributesAreHeading =
                    allProjectedAttributesAreHeadingAttributes(findPart.iterator(),
                    schemaContext.getHeadingAttributes(headingRelationNode.getName()));

            /*
             * 3. Check for whether Star is projected on the table.
             */

            boolean starProjectedOnTable = starIsProjectedOnTable(findPart);

            // The article is added only when PROJECTION_THE is set and the projection is neither a
            // star nor made only of heading attributes, the two cases in which no
            // attribute-of-relation phrase follows.
            if (factorizationConfiguration.isSet(FactorizationAttribute.PROJECTION_THE) &&
                    !starProjectedOnTable && !projectedAttributesAreHeading) {
                translation.appendAndSpace(the());
            }

            /*
             * 4. Check if all projected attributes are heading attributes.
             */

            if (!projectedAttributesAreHeading) {
                // In the all-heading case the projected attributes are not spelled out at all and
                // the relation label alone stands for them; the star case still translates the
                // find part.
                translation.appendAndSpace(findPart.translate(this,
                        factorizationConfiguration));
            }

            /*
             * 5. Append "of"
             */

            if (!starProjectedOnTable && !projectedAttributesAreHeading) {
                // The "of" joins the projected attributes to the relation label, so it is skipped
                // in exactly the two cases where no such join is written.
                translation.appendAndSpace(of());
            }

            /*
             * 6. If the heading relation node has already been translated, then
             *    append "these".
             */

            if (headingRelationHasbeenTranslated) {
                // A relation translated earlier takes precedence over an implied one; both words
                // are taken from the language argument, not from this instance.
                translation.appendAndSpace(language.these());
            } else if (headingRelationHasbeenImplied) {
                translation.appendAndSpace(language.involved());
            }

        } else {
            /*
             * 6. Check for CLAUSES_CONSIDER factorization attribute.
             */

            if (!factorizationConfiguration.isSet(FactorizationAttribute.CLAUSES_CONSIDER)) {
                // With nothing projected, the intro falls back to the consider phrase unless
                // CLAUSES_CONSIDER is set; hasBeenTranslated is passed on so the word method can
                // vary its wording.
                translation.appendAndSpace(considerOnly(hasBeenTranslated));
            }
        }

        /*
         * 7. Append prefixes
         */

        if (prefixesHaveBeenTranslated) {
            // Prefixes go before the heading relation label and suffixes after it; both are
            // rendered with the language argument.
            translation.appendAndSpace(prefixes.translate(language));
        }

        /*
         * 8. Append heading relation label
         */

        translation.appendAndSpace(headingRelationNode.getLabel());

        /*
         * 8b Set heading relation node as translated
         */

        headingRelationNode.setTranslated();

        /*
         * 9. Append suffixes
         */

        if (suffixesHaveBeenTranslated) {
            translation.appendAndSpace(suffixes.translate(language));
        }

        /*
         * 10. Append comma
         */
        if (projectionHasBeenTranslated &&
                (headingRelationHasbeenTranslated || headingRelationHasbeenImplied)) {
            // Only an intro that has a projection and refers back to an already translated or
            // implied relation ends with a comma; trim runs first so the comma attaches directly
            // to the last word instead of following a space.
            translation.trim().appendAndSpace(",");
        }

        return translation.toString();
    }

    /**
     * Looks only at the first template of each membership template list, and returns true as soon
     * as any of those first templates carries a StarMemberhipEdge; items of other kinds are
     * skipped, and an empty find part gives false.
     */
    private boolean starIsProjectedOnTable(FindPart findPart) {
        /*
         * Parse the findClause and for each MembershipTemplate, get the
         * GenericTemplate to see if the attribute is the star attribute.
         */
        Iterator<Translatable> iter = findPart.iterator();

        while(iter.hasNext()) {
            Translatable translatable = iter.next();
            if (translatable instanceof MembershipTemplateList) {
                MembershipTemplateList membershipTemplateList =
                        (MembershipTemplateList) translatable;

                GenericTemplate genericTemplate = membershipTemplateList.getTemplateList().
                        iterator().next();

                Edge edge = genericTemplate.getEdge();
                if (edge instanceof StarMemberhipEdge) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Checks if all elements in the FindPart iterator and headingAttributes
     * match.
     * @param findPartIter
     * @param headingAttributes
     * @return
     */
    public boolean allProjectedAttributesAreHeadingAttributes(Iterator<Translatable> findPartIter,
            Collection<String> headingAttributes) {
        // Consumes the given iterator. An empty iterator yields true, while any item that is not a
        // membership template list yields false at once, so mixed projections never count as
        // heading-only.
        while (findPartIter.hasNext()) {
            Translatable translatable = findPartIter.next();
            if (translatable instanceof MembershipTemplateList) {
                MembershipTemplateList membershipTemplateList =
                        (MembershipTemplateList) translatable;

                GenericTemplate firstTemplate = membershipTemplateList.getFirstTemplate();

                // Only the first template of each list is examined, as in starIsProjectedOnTable.
                Edge edge = firstTemplate.getEdge();

                /*
                 * If any transformation is projected, then return false.
                 */
                if (edge instanceof TransformationEdge) {
                    return false;
                }

                // The template's source node name is matched against the heading attribute names,
                // so a projected attribute must appear by name in that collection to pass.
                Node node = firstTemplate.getSource();

                /*
                 * If any non-heading attribute is projected, then return false
                 */
                if (!headingAttributes.contains(node.getName())) {
                    return false;
                }

            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * General method for fetching a generic template's label.
     *
     * @param genericTemplate
     * @return A fragment in the translation.
     */
    @Override
    public String genericTemplateLabel(GenericTemplate genericTemplate) {

        // Chooses the phrase shape from the edge's runtime type in the order shown. For a
        // MembershipEdge from "name" to "trainer", with the()="the" and of()="of", the result is
        // "the name of trainer". Edges of any other type leave the label null.
        Edge edge = genericTemplate.getEdge();
        Node source = genericTemplate.getSource();
        Node destination = genericTemplate.getDestination();

        String label = null;
        /*
         * A General Membership Edge between a relation and an attribute
         * translates in this manner:
         * --the <attribute> of <relation>
         */
        if (edge instanceof MembershipEdge) {

            label = the() + " " + source.getLabel()
                    + " " + of() + " " + destination.getLabel();

        } /*
           * A WhereSimpleSelectionEdge from an attribute to a literal is
           * translated as:
           * --<attribute> whose <literal>
           */ else if (edge instanceof WhereSimpleSelectionEdge) {

            label = source.getLabel() + " " + whose() + " " + destination.getLabel();

        } /*
           * A simple selection on Where clause is translated as:
           * --<attribute> (<operator>) <literal>
           */ else if (edge instanceof WhereSimplePredicateEdge) {

            label = translateSimplePredicate(source.getLabel(),
                    ((WhereSimplePredicateEdge) edge).getOperator(),
                    destination.getLabel());

        } /*
           * A join predicate on the Where clause is translated as:
           * --<attribute#1> (<operator>) <attribute#2>
           */ else if (edge instanceof WhereJoinPredicateEdge) {

            label = translateJoinPredicate(source.getLabel(),
                    ((WhereJoinPredicateEdge) edge).getOperator(),
                    destination.getLabel());

        }

        return label;
    }

    /**
     * This method is called for a simple predicate (see simpleSelectionEdge in
     * graph formation). It consists of an attribute label, an operator and a literal.
     *
     * @param attributeLabel
     * @param operator
     * @param literal
     * @return The String representation of the translation of a simple predicate.
     */
    @Override
    public String translateSimplePredicate(String attributeLabel, Operator operator, String literal) {

        // The attribute and the operator word are each followed by appendAndSpace, and the literal
        // is appended plainly. For attribute "age", a LESS_THAN operator and literal "30", the
        // result is "age", then lessThan(), then "30". Unknown operator classes make
        // translateOperator throw before anything is returned.
        MyStringBuilder myStringBuilder = new MyStringBuilder();

        myStringBuilder.appendAndSpace(attributeLabel);
        myStringBuilder.appendAndSpace(translateOperator(operator));
        myStringBuilder.append(literal);

        return myStringBuilder.toString();

    }

    /**
     * @param operator
     * @return The translated representation of the operator.
     */
    @Override
    public String translateOperator(Operator operator) {

        // Comparison operators are mapped through their ComparisonOperatorType, and the four LIKE
        // and IN variants by their class alone.
        String translation = null;

        if (operator instanceof ComparisonOperator) {

            ComparisonOperator comparisonOperator = (ComparisonOperator) operator;
            ComparisonOperatorType type = comparisonOperator.getType();

            switch (type) {
                case LESS_THAN:
                    translation = lessThan();
                    break;
                case LESS_THAN_OR_EQUAL:
                    translation = lessThanOrEqual();
                    break;
                case EQUALS:
                    translation = equals();
                    break;
                case GREATER_THAN_OR_EQUAL:
                    translation = greaterThanOrEqual();
                    break;
                case GREATER_THAN:
                    translation = greaterThan();
                    break;
                case DIFFERENT_TO:
                    translation = differentTo();
                    break;
            }

        } else if (operator instanceof LikeOperator) {

            translation = like();

        } else if (operator instanceof NotLikeOperator) {

            translation = notLike();

        } else if (operator instanceof InOperator) {

            translation = in();

        } else if (operator instanceof NotInOperator) {

            translation = notIn();

        } else {

            // Any other Operator subclass is rejected with SystemException instead of yielding a
            // label.
            throw new SystemException();

        }

        return translation;

    }

    /**
     * @param functionType
     * @return The string representation of a function.
     */
    public String translateFunction(Function.FunctionType functionType) {
        // Covers the five aggregate types; any other type throws SystemException with the message
        // shown.
        String translation;
        switch (functionType) {
            case AVG:
                translation = average();
                break;
            case MAX:
                translation = maximum();
                break;
            case MIN:
                translation = minimum();
                break;
            case SUM:
                translation = sum();
                break;
            case COUNT:
                translation = count();
                break;
            default:
                throw new SystemException("Unknown function type");
        }
        return translation;
    }

    /**
     *
     * @param function
     * @return The translated function
     */
    public String translateFunction(Function function) {
        // Delegates to the type-based overload, so all three translateFunction variants share one
        // mapping.
        return translateFunction(function.getType());
    }

    /**
     * Translates the function represented by a function node.
     * See translateFunction(Function function).
     *
     * @param functionNode
     * @return The translated function
     */
    @Override
    public String translateFunction(FunctionNode functionNode) {
        // A throwaway Function is built only so that setType converts the node's name into a
        // FunctionType; the type-based overload then picks the word.
        Function function = new Function();
        function.setType(functionNode.getName());
        return translateFunction(function.getType());
    }

    /**
     * Builds the phrase for an attribute with any aggregate on it. A projected attribute with no
     * function is just its plural label. Otherwise the function word comes first, then the owning
     * relation in singular when not projecting, then "of" and the attribute, unless a heading or
     * primary-key attribute lets the relation stand alone. A non-distinct COUNT of a heading
     * attribute over relation "trainers" gives count() followed by "trainer"; a DISTINCT COUNT of
     * "age" gives count(), of(), distinct(), "trainer", "ages".
     */
    @Override
    public String translateAttributeAndTransformationPart(QueryGraph queryGraph,
            Node attributeNode, boolean isProjectionPart) {

        MyStringBuilder attributeAndTransformationPart = new MyStringBuilder();

        // Set by comparing the translated word with the words for count and sum, so a language
        // whose count and sum words match another function's word would mark that function as a
        // noun too; with several transformation edges the last one decides.
        boolean english_isNoun = false;
        boolean hasFunction = false;
        boolean hasDistinct = false;

        /*
         * 1. Check if a function node exists
         */
        for (Edge incomingEdge : queryGraph.getInEdges(attributeNode)) {
            if (incomingEdge instanceof TransformationEdge) {
                hasFunction = true;
                FunctionNode functionNode = (FunctionNode) queryGraph.getSource(incomingEdge);
                String functionString = translateFunction(functionNode);
                /**
                 * 1.1 Check whether the function is of a noun form, to translate
                 *     attributes in plural.
                 */
                english_isNoun = functionString.equals(count()) || functionString.equals(sum());
                attributeAndTransformationPart.append(functionString);
                /*
                 * 2. Check if distinct.
                 */
                if (queryGraph.getNeighborCount(functionNode) == 2) {
                    hasDistinct = true;
                    attributeAndTransformationPart.append(" ").appendAndSpace(of()).appendAndSpace(distinct());
                }
            }
        }

        /*
         * 3. Append projected attributes as they should be in plural
         */
        if (isProjectionPart && !hasFunction) {
            // Only projected attributes without a function reach this branch; they stand alone in
            // plural, with no relation or "of".
            attributeAndTransformationPart.append(plural(attributeNode.getLabel()));
        } else {
            /*
             * 4. Append belonging relation
             */
            if (!isProjectionPart) {
                // The first incident SelectionEdge decides the owning relation, whose opposite end
                // must be a RelationNode. A space is inserted only after a plain function word,
                // because the distinct branch already ended with a space.
                for (Edge incidentEdge : queryGraph.getIncidentEdges(attributeNode)) {
                    if (incidentEdge instanceof SelectionEdge) {
                        RelationNode parentRelation = (RelationNode) queryGraph.getOpposite(attributeNode, incidentEdge);
                        attributeAndTransformationPart.append(hasFunction && !hasDistinct ? " " : "")
                                .appendAndSpace(singular(parentRelation.getLabel()));
                        break;
                    }
                }
            }
            /*
             * 5.
             * Main case - No heading attribute, as they are omitted or projected attributes.
             * That couldn't have possibly heading attributes.
             */
            boolean node_isHeadingOrPrimary = ((AttributeNode) attributeNode).isHeading() ||
                    ((AttributeNode) attributeNode).isPrimaryKey();
            // The cast means attributeNode must be an AttributeNode. A heading or primary-key
            // attribute is dropped when there is no DISTINCT, so the relation label names it; with
            // DISTINCT the attribute is always written, but without a second "of".
            if (!node_isHeadingOrPrimary || hasDistinct) {
                if (!hasDistinct) {
                    // trim removes any trailing space left by the relation step so that exactly
                    // one space precedes "of".
                    attributeAndTransformationPart.trim().append(" ").appendAndSpace(of());
                }
                if (english_isNoun) {
                    attributeAndTransformationPart.append(plural(attributeNode.getLabel()));
                } else {
                    attributeAndTransformationPart.append(singular(attributeNode.getLabel()));
                }
            }
        }
        return attributeAndTransformationPart.toString();
    }

    /**
     * These four edge-role words are plain aliases: membership and join-to-relation both give
     * of(), join-to-attribute gives have(), and simple selection gives whose().
     */
    @Override
    public String membershipEdge() {
        return of();
    }

    @Override
    public String joinSelectionEdgeToAttribute() {
        return have();
    }

    @Override
    public String simpleSelectionEdge() {
        return whose();
    }

    @Override
    public String joinSelectionEdgeToRelation() {
        return of();
    }

    /**
     * Produces a full sentence: capitalized intro, then one "the <plural attributes> of
     * <relation>" clause per relation, combined by FactorizablePart, then a period. An empty list
     * gives "". Each element must be a SimpleColumnReference whose table reference is a
     * SimpleTableReference, or the casts fail. The schemaContext parameter used here hides the
     * field.
     */
    @Override
    public String translateGroupBy(GroupByList groupByList, QueryContext queryContext,
            SchemaContext schemaContext) throws UnsupportedEncodingException {

        if (groupByList.isEmpty()) {
            return "";
        }

        /*
         * 1. Sort relations out.
         */
        MyStringBuilder translation = new MyStringBuilder();

        translation.appendAndSpace(Utility.capitalizeFirst(groupByIntro()));

        MultiMap<SimpleTableReference, SimpleColumnReference> relationAttributeMap =
                new MultiHashMap<>();

        Part<Translatable> relationPart = new FactorizablePart();
        List<SimpleTableReference> relationList = new LinkedList<>();
        for (NonLiteral nonLiteral : groupByList.getList()) {

            SimpleColumnReference simpleColumnReference = (SimpleColumnReference) nonLiteral;
            SimpleTableReference simpleTableReference = (SimpleTableReference) simpleColumnReference.getTableReference();

            // The key check before put records each table reference the first time it is seen, so
            // relationList keeps first-appearance order. For GROUP BY t.a, s.b, t.c the list is
            // [t, s] and the map holds t with a and c, and s with b.
            if (!relationAttributeMap.containsKey(simpleTableReference)) {
                relationList.add(simpleTableReference);
            }

            relationAttributeMap.put(simpleTableReference, simpleColumnReference);

        }

        /*
         * 2. Parse each relation and translate its attributes
         */
        for (SimpleTableReference simpleTableReference : relationList) {

            MyStringBuilder relationStringBuilder = new MyStringBuilder();

            relationStringBuilder.appendAndSpace(the());

            // The relation label comes from the node the query context maps the table reference
            // to, while attribute labels are looked up in the schema by table name and column.
            RelationNode relationNode = queryContext.getMappedNode(simpleTableReference);
            String relationLabel = relationNode.getLabel();

            Part<Translatable> attributes = new FactorizablePart();

            for (SimpleColumnReference simpleColumnReference : relationAttributeMap.get(simpleTableReference)) {

                AttributeNode attributeNode = schemaContext.getAttributeNode(simpleTableReference.getTable(),
                        simpleColumnReference.getColumn());

                String attributeLabel = attributeNode.getLabel();

                // Group-by attributes are always written in plural form.
                attributes.add(new Clause(plural(attributeLabel)));

            }

            relationStringBuilder.appendAndSpace(attributes.translate(this));
            relationStringBuilder.appendAndSpace(of());
            relationStringBuilder.appendAndSpace(relationLabel);

            // Trimmed so the trailing space from appendAndSpace does not end up inside the clause.
            relationPart.add(new Clause(relationStringBuilder.trim().toString()));

        }

        translation.append(relationPart.translate(this));

        translation.append(".");

        return translation.toString();
    }

    /**
     * Used by translateGroupByShort when the query has a single table reference; it gives their()
     * followed by the plural attribute list, with no relation label. Labels come from the
     * schemaContext field.
     */
    private String translateGroupByWithoutJoins(SimpleTableReference simpleTableReference,
            MultiMap<SimpleTableReference, SimpleColumnReference> relationAttributeMap)
            throws UnsupportedEncodingException {

        MyStringBuilder relationStringBuilder = new MyStringBuilder();

        Part<Translatable> attributes = new FactorizablePart();

        for (SimpleColumnReference simpleColumnReference : relationAttributeMap.get(simpleTableReference)) {

            AttributeNode attributeNode = schemaContext.getAttributeNode(simpleTableReference.getTable(),
                    simpleColumnReference.getColumn());

            String attributeLabel = attributeNode.getLabel();

            attributes.add(new Clause(plural(attributeLabel)));

        }

        relationStringBuilder.appendAndSpace(their());

        relationStringBuilder.appendAndSpace(attributes.translate(this));

        return relationStringBuilder.trim().toString();

    }

    /**
     * Gives the same "the <plural attributes> of <relation>" clause that translateGroupBy builds
     * inline, but reads the schemaContext field rather than a parameter.
     */
    private String translateGroupByWithJoins(SimpleTableReference simpleTableReference,
            MultiMap<SimpleTableReference, SimpleColumnReference> relationAttributeMap,
            QueryContext queryContext) throws UnsupportedEncodingException {

        MyStringBuilder relationStringBuilder = new MyStringBuilder();

        relationStringBuilder.appendAndSpace(the());

        RelationNode relationNode = queryContext.getMappedNode(simpleTableReference);
        String relationLabel = relationNode.getLabel();

        Part<Translatable> attributes = new FactorizablePart();

        for (SimpleColumnReference simpleColumnReference : relationAttributeMap.get(simpleTableReference)) {

            AttributeNode attributeNode = schemaContext.getAttributeNode(simpleTableReference.getTable(),
                    simpleColumnReference.getColumn());

            String attributeLabel = attributeNode.getLabel();

            attributes.add(new Clause(plural(attributeLabel)));

        }

        relationStringBuilder.appendAndSpace(attributes.translate(this));
        relationStringBuilder.appendAndSpace(of());
        relationStringBuilder.appendAndSpace(relationLabel);

        return relationStringBuilder.trim().toString();

    }

    /**
     * A short phrase form: groupedBy() plus the clauses, with no capitalization and no closing
     * period; an empty list gives "". Relation grouping and first-seen order work as in
     * translateGroupBy.
     */
    @Override
    public String translateGroupByShort(GroupByList groupByList, QueryContext queryContext,
            SchemaContext schemaContext) throws UnsupportedEncodingException {

        if (groupByList.isEmpty()) {
            return "";
        }

        MyStringBuilder translation = new MyStringBuilder();

        translation.appendAndSpace(groupedBy());

        MultiMap<SimpleTableReference, SimpleColumnReference> relationAttributeMap =
                new MultiHashMap<>();

        Part<Translatable> relationPart = new FactorizablePart();
        List<SimpleTableReference> relationList = new LinkedList<>();
        for (NonLiteral nonLiteral : groupByList.getList()) {

            SimpleColumnReference simpleColumnReference = (SimpleColumnReference) nonLiteral;
            SimpleTableReference simpleTableReference = (SimpleTableReference) simpleColumnReference.getTableReference();

            if (!relationAttributeMap.containsKey(simpleTableReference)) {
                relationList.add(simpleTableReference);
            }

            relationAttributeMap.put(simpleTableReference, simpleColumnReference);

        }

        // When the query context holds exactly one table reference, only the first relation in
        // relationList is rendered, in the their() form; otherwise every relation gets its own
        // clause naming the relation.
        if (queryContext.getTableReferenceIndexSize() == 1) {

            relationPart.add(new Clause(translateGroupByWithoutJoins(relationList.get(0),
                    relationAttributeMap)));

        } else {

            for (SimpleTableReference simpleTableReference : relationList) {

                relationPart.add(new Clause(translateGroupByWithJoins(simpleTableReference,
                        relationAttributeMap, queryContext)));

            }

        }

        translation.append(relationPart.translate(this));

        return translation.toString();
    }

    /**
     * Builds "sort results" followed by groups of consecutive keys that share a direction, each
     * group closed by an ascending or descending phrase. Inside a group, keys that directly follow
     * one another on the same table reference object are chained, so the first reads the(),
     * attribute, of(), relation and later ones use their(). ORDER BY t.a ASC, t.b ASC, s.c DESC
     * yields "first by the a of T, then by their b … in ascending order" and "finally by the c of
     * S … in descending order". An empty list gives "".
     */
    public String translateOrderBy(OrderByList orderByList, QueryContext queryContext,
            SchemaContext schemaContext) throws UnsupportedEncodingException {

        if (orderByList.isEmpty()) {
            return "";
        }

        List<NonLiteral> list = orderByList.getList();

        MyStringBuilder translation = new MyStringBuilder();

        translation.appendAndSpace(Utility.capitalizeFirst(sortResults()));

        Part<Translatable> totalPart = new FactorizablePart();
        Part<Translatable> sameOrderPart = new FactorizablePart();

        // first marks the very first key overall; previousWasAscending starts false, but first
        // lets the opening key in regardless; sameOrderingLoopPass admits the first key of each
        // later group despite its direction change; sameRelationLoopPass forces one pass of the
        // inner loop for each new relation run.
        boolean first = true;
        boolean isAscending = true;
        boolean previousWasAscending = false;
        boolean sameOrderingLoopPass = false;
        boolean sameRelationLoopPass = true;
        SimpleTableReference previousTableReference = null;

        ListIterator<NonLiteral> listIterator = list.listIterator();

        SortingElement sortingElement = null;
        SimpleTableReference simpleTableReference;
        RelationNode relationNode;
        String relationLabel;
        String relationName;

        boolean hasNext = true;

        // Each pass of this loop produces one same-direction group; it ends only through the
        // return once the list is used up.
        while (true) {

            /*
             * Collect consecutive elements sharing the same ordering direction;
             * the first element of each group is always accepted.
             */
            while ( (hasNext = listIterator.hasNext()) &&
                    (((isAscending = (sortingElement = (SortingElement) listIterator.next()).orderIsAscending()) ==
                    previousWasAscending) || first || sameOrderingLoopPass)) {

                // Every element must be a SortingElement with a SimpleTableReference, or the casts
                // fail; the relation label and table name here serve the whole same-relation run
                // that follows.
                simpleTableReference = (SimpleTableReference) sortingElement.getTableReference();
                relationNode = queryContext.getMappedNode(simpleTableReference);
                relationLabel = relationNode.getLabel();
                relationName = simpleTableReference.getTable();

                // Table references are compared by identity, so two separate references to the
                // same table start separate runs; a change of direction also ends the run.
                while (((simpleTableReference == previousTableReference) &&
                        (isAscending == previousWasAscending)) || sameRelationLoopPass) {

                    AttributeNode attributeNode = schemaContext.getAttributeNode(relationName,
                            sortingElement.getColumnReference().getColumn());
                    String attributeLabel = attributeNode.getLabel();

                    MyStringBuilder clauseBuilder = new MyStringBuilder();

                    /*
                     * 1. Check if it's the first, last or intermediate step
                     */
                    if (first) {
                        // The step word depends on position in the whole list: first() only for
                        // the opening key, finally_() when no key follows, then() otherwise.
                        clauseBuilder.appendAndSpace(first());
                    } else if (!listIterator.hasNext()) {
                        clauseBuilder.appendAndSpace(finally_());
                    } else {
                        clauseBuilder.appendAndSpace(then());
                    }

                    /*
                     * 2. Translate the sorting attribute.
                     * It might be an attribute or aggregation.
                     */
                    clauseBuilder.appendAndSpace(by());

                    // A column key spells out its relation only at the start of a run and uses
                    // their() after that; a function key always names its relation.
                    if (sortingElement instanceof SortingColumnReference) {
                        if (sameRelationLoopPass) {
                            clauseBuilder.append(the() + " " + attributeLabel + " " +
                                    of() + " " + relationLabel);
                        } else {
                            clauseBuilder.append(their(attributeLabel));
                        }

                    } else if (sortingElement instanceof SortingFunction) {
                        clauseBuilder.append(the() + " " +
                                (translateSortingFunction((SortingFunction) sortingElement, attributeLabel)) + " "
                                + of() + " " + relationLabel);
                    } else {
                        throw new SystemException();
                    }

                    // Every key becomes its own clause in the current direction group.
                    sameOrderPart.add(new Clause(clauseBuilder.toString()));

                    previousTableReference = simpleTableReference;

                    sameRelationLoopPass = false;
                    first = false;
                    previousWasAscending = isAscending;

                    // Reading ahead here moves the iterator past the next key; when there is none,
                    // hasNext is cleared so the outer loop returns after closing this group.
                    if (!listIterator.hasNext()) {
                        hasNext = false;
                        break;
                    } else {
                        // The read-ahead element's reference and direction decide whether the run
                        // goes on; if it does, its attribute label is looked up on the next pass.
                        sortingElement = (SortingElement) listIterator.next();
                        simpleTableReference = (SimpleTableReference) sortingElement.getTableReference();
                        isAscending = sortingElement.orderIsAscending();
                    }
                }

                // Reset so the next relation run gets its full "the … of relation" form.
                sameRelationLoopPass = true;

                if (hasNext) {
                    // Steps the iterator back over the read-ahead element so that the group loop
                    // reads it again as the start of the next run or group.
                    listIterator.previous();
                }

                /*
                 * The ordering direction changes: close the current group.
                 */
                if (hasNext && (isAscending != previousWasAscending)) {
                    // A direction change ends the current group; the pushed-back key then opens
                    // the next group through sameOrderingLoopPass.
                    break;
                }

                sameOrderingLoopPass = false;
                previousWasAscending = isAscending;
            }

            // The direction phrase comes from the last key handled, which every key in the group
            // shares.
            String inAppropriateOrder = (previousWasAscending ? (inAscendingOrder()) : inDescendingOrder());
            totalPart.add(new Clause(sameOrderPart.translate(this) + " " + inAppropriateOrder));

            // The last group has been added, so all groups are combined into a single sentence
            // closed with a period.
            if (!hasNext) {
                translation.append(totalPart.translate(this));
                translation.append(".");
                return translation.toString();
            }

            // Clearing is needed because sameOrderPart is reused; without it earlier groups'
            // clauses would repeat in later ones.
            sameOrderPart.clear();
            sameOrderingLoopPass = true;
        }

    }

    /**
     * COUNT and SUM are treated as nouns and take the plural attribute, so COUNT on "trainer"
     * gives count(), a space, then plural("trainer"); other functions keep the label unchanged.
     * The check uses the enum type, while translateAttributeAndTransformationPart compares
     * translated words.
     */
    public String translateSortingFunction(SortingFunction sortingFunction, String attributeLabel) {
        String function = translateFunction(sortingFunction);
        Function.FunctionType type = sortingFunction.getType();
        boolean isNoun = type.equals(Function.FunctionType.COUNT) || type.equals(Function.FunctionType.SUM);

        String translation = "";

        if (isNoun) {
            translation = function + " " + plural(attributeLabel);
        } else {
            translation = function + " " + attributeLabel;
        }
        return translation;
    }

    /**
     * Returns the label unchanged; a subclass that wants an article in WHERE phrases overrides
     * this.
     */
    @Override
    public String attributeWithArticleInWhere(String attributeLabel) {
        return attributeLabel;
    }

    /**
     * Must be called before translateIntroClause or translateGroupByShort, which read this field.
     */
    public void setSchemaContext(SchemaContext schemaContext) {
        this.schemaContext = schemaContext;
    }

    /**
     * Both inflection methods hand the word to the shared Inflector.
     */
    @Override
    public String plural(String string) {
        return inflector.pluralize(string);
    }

    @Override
    public String singular(String string) {
        return inflector.singularize(string);
    }

    /**
     * Checks if all attributes projected on the given node are heading
     * attributes that take part in no other edge.
     *
     * @param  queryGraph
     *
     * @param currentNode
     *
     * @param headingAttributes
     *
     * @return
     */
    public boolean allProjectedAttributesAreHeadingAttributes(QueryGraph queryGraph,
            Node currentNode, Collection<String> headingAttributes) {

        // A node with no membership edges is never heading-only, even though the loop below would
        // accept it.
        if (!queryGraph.nodeHasMembeshipEdges(currentNode)) {
            return false;
        }

        // Every incoming membership edge must come from an attribute whose degree is exactly 1, so
        // the attribute takes part in no other edge, and whose name is a heading attribute; other
        // incoming edge types are ignored.
        for (Edge incomingEdge : queryGraph.getInEdges(currentNode)) {

            if (incomingEdge instanceof MembershipEdge) {

                Node attribute = queryGraph.getSource(incomingEdge);

                if (queryGraph.degree(attribute) != 1) {
                    return false;
                }

                if (!headingAttributes.contains(attribute.getName())) {
                    return false;
                }

            }
        }

        return true;

    }

    /**
     * Processes the having clause
     *
     * @param queryGraph
     * @param queryContext
     * @param scopeContext
     */
    public String translateHavingClause(QueryGraph queryGraph, QueryContext queryContext,
            ScopeContext scopeContext) {

        // The visited set is handed to HavingClause before the loop, so the relation nodes added
        // here are in the same set instance the clause holds.
        Collection<RelationNode> relationNodes = queryContext.getRelationNodes();

        Collection<Node> visitedNodes = new HashSet<>();

        HavingClause havingClause = new HavingClause(this, scopeContext, visitedNodes);

        for (RelationNode relationNode : relationNodes) {

            visitedNodes.add(relationNode);

            Iterator<Edge> outEdgesIter = queryGraph.getOutEdges(relationNode).iterator();

            while (outEdgesIter.hasNext()) {

                Edge outgoing = outEdgesIter.next();

                /*
                 * Process selection edges
                 */
                if ((outgoing instanceof HavingSimpleSelectionEdge) ||
                        (outgoing instanceof HavingJoinSelectionEdge)) {

                    // Only HAVING selection edges are followed; their destination is the attribute
                    // node that carries the predicate.
                    Node attributeNode = queryGraph.getDest(outgoing);

                    // The first outgoing PredicateEdge of the attribute is taken and any later
                    // ones are ignored; if the attribute has none, next() runs past the end and
                    // throws NoSuchElementException.
                    Iterator<Edge> predIter = queryGraph.getOutEdges(attributeNode).iterator();
                    Edge havingPredicateEdge;

                    //TODO: Assumption of existence of one predicate.
                    while (true) {
                        havingPredicateEdge = predIter.next();
                        if (havingPredicateEdge instanceof PredicateEdge) {
                            break;
                        }
                    }

                    Node followingNode = queryGraph.getDest(havingPredicateEdge);

                    // A simple selection extends the clause as a comparison with a literal, and
                    // any other HAVING selection is handled as a join.
                    if (outgoing instanceof HavingSimpleSelectionEdge) {

                        havingClause.extendSelection(queryGraph, relationNode, attributeNode,
                                havingPredicateEdge, followingNode);

                    } else {

                        havingClause.extendJoin(queryGraph, relationNode, attributeNode,
                                havingPredicateEdge, followingNode);

                    }
                }

            }
        }

        // HavingClause gathers text across all relations; only the final string is trimmed.
        return havingClause.getClause().toString().trim();
    }

    /**
     * Composes an optional verb, the plural association word and an optional "with". With both
     * flags set the result is are(), a space, associatedPlural(), a space and with(); with neither
     * set it is associatedPlural() alone.
     */
    @Override
    public String genericJoin(boolean verb, boolean with) {
        return (verb? are() + " ": "") + associatedPlural() + (with? " " + with(): "");
    }
}
