#!/usr/bin/env bash
# Starts the app on Robolectric and runs each argument as one call, as Unity or the user makes it (see README).
set -e
cd "$(dirname "$0")"
mvn -q -B -Dstyle.color=never test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test
exec java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" \
    com.ralrenor.start.AppStart "$@"
