package gr.zaltelin.di.db2nl.q2nl.algorithms.tc.ts;

import gr.zaltelin.di.db2nl.q2nl.graph.templates.SpecificTemplate;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Represents a container of candidate solutions for a nucleus of the query.
 * 
 */
public class CandidateSolutionContainer {
	
	/** The candidate solutions of this container. */
	List<CandidateSolution> candidateSolutions = new LinkedList<>();
	
	/** The templates for the candidate solutions of this container. */
	Set<SpecificTemplate> specificTemplatesAdded = new HashSet<>();
	
	/** The number of specific templates for the nucleus of this container. */
	int numberOfSpecificTemplates;
	
	/**
	 * Instantiates a new container of candidate solutions.
	 * 
	 * @param numberOfSpecificTemplates the number of specific templates 
	 * of the nucleus associated with this container.
	 */
	public CandidateSolutionContainer(int numberOfSpecificTemplates) {
		this.numberOfSpecificTemplates = numberOfSpecificTemplates;
	}

	/**
	 * Adds a candidate solution to the container.
	 * 
	 * @param candidateSolution the solution to add.
	 */
	public void add(CandidateSolution candidateSolution) {
		candidateSolutions.add(candidateSolution);
		// The set counts each template once, no matter how many stored solutions contain it.
		specificTemplatesAdded.addAll(candidateSolution.getSpecificTemplates());
	}
	
	/**
	 * Determines if the solutions in the container cover all the specific templates
	 * of the nucleus. 
	 * 
	 * @return true in case that the solutions in the container cover all the specific templates
	 * of the nucleus, otherwise false. 
	 */
	public boolean containsAllPossibleCandidates() {
		// This becomes true once every specific template appears in at least one stored solution.
		// With zero specific templates it is true even while the container is empty.
		return (specificTemplatesAdded.size() == numberOfSpecificTemplates);
	}
	
	/**
	 * Finds the best candidate solution of this container.
	 * 
	 * @return the best candidate solution of this container.
	 */
	public CandidateSolution findCandidateWithMinNumberOfTemplates() {
		// Collections.min throws NoSuchElementException on an empty list, so call isEmpty first.
		return Collections.min(candidateSolutions, new Comparator<CandidateSolution>() {

			@Override
			public int compare(CandidateSolution candidate1,
					CandidateSolution candidate2) {
				// Fewer templates ranks lower and is chosen. On a tie, more priority points wins:
				// 10 vs 7 points gives 7 - 10 = -3, so candidate1 is picked.
				int difference = candidate1.getNumberOfTemplates() - 
						candidate2.getNumberOfTemplates();
				if (difference == 0) {
					difference = candidate2.getTotalPriorityPoints() - 
							candidate1.getTotalPriorityPoints();
				}
				return difference;
			}
		});
	}
	
	/**
	 * Determines if the container of solutions is empty.
	 * @return true if the container of solutions is empty, false otherwise.
	 */
	public boolean isEmpty() {
		return candidateSolutions.isEmpty();
	}
}
