-- The OpenAIRE database of repositories (MySQL/MariaDB) as the validator reads it: the OpenDOAR
-- repositories (datasources), their organizations and countries, with a few rows. Their base URLs
-- (optional1) point at the OAI-PMH stand-in of stubs/ on 127.0.0.1:8280.
-- Load into an empty database: mariadb openaire < openaire.sql

CREATE TABLE countries (
  countryid VARCHAR(10) PRIMARY KEY,
  name VARCHAR(255)
);

CREATE TABLE organizations (
  organizationid VARCHAR(100) PRIMARY KEY,
  legal_name VARCHAR(500),
  country_of_origin VARCHAR(10)
);

CREATE TABLE datasources (
  datasourceid VARCHAR(100) PRIMARY KEY,
  official_name VARCHAR(500),
  english_name VARCHAR(500),
  contact_email VARCHAR(255),
  latitude DOUBLE DEFAULT 0,
  longitude DOUBLE DEFAULT 0,
  logo_url VARCHAR(1000),
  optional1 VARCHAR(1000),
  optional2 VARCHAR(255),
  timezone FLOAT DEFAULT 0,
  web_site_url VARCHAR(1000),
  access_info_package VARCHAR(1000),
  typology VARCHAR(255),
  deposition_page_url VARCHAR(1000),
  openairecompliant BOOLEAN DEFAULT FALSE,
  od_description TEXT,
  od_numberofitems VARCHAR(50),
  od_numberofitemsdate VARCHAR(50),
  od_subjects TEXT,
  od_policies TEXT,
  od_languages VARCHAR(255),
  od_contenttypes VARCHAR(255),
  _dnet_resource_identifier_ VARCHAR(255)
);

CREATE TABLE datasources_organizations (
  datasource VARCHAR(100),
  organization VARCHAR(100),
  PRIMARY KEY (datasource, organization)
);

INSERT INTO countries (countryid, name) VALUES ('GR', 'Greece'), ('NL', 'Netherlands'), ('PT', 'Portugal');

INSERT INTO organizations (organizationid, legal_name, country_of_origin) VALUES
  ('org1', 'University of the Aegean Shore', 'GR'),
  ('org2', 'Polder Institute of Technology', 'NL'),
  ('org3', 'Atlantic University', 'PT');

INSERT INTO datasources (datasourceid, official_name, english_name, contact_email, latitude, longitude, logo_url,
    optional1, optional2, timezone, web_site_url, typology, od_description, od_numberofitems, od_languages,
    od_contenttypes, _dnet_resource_identifier_) VALUES
  ('opendoar::1', 'Aegean Shore Repository', 'Aegean Shore Repository', 'admin@repository.example.org', 37.97, 23.73,
    'http://127.0.0.1:8280/files/logo.png', 'http://127.0.0.1:8280/oai', 'Institutional Repository', 2,
    'http://127.0.0.1:8280/', 'Institutional', 'Articles and theses of the university', '6', 'en', 'articles, theses',
    'ds-1'),
  ('opendoar::2', 'Polder Open Archive', 'Polder Open Archive', 'archive@polder.example.org', 0, 0,
    'http://127.0.0.1:8280/files/logo.png', 'http://127.0.0.1:8280/oai', 'Thematic Repository', 1,
    'http://127.0.0.1:8280/', 'Thematic', 'Papers on water management', '6', 'nl, en', 'articles', 'ds-2'),
  ('opendoar::3', 'Atlantic University Archive', 'Atlantic University Archive', 'archive@atlantic.example.org', 38.72, -9.14,
    'http://127.0.0.1:8280/files/logo.png', 'http://127.0.0.1:8280/oai', 'Institutional Repository', 0,
    'http://127.0.0.1:8280/', 'Institutional', 'Theses of the university', '6', 'pt', 'theses', 'ds-3');

INSERT INTO datasources_organizations (datasource, organization) VALUES
  ('opendoar::1', 'org1'), ('opendoar::2', 'org2'), ('opendoar::3', 'org3');
