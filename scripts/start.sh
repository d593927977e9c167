#!/usr/bin/env bash
# The start: runs the manifest's launcher activity under Robolectric (src/test/java/.../StartApp.java),
# prints the texts of each screen and saves PNGs under target/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=true "$@"
