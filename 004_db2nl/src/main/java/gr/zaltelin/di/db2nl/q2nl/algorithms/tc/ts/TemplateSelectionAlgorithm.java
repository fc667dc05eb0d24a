package gr.zaltelin.di.db2nl.q2nl.algorithms.tc.ts;

import com.google.common.base.Predicate;
import com.google.common.collect.Sets;

import gr.zaltelin.di.db2nl.q2nl.graph.templates.SpecificTemplate;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.Template;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Selects the best templates of the nucleus.
 */
public class TemplateSelectionAlgorithm {
	
	/** The query graph of the nucleus */
	private QueryGraph queryGraph;
	
	/** The specific templates contained in the nucleus */
	private Set<SpecificTemplate> specificTemplates;
	
	/**
	 * Instantiates a new template selector.
	 *
	 * @param queryGraph the query graph of the nucleus
	 * @param specificTemplates the specific templates contained in the nucleus
	 */
	public TemplateSelectionAlgorithm(QueryGraph queryGraph, List<SpecificTemplate> specificTemplates) {
		this.queryGraph = queryGraph;
		// Copying into a LinkedHashSet removes duplicate templates and keeps the loaded order, so
		// the text does not change from run to run. Guava's Sets.powerSet accepts at most 30
		// elements.
		this.specificTemplates = new LinkedHashSet<>();
		this.specificTemplates.addAll(specificTemplates);
		
		for (SpecificTemplate specificTemplate : specificTemplates) {
			// Points must be set before any CandidateSolution is built, because its constructor
			// sums getPriorityPoints(). This loop walks the original list, so a duplicate entry is
			// processed twice.
			specificTemplate.findPriorityPoints(queryGraph);
		}
	}
	
	
	/**
	 * Invokes template selection algorithm.
	 *
	 * @return the selected specific and generic templates for this nucleus
	 * @throws UnsupportedEncodingException the unsupported encoding exception
	 */
	public Collection<Template> run() throws UnsupportedEncodingException {
		// Template Selection Algorithm
		CandidateSolutionContainer candidateSolutions = findCandidateSolutions();
		
		CandidateSolution solution = null; 
		if (!candidateSolutions.isEmpty()){
			solution = candidateSolutions.findCandidateWithMinNumberOfTemplates();
		}
		else {
			// The solution uses generic templates, only
			try {
				// An empty template set can never overlap, so the catch below is unreachable and
				// solution is non-null here.
				solution = new CandidateSolution(new HashSet<SpecificTemplate>(), queryGraph);
			} 
			catch (OverlappingTemplatesException e) {
				// This will never happen since there are no specific templates included in the solution
			}
		}
		return solution.getTemplates();
	}

	/**
	 * Detects the combinations (sets) of non-overlapping templates that can cover the nucleus.
	 * 
	 * @return a container with valid candidate solutions for the nucleus query graph.
	 */
	private CandidateSolutionContainer findCandidateSolutions() {
		// Guava's power set is a view: subsets are produced on demand rather than stored.
		Set<Set<SpecificTemplate>> powerSet = Sets.powerSet(specificTemplates);
		
		// Solutions container
		CandidateSolutionContainer candidateSolutionContainer = new CandidateSolutionContainer(specificTemplates.size());
		
		// Larger combinations are tried first. The empty combination (k = 0) is never tried here;
		// run() builds the all-generic solution instead.
		for (int k = specificTemplates.size(); k > 0; k--) {
			// Filtering scans the whole power set for every k. For example, 10 templates means
			// 1024 subsets examined per k.
			Set<Set<SpecificTemplate>> currentCombinationsSet = findKSubsets(powerSet, k);
			for (Set<SpecificTemplate> templateSet : currentCombinationsSet) {
				// Create a solution and check if is valid
				try {
					CandidateSolution candidateSolution = new CandidateSolution(templateSet, queryGraph);
					candidateSolutionContainer.add(candidateSolution);
					
					// Check if all valid candidates found
					if (candidateSolutionContainer.containsAllPossibleCandidates()) {
						return candidateSolutionContainer;
					}
				}
				catch (OverlappingTemplatesException exception) {
					// The candidate solution contains overlapping templates, it is invalid. Do nothing
				}
			}
		}
		return candidateSolutionContainer;	
	}
	
	/**
	 * Finds the subsets of template powerSet that have exactly k elements.
	 * 
	 * @param powerSet the power set of specific templates (subsets of {@link #specificTemplates})
	 * @param k the cardinality of the subsets that will be extracted
	 * @return a set with all the subsets that have k elements
	 */
	private Set<Set<SpecificTemplate>> findKSubsets(Set<Set<SpecificTemplate>> powerSet, 
			final int k) {
		Predicate<Set<SpecificTemplate>> kSizePredicate = new Predicate<Set<SpecificTemplate>>() {
			@Override
			public boolean apply(Set<SpecificTemplate> set) {
				return (set.size() == k);
			}
		};
		return Sets.filter(powerSet, kSizePredicate);
	}
}
