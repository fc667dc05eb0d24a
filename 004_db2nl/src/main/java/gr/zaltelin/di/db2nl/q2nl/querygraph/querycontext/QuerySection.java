/*
 * Names the clauses of a SQL query. Each constant overrides toString to give its keyword, so
 * GROUP_BY and ORDER_BY print as "GROUP BY" and "ORDER BY", with a space.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext;

public enum QuerySection {
	SELECT {
		@Override
		public String toString(){
			return "SELECT";
		}
	}, FROM {
		@Override
		public String toString(){
			return "FROM";
		}
	}, WHERE {
		@Override
		public String toString(){
			return "WHERE";
		}
	}, GROUP_BY {
		@Override
		public String toString(){
			return "GROUP BY";
		}
	}, HAVING {
		@Override
		public String toString(){
			return "HAVING";
		}
	}, ORDER_BY {
		@Override
		public String toString(){
			return "ORDER BY";
		}
	}, LIMIT {
		@Override
		public String toString(){
			return "LIMIT";
		}
	};
}
