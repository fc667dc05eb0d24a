-- The validator's database (MySQL/MariaDB): the tables and columns its SQL uses, then a few rules of each
-- type and two rule sets. Load into an empty database: mariadb validator < validator.sql

CREATE TABLE jobs (
  id INT AUTO_INCREMENT PRIMARY KEY,
  type VARCHAR(100),
  started DATETIME,
  ended DATETIME NULL,
  score DOUBLE DEFAULT 0,
  status VARCHAR(20),
  error_information TEXT,
  user VARCHAR(255),
  external_id VARCHAR(255),
  rule_set VARCHAR(255),
  progress INT DEFAULT 0
);

CREATE TABLE oai_content_job (
  Jobs_id INT PRIMARY KEY,
  base_url VARCHAR(1000),
  records INT,
  repository_name VARCHAR(255),
  random BOOLEAN NULL,
  repository_set VARCHAR(255)
);

CREATE TABLE oai_usage_job (
  Jobs_id INT PRIMARY KEY,
  base_url VARCHAR(1000)
);

CREATE TABLE tasks (
  id INT AUTO_INCREMENT PRIMARY KEY,
  job_id INT,
  rule_id INT,
  started DATETIME,
  ended DATETIME NULL,
  status VARCHAR(20),
  success BOOLEAN,
  error_information TEXT,
  record_identifier VARCHAR(1000),
  KEY (job_id)
);

CREATE TABLE rules (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255),
  description TEXT,
  type VARCHAR(100),
  mandatory BOOLEAN,
  success VARCHAR(50),
  weight INT,
  provider_information VARCHAR(1000),
  visible BOOLEAN DEFAULT 1,
  job_type VARCHAR(100)
);

CREATE TABLE cardinality_rule (Rules_id INT PRIMARY KEY, less_than INT NULL, greater_than INT NULL);
CREATE TABLE notconfusedfields_rule (Rules_id INT PRIMARY KEY, field1 VARCHAR(255), field2 VARCHAR(255));
CREATE TABLE regularexpression_rule (Rules_id INT PRIMARY KEY, regular_expression VARCHAR(1000));
CREATE TABLE retrievableresource_rule (Rules_id INT PRIMARY KEY, max_depth INT, mime_types VARCHAR(1000));
CREATE TABLE vocabulary_rule (Rules_id INT PRIMARY KEY, words TEXT);

CREATE TABLE rulesinjob (jobs_id INT, rule_id INT, KEY (jobs_id));

-- jobs left unfinished at shutdown, restarted at the next start
CREATE TABLE suspendedjobs (id INT);

-- rules: the rule ids, comma separated
CREATE TABLE rule_sets (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255),
  rules TEXT,
  visible BOOLEAN DEFAULT 1
);

-- repositories registered in the local repository mode; activationId is NULL once activated
CREATE TABLE repositories (baseUrl VARCHAR(1000), activationId VARCHAR(100));

