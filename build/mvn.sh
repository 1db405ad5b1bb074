#!/usr/bin/env bash
# Maven with the app's preparation first (build/prepare.sh); takes Maven's arguments, e.g.
#   bash build/mvn.sh test
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/prepare.sh
exec mvn -B "$@"
