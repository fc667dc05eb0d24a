-- The Joomla users' database (MySQL/MariaDB) as Joomla2Ldap reads it: the jos_users table of the
-- Joomla site, with a few users (passwords as Joomla keeps them, md5 hash:salt).
-- Load into an empty database: mariadb joomla < joomla.sql

CREATE TABLE jos_users (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255) NOT NULL DEFAULT '',
  username VARCHAR(150) NOT NULL DEFAULT '',
  email VARCHAR(100) NOT NULL DEFAULT '',
  password VARCHAR(100) NOT NULL DEFAULT '',
  usertype VARCHAR(25) NOT NULL DEFAULT '',
  block TINYINT NOT NULL DEFAULT 0,
  sendEmail TINYINT DEFAULT 0,
  gid TINYINT UNSIGNED NOT NULL DEFAULT 1,
  registerDate DATETIME NOT NULL DEFAULT '2000-01-01 00:00:00',
  lastvisitDate DATETIME NOT NULL DEFAULT '2000-01-01 00:00:00',
  activation VARCHAR(100) NOT NULL DEFAULT '',
  params TEXT NOT NULL,
  UNIQUE KEY username (username),
  KEY email (email)
);

INSERT INTO jos_users (name, username, email, password, usertype, block, sendEmail, gid, registerDate, lastvisitDate, activation, params) VALUES
('Administrator', 'admin', 'validator.admin@localhost', 'a4c5d1e3b0f64d0e2b1c9f8e7d6c5b4a:Xq3RkT9vLm2Pz8Wd', 'Super Administrator', 0, 1, 25, '2010-03-01 09:00:00', '2012-05-10 12:30:00', '', 'admin_language=en-GB\nlanguage=en-GB\neditor=\nhelpsite=\ntimezone=0\n'),
('Alice Smith', 'alice', 'alice@localhost', '0d9c8b7a6f5e4d3c2b1a0f9e8d7c6b5a:Hn7YcQ2sWk5Bt1Fr', 'Registered', 0, 0, 18, '2011-06-15 14:20:00', '2012-04-02 08:45:00', '', 'language=el-GR\ntimezone=2\n'),
('Bob Jones', 'bob', 'bob@localhost', '9f8e7d6c5b4a3f2e1d0c9b8a7f6e5d4c:Jp4ZxV8nGt6Rm3Ks', 'Registered', 1, 0, 18, '2012-05-20 10:05:00', '2000-01-01 00:00:00', '5f1c2a9e8d7b6c3f4a0e1d2b3c4f5a6e', '\n');
