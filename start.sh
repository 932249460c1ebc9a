#!/bin/bash
# Starts the app as the phone would, under Robolectric (see README.md, "Start"):
#   ./start.sh [steps-file]      steps one a line from the file, else from standard input
steps=""; [ -n "$1" ] && steps="$(cd "$(dirname "$1")" && pwd)/$(basename "$1")"
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test >&2 || exit 1
exec java -Drobolectric.usePreinstrumentedJars=false -Dsteps="$steps" -Xmx3g \
  -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" org.junit.runner.JUnitCore com.elnera.multimeter.start.Start
