package gr.zaltelin.di.db2nl.q2nl.schemagraph;

import gr.zaltelin.di.db2nl.utility.MyStringBuilder;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

/**
 * Wraps one JDBC connection and runs catalog queries in the MySQL or PostgreSQL dialect, plus
 * reads and writes on the translation_* tables. Each instance keeps its own dialect in dbType.
 */
public class DatabaseConnection {
	
	// The name of the connected database
	private String databaseName;
	// The connection to the database
	private Connection connection;
	// The type of the database connected (MySQL/PostgreSQL)
	private String dbType;
	// The schemas of the connected database
	private String schemas;
	// The names of the schemas of the connected database
	private String[] schemaNames;
	
	// Constructor - creates a new database connection instance
	public DatabaseConnection(String databaseLocation, String databaseName, String user, String password, String dbType, String[] dbSchemas) throws ClassNotFoundException, SQLException {
		// Loading the driver class registers it with DriverManager. Any dbType other than "MySQL"
		// or "PSQL" loads no driver and leaves connection null.
		if ("MySQL".equals(dbType)) {
			Class.forName("com.mysql.cj.jdbc.Driver");
		} else if ("PSQL".equals(dbType)) {
			Class.forName("org.postgresql.Driver");
		}
		this.dbType = dbType;
		this.databaseName = databaseName;
		this.schemaNames = dbSchemas;
		// Built before connecting. It holds one placeholder per schema name, and bindSchemas later
		// fills them in the same order.
		this.schemas = this.getTableSchemas(dbSchemas);
		// The database name is appended as the path part of the URL, so "localhost:5432" becomes
		// "localhost:5432/" + databaseName.
		if (!databaseLocation.endsWith("/")) { databaseLocation = databaseLocation + "/"; }
		if ("MySQL".equals(dbType)) {
			this.connection = DriverManager.getConnection("jdbc:mysql://" + databaseLocation + databaseName + "?serverTimezone=UTC", user, password);			
		} else if ("PSQL".equals(dbType)) {
			this.connection = DriverManager.getConnection("jdbc:postgresql://" + databaseLocation + databaseName, user, password);
		}
	}
	
	// Constructor - wraps an already existing (PostgreSQL) connection
	public DatabaseConnection(String databaseName, Connection injectedConnection, String[] dbSchemas) {
		this.databaseName = databaseName;
		this.connection = injectedConnection;
		this.schemaNames = dbSchemas;
		this.schemas = this.getTableSchemas(dbSchemas);
		this.dbType = "PSQL";
	}
	
	/**
	 * Returns a string consisting of table schema conditions (one parameter per schema) separated by the "OR" keyword
	 * @param dbSchemas an array of strings, each containing a single database schema
	 * @return the string containing the conditions for all the schemas
	 */
	private String getTableSchemas(String[] dbSchemas) {
		MyStringBuilder statement = new MyStringBuilder();
		for (int i = 0; i < dbSchemas.length;) {
			statement.append("table_schema=?");
			// i is incremented inside the test, so " OR " goes only between conditions and never
			// after the last one.
			if (++i != dbSchemas.length) {
				statement.append(" OR ");
			}
		}
		return statement.toString();
	}

	/**
	 * Binds the schema names to the statement's parameters, starting at the given index
	 * @param st the statement
	 * @param startIndex the index of the first schema parameter
	 * @throws SQLException
	 */
	private void bindSchemas(PreparedStatement st, int startIndex) throws SQLException {
		for (int i = 0; i < this.schemaNames.length; i++) {
			st.setString(startIndex + i, this.schemaNames[i]);
		}
	}

	/**
	 * Returns the result of an executed SQL query based on the input "mode"
	 * @param mode the mode of the input query to be executed
	 * @return the result of the executed query
	 * @throws SQLException
	 */
	public ResultSet getSchemaInformation(GetMode mode) throws SQLException {
		switch(mode) {
		case TABLES_AND_ATTRIBUTES:
			return this.getTablesAndAttributes();
		case PRIMARY_KEYS:
			return this.getPrimaryKeys();
		case FOREIGN_KEYS:
			return this.getForeignKeys();
		case RELATION_LABELS:
			return this.getRelationLabels();
		case ATTRIBUTE_LABELS:
			return this.getAttributeLabels();
		case EDGE_LABELS:
			return this.getEdgeLabels();
		case PRIMARY_RELATIONS:
			return this.getPrimaryRelations();
		case HEADING_ATTRIBUTES:
			return this.getHeadingAttributes();
		case SPECIFIC_TEMPLATES:
			return this.getSpecificTemplates();
		case SINGLE_PATH_SPECIFIC_TEMPLATES:
			return this.getSinglePathSpecificTemplates();
		case EXTERNAL_JOINS:
			return this.getExternalJoins();
		default:
			return null;
		}
	}

