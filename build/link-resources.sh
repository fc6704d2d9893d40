#!/bin/bash
# Puts every AAR's classes on the class path (unzipped into target/classes) and links the app's
# resources with the AARs' ones through Debian's aapt: R.java into target/generated-sources/r,
# the resource package Robolectric reads into target/resources.ap_, and Robolectric's test_config.
# $1: the build directory (target by default); $2: Jetifier's class path (build/Jetify.java).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
rm -rf $T/aar $T/generated-sources/r && mkdir -p $T/aar $T/classes $T/generated-sources/r
# React Native: the npm registry serves it with its Android Maven folder inside the package. Its
# classes are built on the old support library: Jetifier translates them to AndroidX.
RN=0.59.10
rm -f $T/aars/react-native-$RN.aar
if [ ! -f $T/aars/react-native-$RN-androidx.aar ]; then
  mkdir -p $T/npm && (cd $T/npm && npm pack --silent react-native@$RN >/dev/null && tar xzf react-native-$RN.tgz package/android/com/facebook/react/react-native/$RN/react-native-$RN.aar)
  java -cp "$2" build/Jetify.java $T/npm/package/android/com/facebook/react/react-native/$RN/react-native-$RN.aar $T/aars/react-native-$RN-androidx.aar
fi
# the id tables number anim 0x7f01.... and attr 0x7f04....; aapt wants attr first: link with the two
# type bytes exchanged and exchange them back in the package and R.java (build/res-type-swap.py)
python3 build/res-type-swap.py pre src/main/res $T/res-app
RES_ARGS=(-S $T/res-app)
PKGS=()
for aar in $T/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  d=$T/aar/$name
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/MANIFEST.MF' -d $T/classes
  for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -x 'META-INF/MANIFEST.MF' -d $T/classes; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -A src/main/assets -J $T/generated-sources/r -F $T/resources.ap_
python3 build/res-type-swap.py post $T/resources.ap_ $T/generated-sources/r
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<CFG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.tuya.smart
CFG
