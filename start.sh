#!/bin/bash
# Starts the app as the phone would, under Robolectric (see README.md, "Start"):
#   ./start.sh [steps-file]      steps one a line from the file, else from standard input
# BUILD_DIR=<folder> builds elsewhere than target/.
steps=""; [ -n "$1" ] && steps="$(cd "$(dirname "$1")" && pwd)/$(basename "$1")"
cd "$(dirname "$0")"
out="${BUILD_DIR:-$PWD/target}"
mvn -q -B test-compile dependency:build-classpath -DbuildDir="$out" -Dmdep.outputFile="$out/test-cp.txt" -Dmdep.includeScope=test </dev/null >&2 || exit 1
exec java -Drobolectric.usePreinstrumentedJars=false -Dsteps="$steps" -Xmx3g \
  -cp "$out/test-classes:$out/classes:$(cat "$out/test-cp.txt")" org.junit.runner.JUnitCore com.elnera.multimeter.start.Start