	/**
	 * @return the schema's tables & attributes
	 * @throws SQLException 
	 */
	private ResultSet getTablesAndAttributes() throws SQLException {
		// Tables whose names start with soda_ or translation are excluded from the schema graph.
		// In LIKE, '_' matches any single character, so 'soda_%' means "soda" followed by at least
		// one character.
		if (dbType.equals("PSQL")) {
			// The schema conditions are parenthesised so their ORs stay grouped under the
			// surrounding ANDs. Parameter 1 is the catalog, so schema binding starts at 2.
			PreparedStatement st = this.connection.prepareStatement("SELECT table_name, column_name FROM information_schema.columns WHERE table_catalog=? AND (" + this.schemas + ") AND table_name NOT LIKE 'soda_%' AND table_name NOT LIKE 'translation%' AND table_name != 'docker_ready_check';");
			st.setString(1, this.databaseName);
			this.bindSchemas(st, 2);
			return st.executeQuery();
		}
		else if (dbType.equals("MySQL")) {
			PreparedStatement st = this.connection.prepareStatement("SELECT c.TABLE_NAME, c.COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS AS c WHERE (" + this.schemas + ") AND c.TABLE_NAME NOT LIKE 'soda_%' AND c.TABLE_NAME NOT LIKE 'translation_%';");
			// No catalog parameter precedes the schema placeholders here, so binding starts at 1.
			this.bindSchemas(st, 1);
			return st.executeQuery();
		}
		else System.err.println("[ERR] Unsupported database type in 'DatabaseConnection.java'");
		return null;
	}

	/**
	 * @return the schema's primary keys
	 * @throws SQLException 
	 */
	private ResultSet getPrimaryKeys() throws SQLException {
		// Filters by catalog only, not by the configured schema list.
		if (dbType.equals("PSQL")) {
			PreparedStatement st = this.connection.prepareStatement("SELECT ccu.table_name, ccu.column_name FROM information_schema.constraint_column_usage ccu, information_schema.table_constraints tc WHERE tc.constraint_catalog=? AND tc.constraint_schema=ccu.constraint_schema AND tc.constraint_type='PRIMARY KEY' AND tc.constraint_name=ccu.constraint_name AND ccu.table_name NOT LIKE 'translation%' AND ccu.table_name NOT LIKE 'soda_%' AND ccu.table_name != 'docker_ready_check';");
			st.setString(1, this.databaseName);
			return st.executeQuery();
		}
		else if (dbType.equals("MySQL")) {
			// In MySQL a schema is a database, so TABLE_SCHEMA is matched against databaseName. A
			// primary key constraint is always named 'PRIMARY'.
			PreparedStatement st = this.connection.prepareStatement("SELECT kcu.TABLE_NAME, kcu.COLUMN_NAME FROM INFORMATION_SCHEMA.KEY_COLUMN_USAGE AS kcu WHERE kcu.TABLE_SCHEMA=? AND kcu.CONSTRAINT_NAME='PRIMARY' AND kcu.TABLE_NAME NOT LIKE 'soda_%' AND kcu.TABLE_NAME NOT LIKE 'translation_%';");
			st.setString(1, this.databaseName);
			return st.executeQuery();
		}
		else System.err.println("[ERR] Unsupported database type in 'DatabaseConnection.java'");
		return null;
	}