-- Content rules read the oai_dc fields named in provider_information; usage rules read
-- "verb=<verb>[,field=<element>]" from the repository's answer; the last three usage rules need none.
INSERT INTO rules (id, name, description, type, mandatory, success, weight, provider_information, visible, job_type) VALUES
 (1, 'Title', 'A record has a title', 'CardinalityRule', TRUE, 'a', 3, 'dc:title', 1, 'OAI Content Validation'),
 (2, 'One date', 'A record has one date', 'CardinalityRule', TRUE, 'a', 1, 'dc:date', 1, 'OAI Content Validation'),
 (3, 'Date format', 'Dates are written YYYY, YYYY-MM or YYYY-MM-DD', 'RegularExpressionRule', TRUE, 'a', 2, 'dc:date', 1, 'OAI Content Validation'),
 (4, 'Identifier is a link', 'At least one identifier is an http(s) link', 'RegularExpressionRule', FALSE, '>0', 1, 'dc:identifier', 1, 'OAI Content Validation'),
 (5, 'Publication type', 'The type is one of the info:eu-repo publication types', 'VocabularyRule', TRUE, 'a', 2, 'dc:type', 1, 'OAI Content Validation'),
 (6, 'Language', 'Languages are ISO 639 codes', 'VocabularyRule', FALSE, 'a', 1, 'dc:language', 1, 'OAI Content Validation'),
 (7, 'Creators are not contributors', 'No name is both creator and contributor', 'NotConfusedFieldsRule', FALSE, 'a', 1, 'dc:creator', 1, 'OAI Content Validation'),
 (8, 'Full text', 'An identifier leads to a PDF file', 'RetrievableResourceRule', FALSE, '>0', 1, 'dc:identifier', 1, 'OAI Content Validation'),
 (9, 'Rights', 'A record states its access rights', 'FieldExistsRule', TRUE, 'a', 1, 'dc:rights', 1, 'OAI Content Validation'),
 (10, 'Embargo end', 'An embargoed record gives the end of its embargo', 'EmbargoDateRule', FALSE, 'a', 1, 'dc:rights', 1, 'OAI Content Validation'),
 (11, 'Identify is valid', 'The Identify answer is valid OAI-PMH', 'SchemaValidityRule', TRUE, 'a', 2, 'verb=Identify', 1, 'OAI Usage Validation'),
 (12, 'Administrator e-mail', 'Identify names at least one administrator', 'CardinalityRule', TRUE, 'a', 1, 'verb=Identify,field=adminEmail', 1, 'OAI Usage Validation'),
 (13, 'Granularity', 'The granularity is one OAI-PMH allows', 'RegularExpressionRule', TRUE, 'a', 1, 'verb=Identify,field=granularity', 1, 'OAI Usage Validation'),
 (14, 'Deleted records', 'The deleted record policy is one OAI-PMH allows', 'VocabularyRule', TRUE, 'a', 1, 'verb=Identify,field=deletedRecord', 1, 'OAI Usage Validation'),
 (15, 'Sets answer', 'ListSets answers with valid OAI-PMH', 'SchemaValidityRule', FALSE, 'a', 1, 'verb=ListSets', 1, 'OAI Usage Validation'),
 (16, 'Incremental harvesting', 'Records come within the from/until dates asked', 'IncrementalRecordDeliveryRule', TRUE, 'a', 2, NULL, 1, 'OAI Usage Validation'),
 (17, 'Date granularity', 'Datestamps and from/until follow the granularity', 'DateGranularityRule', TRUE, 'a', 1, NULL, 1, 'OAI Usage Validation'),
 (18, 'Resumption tokens', 'Resumption tokens last and can be used', 'ResumptionTokenDurationRule', FALSE, 'a', 1, NULL, 1, 'OAI Usage Validation');

INSERT INTO cardinality_rule (Rules_id, less_than, greater_than) VALUES (1, NULL, 0), (2, 2, 0), (12, NULL, 0);
INSERT INTO regularexpression_rule (Rules_id, regular_expression) VALUES
 (3, '\\d{4}(-\\d{2}(-\\d{2})?)?'), (4, 'https?://.+'), (13, 'YYYY-MM-DD(Thh:mm:ssZ)?');
INSERT INTO vocabulary_rule (Rules_id, words) VALUES
 (5, 'info:eu-repo/semantics/article\ninfo:eu-repo/semantics/bookPart\ninfo:eu-repo/semantics/book\ninfo:eu-repo/semantics/conferenceObject\ninfo:eu-repo/semantics/doctoralThesis\ninfo:eu-repo/semantics/report\ninfo:eu-repo/semantics/preprint'),
 (6, 'en\neng\nel\ngre\nfr\nfre\nde\nger\nes\nspa'),
 (14, 'no\ntransient\npersistent');
INSERT INTO notconfusedfields_rule (Rules_id, field1, field2) VALUES (7, 'dc:creator', 'dc:contributor');
INSERT INTO retrievableresource_rule (Rules_id, max_depth, mime_types) VALUES (8, 1, 'application/pdf');

INSERT INTO rule_sets (id, name, rules, visible) VALUES
 (1, 'Guidelines', '1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18', 1),
 (2, 'Registration', '1,3,5,11,12,13', 0);
