#!/usr/bin/env bash
# Builds the stand-in for the app's native `strings` library (see strings.c): libstrings.so in the
# given output directory, with the path of strings.properties (next to this script) compiled in.
# Usage: bash stubs/strings/build.sh <outdir>
set -euo pipefail

if [ $# -ne 1 ]; then
    echo "usage: bash stubs/strings/build.sh <outdir>" >&2
    exit 2
fi

here="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
outdir="$1"
mkdir -p "$outdir"

# JDK home: $JAVA_HOME when it holds the JNI headers, else the JDK that javac belongs to.
if [ -z "${JAVA_HOME:-}" ] || [ ! -f "$JAVA_HOME/include/jni.h" ]; then
    JAVA_HOME="$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")"
fi
if [ ! -f "$JAVA_HOME/include/jni.h" ]; then
    echo "build.sh: no jni.h under $JAVA_HOME/include (install a JDK)" >&2
    exit 1
fi

gcc -shared -fPIC -O2 -Wall -Wextra \
    -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    -DSETTINGS_PATH="\"$here/strings.properties\"" \
    -o "$outdir/libstrings.so" "$here/strings.c" -lpthread

echo "built $outdir/libstrings.so"
