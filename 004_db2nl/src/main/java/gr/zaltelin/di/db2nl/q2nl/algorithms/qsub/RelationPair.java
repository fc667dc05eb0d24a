/*
 * A key for an unordered pair of relation nodes, used by the distance and shortest-path maps. The
 * constructor orders the two nodes by id, so equals and hashCode, which are built from both
 * positions, give the same result whichever argument comes first.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.qsub;

import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;

class RelationPair {
	
	private RelationNode relationNode1, relationNode2;

	public RelationPair(RelationNode relationNode1, RelationNode relationNode2) {
		// Store the pair ordered by id so that (a, b) and (b, a) are equal
		if(relationNode1.getId() < relationNode2.getId()){
			this.relationNode1 = relationNode1;
			this.relationNode2 = relationNode2;
		}else if(relationNode1.getId() > relationNode2.getId()){
			this.relationNode1 = relationNode2;
			this.relationNode2 = relationNode1;
		}
	}

	public RelationNode getRelationNode1() {
		return relationNode1;
	}

	public RelationNode getRelationNode2() {
		return relationNode2;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Combines both nodes in their stored order; because the constructor fixes that order, (a,
		// b) and (b, a) produce the same hash.
		result = prime * result
				+ ((relationNode1 == null) ? 0 : relationNode1.hashCode());
		result = prime * result
				+ ((relationNode2 == null) ? 0 : relationNode2.hashCode());
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		// Equality requires both positions to match under RelationNode.equals, and it treats two
		// nulls in the same position as a match.
		RelationPair other = (RelationPair) obj;
		if (relationNode1 == null) {
			if (other.relationNode1 != null) {
				return false;
			}
		} else if (!relationNode1.equals(other.relationNode1)) {
			return false;
		}
		if (relationNode2 == null) {
			if (other.relationNode2 != null) {
				return false;
			}
		} else if (!relationNode2.equals(other.relationNode2)) {
			return false;
		}
		return true;
	}
}
