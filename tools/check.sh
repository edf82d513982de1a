#!/usr/bin/env bash
# Whole-build check: compiles every source file (src/main/java and stubs/*/), build-excludes.txt
# ignored, and writes the compilers' errors to one file: kotlinc first (Kotlin sources, seeing the
# Java ones), then javac (Java sources, seeing kotlinc's classes when it made any).
#   usage: bash tools/check.sh [out-dir]      (default target/check; needs a build's generate-sources first:
#          mvn -q -o generate-sources)
# Writes <out-dir>/errors.txt (the errors of both compilers) and <out-dir>/summary.txt (errors per folder).
set -uo pipefail
shopt -s globstar nullglob
BASEDIR=$(cd "$(dirname "$0")/.." && pwd)
TARGET=$BASEDIR/target
OUT=${1:-$TARGET/check}
M2=${M2_REPO:-$HOME/.m2/repository}
KV=1.7.21
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
[ -f "$TARGET/classpath.txt" ] && [ -f "$TARGET/aapt-args.txt" ] || { echo "run 'mvn -q generate-sources' first" >&2; exit 1; }
rm -rf "$OUT"; mkdir -p "$OUT/src" "$OUT/r" "$OUT/kotlin" "$OUT/javac"

# R for the app and the library packages, from the current src/main/res
mapfile -t aapt_args < "$TARGET/aapt-args.txt"
aapt package -f -m --auto-add-overlay -M "$BASEDIR/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
  "${aapt_args[@]}" -J "$OUT/r" > "$OUT/aapt.txt" 2>&1 || echo "aapt failed: see $OUT/aapt.txt"

cp -al "$BASEDIR/src/main/java/." "$OUT/src/"
for d in "$BASEDIR"/stubs/*/; do cp -al "$d." "$OUT/src/"; done

CP="$TARGET/classes:$(cat "$TARGET/classpath.txt")"
KCP=$M2/org/jetbrains/kotlin/kotlin-compiler-embeddable/$KV/kotlin-compiler-embeddable-$KV.jar
for a in kotlin-stdlib kotlin-script-runtime kotlin-reflect kotlin-daemon-embeddable; do KCP=$KCP:$M2/org/jetbrains/kotlin/$a/$KV/$a-$KV.jar; done
KCP=$KCP:$M2/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$M2/org/jetbrains/annotations/13.0/annotations-13.0.jar
java -Xmx${CHECK_XMX:-6g} -Xss4m -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -d "$OUT/kotlin" -cp "$CP" -jvm-target 17 -no-stdlib -no-reflect -nowarn \
  -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:warn \
  -Xplugin="$M2/org/jetbrains/kotlin/kotlin-android-extensions/$KV/kotlin-android-extensions-$KV.jar" \
  -P plugin:org.jetbrains.kotlin.android:package=com.elrazo.partner \
  -P "plugin:org.jetbrains.kotlin.android:variant=main;$BASEDIR/src/main/res" \
  "$OUT/src" "$OUT/r" > "$OUT/kotlinc.txt" 2>&1

find "$OUT/src" "$OUT/r" -name '*.java' > "$OUT/java-files.txt"
javac -d "$OUT/javac" -cp "$OUT/kotlin:$CP" -proc:none -nowarn -encoding UTF-8 -Xmaxerrs 100000 -Xlint:none \
  @"$OUT/java-files.txt" > "$OUT/javac.txt" 2>&1

{ grep -E ': error: ' "$OUT/kotlinc.txt"; grep -E '\.java:[0-9]+: error:' "$OUT/javac.txt"; } \
  | sed "s#^$OUT/src/##; s#^$OUT/r/##; s#^${OUT#$BASEDIR/}/src/##" > "$OUT/errors.txt"
sed -E 's#/[^/]+\.(kt|java):.*##' "$OUT/errors.txt" | sort | uniq -c | sort -rn > "$OUT/summary.txt"
echo "check: $(grep -c . "$OUT/errors.txt") errors (kotlinc $(grep -cE ': error: ' "$OUT/kotlinc.txt"), javac $(grep -cE '\.java:[0-9]+: error:' "$OUT/javac.txt")); $OUT/errors.txt, per folder $OUT/summary.txt"
