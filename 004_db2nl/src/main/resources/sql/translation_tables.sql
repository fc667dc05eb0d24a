-- The translation_* tables that DatabaseConnection reads (and SchemaGraphBuilder prunes), in their
-- plainest form. Load into each database the translator reads, before that database's sample file.

CREATE TABLE translation_relation_node_labels (
  relation_name VARCHAR(64) NOT NULL,
  label VARCHAR(255) NOT NULL
);

CREATE TABLE translation_attribute_node_labels (
  relation_name VARCHAR(64) NOT NULL,
  attribute_name VARCHAR(64) NOT NULL,
  label VARCHAR(255) NOT NULL
);

CREATE TABLE translation_edge_labels (
  src_relation VARCHAR(64) NOT NULL,
  src_attribute VARCHAR(64) NOT NULL,
  dest_relation VARCHAR(64) NOT NULL,
  dest_attribute VARCHAR(64) NOT NULL,
  label VARCHAR(255) NOT NULL
);

CREATE TABLE translation_external_joins (
  src_relation VARCHAR(64) NOT NULL,
  src_attribute VARCHAR(64) NOT NULL,
  dest_relation VARCHAR(64) NOT NULL,
  dest_attribute VARCHAR(64) NOT NULL
);

CREATE TABLE translation_primary_relations (
  relation_name VARCHAR(64) NOT NULL
);

CREATE TABLE translation_heading_attributes (
  relation_name VARCHAR(64) NOT NULL,
  attribute_name VARCHAR(64) NOT NULL
);

-- A specific template: its label in the query-template syntax and the paths of edges it covers.
CREATE TABLE translation_specific_templates (
  id BIGINT PRIMARY KEY,
  label TEXT NOT NULL
);

CREATE TABLE translation_paths (
  id BIGINT PRIMARY KEY,
  template_id BIGINT NOT NULL,
  link_point VARCHAR(255)
);

-- operator: <, <=, =, >=, >, <>, != or NONE
CREATE TABLE translation_edge_operators (
  id INT PRIMARY KEY,
  operator VARCHAR(8) NOT NULL
);

-- type_name: an EdgeType name such as MEMBERSHIP or WHERE_JOIN_PREDICATE
CREATE TABLE translation_edge_types (
  id INT PRIMARY KEY,
  type_name VARCHAR(64) NOT NULL,
  operator INT NOT NULL
);

-- source, dest: R (relation), R.a (attribute), R.a.<val> or R.a.<val>literal (value)
CREATE TABLE translation_edges (
  id BIGINT PRIMARY KEY,
  path_id BIGINT NOT NULL,
  source VARCHAR(255) NOT NULL,
  dest VARCHAR(255) NOT NULL,
  type INT NOT NULL
);

CREATE TABLE translation_edge_information (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  edge_id BIGINT NOT NULL,
  node_path VARCHAR(255) NOT NULL
);

CREATE TABLE translation_macros (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  name VARCHAR(64) NOT NULL,
  body TEXT NOT NULL
);

CREATE TABLE translation_labels (
  label_id BIGINT PRIMARY KEY AUTO_INCREMENT,
  node1 VARCHAR(255) NOT NULL,
  node2 VARCHAR(255) NOT NULL,
  label VARCHAR(255) NOT NULL
);

INSERT INTO translation_edge_operators (id, operator) VALUES
  (1, 'NONE'), (2, '='), (3, '<>'), (4, '!='), (5, '<'), (6, '<='), (7, '>'), (8, '>=');

INSERT INTO translation_edge_types (id, type_name, operator) VALUES
  (1, 'MEMBERSHIP', 1),
  (2, 'TRANSFORMATION', 1),
  (3, 'WHERE_SIMPLE_SELECTION', 1),
  (4, 'WHERE_JOIN_SELECTION', 1),
  (5, 'WHERE_SIMPLE_PREDICATE', 2),
  (6, 'WHERE_JOIN_PREDICATE', 2),
  (7, 'GROUPING', 1),
  (8, 'DISTINCT', 1);
