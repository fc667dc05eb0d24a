#!/usr/bin/env bash
# Starts the validator web application at http://localhost:8080/validator with what it needs: MariaDB
# (databases validator and openaire, loaded from sql/ when new), and the stand-ins of stubs/: the OAI-PMH
# repository (http://127.0.0.1:8280/oai), the SMTP sink (127.0.0.1:2525, mails in 013_di/target/mail)
# and ip2coordinates (127.0.0.1:8290). Ctrl-C stops it all (MariaDB keeps running).
set -euo pipefail
cd "$(dirname "$0")/.."
sql=013_di/src/main/resources/sql

if ! mysqladmin ping >/dev/null 2>&1; then
  command -v mariadbd >/dev/null 2>&1 || { apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null; }
  service mariadb start >/dev/null 2>&1 || (mysqld_safe >/dev/null 2>&1 &)
  for _ in $(seq 60); do mysqladmin ping >/dev/null 2>&1 && break; sleep 1; done
fi
for db in validator openaire; do
  if ! mariadb -uroot -e "USE $db" 2>/dev/null; then
    mariadb -uroot -e "CREATE DATABASE $db CHARACTER SET utf8mb4;
      CREATE USER IF NOT EXISTS 'validator'@'localhost' IDENTIFIED BY 'validator';
      GRANT ALL PRIVILEGES ON $db.* TO 'validator'@'localhost';"
    mariadb -uroot $db < $sql/$db.sql
  fi
done

mvn -B -q -pl 013_di -am package -DskipTests
trap 'kill $(jobs -p) 2>/dev/null' EXIT
java -cp stubs/target/classes gr.zaltelin.di.stubs.oaipmh.OaiPmhRepository 8280 &
java -cp stubs/target/classes gr.zaltelin.di.stubs.smtp.SmtpSink 2525 013_di/target/mail &
java -cp stubs/target/classes gr.zaltelin.di.stubs.geo.Ip2Coordinates 8290 &
MAVEN_OPTS="--add-opens java.base/java.lang=ALL-UNNAMED" \
  mvn -B -pl 013_di -am org.eclipse.jetty:jetty-maven-plugin:9.4.57.v20241219:run
