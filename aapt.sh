#!/bin/sh
# Android resources without Gradle: run by Maven (generate-sources) after
# maven-dependency-plugin copied every AAR to target/aars/.
#  - each AAR -> target/aars/<name>/, its classes.jar (+ libs/*.jar) -> target/classes
#  - aapt: src/main/res + every AAR's res -> R.java (app + library packages) and target/resources.ap_
#  - target/test-classes/com/android/tools/test_config.properties for Robolectric
set -eu
B=$(pwd); T=$B/target; A=$T/aars
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES="-S $B/src/main/res"; PKGS=
# unzip is ~4x faster than the JDK's jar tool (one JVM start per archive)
# exit 1 is a warning only (an empty classes.jar, as in Bugly's AAR)
x() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2" || [ $? -eq 1 ]; else (cd "$2" && jar xf "$1"); fi; }
for aar in "$A"/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"
  x "$aar" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then x "$j" "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then
    RES="$RES -S $d/res"
    # aapt 1 knows no <id name=".."/> (lifecycle 2.3+, savedstate) and rejects a format on android: attrs (constraintlayout 2.1)
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="\(android:[^"]*\)"/<attr name="\1"/g' {} +
  fi
  if [ -s "$d/R.txt" ]; then
    PKGS="$PKGS:$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
rm -f "$A"/*.aar   # so a changed version never leaves its old AAR behind for the next run
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  $RES --extra-packages "${PKGS#:}:com.norrotia.imagepicker" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
# assets go in with jar: aapt 1 rejects non-ASCII file names, and the templates' assets are named by their titles
if [ -d "$B/src/main/assets" ]; then jar --update --file "$T/resources.ap_" --no-manifest -C "$B/src/main" assets; fi
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.raldator.jigsawpuzzleassistant
PROPS