	/**
	 * @return the foreign keys of the schema
	 * @throws SQLException 
	 */
	private ResultSet getForeignKeys() throws SQLException {
		// The three views are joined on catalog, schema and constraint name. Each row gives the
		// referencing table and column, then the referenced table and column.
		if (dbType.equals("PSQL")) {
			PreparedStatement st = this.connection.prepareStatement("SELECT tc.table_name, kcu.column_name, ccu.table_name, ccu.column_name FROM information_schema.table_constraints tc, information_schema.constraint_column_usage ccu, information_schema.key_column_usage kcu WHERE tc.constraint_type='FOREIGN KEY' AND tc.constraint_catalog=? AND tc.constraint_catalog=ccu.constraint_catalog AND tc.constraint_schema=ccu.constraint_schema AND tc.constraint_name=ccu.constraint_name AND tc.constraint_catalog=kcu.constraint_catalog AND tc.constraint_schema=kcu.constraint_schema AND tc.constraint_name=kcu.constraint_name AND tc.table_name NOT LIKE 'translation%' AND tc.table_name NOT LIKE 'soda_%' AND tc.table_name != 'docker_ready_check';");
			st.setString(1, this.databaseName);
			return st.executeQuery();
		}
		else if (dbType.equals("MySQL")) {
			// REFERENCED_COLUMN_NAME is non-null only for foreign key columns, which is how those
			// rows are picked out.
			PreparedStatement st = this.connection.prepareStatement("SELECT kcu.TABLE_NAME, kcu.COLUMN_NAME, kcu.REFERENCED_TABLE_NAME, kcu.REFERENCED_COLUMN_NAME FROM INFORMATION_SCHEMA.KEY_COLUMN_USAGE AS kcu WHERE kcu.TABLE_SCHEMA=? AND kcu.REFERENCED_COLUMN_NAME IS NOT NULL AND kcu.TABLE_NAME NOT LIKE 'translation_%';");
			st.setString(1, this.databaseName);
			return st.executeQuery();
		}
		else System.err.println("[ERR] Unsupported database type in 'DatabaseConnection.java'");
		return null;
	}

	/**
	 * @return the stored relation labels
	 * @throws SQLException 
	 */
	private ResultSet getRelationLabels() throws SQLException {
		// The caller owns the returned ResultSet. The statement is not closed here.
		Statement st = this.connection.createStatement();
		return st.executeQuery("SELECT relation_name, label FROM translation_relation_node_labels;");
	}

	/**
	 * @return the stored attribute labels
	 * @throws SQLException 
	 */
	private ResultSet getAttributeLabels() throws SQLException {
		Statement st = this.connection.createStatement();
		return st.executeQuery("SELECT relation_name, attribute_name, label FROM translation_attribute_node_labels;");
	}

	/**
	 * @return the stored edge labels
	 * @throws SQLException 
	 */
	private ResultSet getEdgeLabels() throws SQLException {
		Statement st = this.connection.createStatement();
		return st.executeQuery("SELECT src_relation, src_attribute, dest_relation, dest_attribute, label FROM translation_edge_labels;");
	}
	
	/**
	 * @return the stored external joins
	 * @throws SQLException 
	 */
	private ResultSet getExternalJoins() throws SQLException {
		Statement st = this.connection.createStatement();
		return st.executeQuery("SELECT src_relation, src_attribute, dest_relation, dest_attribute FROM translation_external_joins;");
	}

	/**
	 * @return the stored primary relations
	 * @throws SQLException 
	 */
	private ResultSet getPrimaryRelations() throws SQLException {
		Statement st = this.connection.createStatement();
		return st.executeQuery("SELECT relation_name FROM translation_primary_relations;");
	}
	
	/**
	 * @return the stored heading attributes
	 * @throws SQLException 
	 */
	private ResultSet getHeadingAttributes() throws SQLException {
		Statement st = this.connection.createStatement();
		return st.executeQuery("SELECT relation_name, attribute_name FROM translation_heading_attributes;");
	}

	/**
	 * @return the stored specific templates
	 * @throws SQLException 
	 */
	private ResultSet getSpecificTemplates() throws SQLException {
		Statement st = this.connection.createStatement();
		// Ordered by id so templates come back in a stable order.
		return st.executeQuery("SELECT id, label FROM translation_specific_templates ORDER BY id;");
	}
	
	/**
	 * @param templateId the id of the template whose paths are to be retrieved
	 * @return the edges belonging to the specific template 
	 * @throws SQLException 
	 */
	public ResultSet getTemplatePathEdges(String templateId) throws SQLException {
		// Ordered by path id, then by edge id, so each path's edges are contiguous and in id
		// order. The string id is bound as BIGINT.
		PreparedStatement st = this.connection.prepareStatement("SELECT e.path_id, e.source, e.dest, t.type_name, o.operator FROM translation_paths p, translation_edges e, translation_edge_types t, translation_edge_operators o WHERE p.template_id=? AND e.path_id=p.id AND e.type=t.id AND t.operator=o.id ORDER BY e.path_id, e.id;");
		st.setObject(1, templateId, Types.BIGINT);
		return st.executeQuery();
	}
	
