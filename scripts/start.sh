#!/usr/bin/env bash
# The start: runs the server replacement (stubs/server/server.py) on this machine's loopback, then
# the manifest's launcher activity under Robolectric (src/test/java/.../StartApp.java), which prints
# the texts of each screen and saves PNGs under target/screens/; the server stops at the end.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
python3 stubs/server/server.py --port "${SERVER_PORT:-18080}" > target/server.log 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null || true' EXIT
for _ in $(seq 50); do grep -q 'listening on' target/server.log && break; sleep 0.2; done
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=true "$@"
echo "server replacement's log: target/server.log"
