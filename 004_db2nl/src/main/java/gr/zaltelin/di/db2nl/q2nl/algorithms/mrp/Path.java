/*
 * Collects the joins and per-node projection/value phrases of one path through the query graph,
 * and renders them as a natural-language phrase. Callers fill it through addJoin, getLastJoin and
 * addProjectionAndValue, then call setForward. When given false, setForward reverses the join
 * order and each join, so it belongs after the joins are in place. translate walks the joins once,
 * placing each source and destination phrase around the join's own text, and uses mode flags for
 * template joins and blank joins. While translating it counts joins and selections into
 * numberOfJoinsAndSelections, which stays zero until translate runs.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.mrp;

import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.locale.Language;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;
import gr.zaltelin.di.db2nl.utility.MyStringBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class Path {

	private LinkedList<Join> joins;
	/**
	 * Keyed by node, so a second addProjectionAndValue for the same node replaces the earlier
	 * phrase.
	 */
	private Map<Node, ProjectionAndValue> projectionsAndValues;
	private boolean forward;

	private boolean isComplete;

	/**
	 * Raised once per join and once per emitted phrase that carries values, and lowered for each
	 * blank join; every translate call adds to it and nothing resets it.
	 */
	private int numberOfJoinsAndSelections;

	public Path() {
		this.joins = new LinkedList<Join>();
		this.projectionsAndValues = new HashMap<Node, ProjectionAndValue>();
		this.isComplete = false;

		this.numberOfJoinsAndSelections = 0;
	}

	public void addJoin(Join join) {
		this.joins.add(join);
	}

	/**
	 * Creates an empty Join on first use, so callers always get a join to fill.
	 */
	public Join getLastJoin() {
		if (this.joins.isEmpty())
			this.addJoin(new Join());

		return this.joins.getLast();
	}

	public void addProjectionAndValue(Node node, String projectionAndValueString,
			boolean hasProjection, boolean hasValue) {
		ProjectionAndValue projectionAndValue = new ProjectionAndValue(
				projectionAndValueString, hasProjection, hasValue);

		this.projectionsAndValues.put(node, projectionAndValue);
	}

	public void setComplete(boolean isComplete) {
		this.isComplete = isComplete;
	}

	public boolean isComplete() {
		return this.isComplete;
	}

	/**
	 * Each call with false reverses again, so two such calls bring the joins back to their
	 * original order while isForward stays false.
	 */
	public void setForward(boolean forward) {
		this.forward = forward;
		if (!forward) {
			Collections.reverse(this.joins);
			for (Join join : this.joins)
				join.reverse();
		}
	}

	public boolean isForward() {
		return this.forward;
	}

	public int getNumberOfJoinsAndSelections() {
		return numberOfJoinsAndSelections;
	}

	public String translate(SchemaContext schemaContext, QueryGraph queryGraph, Language language) {
		MyStringBuilder translation = new MyStringBuilder();
		Set<Node> tranlatedNodes = new HashSet<Node>();

		boolean templateMode = false;
		boolean translateSelectionsInsideATemplate = false;
		Node firstNodeInTemplate = null;
		int index = this.joins.size();
		boolean skipRelation = false;

		// A path with no joins and exactly one phrase translates to that phrase alone.
		if (this.joins.isEmpty() && this.projectionsAndValues.size() == 1) {
			return this.projectionsAndValues.values().iterator().next()
					.getProjectionAndValue();
		}

		// The reference point's phrase is written before any join, so the sentence starts from it.
		Node sourceReferencePoint = this.findSourceReferencePoint();

		if (sourceReferencePoint != null &&
				!tranlatedNodes.contains(sourceReferencePoint) &&
				this.projectionsAndValues.containsKey(sourceReferencePoint)) {
			translation.appendAndSpace(this.projectionsAndValues.get(sourceReferencePoint)
					.getProjectionAndValue());
			tranlatedNodes.add(sourceReferencePoint);

			if (projectionsAndValues.get(sourceReferencePoint).hasValues())
				this.numberOfJoinsAndSelections++;
		}

		for (Join join : this.joins) {

			this.numberOfJoinsAndSelections++;

			// append source projection and value string
			Node source = join.getSourceRelation(), destination = join.getDestinationRelation();
			if (!templateMode
					&& this.projectionsAndValues.containsKey(source)
					&& !tranlatedNodes.contains(source)) {
				ProjectionAndValue projectionAndValue = this.projectionsAndValues.get(source);
				String projectionAndValueString = projectionAndValue.getProjectionAndValue();

				// Applies only on the first join, while index still equals joins.size(). When both
				// the reference point and this source carry projections, a conjunction links them
				// and the source phrase loses a leading "also" word.
				if (index == this.joins.size() && sourceReferencePoint != null && !sourceReferencePoint.equals(source) && projectionAndValue.hasProjections()
						&& projectionsAndValues.containsKey(sourceReferencePoint) && projectionsAndValues.get(sourceReferencePoint).hasProjections()) {
					translation.appendAndSpace(language.getCoordinatingConjunction());
					projectionAndValueString = this.removeAlso(projectionAndValueString, language);
				}

				if (projectionAndValue.hasValues())
					this.numberOfJoinsAndSelections++;

				translation.appendAndSpace(projectionAndValueString);
				tranlatedNodes.add(source);
			}

			// skipRelation set by the previous join applies to this join only, hence the reset
			// right after.
			String joinTranslation = join.translate(schemaContext, queryGraph, language,
					this.projectionsAndValues, skipRelation);
			skipRelation = false;

			// an empty join translation is not appended and the next relation is skipped
			boolean joinTranslationIsBlank = joinTranslation.trim().isEmpty();
			// Template joins turn on templateMode, which holds back source and destination phrases
			// until the template ends. A blank translation ends the mode at once, marks the next
			// relation as skipped and undoes this join's count. Lowering index here means fewer
			// separators follow.
			if (joinTranslationIsBlank || join.isASingleTemplateJoin()) {
				templateMode = true;

				if (source.isLastInTemplate())
					firstNodeInTemplate = source;
				index--;

				if (joinTranslationIsBlank) {
					templateMode = false;
					skipRelation = true;
					this.numberOfJoinsAndSelections--;
				}
			}

			if (templateMode) {
				joinTranslation = this.getProperTemplateJoinString(joinTranslation, firstNodeInTemplate, translation, language);
				// Reaching a destination flagged as last in the template ends template mode, and
				// muted selections are then listed after the destination phrase.
				if (destination.isLastInTemplate()) {
					templateMode = false;
					translateSelectionsInsideATemplate = true;
				}
			}

			if (!joinTranslationIsBlank)
				translation.append(joinTranslation);

			if (!templateMode
					&& this.projectionsAndValues.containsKey(destination)
					&& !tranlatedNodes.contains(destination)) {
				translation.append(' ').append(
						this.projectionsAndValues.get(destination).getProjectionAndValue());
				tranlatedNodes.add(destination);

				if (projectionsAndValues.get(destination).hasValues())
					this.numberOfJoinsAndSelections++;
			}

			if (translateSelectionsInsideATemplate) {
				translation.append(this.translateSelectionsInsideATemplate(tranlatedNodes, language));
				translateSelectionsInsideATemplate = false;
			}

			// A join text ending in two spaces trims the builder, adds one space, skips the next
			// relation and uses up an extra index. Otherwise index counts the joins left. With 3
			// plain joins, the first gets ",", the second gets "," plus the conjunction, and the
			// last gets nothing.
			if (!joinTranslation.isEmpty()) {
				if (joinTranslation.endsWith("  ")) {
					translation.trim().append(" ");
					skipRelation = true;
					index--;
				} else if (--index > 1)
					translation.appendAndSpace(",");
				else if (index > 0)
					translation.appendAndSpace(",").appendAndSpace(
							language.getCoordinatingConjunction());
			}
		}

		return translation.toString();
	}

	/**
	 * Lists muted nodes that are not yet translated and whose phrase has values, as "for involved
	 * <label><phrase>" items. Items are comma-separated with a conjunction before the last, follow
	 * HashMap iteration order, and each is marked translated and counted as a selection.
	 */
	private String translateSelectionsInsideATemplate(Set<Node> tranlatedNodes, Language language) {
		LinkedList<Node> nodes = new LinkedList<Node>();

		for (Map.Entry<Node, ProjectionAndValue> entry : this.projectionsAndValues.entrySet()) {
			Node node = entry.getKey();
			if (node.isMuted() && !tranlatedNodes.contains(node)) {
				ProjectionAndValue projectionAndValue = entry.getValue();
				if (!projectionAndValue.hasValues())
					continue;
				nodes.add(node);
			}
		}

		if (nodes.isEmpty())
			return "";

		MyStringBuilder stringBuilder = new MyStringBuilder();

		int index = nodes.size();
		// The leading comma attaches the list to the preceding text, and the final trim drops the
		// trailing space.
		stringBuilder.appendAndSpace(",");
		for (Node node : nodes) {
			stringBuilder.appendAndSpace(language.for_()).appendAndSpace(language.involved())
					.appendAndSpace(node.getLabel())
					.append(projectionsAndValues.get(node).getProjectionAndValue());
			if (--index > 1)
				stringBuilder.appendAndSpace(",");
			else if (index == 1)
				stringBuilder.append(' ').appendAndSpace(language.getCoordinatingConjunction());
			tranlatedNodes.add(node);

			this.numberOfJoinsAndSelections++;
		}

		return stringBuilder.toString().trim();
	}

	/**
	 * When the phrase starts with language.also(), everything up to and including the first space
	 * is removed.
	 */
	private String removeAlso(String projectionAndValueString, Language language) {
		if (!projectionAndValueString.startsWith(language.also()))
			return projectionAndValueString;
		else
			return projectionAndValueString.substring(projectionAndValueString.indexOf(' ') + 1);
	}

	/**
	 * The first relation in reading order is the first join's source when forward, and otherwise
	 * the last join's destination. It is returned only if it is a reference point.
	 */
	private Node findSourceReferencePoint() {
		if (this.joins.isEmpty())
			return null;

		Node firstRelation = this.forward ? this.joins.getFirst().getSourceRelation() :
									this.joins.getLast().getDestinationRelation();

		return firstRelation.isReferencePoint() ? firstRelation : null;
	}

	/**
	 * When the recorded node has a phrase and the join text starts with its label, the label and
	 * the one character after it are cut. For example, label "movie" turns "movie directed by"
	 * into "directed by". A conjunction is appended to the translation first when that node's
	 * phrase has values.
	 */
	private String getProperTemplateJoinString(String joinTranslation,
			Node firstNodeInTemplate, MyStringBuilder translation, Language language) {
		if (this.projectionsAndValues.containsKey(firstNodeInTemplate)
				&& joinTranslation.startsWith(firstNodeInTemplate.getLabel())) {
			ProjectionAndValue projectionAndValue = this.projectionsAndValues.get(firstNodeInTemplate);

			joinTranslation =
					joinTranslation.substring(joinTranslation.indexOf(firstNodeInTemplate.getLabel()) +
							firstNodeInTemplate.getLabel().length() + 1);

			if (projectionAndValue.hasValues())
				translation.appendAndSpace(language.getCoordinatingConjunction());
		}

		return joinTranslation;
	}

	/**
	 * Joins alone never make a path non-empty; it is empty only while incomplete and without
	 * phrases.
	 */
	public boolean isEmpty() {
		return !this.isComplete() && this.projectionsAndValues.isEmpty();
	}

	@Override
	public String toString() {
		return "Path [" + joins.toString() + "] " + projectionsAndValues;
	}

}
