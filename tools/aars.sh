#!/usr/bin/env bash
# Puts the AARs that Maven copied into target/aars (main) and target/aars-test on the class paths,
# jetifies the ones built on the old support library, and makes R with aapt.
# Usage: tools/aars.sh <jetifier class path>
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes $t/exploded $t/generated-sources/r
support=()
for aar in $t/aars/*.aar; do
  n=$(basename "$aar" .aar)
  if [[ $n == mvp-* || $n == presentermanager-* || $n == utils-fragment-* || $n == conductor* || $n == sectioned-* ]]; then
    [ -f $t/jetified/$n.aar ] || support+=("$aar" "$t/jetified/$n.aar")
  fi
done
if [ ${#support[@]} -gt 0 ]; then
  mkdir -p $t/jetified
  java -cp "$1" tools/Jetify.java "${support[@]}"
fi
res=() pkgs=()
explode() { # aar, classes folder
  local n; n=$(basename "$1" .aar)
  [ -f $t/jetified/$n.aar ] && set -- $t/jetified/$n.aar "$2"
  local d=$t/exploded/$n
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*'; done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
}
for aar in $t/aars/*.aar; do explode "$aar" $t/classes; done
for aar in $t/aars-test/*.aar; do
  [ -f "$t/aars/$(basename "$aar")" ] || explode "$aar" $t/test-classes
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
javac -nowarn -d $t/classes $(find $t/generated-sources/r -name R.java)
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.bribevel.CuckooTechApp
PROPS
