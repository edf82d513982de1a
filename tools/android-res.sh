#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (after dependency:copy-dependencies of type aar).
#  0. unzips every target/aar-files/*.aar into target/aars/<name>/
#  1. puts every AAR's classes.jar (and libs/*.jar) into target/classes,
#     so that kotlinc, javac and surefire see them (Maven itself puts no AAR on a class path);
#  2. runs Debian's aapt over src/main/res + every AAR's res/ to write R.java for the app
#     package and for each library package (--extra-packages) and a resources.ap_;
#  3. writes com/android/tools/test_config.properties for Robolectric's binary resources mode.
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
shopt -s globstar nullglob

BASEDIR=${1:?usage: android-res.sh <project.basedir> [<project.build.directory>] [<regex of AARs whose res/ is left out>]}
TARGET=${2:-$BASEDIR/target}
# AARs (folder names are <groupId>.<artifactId>-<version>) whose res/ is not given to aapt; their
# R classes are still generated, from the other AARs' res. Used for com.android.support next to
# androidx: both define the same attrs and aapt v1 rejects the second enum attr of a name.
SKIP_RES_REGEX=${3:-}
AAR_FILES=$TARGET/aar-files
AARS=$TARGET/aars
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_
TEST_CONFIG_DIR=$TARGET/test-classes/com/android/tools

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install -y unzip" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

manifest_package() { # first package="..." of a manifest
  { grep -o 'package="[^"]*"' "$1" || true; } | head -n1 | sed 's/package="\(.*\)"/\1/'
}

APP_PACKAGE=$(manifest_package "$MANIFEST")
rm -rf "$AARS" "$GEN"
mkdir -p "$AARS" "$GEN" "$TARGET/classes" "$TEST_CONFIG_DIR"
for aar in "$AAR_FILES"/*.aar; do
  [ -f "$aar" ] || continue
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$AARS/$name"
done

# res/<type>-...-vNN folders above the framework-res.apk API level (29) reference framework
# resources aapt cannot see (@android:color/system_neutral1_600, android:lStar ...): drop them,
# so the default/lower-version variants are used
MAX_RES_API=${MAX_RES_API:-29}
for d in "$AARS"/*/res/*-v[0-9]*; do
  [ -d "$d" ] || continue
  v=${d##*-v}
  if [[ "$v" =~ ^[0-9]+$ ]] && [ "$v" -gt "$MAX_RES_API" ]; then
    echo "android-res.sh: dropped ${d#$AARS/} (API $v > $MAX_RES_API)"
    rm -rf "$d"
  fi
done

# aapt2-only syntax in AAR values that Debian's aapt (v1) rejects:
#   <id name="x"/>  ->  <item type="id" name="x"/>   ("Found tag id where item is expected")
#   <attr format="float" name="android:alpha"/>  ->  <attr name="android:alpha"/>   ("has already been defined")
#   <dimen name="x">30%</dimen>  ->  <item name="x" type="dimen" format="fraction">30%</item>   ("Fraction types not allowed")
find "$AARS" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
#   <macro name="m">value</macro> (material >= 1.6): inline @macro/m everywhere, then drop the macros
#   ("Found tag macro where item is expected")
macro_sed=$(mktemp)
{ grep -rhoE '<macro name="[A-Za-z0-9_.]+">[^<]*</macro>' "$AARS" --include='*.xml' || true; } \
  | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1\t\2#' \
  | while IFS=$'\t' read -r m v; do
      v=$(printf '%s' "$v" | sed -e 's/[\&#]/\\&/g')
      printf 's#@macro/%s([^A-Za-z0-9_.]|$)#%s\\1#g\n' "$m" "$v"
    done > "$macro_sed"
if [ -s "$macro_sed" ]; then
  echo "android-res.sh: inlining $(wc -l < "$macro_sed") <macro> resources"
  grep -rlE '@macro/|<macro ' "$AARS" --include='*.xml' | xargs -r sed -i -E -f "$macro_sed" \
    -e 's#<macro name="[^"]*">[^<]*</macro>##g'
fi
rm -f "$macro_sed"
#   forward references to ids in layouts/xml: "@id/x" before "@+id/x"  ->  "@+id/x"
#   ("No resource found that matches the given name (at 'checkedButton' with value '@id/...')")
find "$AARS" \( -path '*/res/layout*/*.xml' -o -path '*/res/xml*/*.xml' \) -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
#   <declare-styleable><attr name="android:lStar"/> where the attr is newer than framework-res.apk (API 29):
#   rename to a local attr android_lStar, so the styleable index field keeps its name
#   (R.styleable.ColorStateListItem_android_lStar) and library code still links.
#   aapt v1 wants a format on a newly declared attr.
ANY_FORMAT="reference|string|integer|float|boolean|color|dimension|fraction"
fw_attrs=$(aapt dump resources "$FRAMEWORK_RES" | sed -n 's#.*spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\):.*#\1#p' | sort -u)
aar_attrs=$(grep -rhoE '<attr name="android:[A-Za-z0-9_]+"' "$AARS" --include='*.xml' | sed -E 's/.*android:([A-Za-z0-9_]+)"/\1/' | sort -u || true)
for a in $(comm -13 <(echo "$fw_attrs") <(echo "$aar_attrs")); do
  echo "android-res.sh: android:$a is unknown to $FRAMEWORK_RES; renamed to local attr android_$a"
  find "$AARS" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E "s#<attr name=\"android:$a\"[[:space:]]*/>#<attr name=\"android_$a\" format=\"$ANY_FORMAT\"/>#g"
