-- eclass: a small course-management schema with a few rows, and its translation settings.
-- WorkingQueriesTest and UnsupportedQueriesTest translate queries over it. Load after
-- translation_tables.sql.

CREATE TABLE professor (
  id INT PRIMARY KEY,
  name VARCHAR(64) NOT NULL,
  office VARCHAR(16)
) ENGINE=InnoDB;

CREATE TABLE student (
  id INT PRIMARY KEY,
  name VARCHAR(64) NOT NULL,
  semester INT NOT NULL
) ENGINE=InnoDB;

CREATE TABLE course (
  id INT PRIMARY KEY,
  title VARCHAR(128) NOT NULL,
  credits INT NOT NULL,
  professor_id INT NOT NULL,
  FOREIGN KEY (professor_id) REFERENCES professor (id)
) ENGINE=InnoDB;

CREATE TABLE enrollment (
  student_id INT NOT NULL,
  course_id INT NOT NULL,
  grade INT,
  PRIMARY KEY (student_id, course_id),
  FOREIGN KEY (student_id) REFERENCES student (id),
  FOREIGN KEY (course_id) REFERENCES course (id)
) ENGINE=InnoDB;

INSERT INTO professor (id, name, office) VALUES
  (1, 'Maria Papadopoulou', 'A12'), (2, 'Nikos Georgiou', 'B3');
INSERT INTO student (id, name, semester) VALUES
  (1, 'Eleni Dimou', 3), (2, 'Giorgos Ioannou', 5), (3, 'Sofia Nikolaou', 1);
INSERT INTO course (id, title, credits, professor_id) VALUES
  (1, 'Databases', 6, 1), (2, 'Algorithms', 5, 2), (3, 'Compilers', 6, 2);
INSERT INTO enrollment (student_id, course_id, grade) VALUES
  (1, 1, 8), (1, 2, 6), (2, 1, 9), (2, 3, 7), (3, 2, NULL);

INSERT INTO translation_relation_node_labels (relation_name, label) VALUES
  ('professor', 'professors'), ('student', 'students'), ('course', 'courses'),
  ('enrollment', 'enrollments');
INSERT INTO translation_attribute_node_labels (relation_name, attribute_name, label) VALUES
  ('professor', 'name', 'name'), ('professor', 'office', 'office'),
  ('student', 'name', 'name'), ('student', 'semester', 'semester'),
  ('course', 'title', 'title'), ('course', 'credits', 'credits'),
  ('enrollment', 'grade', 'grade');
INSERT INTO translation_edge_labels (src_relation, src_attribute, dest_relation, dest_attribute, label) VALUES
  ('course', 'professor_id', 'professor', 'id', 'taught by'),
  ('professor', 'id', 'course', 'professor_id', 'who teach'),
  ('enrollment', 'student_id', 'student', 'id', 'of'),
  ('student', 'id', 'enrollment', 'student_id', 'with'),
  ('enrollment', 'course_id', 'course', 'id', 'in'),
  ('course', 'id', 'enrollment', 'course_id', 'with');
INSERT INTO translation_primary_relations (relation_name) VALUES
  ('professor'), ('student'), ('course');
INSERT INTO translation_heading_attributes (relation_name, attribute_name) VALUES
  ('professor', 'name'), ('student', 'name'), ('course', 'title');

-- Specific templates. Template 1 is one path of join edges (courses taught by professors), so the
-- query graph takes its label for every algorithm; template 2 (a selection of a value) serves
-- template composition only.
INSERT INTO translation_specific_templates (id, label) VALUES
  (1, 'course " taught by " professor'),
  (2, 'course " worth " "credits.<val>" " credits"');
INSERT INTO translation_paths (id, template_id, link_point) VALUES
  (1, 1, NULL),
  (2, 2, NULL);
INSERT INTO translation_edges (id, path_id, source, dest, type) VALUES
  (1, 1, 'course', 'course.professor_id', 4),
  (2, 1, 'course.professor_id', 'professor.id', 6),
  (3, 1, 'professor.id', 'professor', 4),
  (4, 2, 'course', 'course.credits', 3),
  (5, 2, 'course.credits', 'course.credits.<val>', 5);
