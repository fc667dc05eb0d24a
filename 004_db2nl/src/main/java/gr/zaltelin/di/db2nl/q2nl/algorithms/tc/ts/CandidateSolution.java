package gr.zaltelin.di.db2nl.q2nl.algorithms.tc.ts;

import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.GenericTemplate;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.SpecificTemplate;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.Template;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Represents a solution for a nucleus. An object of this class contains 
 * the templates that will be used for generating a part of the natural
 * language sentence.
 *
 */
public class CandidateSolution {
	
	/** The specific templates included in this solution. */
	private List<SpecificTemplate> specificTemplates = new LinkedList<>();
	
	/** The edges covered by specific templates. */
	private Set<Edge> edgesCovered; 
	
	/** The query graph of the nucleus that is associated with this solution. */
	private QueryGraph queryGraph;
	
	/** The total priority points of specific templates included in this solution. */
	private int totalPriorityPoints;
	
	
	/**
	 * Instantiates a new solution.
	 * 
	 * @param specificTemplates the specific templates included in the solution
	 * @param queryGraph the query graph of the nucleus
	 * @throws OverlappingTemplatesException in case that the provided templates overlap 
	 * (i.e., they share at least one edge)
	 */
	public CandidateSolution(Set<SpecificTemplate> specificTemplates, 
			QueryGraph queryGraph) throws OverlappingTemplatesException {
		// The caller's set is copied into this list, so later changes to that set do not alter the
		// solution. Template order follows the set's iteration order.
		this.specificTemplates.addAll(specificTemplates);
		this.queryGraph = queryGraph;
		totalPriorityPoints = 0;
		edgesCovered = new HashSet<>();
		for (SpecificTemplate specificTemplate : this.specificTemplates) {
			totalPriorityPoints += specificTemplate.getPriorityPoints();
			for (Edge edge : specificTemplate.getEdges()) {
				// Check if overlapping templates
				if (edgesCovered.contains(edge)) {
					throw new OverlappingTemplatesException();
				}
				else {
					// Every edge returned by findParallelEdges is marked covered. None of them
					// will then get a generic template or count toward getNumberOfTemplates.
					Collection<Edge> parallelEdges = queryGraph.findParallelEdges(edge);
					edgesCovered.addAll(parallelEdges);	
				}
			}
		}
	}
	
	
	/** 
	 * Returns the number of templates used in this solution. 
	 * This is equal to the number of specific templates used plus
	 * the number of generic templates needed for covering the rest of 
	 * the edges of the query graph.
	 * 
	 * @return the number of templates used in this solution. 
	 */
	public int getNumberOfTemplates() {
		// Each uncovered edge needs one generic template. For example, 5 graph edges with 3
		// covered by 2 specific templates gives 2 + (5 - 3) = 4.
		int genericTemplates = queryGraph.getEdgeCount() - edgesCovered.size();
		return (specificTemplates.size() + genericTemplates);
	}

	/** 
	 * Returns the specific templates included in this solution. 
	 * 
	 * @return the specific templates included in this solution. 
	 */
	public Collection<SpecificTemplate> getSpecificTemplates() {
		// This returns the internal list itself, so changes made by a caller affect this solution.
		return specificTemplates;
	}
	
	/** 
	 * Returns the templates (specific or generic) included in this solution. 
	 * 
	 * @return the templates included in this solution. 
	 */
	public Collection<Template> getTemplates() {
		// Specific templates come first, followed by the generic ones in the graph's edge order.
		Collection<Template> templates = new LinkedList<>();
		// Add the specific templates in the solution
		templates.addAll(specificTemplates);
		
		// Add the generic templates needed for the uncovered edges
		templates.addAll(getGenericTemplates());
		
		return templates;
	}
	
	/**
	 * Generates a generic template for each uncovered edge of the query graph.
	 * 
	 * @return a list with the generic templates needed for the edges that are not 
	 * covered by specific templates.
	 */
	private Collection<GenericTemplate> getGenericTemplates() {
		Collection<GenericTemplate> genericTemplates = new LinkedList<>();
		
		for (Edge edge : queryGraph.getEdges()) {
			if (!edgesCovered.contains(edge)) {
				// With no specific templates, every edge of the graph gets its own generic
				// template.
				genericTemplates.add(new GenericTemplate(edge,
						queryGraph.getSource(edge), 
						queryGraph.getDest(edge)));
			}
		}
		
		return genericTemplates;
	}

	/** 
	 * Returns the total priority points of the specific templates included in this solution. 
	 * 
	 * @return the total priority points of the specific templates included in this solution. 
	 */
	public int getTotalPriorityPoints() {
		// The total is computed once, in the constructor, from the templates' points at that
		// moment.
		return totalPriorityPoints;
	}
	
}
