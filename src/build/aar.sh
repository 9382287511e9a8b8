#!/bin/bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied, makes R with
# Debian's aapt from src/main/res and the AARs' res, packs resources, manifest and assets into
# target/typingchallenge.ap_ and tells Robolectric where they are.
set -e
cd "$(dirname "$0")/../.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-res $T/generated-sources/r
mkdir -p $T/classes $T/test-classes/com/android/tools $T/aar-res $T/generated-sources/r

unpack() { # aar, classes folder
  local name=$(basename "$1" .aar) tmp=$T/aar-tmp
  rm -rf $tmp && mkdir -p $tmp && unzip -q -o "$1" -d $tmp
  for jar in $tmp/classes.jar $tmp/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
  done
  if [ -d $tmp/res ] && [ -s $tmp/R.txt ]; then
    mv $tmp/res $T/aar-res/$name
    sed -n 's/.*package="\([^"]*\)".*/\1/p' $tmp/AndroidManifest.xml | head -1 >> $T/aar-res/packages
  fi
  rm -rf $tmp
}

for aar in $T/aars/main/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done

RES_ARGS=(-S src/main/res)
for dir in $T/aar-res/*/; do RES_ARGS+=(-S "$dir"); done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  "${RES_ARGS[@]}" --extra-packages "$(paste -sd: $T/aar-res/packages)" \
  -A src/main/assets -J $T/generated-sources/r -F $T/typingchallenge.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/typingchallenge.ap_
android_custom_package=com.symedor.typingchallenge
EOF
