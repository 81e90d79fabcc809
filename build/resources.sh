#!/bin/sh
# Unpacks each AAR that Maven copied to target/aar (classes into target/classes), then makes R.java
# and target/resources.ap_ with Debian's aapt from the app's resources and the AARs' own.
set -e
cd target
mkdir -p classes generated-sources/r
res="" packages=""
for aar in aar/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d classes
  done
  [ -d "$dir/res" ] && res="$res -S $dir/res"
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  packages="$packages${packages:+:}$package"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  --extra-packages "$packages" -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/r -F resources.ap_
