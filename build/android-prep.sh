#!/usr/bin/env bash
# Android resource/AAR preparation for the Maven + Robolectric build of the app.
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin
# (copy-dependencies, includeTypes=aar) has copied every AAR to target/aar-files/.
#   $1 = project basedir   $2 = project.build.directory   $3 = app package
# Requires Debian packages: aapt android-framework-res
set -euo pipefail
BASE="$1"; TARGET="$2"; PKG="$3"
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "android-prep: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

MANIFEST="$BASE/src/main/AndroidManifest.xml"
RES="$BASE/src/main/res"
ASSETS="$BASE/src/main/assets"
AARDIR="$TARGET/aar"
GEN="$TARGET/generated-sources/r"
CLASSES="$TARGET/classes"
CFGDIR="$TARGET/generated-test-resources/robolectric/com/android/tools"
APK="$TARGET/resources.ap_"

mkdir -p "$GEN" "$CLASSES" "$CFGDIR"

# 0. explode each AAR (a zip) to target/aar/<file name>/
rm -rf "$AARDIR"; mkdir -p "$AARDIR"
for a in "$TARGET"/aar-files/*.aar; do
  [ -f "$a" ] || continue
  d="$AARDIR/$(basename "$a" .aar)"; mkdir -p "$d"
  (cd "$d" && jar xf "$a")
done

# 1. classes.jar (+ libs/*.jar) of every AAR -> target/classes (on javac's and surefire's classpath)
res_args=(); pkgs=()
for d in "$AARDIR"/*; do
  man="$d/AndroidManifest.xml"
  [ -f "$man" ] || continue
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    (cd "$CLASSES" && jar xf "$j")
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  # an AAR whose R.txt is non-empty has code that may use <its package>.R -> generate it too
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$man" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
rm -rf "$CLASSES/META-INF/MANIFEST.MF"

extra=()
if [ ${#pkgs[@]} -gt 0 ]; then
  extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
fi
asset_args=()
[ -d "$ASSETS" ] && asset_args=(-A "$ASSETS")

# 2. aapt: R.java for app + every library package (same ids), and the binary resource apk
rm -f "$APK"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$RES" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" -J "$GEN" "${extra[@]}" -F "$APK"

# 3. Robolectric build-system config (same keys the Android Gradle plugin writes)
cat > "$CFGDIR/test_config.properties" <<CFG
android_merged_manifest=$MANIFEST
android_merged_assets=$ASSETS
android_resource_apk=$APK
android_custom_package=$PKG
CFG
echo "android-prep: ${#pkgs[@]} library packages, R.java in $GEN, apk $APK"
