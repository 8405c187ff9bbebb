#!/usr/bin/env bash
# Compiles and starts (in the foreground) the stand-in for the company's server: plain Java 17 and
# Gson 2.10.1 (from ~/.m2, fetched with Maven when missing). Settings: see StubServer.java
# (DRIVERAPP_SERVER_PORT, DRIVERAPP_SERVER_HOST, DRIVERAPP_SERVER_SEED, DRIVERAPP_SERVER_UPLOAD_DIR,
# DRIVERAPP_STRINGS_SETTINGS). Usage: bash stubs/server/run.sh
set -euo pipefail

here="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
repo="$(cd "$here/../.." && pwd)"
gson="$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar"

if [ ! -f "$gson" ]; then
    mvn -q dependency:get -Dartifact=com.google.code.gson:gson:2.10.1
fi

classes="${DRIVERAPP_SERVER_CLASSES:-$here/target/classes}"
mkdir -p "$classes"
javac --release 17 -encoding UTF-8 -cp "$gson" -d "$classes" $(find "$here/src/main/java" -name '*.java')

export DRIVERAPP_STRINGS_SETTINGS="${DRIVERAPP_STRINGS_SETTINGS:-$repo/stubs/strings/strings.properties}"
export DRIVERAPP_SERVER_SEED="${DRIVERAPP_SERVER_SEED:-$here/seed.json}"
exec java -cp "$classes:$gson" stubserver.StubServer
