-- imdb: a small movie schema with a few rows, and its translation settings.
-- SchemaGraphBuilder.main and TemplateManager.main read it. Load after translation_tables.sql.

CREATE TABLE movie (
  id INT PRIMARY KEY,
  title VARCHAR(128) NOT NULL,
  year INT NOT NULL
) ENGINE=InnoDB;

CREATE TABLE actor (
  id INT PRIMARY KEY,
  name VARCHAR(64) NOT NULL
) ENGINE=InnoDB;

CREATE TABLE director (
  id INT PRIMARY KEY,
  name VARCHAR(64) NOT NULL
) ENGINE=InnoDB;

CREATE TABLE casts (
  movie_id INT NOT NULL,
  actor_id INT NOT NULL,
  role VARCHAR(64),
  PRIMARY KEY (movie_id, actor_id),
  FOREIGN KEY (movie_id) REFERENCES movie (id),
  FOREIGN KEY (actor_id) REFERENCES actor (id)
) ENGINE=InnoDB;

CREATE TABLE directs (
  movie_id INT NOT NULL,
  director_id INT NOT NULL,
  PRIMARY KEY (movie_id, director_id),
  FOREIGN KEY (movie_id) REFERENCES movie (id),
  FOREIGN KEY (director_id) REFERENCES director (id)
) ENGINE=InnoDB;

INSERT INTO movie (id, title, year) VALUES
  (1, 'Zorba the Greek', 1964), (2, 'Never on Sunday', 1960), (3, 'Eternity and a Day', 1998);
INSERT INTO actor (id, name) VALUES
  (1, 'Anthony Quinn'), (2, 'Irene Papas'), (3, 'Melina Mercouri'), (4, 'Bruno Ganz');
INSERT INTO director (id, name) VALUES
  (1, 'Michael Cacoyannis'), (2, 'Jules Dassin'), (3, 'Theo Angelopoulos');
INSERT INTO casts (movie_id, actor_id, role) VALUES
  (1, 1, 'Zorba'), (1, 2, 'Widow'), (2, 3, 'Ilya'), (3, 4, 'Alexandre');
INSERT INTO directs (movie_id, director_id) VALUES
  (1, 1), (2, 2), (3, 3);

INSERT INTO translation_relation_node_labels (relation_name, label) VALUES
  ('movie', 'movies'), ('actor', 'actors'), ('director', 'directors');
INSERT INTO translation_attribute_node_labels (relation_name, attribute_name, label) VALUES
  ('movie', 'title', 'title'), ('movie', 'year', 'release year'), ('actor', 'name', 'name'),
  ('director', 'name', 'name'), ('casts', 'role', 'role');
INSERT INTO translation_primary_relations (relation_name) VALUES
  ('movie'), ('actor'), ('director');
INSERT INTO translation_heading_attributes (relation_name, attribute_name) VALUES
  ('movie', 'title'), ('actor', 'name'), ('director', 'name');
