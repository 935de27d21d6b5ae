#!/bin/bash
# Puts the unpacked AARs' classes on the class path (target/classes), makes R with Debian's aapt
# from src/main/res and the AARs' res, and writes Robolectric's test config.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
stamp=$T/aars/.unzipped
if [ ! -f $stamp ]; then
  for a in $(find $T/aars -name '*.aar'); do unzip -qo "$a" -d "${a%.aar}"; done
  find $T/aars -name classes.jar -o -path '*/libs/*.jar' | while read j; do
    unzip -qo "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
  done
  touch $stamp
fi
res=(-S src/main/res)
pkgs=()
for m in $(find $T/aars -name AndroidManifest.xml -not -path '*/androidx/*' | sort); do
  d=$(dirname "$m")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$extra" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.alsania.zymk
P
