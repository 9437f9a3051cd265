#!/usr/bin/env bash
# Stand-in for the clinic's mail server: GreenMail standalone on this machine, SMTP on 3025 and
# POP3 on 3110, no auth. A sent ticket is read back with: curl -u ADDRESS:ADDRESS pop3://127.0.0.1:3110/1
set -e
cd "$(dirname "$0")"
[ -f greenmail-standalone.jar ] || mvn -q dependency:copy -Dartifact=com.icegreen:greenmail-standalone:2.1.8 \
    -DoutputDirectory=. -Dmdep.stripVersion=true
exec java -Dgreenmail.setup.test.smtp -Dgreenmail.setup.test.pop3 -Dgreenmail.hostname=127.0.0.1 \
    -Dgreenmail.auth.disabled -jar greenmail-standalone.jar
