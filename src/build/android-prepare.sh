#!/usr/bin/env bash
# Called by Maven (antrun, phase generate-sources) as:
#   android-prepare.sh <basedir> <build dir> <app package> <synthetic package> <thin R packages, ':'-separated>
#  1. explodes every AAR copied by maven-dependency-plugin into target/aars/{main,test}/<g>.<a>.aar
#  2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes or target/test-classes,
#     which puts them on javac's, kotlinc's and surefire's class paths
#  3. runs aapt (Debian package 'aapt', framework from 'android-framework-res', API 29) over the app's
#     res/ plus every AAR's res/, writing R.java for the app and for every library package, and the
#     resource apk that Robolectric loads (binary resources mode);
#  4. writes a thin R for each other package whose R the code names: its nested classes extend the
#     app R's, so `R.id.x` there is the app's id.
set -euo pipefail
BASE=$1
T=$2
APP_PKG=$3
SYN_PKG=$4
THIN_PKGS=$5
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install android-framework-res" >&2; exit 1; }

# extract with the JDK's jar tool (always there when Maven runs)
JAR=jar
[ -n "${JAVA_HOME:-}" ] && [ -x "$JAVA_HOME/bin/jar" ] && JAR="$JAVA_HOME/bin/jar"

explode() { # <zip> <dir>
  mkdir -p "$2"
  (cd "$2" && "$JAR" xf "$1")
}

for scope in main test; do
  [ -d "$T/aars/$scope" ] || continue
  case $scope in main) out=$T/classes ;; test) out=$T/test-classes ;; esac
  mkdir -p "$out"
  for aar in "$T/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
      rm -rf "$d"
      explode "$aar" "$d"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && explode "$j" "$out"
      done
      # aapt 1 compatibility fixes of the libraries' compiled-by-AGP values:
      #  - <id name="x"/> (AGP 4+) -> <item type="id" name="x"/>   ("Found tag id where item is expected")
      #  - <attr format="float" name="android:alpha"/> re-declares a framework attr's format
      #    ("Attribute "android:alpha" has already been defined"): drop the format
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*/*.xml' -type f -exec sed -i -E \
          -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
      fi
      #  - layouts that use @id/x before (or without) any @+id/x: declare every id of R.txt
      if [ -d "$d/res" ] && [ -s "$d/R.txt" ]; then
        mkdir -p "$d/res/values"
        { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
          declared=$(grep -rhoE '<item [^>]*type="id"[^>]*>' "$d/res"/values* 2>/dev/null \
                       | sed -nE 's/.*name="([^"]+)".*/\1/p' | sort -u | tr '\n' ' ') || true
          awk -v declared=" $declared" '$2 == "id" && index(declared, " " $3 " ") == 0 {
                 printf "  <item type=\"id\" name=\"%s\"/>\n", $3 }' "$d/R.txt"
          echo '</resources>'; } > "$d/res/values/aapt1-ids.xml"
      fi
      touch "$d/.done"
    fi
  done
done
rm -rf "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"

# ---- aapt ----
GEN=$T/generated-sources/aapt
OUT=$T/aapt
rm -rf "$GEN"
mkdir -p "$GEN" "$OUT"

res_args=(-S "$BASE/src/main/res")   # the app first: first -S wins
pkgs=()
for d in $(ls -d "$T"/aars/main/*/ | sort); do
  d=${d%/}
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
pkgs+=("$SYN_PKG")
extra=$(IFS=:; echo "${pkgs[*]}")

asset_args=()
# .tflite assets are stored uncompressed, so AssetManager.openFd (TFLite's loadMappedFile) can map them
[ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets" -0 tflite)

set -x
"$AAPT" package -f -m \
  --auto-add-overlay \
  --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"
set +x

# ---- thin R classes ----
main_r=$GEN/${APP_PKG//.//}/R.java
sed -i 's/public static final class /public static class /' "$main_r"
types=$(sed -nE 's/^ *public static class ([A-Za-z0-9_]+) \{.*/\1/p' "$main_r")
for pkg in ${THIN_PKGS//:/ }; do
  dir=$GEN/${pkg//.//}
  mkdir -p "$dir"
  { echo "package $pkg;"
    echo "/** R of $pkg: the app's resources (thin, over $APP_PKG.R). */"
    echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $APP_PKG.R.$t {}"; done
    echo "}"; } > "$dir/R.java"
done