	/**
	 * @param templateId the id of the specific template that consists of the paths to be checked
	 * @return a boolean value indicating whether a translations consists of a single path
	 * @throws SQLException 
	 */
	public boolean templateHasSinglePath(String templateId) throws SQLException {
		// The result set is scroll-insensitive so last() can move to the final row; getRow() then
		// equals the row count. With no rows, getRow() is 0, so a template without paths yields
		// false.
		try (PreparedStatement st = this.connection.prepareStatement("SELECT id FROM translation_paths WHERE template_id = ?;", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
			st.setObject(1, templateId, Types.BIGINT);
			try (ResultSet result = st.executeQuery()) {
				result.last();
				return (result.getRow() == 1);
			}
		}
	}
	
	/**
	 * @param pathId the id of the path whose link point should be retrieved
	 * @return the link point
	 * @throws SQLException 
	 */
	public ResultSet getLinkPoint(int pathId) throws SQLException {
		Statement st = this.connection.createStatement();
		// pathId is an int, so the concatenation can only insert a number.
		return st.executeQuery("SELECT link_point FROM translation_paths WHERE id = " + pathId + ";");
	}

	/**
	 * Returns some tuples of a relation's attribute
	 * @param table the table of the attribute
	 * @param attribute the attribute
	 * @return the tuples 
	 * @throws SQLException 
	 */
	ResultSet getTuples(String table, String attribute) throws SQLException {
		Statement st = connection.createStatement();
		// Closing the returned result set closes the statement too.
		st.closeOnCompletion();
		// At most five values of the column are returned.
		return st.executeQuery("SELECT " + attribute + " FROM " + table + " LIMIT 5;");
	}

	/**
	 * @return the stored macros
	 * @throws SQLException 
	 */
	ResultSet getMacros() throws SQLException {
		Statement st = connection.createStatement();
		return st.executeQuery("SELECT * FROM translation_macros;");
	}
	
	/**
	 * Stores a selected label, updating it if one already exists for the node pair
	 * @param node1 the first's node's name (relation / relation.attribute)
	 * @param node2 the second's node's name (relation / relation.attribute)
	 * @param label the label to be stored
	 * @throws SQLException 
	 */
	void storeLabelToDatabase(String node1, String node2, String label) throws SQLException {
		// Scrollable so that last()/getRow() can count the existing rows for the pair. Any
		// existing row leads to an UPDATE of all rows for that pair; otherwise a new row is
		// inserted.
		int rows;
		try (PreparedStatement st = this.connection.prepareStatement("SELECT label_id FROM translation_labels WHERE node1=? AND node2=?;", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
			st.setString(1, node1);
			st.setString(2, node2);
			try (ResultSet result = st.executeQuery()) {
				result.last();
				rows = result.getRow();
			}
		}
		PreparedStatement update;
		if (rows > 0) {
			update = this.connection.prepareStatement("UPDATE translation_labels SET label=? WHERE node1=? AND node2=?;");
			update.setString(1, label);
			update.setString(2, node1);
			update.setString(3, node2);
		} else {
			update = this.connection.prepareStatement("INSERT INTO translation_labels (node1, node2, label) VALUES (?, ?, ?);");
			update.setString(1, node1);
			update.setString(2, node2);
			update.setString(3, label);
		}
		try {
			update.executeUpdate();
		} finally {
			update.close();
		}
	}
	
	/**
	 * Deletes a selected relation's label from the translation database in order to restore its default state
	 * @param label the relation's label
	 * @throws SQLException 
	 */
	void deleteRelationLabel(String label) throws SQLException {
		// Matches on the label, not the relation name, so every relation carrying this label is
		// cleared.
		try (PreparedStatement st = this.connection.prepareStatement("DELETE from translation_relation_node_labels where label = ?;")) {
			st.setString(1, label);
			st.execute();
		}
	}
	
	/**
	 * Deletes a selected attribute's label from the translation database in order to restore its default state
	 * @param label the attribute's label
	 * @throws SQLException 
	 */
	void deleteAttributeLabel(String label) throws SQLException {
		try (PreparedStatement st = this.connection.prepareStatement("DELETE from translation_attribute_node_labels where label = ?;")) {
			st.setString(1, label);
			st.execute();
		}
	}
	
	/**
	 * Deletes a relation's primary status from the translation database in order to restore its default state
	 * @param relationName the relation's name
	 * @throws SQLException 
	 */
	void deleteRelationPrimary(String relationName) throws SQLException {
		try (PreparedStatement st = this.connection.prepareStatement("DELETE from translation_primary_relations where relation_name = ?;")) {
			st.setString(1, relationName);
			st.execute();
		}
	}
	
	/**
	 * Deletes a relation's heading attribute from the translation database in order to restore its default state
	 * @param relationName the name of the relation whose heading attribute should be deleted
	 * @throws SQLException 
	 */
	void deleteRelationHeading(String relationName) throws SQLException {
		try (PreparedStatement st = this.connection.prepareStatement("DELETE from translation_heading_attributes where relation_name = ?;")) {
			st.setString(1, relationName);
			st.execute();
		}
	}
	
	/**
	 * Deletes an attribute's heading status from the translation database in order to restore its default state
	 * @param attributeName the attribute's name
	 * @throws SQLException 
	 */
	void deleteAttributeHeading(String attributeName) throws SQLException {
		// Matches on the attribute name alone, so the heading entry is removed from every relation
		// that has an attribute with this name.
		try (PreparedStatement st = this.connection.prepareStatement("DELETE from translation_heading_attributes where attribute_name = ?;")) {
			st.setString(1, attributeName);
			st.execute();
		}
	}
	
	/**
	 * Deletes all edge labels from the translation database whose source attribute's node has been re-labeled
	 * @param sourceAttribute the source attribute whose edge labels should be deleted
	 * @throws SQLException 
	 */
	void deleteSrcAttributeEdge(String sourceAttribute) throws SQLException {
		// Removes every edge label with this source attribute, whatever its relation.
		try (PreparedStatement st = this.connection.prepareStatement("DELETE from translation_edge_labels where src_attribute = ?;")) {
			st.setString(1, sourceAttribute);
			st.execute();
		}
	}
	
	/**
	 * Deletes all edge labels from the translation database whose destination attribute's node has been re-labeled
	 * @param destinationAttribute the destination attribute whose edge labels should be deleted
	 * @throws SQLException 
	 */
	void deleteDestAttributeEdge(String destinationAttribute) throws SQLException {
		try (PreparedStatement st = this.connection.prepareStatement("DELETE from translation_edge_labels where dest_attribute = ?;")) {
			st.setString(1, destinationAttribute);
			st.execute();
		}
	}
	
	/**
	 * Deletes all edge labels from the translation database whose source node's label has been updated
	 * @param sourceRelation the name of the relation whose edge labels are to be deleted
	 * @throws SQLException 
	 */
	void deleteSrcRelationEdge(String sourceRelation) throws SQLException {
		try (PreparedStatement st = this.connection.prepareStatement("DELETE from translation_edge_labels where src_relation = ?;")) {
			st.setString(1, sourceRelation);
			st.execute();
		}
	}
	
	/**
	 * Deletes all edge labels from the translation database whose destination node's label has been updated
	 * @param destinationRelation the name of the relation whose edge labels are to be deleted
	 * @throws SQLException 
	 */
	void deleteDestRelationEdge(String destinationRelation) throws SQLException {
		try (PreparedStatement st = this.connection.prepareStatement("DELETE from translation_edge_labels where dest_relation = ?;")) {
			st.setString(1, destinationRelation);
			st.execute();
		}
	}

	/**
	 * Gets a selected label's node path
	 * @param edgeId the label's corresponding edge id
	 * @return the result set corresponding to the executed query
	 * @throws SQLException 
	 */
	public ResultSet getLabelPathInformation(String edgeId) throws SQLException {
		PreparedStatement st = this.connection.prepareStatement("SELECT i.node_path FROM translation_edge_information i WHERE i.edge_id=? ORDER BY i.id ASC;");
		st.setObject(1, edgeId, Types.BIGINT);
		return st.executeQuery();
	}
	
	/**
	 * Returns only those specific templates that consists of a single path
	 * @return the specific templates
	 * @throws SQLException
	 */
	private ResultSet getSinglePathSpecificTemplates() throws SQLException {
		Statement st = this.connection.createStatement();
		// The innermost query keeps templates that occur in exactly one path. Joining with edges
		// and grouping per template ranks them by edge count, longest first. A template whose only
		// path has no edges drops out of the inner join.
		return st.executeQuery("SELECT t.id, t.label FROM translation_specific_templates t, translation_edges e, " + 
							   "(SELECT p.id, p.template_id FROM translation_paths p, " + 
							   "(SELECT template_id FROM translation_paths GROUP BY template_id HAVING COUNT(template_id) = 1) p1 " + 
							   "WHERE p.template_id=p1.template_id) p " + 
							   "WHERE t.id=p.template_id AND p.id=e.path_id " + 
							   "GROUP BY t.id, t.label ORDER BY COUNT(e.id) DESC;");
	}

}
