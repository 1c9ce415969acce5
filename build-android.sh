#!/usr/bin/env bash
# Android resource/AAR step for the Maven build (run by exec-maven-plugin in generate-sources).
# Needs: Debian packages aapt + android-framework-res; JDK's `jar`.
#   $1 = project basedir, $2 = project build dir (target)
set -euo pipefail
BASE=$(cd "$1" && pwd)
TARGET=$2
mkdir -p "$TARGET"
TARGET=$(cd "$TARGET" && pwd)
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AARS=$TARGET/aars            # exploded compile-scope AARs, one dir each
TEST_AARS=$TARGET/test-aars  # exploded test-only AARs (androidx.test:monitor, ...)

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# 0. explode the .aar files that maven-dependency-plugin:copy-dependencies collected
unaar() { # src-dir dest-dir
  rm -rf "$2"; mkdir -p "$2"
  for a in "$1"/*.aar; do
    local d=$2/$(basename "$a" .aar)
    mkdir -p "$d" && (cd "$d" && jar xf "$a")
  done
}
shopt -s nullglob
unaar "$TARGET/aar-files/main" "$AARS"
unaar "$TARGET/aar-files/test" "$TEST_AARS"

# 1. AAR classes: Maven never puts an .aar on a class path, so explode each AAR's
#    classes.jar (+ libs/*.jar) into target/classes (compile + test class path) and the
#    test-only AARs into target/test-classes.
explode() { # dest jar...
  local dest=$1; shift
  mkdir -p "$dest"
  for j in "$@"; do [ -f "$j" ] && (cd "$dest" && jar xf "$j"); done
  rm -rf "$dest/META-INF/MANIFEST.MF"
}
explode "$TARGET/classes" "$AARS"/*/classes.jar "$AARS"/*/libs/*.jar
explode "$TARGET/test-classes" "$TEST_AARS"/*/classes.jar "$TEST_AARS"/*/libs/*.jar

# 2. merged assets (aapt takes a single -A dir): app assets win over library assets
ASSETS=$TARGET/merged-assets
rm -rf "$ASSETS"; mkdir -p "$ASSETS"
for d in "$AARS"/*/assets; do cp -r "$d"/. "$ASSETS"/; done
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets"/. "$ASSETS"/

# 3. aapt: one resource table for app + all libraries, R.java for every package
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in "$AARS"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
GEN=$TARGET/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" \
  -A "$ASSETS" \
  -J "$GEN" \
  --extra-packages "$EXTRA" \
  -F "$TARGET/resources.ap_"

# 4. Robolectric config: use the binary resources of app + libraries
CFG=$TARGET/test-classes/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_assets=$ASSETS
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "build-android.sh: R for $APP_PKG + $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages; resources.ap_ $(stat -c %s "$TARGET/resources.ap_") bytes"
