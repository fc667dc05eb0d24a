package gr.zaltelin.di.db2nl.q2nl.algorithms.tc.ts.templateloader;

import gr.zaltelin.di.db2nl.q2nl.graph.edges.EdgeType;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.ComparisonOperator;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.ComparisonOperatorType;

/**
 * <p>Represents the data extracted from a path edge of a selected template.</p>
 * 
 *
 */
public class EdgeData {
	
	/** Source node */
	private String source;

	/** Destination node */
	private String destination;
	
	/** Edge type */
	private EdgeType edgeType;
	
	/** Comparison Operator (only applicable for specific edge types) */
	private ComparisonOperator operator;
	
	/**
	 * Instantiates a new edge data object.
	 * 
	 * @param source the source node
	 * @param destination the destination node
	 * @param edgeType the edge type
	 * @param operator the comparison operator
	 */
	public EdgeData(String source, String destination, 
			String edgeType, String operator) {
		this.source = source;
		this.destination = destination;
		// The type text is converted once here, so callers compare against EdgeType constants.
		this.edgeType = EdgeType.getType(edgeType);
		// An operator object is created even for edge types that use none, so the operator field
		// is never null.
		this.operator = new ComparisonOperator(operator);
	}

	/**
	 * Returns the source node of the edge.
	 *
	 * @return the source node of the edge.
	 */
	public String getSource() {
		return source;
	}

	/**
	 * Returns the destination node of the edge.
	 *
	 * @return the destination node of the edge.
	 */
	public String getDestination() {
		return destination;
	}

	/**
	 * Returns the edge type of the edge.
	 *
	 * @return the edge type of the edge.
	 */
	public EdgeType getEdgeType() {
		return edgeType;
	}

	/**
	 * Returns the {@link ComparisonOperatorType} of the edge (if any).
	 *
	 * @return the {@link ComparisonOperatorType} of the edge (if any).
	 */
	public ComparisonOperatorType getOperatorType() {
		// This depends on operator being non-null, which the constructor guarantees.
		return operator.getType();
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "EdgeData [source=" + source + ", destination=" + destination
				+ ", edgeType=" + edgeType + ", operator=" + operator + "]";
	}
}