done

res_args=(-S "$APP_RES")
extra_packages=()
n_aar=0
# folders are <groupId>.<artifactId>-<version>; sorted for a stable order, com.android.support.*
# first: support-compat/versionedparcelable 28 carry copies of androidx classes
# (androidx.versionedparcelable.*, android.support.v4.os.ResultReceiver ...), which the androidx
# AARs unzipped after them overwrite. For res, the first -S wins.
for dir in $( (ls -d "$AARS"/com.android.support.*/ 2>/dev/null | sort; ls -d "$AARS"/*/ | grep -v '/com\.android\.support\.' | sort) ); do
  dir=${dir%/}
  n_aar=$((n_aar + 1))
  if [ -f "$dir/classes.jar" ]; then
    unzip -qo "$dir/classes.jar" -d "$TARGET/classes"
  fi
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$TARGET/classes"
  done
  if [ -n "$SKIP_RES_REGEX" ] && [[ "$(basename "$dir")" =~ $SKIP_RES_REGEX ]]; then
    echo "android-res.sh: res/ of $(basename "$dir") left out (R class still made)"
  elif [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  # a library needs its own R class only if it has resources of its own (non-empty R.txt)
  if [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(manifest_package "$dir/AndroidManifest.xml")
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then
      extra_packages+=("$pkg")
    fi
  fi
done

# keep META-INF/*.kotlin_module (kotlinc needs them to find top-level/extension functions such as
# core-ktx's View.isVisible); drop the jars' manifests
rm -f "$TARGET/classes/META-INF/MANIFEST.MF"

asset_args=()
[ -d "$APP_ASSETS" ] && asset_args=(-A "$APP_ASSETS")

# com.pos.fuyu (the device glue) reads its ids through its own R class: aapt writes it from the app's res
extra_packages+=(com.pos.fuyu)
extra=$(printf '%s\n' "${extra_packages[@]}" | sort -u | paste -sd: -)
n_extra=$(printf '%s\n' "${extra_packages[@]}" | sort -u | grep -c . || true)

# the same aapt arguments, for tools/check.sh
printf '%s\n' "${res_args[@]}" ${extra:+--extra-packages "$extra"} > "$TARGET/aapt-args.txt"

set -x
aapt package -f -m \
  --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$GEN" \
  -F "$APK"
{ set +x; } 2>/dev/null

cat > "$TEST_CONFIG_DIR/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_assets=$APP_ASSETS
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
EOF
echo "android-res.sh: $n_aar AARs, R for $APP_PACKAGE + $n_extra library packages, $APK"

# 4. stage the sources that the build compiles: src/main/java and every stubs/<library>/, less the
#    files and globs (relative to a source root) named in build-excludes.txt; kotlinc and javac both
#    compile target/staged-src, so one list keeps a file out of both
STAGE=$TARGET/staged-src
rm -rf "$STAGE"; mkdir -p "$STAGE"
cp -al "$BASEDIR/src/main/java/." "$STAGE/"
EXCLUDES=${BUILD_EXCLUDES-$BASEDIR/build-excludes.txt}
n_out=0
if [ -n "$EXCLUDES" ] && [ -f "$EXCLUDES" ]; then
  while IFS= read -r line; do
    pat=${line%%#*}; pat=$(echo "$pat" | xargs)
    [ -n "$pat" ] || continue
    if [[ "$pat" == !* ]]; then # !path: taken back in from src/main/java, though a glob above left it out
      (cd "$BASEDIR/src/main/java" && for f in ${pat#!}; do mkdir -p "$STAGE/$(dirname "$f")"; ln -f "$f" "$STAGE/$f"; done)
    elif [[ "$pat" != stubs/* ]]; then
      for f in "$STAGE"/$pat; do rm -rf "$f"; n_out=$((n_out + 1)); done
    fi
  done < "$EXCLUDES"
fi
for d in "$BASEDIR"/stubs/*/; do # a line "stubs/<library>/" keeps that stand-in out
  if [ -n "$EXCLUDES" ] && [ -f "$EXCLUDES" ] && grep -q "^stubs/$(basename "$d")/" "$EXCLUDES"; then continue; fi
  cp -al "$d." "$STAGE/"
done
echo "android-res.sh: staged $(find "$STAGE" -name '*.kt' -o -name '*.java' | wc -l) source files in $STAGE ($n_out paths left out by ${EXCLUDES:-no list})"
